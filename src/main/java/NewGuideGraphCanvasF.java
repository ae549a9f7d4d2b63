// *******************************
// ** Main NewGuideGraphCanvasF *******
// *******************************

/**
 * Cartesian plot of the pattern over θ from -180 to 180. The state keeps boresight (θ = 0) at
 * sample index 90, so the axis position p shows index p + 90, wrapped into 0..360, and the main
 * beam sits at the centre of the axis as in the polar plot and the data panel.
 */
public class NewGuideGraphCanvasF extends GraphCanvasD {

  public NewGuideGraphCanvasF(NewGuide_State state) {
    super();
  }

  protected void ignition() {
    super.ignition();
    // Pixel column i is the axis position i - 180, which shows index (i - 180 + 90) mod 360.
    for (int i = 0; i < yy.length; i++)
      yy[i] = (int) MaestroA.mapper(y[(i + 270) % 360], TopSep, getSize().height - BottomSep, ymax, ymin);
  }
}
