import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.Arc2D;

// *******************************
// ** Main MaestroG *******
// *******************************

/**
 * Drawing helpers shared by the canvases. Text helpers draw at (x, y) in the Graphics' colour, in a
 * font of the given size: a base string, a smaller script lowered (subscript) or raised
 * (superscript), then the rest.
 */
public class MaestroG {

  public static void subscripter(String base, String sub, String rest, Graphics g, int size, int x, int y) {
    script(base, sub, rest, g, size, x, y, "SansSerif", Font.PLAIN, size / 3);
  }

  public static void subscripter2(String base, String sub, String rest, Graphics g, int size, int x, int y) {
    subscripter(base, sub, rest, g, size, x, y);
  }

  public static void subscripterSymbol(String base, String sub, String rest, Graphics g, int size, int x, int y) {
    script(base, sub, rest, g, size, x, y, "Serif", Font.PLAIN, size / 3);
  }

  public static void subscripterSymbol2(String base, String sub, String rest, Graphics g, int size, int x, int y) {
    subscripterSymbol(base, sub, rest, g, size, x, y);
  }

  public static void subscripterSymbol3B(String base, String sub, String rest, Graphics g, int size, int x, int y) {
    script(base, sub, rest, g, size, x, y, "Serif", Font.BOLD, size / 3);
  }

  public static void subscripterSymbol4B(String base, String sub, String rest, Graphics g, int size, int x, int y) {
    subscripterSymbol3B(base, sub, rest, g, size, x, y);
  }

  public static void superscripter(String base, String sup, String rest, Graphics g, int size, int x, int y) {
    script(base, sup, rest, g, size, x, y, "SansSerif", Font.PLAIN, -size / 2);
  }

  public static void superscripter2(String base, String sup, String rest, Graphics g, int size, int x, int y) {
    superscripter(base, sup, rest, g, size, x, y);
  }

  /**
   * base, sub lowered, mid, sub2 lowered, then sup raised, e.g. |E(θ)|²/|E(0)|².
   */
  public static void subscripterSymbolSup(String base, String sub, String mid, String sub2, String sup, Graphics g, int size, int x, int y) {
    x = script(base, sub, mid, g, size, x, y, "Serif", Font.PLAIN, size / 3);
    x = script("", sub2, "", g, size, x, y, "Serif", Font.PLAIN, size / 3);
    script("", sup, "", g, size, x, y, "Serif", Font.PLAIN, -size / 2);
  }

  /**
   * pre, then symbol in italic Serif (the "f" of frequency), then rest and sub lowered.
   */
  public static void special(String pre, String symbol, String rest, String sub, Graphics g, int size, int x, int y) {
    x = write(pre, new Font("SansSerif", Font.PLAIN, size), g, x, y);
    x = write(symbol, new Font("Serif", Font.ITALIC, size + 2), g, x, y);
    script(rest, sub, "", g, size, x, y, "SansSerif", Font.PLAIN, size / 3);
  }

  /**
   * Draws base in SansSerif, script at three quarters of the size moved down by shift pixels
   * (up when shift is negative), then rest; returns the x where the text ends.
   */
  private static int script(String base, String script, String rest, Graphics g, int size, int x, int y, String scriptFamily, int style, int shift) {
    Font font = new Font("SansSerif", style, size);
    x = write(base, font, g, x, y);
    x = write(script, new Font(scriptFamily, style, size * 3 / 4), g, x, y + shift);
    return write(rest, font, g, x, y);
  }

  private static int write(String text, Font font, Graphics g, int x, int y) {
    g.setFont(font);
    g.drawString(text, x, y);
    return x + g.getFontMetrics().stringWidth(text);
  }

  /**
   * A filled arrowhead with its tip at (x, y): dir 5 points up, 6 down, 7 right and 10 down-left.
   */
  public static void drawArrow(int x, int y, int dir, Graphics g) {
    double dx = (dir == 7) ? 1.0 : (dir == 10) ? -Math.sqrt(0.5) : 0.0;
    double dy = (dir == 5) ? -1.0 : (dir == 6) ? 1.0 : (dir == 10) ? Math.sqrt(0.5) : 0.0;
    // The base lies 8 pixels behind the tip and is 8 pixels wide.
    Polygon head = new Polygon();
    head.addPoint(x, y);
    head.addPoint((int) Math.round(x - 8 * dx - 4 * dy), (int) Math.round(y - 8 * dy + 4 * dx));
    head.addPoint((int) Math.round(x - 8 * dx + 4 * dy), (int) Math.round(y - 8 * dy - 4 * dx));
    g.fillPolygon(head);
  }

  /**
   * A filled circle of diameter size centred on (x, y).
   */
  public static void fillCircle(int x, int y, int size, Graphics g) {
    g.fillOval(x - size / 2, y - size / 2, size, size);
  }

  /**
   * The outline of a circle of diameter size centred on (x, y).
   */
  public static void drawCircle(int x, int y, int size, Graphics g) {
    g.drawOval(x - size / 2, y - size / 2, size, size);
  }

  /**
   * An open arc, thick pixels wide, in the box whose top-left corner is (x, y), swept through
   * extent degrees from startangle.
   */
  public static void drawArcThick(Graphics g, double x, double y, double width, double height, double startangle, double extent, int thick, Color color)
  {
    Graphics2D g2d = (Graphics2D)g;
    g2d.setPaint(color);
    g2d.setStroke(new BasicStroke(thick));
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    Arc2D.Double arc_one = new Arc2D.Double(x, y, width, height, startangle, extent, Arc2D.OPEN);
    
    g2d.draw(arc_one);
    // The stroke is reset to 1 px so that lines drawn after this call are not thick.
    g2d.setStroke(new BasicStroke(1.0F));
  }
}
