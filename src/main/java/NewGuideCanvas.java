/*
 * Draws a fixed diagram of a dipole antenna on an AWT canvas, with labels showing the current
 * frequency and the dipole length in wavelengths. paint draws into an offscreen image, which is
 * created on the first call at the canvas size of that moment, and then copies the image to the
 * screen. drawCanvas clears that buffer and hands off to draw3D. draw3D works out its anchor
 * points from the current size on every call, writes both readouts and, while IsFocusOn is false,
 * draws the axes, the angle wedge, the half-length markers and the field vector. The setters only
 * store values, so a repaint must follow for a change to show.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class NewGuideCanvas
  extends Canvas
  implements MouseListener
{
  private static final Color bgcolor2 = new Color(255, 255, 250);
  private static final Color bgcolor = Color.white;
  private static final int LeftMargin = 20;
  private static final int RightMargin = 10;
  private static final int TopMargin = 10;
  private static final int BottomMargin = 10;
  private static final Font labfont = new Font("SansSerif", Font.PLAIN, 10);
  private static final Font symbfont = new Font("Serif", Font.PLAIN, 12);
  private static final Font symbfont2 = new Font("Serif", Font.PLAIN, 14);
  private static final Font labfont2 = new Font("Serif", Font.BOLD, 16);
  private static final Font labfont4 = new Font("Serif", Font.PLAIN, 12);
  private static final Font labfont3 = new Font("SansSerif", Font.PLAIN, 12);
  /**
   * Anchor coordinates written by draw3D on every draw: x[0] is the dipole axis column, x[1] sits
   * 7 px left of it, x[2] is the end of the horizontal axis, y[0] is the bottom of the vertical
   * axis and y[1] is the vertical middle. Only x[0..2] and y[0..1] are ever written.
   */
  private int[] x;
  private int[] y;
  
  /**
   * In hertz; draw3D chooses the displayed unit from this value.
   */
  private double frequency;
  
  
  
  private double epsilon_r;
  private double epsilon_r0;
  
  private double mu_r;
  
  private double phase_velocity;
  
  private double phase_velocity0;
  
  /**
   * Dipole length in wavelengths, shown rounded through MaestroA.rounder to 4 places.
   */
  private double DipoleLength_lambda;
  
  private double wavelength;
  
  private double radius_lambda;
  
  private static final double epsilon0 = 8.8541878176E-012D;
  
  
  private static final double mu0 = 1.25663706144E-006D;
  
  
  private static final double light_velocity = 300000000.0D;
  
  
  /**
   * Offscreen image and its Graphics, made together on the first paint; later paints reuse both at
   * that first size.
   */
  private Image im;
  
  
  private Graphics buf;
  
  
  private String stmp;
  
  
  private double temp;
  
  
  private boolean IsFocusOn = false;
  
  
  private boolean IsTopoOn = false;
  public boolean Is3D;
  
  /**
   * Defaults are free space (epsilon_r and mu_r of 1), 1 GHz and a half-wave dipole. The canvas
   * registers itself as its own mouse listener.
   */
  public NewGuideCanvas() {
    setBackground(bgcolor);
    
    this.x = new int[5];
    this.y = new int[5];
    
    addMouseListener(this);
    
    this.epsilon_r = 1.0D;
    this.epsilon_r0 = 1.0D;
    this.mu_r = 1.0D;
    this.frequency = 1.0E9D;
    this.DipoleLength_lambda = 0.5D;
    
    this.radius_lambda = 1.0E-5D;
    
    this.Is3D = true;
    
    // Free-space wavelength divided by sqrt(epsilon_r); with the defaults this is 3e8 / 1e9 / 1 =
    // 0.3 m.
    this.wavelength = (light_velocity / this.frequency / Math.sqrt(this.epsilon_r));
  }
  
  /**
   * Clears the full given area, then draws the diagram onto it; paint always passes the offscreen
   * Graphics here.
   */
  public void drawCanvas(Graphics g)
  {
    setBackground(bgcolor2);
    g.clearRect(0, 0, getSize().width, getSize().height);
    g.setColor(Color.black);
    
    draw3D(g);
  }
  

  /**
   * Draws a gray line and, for mode 1, a black copy one pixel lower, or for mode 2, one pixel to
   * the right, which gives a shaded edge; any other mode leaves only the gray line.
   */
  private void drawWire(int x1, int y1, int x2, int y2, int mode, Graphics g)
  {
    Graphics2D g2d = (Graphics2D)g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(Color.gray);
    g.drawLine(x1, y1, x2, y2);
    
    if (mode == 1) {
      g.setColor(Color.black);
      g.drawLine(x1, y1 + 1, x2, y2 + 1);
    }
    else if (mode == 2) {
      g.setColor(Color.black);
      g.drawLine(x1 + 1, y1, x2 + 1, y2);
    }
    


  }
  



  /**
   * The rectangle is centred on (x, y). Gray top and left edges with black bottom and right edges
   * make it look raised. Integer halving matters for odd sizes: width 7 at x = 100 fills from 97
   * and puts its edges at 97 and 103.
   */
  private void draw3DRect(int x, int y, int width, int height, Color c, Graphics g)
  {
    g.setColor(c);
    g.fillRect(x - width / 2, y - height / 2, width, height);
    
    g.setColor(Color.gray);
    g.drawLine(x - width / 2, y - height / 2, x + width / 2, y - height / 2);
    g.drawLine(x - width / 2, y - height / 2, x - width / 2, y + height / 2);
    
    g.setColor(Color.black);
    g.drawLine(x - width / 2, y + height / 2, x + width / 2, y + height / 2);
    g.drawLine(x + width / 2, y - height / 2, x + width / 2, y + height / 2);
  }
  



  private void drawRect(int x, int y, int width, int height, Color c, Graphics g)
  {
    g.setColor(c);
    g.fillRect(x - width / 2, y - height / 2, width, height);
  }
  

  /**
   * After the gray outline, a black arc one pixel outside it runs from 30 degrees clockwise
   * through 120 degrees to -90, shading the lower-right rim.
   */
  private void drawCircle(int x, int y, int radius, Color c, Graphics g)
  {
    g.setColor(c);
    g.fillOval(x - radius, y - radius, 2 * radius, 2 * radius);
    
    g.setColor(Color.gray);
    g.drawOval(x - radius, y - radius, 2 * radius, 2 * radius);
    
    g.setColor(Color.black);
    g.drawArc(x - radius - 1, y - radius - 1, 2 * radius + 2, 2 * radius + 2, 30, -120);
  }
  





  private void draw3D(Graphics g)
  {
    Graphics2D g2d = (Graphics2D)g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    

    g.setColor(Color.black);
    



    // Recomputed from the size on each draw so the layout follows resizing. For example, at
    // 400x300: x[0]=170, x[1]=163, x[2]=350, y[0]=280, y[1]=150.
    this.x[0] = (getSize().width / 2 - 30);
    this.x[1] = (this.x[0] - 7);
    this.x[2] = (getSize().width - 50);
    this.y[0] = (getSize().height - 20);
    this.y[1] = (getSize().height / 2);
    

    g.clearRect(0, 0, getSize().width - 1, getSize().height - 1);
    



    g.setColor(Color.black);
    



    g.setFont(new Font("SansSerif", Font.PLAIN, 12));
    

    int xf = this.x[0] + 30;
    
    int yf = getSize().height - 5;
    
    // Picks the largest unit that keeps the value at or above 1. For example, 2.45e9 Hz fails the
    // first three tests and shows as 2.45 GHz. Values of 1e15 and above still use THz, so 2e15
    // shows as 2000 THz, and zero or negative values fall into the Hz branch.
    if (this.frequency < 1000.0D) {
      double f_normalized = this.frequency;
      MaestroG.special("", "f", "  =  " + MaestroA.rounder(f_normalized, 6) + "   [ Hz ]", "", g, 12, xf, yf);





    }
    else if ((this.frequency < 1000000.0D) && (this.frequency >= 1000.0D)) {
      double f_normalized = this.frequency / 1000.0D;
      MaestroG.special("", "f", "  =  " + MaestroA.rounder(f_normalized, 6) + "   [ kHz ]", "", g, 12, xf, yf);






    }
    else if ((this.frequency < 1.0E9D) && (this.frequency >= 1000000.0D)) {
      double f_normalized = this.frequency / 1000000.0D;
      MaestroG.special("", "f", "  =  " + MaestroA.rounder(f_normalized, 6) + "   [ MHz ]", "", g, 12, xf, yf);








    }
    else if ((this.frequency < 1.0E12D) && (this.frequency >= 1.0E9D)) {
      double f_normalized = this.frequency / 1.0E9D;
      MaestroG.special("", "f", "  =  " + MaestroA.rounder(f_normalized, 6) + "   [ GHz ]", "", g, 12, xf, yf);








    }
    else if ((this.frequency < 1.0E15D) && (this.frequency >= 1.0E12D)) {
      double f_normalized = this.frequency / 1.0E12D;
      MaestroG.special("", "f", "  =  " + MaestroA.rounder(f_normalized, 6) + "   [ THz ]", "", g, 12, xf, yf);








    }
    else
    {








      double f_normalized = this.frequency / 1.0E12D;
      MaestroG.special("", "f", "  =  " + MaestroA.rounder(f_normalized, 6) + "   [ THz ]", "", g, 12, xf, yf);
    }
      
      






    g.setFont(symbfont2);
    
    String lambda = "λ";
    
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(Color.blue);
    g.setFont(new Font("Serif", Font.ITALIC, 15));

    // The italic "d" and the following string share one origin; the leading spaces of the second
    // string push the "= value λ" text past the letter.
    g.drawString("d", this.x[0] + 30, 15);
    


    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    g.setFont(new Font("SansSerif", Font.PLAIN, 12));
    

    g.drawString("   = " + MaestroA.rounder(this.DipoleLength_lambda, 4) + "  " + lambda, this.x[0] + 30, 15);
    








    // The whole geometric diagram below is drawn only while IsFocusOn is false; otherwise just the
    // two readouts appear.
    if (!this.IsFocusOn)
    {
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      



      int xCenter = this.x[0];
      
      int yCenter = this.y[1];
      
      int Radius = 15;
      
      int beginAngle = 0;
      
      int Angle = -30;
      
      int raio = 2 * Radius;
      
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      
      g.setColor(Color.cyan);
      

      // Cyan wedge of radius 15 centred on the dipole midpoint, sweeping clockwise from 0 to -30
      // degrees, with its black outline drawn next; the θ label sits to its right.
      g.fillArc(xCenter - Radius, yCenter - Radius, raio, raio, beginAngle, Angle);
      
      g.setColor(Color.black);
      
      g.drawArc(xCenter - Radius, yCenter - Radius, raio, raio, beginAngle, Angle);
      
      g.setColor(Color.blue);
      
      g.setFont(new Font("Serif", Font.ITALIC, 15));

      g.drawString("θ", this.x[0] + 30, this.y[1] + 14);
      








      g.setFont(new Font("SansSerif", Font.PLAIN, 12));
      

      g.setColor(Color.black);
      
      int endpoint = 75;
      
      g.setColor(Color.black);
      


      MaestroG.drawArcThick(g, xCenter - endpoint / 3, yCenter - endpoint, 2.0D * endpoint * 5.0D / 10.0D, 2.0D * endpoint, 110.0D, 140.0D, 3, Color.lightGray);
      

      g.setColor(Color.gray);
      
      // Vertical axis from y = 20 down to y[0], with an arrowhead at its top where the "r" label
      // is placed.
      g.drawLine(this.x[0], 20, this.x[0], this.y[0]);
      MaestroG.drawArrow(this.x[0], 20, 5, g);
      
      g.drawLine(this.x[0], this.y[1], this.x[0], this.y[1] + 15);
      


      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      MaestroG.subscripterSymbol3B("r", "a", "", g, 16, this.x[0] - 20, 20);
      
      MaestroG.subscripter("0", "", "", g, 14, this.x[1] - 10, yCenter + 5);
      
      MaestroG.subscripter("z", "", "", g, 14, this.x[2] + 10, this.y[1] - 9);
      
      MaestroG.subscripterSymbol4B("a", "", "", g, 16, this.x[1] - 10, yCenter - endpoint + 5);
      
      MaestroG.subscripter("0", "", "", g, 14, this.x[1] - 10, yCenter + 5);
      
      MaestroG.subscripter("z", "", "", g, 14, this.x[2] + 10, this.y[1] - 9);
      


      // Horizontal axis from just right of x[1] to x[2] + 10 with an arrowhead labelled z. The
      // second line is a short leader at the dipole's top end (75 px above centre), labelled "a".
      g.drawLine(this.x[1] + 2, this.y[1], this.x[2] + 10, this.y[1]);
      MaestroG.drawArrow(this.x[2] + 10, this.y[1], 7, g);
      g.drawLine(this.x[1] + 2, yCenter - endpoint, xCenter, yCenter - endpoint);
      



      g.setColor(Color.gray);
      
      int xarrow = this.x[0] - 70;
      g.drawLine(xarrow, this.y[1] - endpoint, xarrow, this.y[1] + endpoint);
      MaestroG.drawArrow(xarrow, this.y[1] - (endpoint - 10), 5, g);
      MaestroG.drawArrow(xarrow, this.y[1] + (endpoint - 10), 6, g);
      
      MaestroG.drawArrow(xarrow, this.y[1] - 10, 6, g);
      MaestroG.drawArrow(xarrow, this.y[1] + 10, 5, g);
      
      g.drawLine(xarrow - 5, this.y[1], xarrow + 5, this.y[1]);
      g.drawLine(xarrow - 5, this.y[1] - endpoint, xarrow + 5, this.y[1] - endpoint);
      g.drawLine(xarrow - 5, this.y[1] + endpoint, xarrow + 5, this.y[1] + endpoint);
      

      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g.setColor(Color.blue);
      g.setFont(new Font("Serif", Font.ITALIC, 15));
      // Each "d/2" label is built from three strings: an italic d, an underscore bar drawn on the
      // same baseline and a "2" set 13 px lower, forming a stacked fraction.
      g.drawString("d", xarrow + 10, this.y[1] - endpoint / 2);
      g.setFont(new Font("Serif", Font.PLAIN, 12));
      g.drawString("__", xarrow + 7, this.y[1] - endpoint / 2);
      g.drawString("2", xarrow + 10, this.y[1] - endpoint / 2 + 13);
      g.setFont(new Font("Serif", Font.ITALIC, 15));
      g.drawString("d", xarrow + 10, this.y[1] + endpoint / 2);
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g.setFont(new Font("Serif", Font.PLAIN, 12));
      g.drawString("__", xarrow + 7, this.y[1] + endpoint / 2);
      g.drawString("2", xarrow + 10, this.y[1] + endpoint / 2 + 13);
      g.setFont(new Font("SansSerif", Font.PLAIN, 12));
      

      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      

      g.setColor(Color.red);
      
      // Observation point 75 px right of and 45 px below the dipole centre. A red line joins the
      // centre to this point, and from there a short red arrow with two barbs points down-left,
      // labelled E with subscript θ.
      int xtip = this.x[0] + 75;
      
      int ytip = this.y[1] + 45;
      
      g.drawLine(this.x[0], this.y[1], xtip, ytip);
      

      g.setColor(Color.red);
      
      g.drawLine(xtip, ytip, xtip - 12, ytip + 20);
      g.drawLine(xtip - 12, ytip + 20, xtip - 10, ytip + 10);
      g.drawLine(xtip - 12, ytip + 20, xtip - 4, ytip + 13);
      
      MaestroG.subscripterSymbol2("E", "θ", "", g, 14, xtip, ytip + 20);
      
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g.setColor(Color.green);
      // Green dot with a black rim drawn last so it sits over the ends of the red lines.
      MaestroG.fillCircle(xtip, ytip, 6, g);
      g.setColor(Color.black);
      MaestroG.drawCircle(xtip, ytip, 6, g);
      // Turning antialiasing off here persists on the buffer, but draw3D turns it back on at its
      // start, so the next draw is unaffected.
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    }
    

  }
  


  





  /**
   * Each setter only stores its value under the object's lock; wavelength is not recomputed and
   * nothing is redrawn until a repaint.
   */
  public synchronized void setFrequency(double frequency)
  {
    this.frequency = frequency;
  }
  
  public synchronized void setEpsilon(double epsilon_r)
  {
    this.epsilon_r = epsilon_r;
  }
  
  public synchronized void setEpsilon0(double epsilon_r0)
  {
    this.epsilon_r0 = epsilon_r0;
  }
  
  public synchronized void setMu(double mu)
  {
    this.mu_r = mu;
  }
  
  public synchronized void set3D(boolean Is3D)
  {
    this.Is3D = Is3D;
  }
  
  public synchronized void setAntennaLength(double DipoleLength_lambda)
  {
    this.DipoleLength_lambda = DipoleLength_lambda;
  }
  
  public synchronized void setAntennaRadius(double radius_lambda)
  {
    this.radius_lambda = radius_lambda;
  }
  
  /**
   * On the first call, builds the offscreen image at the current size. Every call redraws into the
   * buffer before copying it to the screen, so the screen never shows a half-drawn frame.
   */
  public void paint(Graphics g)
  {
    if (this.im == null) {
      this.im = createImage(getSize().width, getSize().height);
      this.buf = this.im.getGraphics();
      drawCanvas(this.buf);
    }
    else {
      drawCanvas(this.buf);
    }
    g.drawImage(this.im, 0, 0, null);
  }
  
  /**
   * Overrides the default update so the screen is not cleared before paint; the buffer copy covers
   * the whole area anyway.
   */
  public void update(Graphics g) {
    paint(g);
  }
  
  /**
   * All mouse events are ignored; the listener is registered but has no effect.
   */
  public void mouseClicked(MouseEvent evt) {}
  
  public void mouseEntered(MouseEvent evt) {}
  
  public void mouseExited(MouseEvent evt) {}
  
  public void mousePressed(MouseEvent evt) {}
  
  public void mouseReleased(MouseEvent evt) {}
}
