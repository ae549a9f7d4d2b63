import java.awt.Font;
import java.awt.Graphics;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// *******************************
// ** Main STR *******
// *******************************

/**
 * Draws text that carries markup: *italicize*...*end-italicize*, *subscript*...*end-subscript*,
 * *subscript-ital*...*end-subscript-ital* (italic subscript) and *superscript*...*end-superscript*.
 * Each run is drawn in the Graphics' current font, made italic, smaller and lowered, or smaller
 * and raised as marked; the tags themselves are not drawn.
 */
public class STR {

  private static final Pattern TAG = Pattern.compile("\\*(end-)?(italicize|subscript-ital|subscript|superscript)\\*");

  /**
   * Draws text with its baseline at (x, y) and returns the x where the drawn text ends.
   */
  public static int displayString(String text, Graphics g, int x, int y) {
    Font font = g.getFont();
    Matcher tag = TAG.matcher(text);
    String mark = "";
    int start = 0;
    while (tag.find()) {
      x = drawRun(text.substring(start, tag.start()), mark, font, g, x, y);
      mark = (tag.group(1) == null) ? tag.group(2) : "";
      start = tag.end();
    }
    x = drawRun(text.substring(start), mark, font, g, x, y);
    g.setFont(font);
    return x;
  }

  private static int drawRun(String run, String mark, Font font, Graphics g, int x, int y) {
    int size = font.getSize();
    int style = mark.equals("italicize") || mark.equals("subscript-ital") ? font.getStyle() | Font.ITALIC : font.getStyle();
    Font runFont = mark.isEmpty() || mark.equals("italicize") ? font.deriveFont(style) : font.deriveFont(style, size * 3 / 4f);
    int shift = mark.startsWith("subscript") ? size / 3 : mark.equals("superscript") ? -size / 2 : 0;
    g.setFont(runFont);
    g.drawString(run, x, y + shift);
    return x + g.getFontMetrics().stringWidth(run);
  }
}
