import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

// *******************************
// ** Main NewGuideGraphCanvasDir *******
// *******************************

/**
 * The "Antenna illumination" plot: the aperture field from the centre (0) to the rim (a) of the
 * aperture, drawn in order, with the x-axis ends labelled 0 and a.
 */
public class NewGuideGraphCanvasDir extends GraphCanvasD {

  public NewGuideGraphCanvasDir(NewGuide_State state) {
    super();
  }

  /**
   * extra is taken for the callers' sake; this plot has no use for it.
   */
  public void setLabels(String TITLE, String YLabel, String XLabel, String extra) {
    setLabels(TITLE, YLabel, XLabel);
  }

  /**
   * IsDirectivity chooses a curve in modules that have several; this one has only the
   * illumination.
   */
  public void plot(double[] xdata, double[] ydata, boolean IsDirectivity) {
    plot(xdata, ydata);
  }

  protected void ignition() {
    super.ignition();
    // The samples run from the centre to the rim, so they are drawn in order, not turned by half.
    for (int i = 0; i < yy.length; i++)
      yy[i] = (int) MaestroA.mapper(y[i], TopSep, getSize().height - BottomSep, ymax, ymin);
  }

  protected void drawTitle(Graphics g) {
    g.setFont(font1);
    FontMetrics fm = g.getFontMetrics();
    int width = getSize().width;
    int base = getSize().height - BottomSep;

    g.setColor(Color.white);
    g.drawString(TITLE, (width - fm.stringWidth(TITLE)) / 2, 17);

    g.setColor(Color.yellow);
    g.drawLine(LeftMargin, base, LeftMargin, base + 6);
    g.drawLine(width - RightMargin, base, width - RightMargin, base + 6);
    g.drawLine(LeftMargin - 6, base, LeftMargin, base);
    g.drawLine(LeftMargin, TopSep, LeftMargin - 6, TopSep);
    g.drawString("0", LeftMargin - fm.stringWidth("0") / 2, base + 3 * fm.getHeight() / 2);
    g.drawString("a", width - RightMargin - fm.stringWidth("a") / 2, base + 3 * fm.getHeight() / 2);
    g.drawString(Y1, 10, base + 5);
    g.drawString(Y2, LeftMargin - fm.stringWidth(Y2) - 7, TopSep - 4);
  }
}
