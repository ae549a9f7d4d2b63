/*
 * Draws a white help panel with input descriptions, an illumination formula, an annotated figure
 * and a credits block, then shows it from an off-screen image. paint creates the image on its
 * first call and afterwards always redraws into it through drawCanvas before copying it to the
 * screen, while update calls paint directly. Text with *italicize*, *subscript* and similar tokens
 * goes to STR.displayString, whose return value gives the x where the next piece of a formula
 * starts. Parentheses and the fraction bar are drawn by hand around those pieces.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.geom.Arc2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

//*******************************************************
//***********************INSTRUCTIONS PANEL********************
//*********************************************************

public class Instructions extends Panel
{
  // Color
  private static final Color bgcolor = Color.white;

  // Text fields
  public TextField epsilon;

  // Update objects
  private Paint paint;

  /**
   * The off-screen image is created on the first paint at the panel's size at that moment, and is
   * not recreated later.
   */
  private Image im;

  /**
   * Graphics of im, kept and reused by every later paint.
   */
  private Graphics buf;

  /**
   * The figure is reloaded on every drawCanvas call; if reading throws IOException, it keeps its
   * previous value.
   */
  private BufferedImage figure;

  // Pushbuttons
  public Button bclose;

  //-----------------------INSTRUCTIONS------------------------------
  public Instructions()
  {
    setLayout(null);
    setBackground(bgcolor);

    // Close pushbutton
    bclose = new Button("CLOSE");
    bclose.setBackground(new Color(240, 240, 255));
    add(bclose);
    // ps7 (light gray) is one pixel larger on each side than the button, and ps8 (black) is two
    // pixels larger, forming a two-pixel frame; the button was added first, so it is drawn on top.
    int buttonx = 650;
    int buttony = 245;
    int buttonwide = 70;
    int buttonheight = 27;
    bclose.setBounds(buttonx, buttony, buttonwide, buttonheight);
    Panel ps7 = new Panel();
    ps7.setBackground(Color.lightGray);
    add(ps7);
    ps7.setBounds(buttonx - 1, buttony - 1, buttonwide + 2, buttonheight + 2);
    Panel ps8 = new Panel();
    ps8.setBackground(Color.black);
    add(ps8);
    ps8.setBounds(buttonx - 2, buttony - 2, buttonwide + 4, buttonheight + 4);

  }

  //-----------------------------PAINT-------------------------------

  public void paint(Graphics g)
  {
    // The first paint creates im and buf; every paint then redraws the full canvas into buf.
    if (im == null)
    {
      im = createImage(getSize().width, getSize().height);
      buf = im.getGraphics();
      drawCanvas(buf);
    }
    else
      drawCanvas(buf);
    // The finished image is copied in one call, so a half-drawn canvas is never visible.
    g.drawImage(im, 0, 0, null);
  }

  //-----------------------------UPDATE-------------------------------

  public void update(Graphics g)
  {
    // Calling paint directly skips AWT's default clear before painting; since the image covers the
    // whole panel, that clear is not needed and would only cause flicker.
    paint(g);
  }

  //----------------------------CLEAR-------------------------------

  public void clear()
  {
    // Wipes the on-screen area directly; the repaint that follows redraws the off-screen image
    // over it.
    Graphics g = getGraphics();
    g.clearRect(0, 0, getSize().width, getSize().height);
    g.dispose();
    repaint();
  }

  //--------------------------DRAW CANVAS-----------------------------

  public void drawCanvas(Graphics g)
  {
    String s;
    Graphics2D g2d = (Graphics2D) g; // for anti-aliased graphics

    // Turn anti-aliasing on for improved graphics
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);

    // Clear associated rectangular region
    g.clearRect(0, 0, getSize().width - 1, getSize().height - 1);

    g.setColor(Color.black);
    g.setFont(new Font("SansSerif", Font.BOLD, 16));
    try
    {
      // The resource is looked up relative to this class's location on the classpath.
      figure = ImageIO.read(getClass().getResource("mod9.4.gif"));
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }

    g.drawString("Instructions", 20, 25);
    g.setColor(Color.red);
    g.setFont(new Font("SansSerif", Font.BOLD, 15));
    g.drawString("Input", 25, 60);

    //------------
    g.setColor(Color.black);
    g.setFont(new Font("SansSerif", Font.PLAIN, 14));

    // Row pitch: the text rows below sit at multiples of 20 pixels.
    int deltaY = 20;

    // -------------Column One------------------
    s = "\u2022 Antenna diameter *italicize*d*end-italicize* = 2*italicize*a*end-italicize*";
    // The *...* tokens are markup passed to STR.displayString; drawCopyRight measures its width on
    // the same text with the tokens removed.
    int nextX = STR.displayString(s, g, 25, 80);
    s = "\u2022 Taper factor*italicize*\u03B1*end-italicize*";
    nextX = STR.displayString(s, g, 25, 80 + deltaY);

    // -------------Column Two-------------------   
    // First text row, small horn explanation
    s = "   The small horn illuminates the dish antenna with:";
    nextX = STR.displayString(s, g, 350, 2 * deltaY);
    // Special "~" symbol
    g.setFont(new Font("Serif", Font.PLAIN, 14));
    s = "        ~";
    // Drawn 10 pixels above the formula row (y=70 against y=80), in Serif, with leading spaces so
    // the ~ lands over the first E.
    nextX = STR.displayString(s, g, 352, 4 * deltaY - 10);
    // Second text row, illumination formula
    g.setFont(new Font("SansSerif", Font.PLAIN, 14));
    s = "        *italicize*E*end-italicize**subscript-ital*a*end-subscript-ital*(*italicize*r*end-italicize**subscript-ital*a*end-subscript-ital*) = *italicize*E*end-italicize**subscript*0*end-subscript*";
    nextX = STR.displayString(s, g, 350, 4 * deltaY);
    // Left parenthesis: the left half of a 14x40 ellipse box spanning y 55 to 95, starting where
    // the formula text ended; the arc starts at 90° and sweeps 180°, so it covers the left side.
    Arc2D.Double arc_one = new Arc2D.Double(nextX, 3 * deltaY - 5, 14.0,
        2 * deltaY, 90.0, 180.0, Arc2D.OPEN);
    g2d.draw(arc_one);
    s = "1 - *italicize*\u03B1*end-italicize*";
    nextX = STR.displayString(s, g, nextX + 5, 4 * deltaY);
    // saveNextX keeps the start of the fraction, because nextX is overwritten next. The 18-pixel
    // bar is drawn at y=75, the numerator r_a at y=67 above it and the denominator a at y=87 below
    // it.
    int saveNextX = nextX;
    g.drawLine(nextX, 4 * deltaY - 5, nextX + 18, 4 * deltaY - 5);
    s = "*italicize*a*end-italicize*";
    nextX = STR.displayString(s, g, saveNextX + 4, 5 * deltaY - 13);
    s = "*italicize*r*end-italicize**subscript-ital*a*end-subscript-ital*";
    nextX = STR.displayString(s, g, saveNextX, 3 * deltaY + 7);
    // Right parenthesis: it starts at -90° and sweeps 180°, covering the right side, and is
    // shifted 5 pixels left of where the numerator ended.
    arc_one = new Arc2D.Double(nextX - 5, 3 * deltaY - 5, 14.0, 2 * deltaY,
        -90.0, 180.0, Arc2D.OPEN);
    g2d.draw(arc_one);
    s = ",          0 \u2264 *italicize*\u03B1*end-italicize* \u2264 1.";
    nextX = STR.displayString(s, g, nextX + 15, 4 * deltaY);

    s = "   Uniform illumination (no taper): *italicize*\u03B1*end-italicize* = 0";
    nextX = STR.displayString(s, g, 350, 6 * deltaY);
    s = "   Steepest taper: *italicize*\u03B1*end-italicize* = 1";
    nextX = STR.displayString(s, g, 350, 7 * deltaY);

    //*********************************************************************
    g.setColor(Color.red);
    g.setFont(new Font("SansSerif", Font.BOLD, 15));
    // newY = 90 + 40 + 10 = 140, which places this heading below the two Input rows at y=80 and
    // y=100.
    int newY = 90 + 2 * deltaY + 10;
    g.drawString("Displayed Information", 25, newY);

    g.setColor(Color.black);
    g.setFont(new Font("SansSerif", Font.PLAIN, 14));
    newY += 20;
    s = "\u2022 Radiation pattern";
    nextX = STR.displayString(s, g, 25, newY);
    s = "\u2022 Antenna directivity *italicize*D*end-italicize*";
    nextX = STR.displayString(s, g, 25, newY + deltaY);
    s = "\u2022 Antenna beamwidth *italicize*\u03b2*end-italicize*";
    nextX = STR.displayString(s, g, 25, newY + 2 * deltaY);

    // The figure's top-left corner is at (435,160); the labels r_a, a and 0, drawn at x 430 to 440
    // and y 165 to 215, annotate it.
    g.drawImage(figure, 435, 8 * deltaY, this);

    s = "*italicize*r*end-italicize**subscript-ital*a*end-subscript-ital*";
    nextX = STR.displayString(s, g, 440, 165);
    s = "*italicize*a*end-italicize*";
    nextX = STR.displayString(s, g, 430, 185);
    s = "0";
    nextX = STR.displayString(s, g, 430, 215);

    drawCopyRight(g);
  }

  //----------------------------DRAW COPY RIGHT------------------------------

  public void drawCopyRight(Graphics g)
  {
    String s;

    int deltaY = 20;

    // The credits block is anchored 70 pixels above the bottom edge, with text rows at 20, 40 and
    // 60 pixels below that.
    int startingY = getSize().height - 70;
    int startingX = 0;

    g.setColor(Color.black);

    g.setColor(Color.black);
    g.setFont(new Font("SansSerif", Font.PLAIN, 14));
    FontMetrics fm = g.getFontMetrics();

    g.drawString("Applet Design: Jane Doe", startingX + 15,
        startingY + deltaY);
    s = "Interactive Java*superscript*TM*end-superscript* platform:  www.appletsite.example";
    STR.displayString(s, g, startingX + 15, startingY + 2 * deltaY);
    // The width is measured on the plain text with its tokens removed, then padded by 10 pixels,
    // and sets how far the frame lines extend.
    int lineLength = fm.stringWidth("Interactive JavaTM platform:  www.appletsite.example");
    lineLength += 10;
    g.drawString("All Rights Reserved", startingX + 15, startingY + 3 * deltaY);

    // Frame the credits block with a top and a right edge line
    g.drawLine(startingX, startingY + 5, startingX + 15 + lineLength + 10,
        startingY + 5);
    // The vertical edge starts at the top line's right end, x = 15 + lineLength + 10, and runs
    // down to 80 pixels below startingY.
    g.drawLine(startingX + 15 + lineLength + 10, startingY + 5, startingX
        + 15 + lineLength + 10, startingY + 4 * deltaY);
  }

} // End Instructions
