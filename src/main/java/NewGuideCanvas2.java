/*
 * Draws an AWT canvas with a sphere around an origin, x/y/z axes, and a marked point on the sphere
 * placed by the angles theta and phi. Labels show the distance R (given in wavelengths and
 * converted to metres), theta, phi and the sphere's surface area 4πR². The setters only store
 * frequency, permittivity, angles and R and never repaint, so a caller sets values and then
 * requests a repaint. paint sends drawCanvas and draw3D to an offscreen image, and draw3D
 * recomputes wavelength and distance from the stored fields on every pass. Mouse clicks, entries
 * and exits flip flags and request a repaint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class NewGuideCanvas2 extends Canvas implements MouseListener
{

 private static final Color ccolor1 = new Color(50,204,153);
 private static final Color bgcolor =  Color.white;
 private static final Color bgcolor2 = new Color(255,255,250);
 private static final Color medium1Color = Color.yellow;
 private static final Color medium2Color = Color.cyan;

 /**
  * Margins in pixels; the layout in draw3D places everything from the canvas size and fixed
  * offsets instead.
  */
 private static final int LeftMargin = 20;
 private static final int RightMargin = 10;
 private static final int TopMargin = 10;
 private static final int BottomMargin = 10;

 private static final Font labfont = new Font("SansSerif",Font.PLAIN,10);
 private static final Font symbolfont = new Font("Serif",Font.PLAIN,16);
 private static final Font labfont2 = new Font("Serif",Font.BOLD,16);
 private static final Font labfont4 = new Font("Serif",Font.PLAIN,12);
 private static final Font labfont3 = new Font("SansSerif",Font.PLAIN,12);


 // 3D shape coordinates
 private int yBottom;
 /**
  * Only x[0] and y[0] are used: the screen position of the origin, x shifted 40 px left of the
  * horizontal centre and y at the vertical centre, both reset on every draw3D call.
  */
 private int[] x; //x-grafico
 private int[] y; //y-grafico
 private double frequency;
 private double epsilon_r;
 private double epsilon_r0;
 private double mu_r;
 private double phase_velocity;
 private double phase_velocity0;

 // emission angles
 private double wavelength;
 private double distance;
 private double point_distance;
 private double theta_angle;
 private double phi_angle;

 // constants
 public static final double epsilon0 = 8.841941286e-12;
 private static final double mu0 = 1.25663706144e-06;
 /**
  * Evaluates to about 3.0e8 m/s and is the vacuum speed used to turn frequency into wavelength.
  */
 private static final double light_velocity = Math.sqrt(1.0/(epsilon0*mu0));

 // 2D buffer
 private Image im;
 /**
  * Graphics of the offscreen image im; both are created once, on the first paint, and reused
  * afterwards.
  */
 private Graphics buf;
 private String stmp;
 private double temp;


 //rollover
 private boolean IsFocusOn=false;
 private boolean IsTopoOn=false;

 // wave plot shape
 public boolean Is3D;

 // constructor

 public NewGuideCanvas2()
 {

	 setBackground(bgcolor2);
	 x=new int[5];
     y=new int[5];

     addMouseListener(this);

// initial default values...

   	 epsilon_r = 1.0;
     epsilon_r0 = 1.0; // vacuum has refractive index nr=sqrt(epsilon_r)=1
	 mu_r      =  1.0;
	 frequency = 1.0E+09; // 1 GHz
	 phi_angle = 45.0; // 45 degrees
	 theta_angle = 45.0;
	 point_distance = 10.0;
     Is3D = true;  // default

     // The speed of light here is sqrt(1/(epsilon0*mu0)), about 3.0e8 m/s. At 1 GHz and
     // epsilon_r 1 this gives a wavelength of about 0.3 m, so R = 10 wavelengths is about 3 m.
     wavelength = (light_velocity / frequency) / Math.sqrt(epsilon_r);
     distance = point_distance*wavelength ;// propagation distance in meters

 }


/**
 * Clears the whole area before draw3D paints over it, so nothing from an earlier frame stays in
 * the buffer.
 */
public void drawCanvas(Graphics g){
    g.clearRect(0,0,getSize().width,getSize().height);
    draw3D(g);

}

  /**
   * Draws a gray line and, for mode 1 or 2, a black copy offset by one pixel as a shadow; any
   * other mode gives only the gray line, and the color is left at white afterwards.
   */
  private void drawWire(int x1, int y1, int x2, int y2, int mode, Graphics g)
  	{
  	//_______DrawWire_Method__________

    // mode = 1: black shadow line one pixel below
    // mode = 2: black shadow line one pixel to the right

( (Graphics2D) g ).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON); // better graphics resolution
    g.setColor(Color.gray);
    g.drawLine(x1,y1,x2,y2);
    if ( mode == 1) {
    g.setColor(Color.black);
    g.drawLine(x1,y1+1,x2,y2+1);
     } else if ( mode == 2) {
    g.setColor(Color.black);
    g.drawLine(x1+1,y1,x2+1,y2);
    	}
	g.setColor(Color.white);
 }


  /**
   * Fills an a-by-b cell centred on (x, y), then draws white top and left edges and black bottom
   * and right edges so it looks raised; a/2 and b/2 use integer division, so odd sizes shift the
   * cell by one pixel.
   */
  private void draw3DRect(int x, int y, int a, int b, Color c, Graphics g) // cell for 3D
  	{
  	//_______draw3DRect_Method__________
	    g.setColor(c);
	    g.fillRect(x-a/2,y-b/2,a,b);

    	g.setColor(Color.white);
    	g.drawLine(x-a/2,y-b/2, x+a/2,y-b/2);
    	g.drawLine(x-a/2,y-b/2, x-a/2,y+b/2);

    	g.setColor(Color.black);
    	g.drawLine(x-a/2,y+b/2, x+a/2,y+b/2);
    	g.drawLine(x+a/2,y-b/2, x+a/2,y+b/2);
 }

  private void drawRect(int x, int y, int a, int b, Color c, Graphics g)
  	{
	    g.setColor(c);
	    g.fillRect(x-a/2,y-b/2,a,b);
  }

  /**
   * Here a is the radius, so the bounding box is 2a wide and 2a tall around the centre (x, y).
   */
  private void drawCircle(int x, int y, int a, Color c, Graphics g)
  	{

( (Graphics2D) g ).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON); // better graphics resolution
	    g.setColor(c);
	    g.drawOval(x-a,y-a,2*a,2*a);
  }

  private void fillCircle(int x, int y, int a, Color c, Graphics g)
  	{
( (Graphics2D) g ).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON); // better graphics resolution
	    g.setColor(c);
	    g.fillOval(x-a,y-a,2*a,2*a);
  }

  /**
   * a and b are the horizontal and vertical semi-axes around the centre (x, y).
   */
  private void drawEllipse(int x, int y, int a, int b, Color c, Graphics g)
  	{

( (Graphics2D) g ).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON); // better graphics resolution
	    g.setColor(c);
	    g.drawOval(x-a,y-b,2*a,2*b);
     }


  private void draw3D(Graphics g)
  	{

//_______Draw3DEllipse_Method__________

// (x, y) is the center of the ellipse

( (Graphics2D) g ).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON); // better graphics resolution

	// Recomputed on every draw, so any value stored by setWavelength is replaced by the one
	// derived from frequency and epsilon_r.
	wavelength = (light_velocity / frequency) / Math.sqrt(epsilon_r);
    distance = point_distance*wavelength ;//propagation distance in meters

	g.setColor(Color.black);
	// With a 600 px wide canvas the origin sits at x = 260, and the label column xc below is 260 +
	// 195 = 455.
	x[0]=getSize().width/2 -40;
    y[0]=getSize().height/2;

    // clears the canvas
    g.clearRect(0,0,getSize().width-1,getSize().height-1);

	// title
    g.setColor(new Color(150,0,0));
    g.setFont(symbolfont);

    String lambda =  "\u03BB";
    String theta =  "\u03B8";
    String phi =  "\u03C6";
    String deg =  "\u00BA";

    g.setFont(labfont4);

	int xc = x[0] + (3*x[0])/4 ;
	int yc = 30 ;

    g.setFont(new Font("Serif",Font.PLAIN,14));
    g.drawString("R",xc-12,15);

    g.setFont(new Font("SansSerif",Font.PLAIN,12));
    g.drawString("= " + point_distance + " "+ lambda,xc,15);

    // Picks a unit prefix by the size of distance: the default 10 wavelengths at 1 GHz give about
    // 2.998 m, which lands in the metres branch; the value is multiplied or divided by the
    // matching power of ten before printing.
    if ( distance == 0 ) {
    g.drawString("= 0.0 "+"[ m ]",xc,yc);
    } else if ( distance < 1.0e-09 && distance > 0.0 )  {
    g.drawString("= "+ MaestroA.rounder(distance*1.0e09,4) + " [ nm ]",xc,yc);
    } else if ( distance < 1.0e-6 && distance >= 1.0e-9 )  {
	g.drawString("= "+ MaestroA.rounder(distance*1.0e09,4) + " [ nm ]",xc,yc);
    } else if ( distance < 1.0e-3 && distance >= 1.0e-6 )  {
	g.drawString("= "+ MaestroA.rounder(distance*1.0e6,4) + " [ \u00b5m ]",xc,yc);
    } else if ( distance < 1.0 && distance >= 1.0e-3  )  {
	g.drawString("= "+ MaestroA.rounder(distance*1.0e3,4) + " [ mm ]",xc,yc);
    } else if ( distance < 1.0e+3 && distance >= 1.0  || distance == 0.0  )  {
	g.drawString("= "+ MaestroA.rounder(distance,4) + " [ m ]",xc,yc);
    } else if ( distance >= 1.0e+3 && distance < 1.0e+6 )  {
	g.drawString("= "+ MaestroA.rounder(distance/1e3,4) + " [ km ]",xc,yc);
    } else if ( distance >= 1.0e+6 && distance < 1.0e+9 )  {
	g.drawString("= "+ MaestroA.rounder(distance/1e6,4) + " [ Mm ]",xc,yc);
    } else if ( distance >= 1.0e+9 )  {
	g.drawString("= "+ MaestroA.rounder(distance/1e9,4) + " [ Gm ]",xc,yc);
    }

    xc = x[0] + (3*x[0])/4 + 20;
	yc = 45 ;

    g.setColor(Color.blue);
    g.drawString("= "+ theta_angle + " "+ deg,xc,yc + 8);
    g.drawString("= "+ phi_angle + " " + deg,xc,yc + 8 + 15);

    g.setFont(new Font("Serif",Font.PLAIN,15));
    g.drawString(theta,xc - 12, yc + 8);
    g.drawString(phi,xc - 12, yc + 8 + 15);

    g.setFont(new Font("SansSerif",Font.PLAIN,12));

    g.setColor(Color.black);
    g.setFont(new Font("SansSerif",Font.PLAIN,12));

    int y_area = 192;
    int x_area = 181 ;

    g.drawString("Area of spherical front",x_area-20,y_area-13) ;
    g.drawString("S =",x_area-20,y_area) ;

    // Surface area of the sphere of radius distance; for the default 2.998 m this is about 112.9
    // m².
    double area = distance*distance*4.0*Math.PI ;

    // Each branch scales the area into the range of one power-of-ten band and passes that exponent
    // as a separate superscript string; the default 112.9 m² takes the 1 to 1e3 branch, which
    // passes an empty exponent and no "x 10".
    if ( area < 1.0e-12 ) {
	  double areaprint = area*1.0e12 ;
      MaestroG.superscripter("  " + MaestroA.rounder(areaprint,4) + " x 10","-12", " [m"  + "\u00B2"  + "]", g,11, x_area,y_area) ;
	} else if (area >= 1.0e-12 &&  area < 1.0e-9  )   {
	  double areaprint = area*1.0e12 ;
	  MaestroG.superscripter("  " + MaestroA.rounder(areaprint,4) + " x 10","-12", " [m"  + "\u00B2"  + "]"  , g,11, x_area,y_area) ;
	} else if (area >= 1.0e-9 &&  area < 1.0e-6 ) {
	  double areaprint = area*1.0e9 ;
	  MaestroG.superscripter("  " + MaestroA.rounder(areaprint,4) +  " x 10",  "-9", " [m"  + "\u00B2"  + "]"  , g,11, x_area,y_area) ;
	} else if (area >= 1.0e-6 &&  area < 1.0e-3 ) {
      double areaprint = area*1.0e6 ;
	  MaestroG.superscripter("  " + MaestroA.rounder(areaprint,4) +  " x 10",  "-6", " [m"  + "\u00B2"  + "]"  , g,11, x_area,y_area) ;
	} else if (area >= 1.0e-3 &&  area < 1.0 ) {
      double areaprint = area*1.0e3 ;
	  MaestroG.superscripter("  " + MaestroA.rounder(areaprint,4) +  " x 10",  "-3", " [m"  + "\u00B2"  + "]"  , g,11, x_area,y_area) ;
	} else if (area >= 1.0 &&  area < 1.0e3 ) {
      double areaprint = area ;
	  MaestroG.superscripter("  " + MaestroA.rounder(areaprint,4) +  "",  "", " [m"  + "\u00B2"  + "]"  , g,11, x_area,y_area) ;
	} else if (area >= 1.0e3 &&  area < 1.0e6 ) {
      double areaprint = area*1.0e-3 ;
     MaestroG.superscripter("  " + MaestroA.rounder(areaprint,4) +  " x 10",  "3", " [m"  + "\u00B2"  + "]"  , g,11, x_area,y_area) ;
	} else if (area >= 1.0e6 &&  area < 1.0e9 ) {
      double areaprint = area*1.0e-6 ;
     MaestroG.superscripter("  " + MaestroA.rounder(areaprint,4) +  " x 10",  "6", " [m"  + "\u00B2"  + "]"  , g,11, x_area,y_area) ;
	} else if (area >= 1.0e9 &&  area < 1.0e12 ) {
      double areaprint = area*1.0e-9 ;
     MaestroG.superscripter("  " + MaestroA.rounder(areaprint,4) +  " x 10", "9", " [m"  + "\u00B2"  + "]"  , g,11, x_area,y_area) ;
	} else if (area >= 1.0e12 &&  area < 1.0e15 ) {
      double areaprint = area*1.0e-12 ;
     MaestroG.superscripter("  " + MaestroA.rounder(areaprint,4) +  " x 10", "12", " [m"  + "\u00B2"  + "]"  , g,11, x_area,y_area) ;
	}  else if (area >= 1.0e15 &&  area < 1.0e18 ) {
      double areaprint = area*1.0e-15 ;
     MaestroG.superscripter("  " + MaestroA.rounder(areaprint,4) +  " x 10", "15", " [m"  + "\u00B2"  + "]"  , g,11, x_area,y_area) ;
	} else if (area >= 1.0e18 &&  area < 1.0e21 ) {
      double areaprint = area*1.0e-18 ;
      MaestroG.superscripter("  " + MaestroA.rounder(areaprint,4) +  " x 10", "18", " [m"  + "\u00B2"  + "]"  , g,11, x_area,y_area) ;
	} else if (area >= 1.0e21 &&  area < 1.0e24 ) {
      double areaprint = area*1.0e-21 ;
     MaestroG.superscripter("  " + MaestroA.rounder(areaprint,4) +  " x 10", "21", " [m"  + "\u00B2"  + "]"  , g,11, x_area,y_area) ;
	} else if ( area >= 1.0e24 ) {
      double areaprint = area*1.0e-24;
     MaestroG.superscripter("  " + MaestroA.rounder(areaprint,4) +  " x 10", "24", " [m"  + "\u00B2"  + "]"  , g,11, x_area,y_area) ;
	}


	  // The sphere outline uses radius height/2 - 20, and the equator ellipse is squashed to a
	  // third of that height to give a perspective view; for a 400 px tall canvas that is 180 and
	  // 60 px.
	  int radius = getSize().height/2 - 20;
	  int radius1 = radius;
	  int axis = getSize().height/2 + 20;
	  int radius2 = (radius)/3;

	  //DEFINING COLORS FOR 3D
	  Color colore1 = new Color(230,230,230);
	  Color colore2 = new Color(120,120,120);
	  Color colore4 = new Color(250,190,190); // light red
	  Color colore11 = new Color(200,200,200);

	  drawCircle(x[0] , y[0],radius+2, colore2, g) ;
	  drawEllipse(x[0], y[0], radius1, radius2, colore1, g) ;

	  double costheta = (Math.cos(theta_angle*Math.PI/180));
	  double sintheta = (Math.sin(theta_angle*Math.PI/180));

	  // Screen y grows downward, so for theta below 90 degrees the latitude circle sits above the
	  // equator: with height 400, radius 180 and theta 45 it lands at 200 - 127 = 73.
	  int latitude = getSize().height/2 - (int) (radius*costheta) ; // the center has to be lowered

	  // The latitude ellipse shrinks with sin(theta), so it collapses to a point at theta 0 and
	  // matches the equator at theta 90.
	  drawEllipse(x[0] , latitude,  (int) (radius1*sintheta), (int) (radius2*sintheta), colore4, g) ;

	  double phiref0 = -108.0 ;
	  double phiref2 = 70.0 ;
	  double phiref3 = 180.0 ;

      double phinew = 0 ;

	  // map phi onto the drawing angle of the perspective ellipse
	  if ( phi_angle >= 0 && phi_angle <= 90.0  ) {
	  	phinew = phiref0 + ( ( (phi_angle) *  (108.0) ) / 90.0 );
	  } else if  ( phi_angle > 90.0 && phi_angle <= 180.0  ) {
	  	phinew = ( ( (phi_angle - 90) *  (70.0) ) / 90.0 );
       } else if  ( phi_angle > 180.0 && phi_angle <= 270.0  ) {
	   	phinew  = phiref2 + ( ( (phi_angle- 180.0) *  (110.0) ) / 90.0 );
       }  else if  ( phi_angle > 270.0 && phi_angle <= 360.0  ) {
	   	phinew  = phiref3 + ( ( (phi_angle - 270.0) *  (72.0) ) / 90.0 );
       }

	  double phinew_rad = phinew*Math.PI/180;

	  // Work out points in the ellipse...

      int x2 = (int) (x[0] + radius1*sintheta*Math.cos(phinew_rad));
      // sin(-phinew) flips the sign because screen y grows downward, so positive drawing angles
      // move the point up on the ellipse.
      int y2 = (int) (latitude + radius2*sintheta*Math.sin(-phinew_rad));
      int x3 = (int) (x[0] + radius1*Math.cos(phinew_rad));
      int y3 = (int)  (y[0] + radius2*Math.sin(-phinew_rad));
      // (x4, y5) is the marked point dropped straight down from its latitude onto the equator
      // plane; the gap y[0] - latitude is added to y2 to get y5.
      int x4 = x2 ;

      // For phi strictly between 90 and 270 the point is on the far side, so its marker is drawn
      // here, before the axes and the latitude ellipse are drawn over it; the other angles get
      // their marker at the end, on top.
      if ( (phi_angle > 90 && phi_angle < 270)  ) {
	  fillCircle(x2,y2,4,Color.green,g) ;
	  drawCircle(x2,y2,4,Color.black,g) ;
	 }

      // Same range as the marker above, 90 < phi < 270, so the latitude ellipse is redrawn across
      // the far-side marker.
      if ( !(phi_angle >= 270)  && !(phi_angle <= 90) ) {
      drawEllipse(x[0] , latitude,  (int) (radius1*sintheta), (int) (radius2*sintheta), colore4, g);
	  }

      g.setColor(Color.yellow);
      // The arc starts at -108 degrees, the drawing angle for phi 0, and spans 108 + phinew, so it
      // ends at phinew; for phi 45 it sweeps 54 degrees.
      g.fillArc(x[0]-23,y[0]-10,46,20, -108,108+(int) phinew) ;

      g.setColor(new Color(155,5,155));
      g.drawArc(x[0]-23,y[0]-10,46,20, -108,108+(int) phinew) ;

      g.setColor(Color.red);

   	  // Red front half (180 to 360 degrees) of the latitude ellipse, drawn over the pink full
   	  // ellipse.
   	  g.drawArc(x[0]-(int) (radius1*sintheta),latitude-(int) (radius2*sintheta),2*(int) (radius1*sintheta),2*(int) (radius2*sintheta),180,180) ;

      g.setColor(Color.blue);
      g.drawLine(x[0],y[0],x2,y2) ;
      int y5 = y2 + y[0] - latitude ;
      g.setColor(Color.lightGray);
	  g.drawLine(x[0],y[0],x4,y5) ;
      g.setColor(Color.black);
	  g.drawLine(x4,y5,x3,y3) ;
      g.setColor(Color.lightGray);
	  g.drawLine(x2,y2,x4,y5) ;

	  //ELLIPSE GUIDE
	  g.setColor(colore2);
	  // Front half of a flatter ellipse, 54 px tall, around the origin.
	  g.drawArc(x[0] - radius1,y[0]-27 , 2*radius1, 54, 180, 180);

	  //ORIGIN PLANE
	  int tip = (5*y[0])/6 ;

	  g.setColor(Color.black);

	  //  axis z
	  g.drawLine(x[0],15,x[0],y[0]);
	  MaestroG.drawArrow(x[0],15,5,g);
	  g.drawString("z",x[0]-12,15);

	  //  axis z (below the origin)
	  g.drawLine(x[0],y[0]+10,x[0],y[0]+radius+10);

	  // phinew falls below -90 when phi is under 15 degrees (-108 + 1.2·phi < -90), and then the
	  // short z segment just below the origin is drawn black instead of light gray.
	  if ( phinew < -90 )  {
	  g.setColor(Color.black);
      } else {
	  g.setColor(colore11);
      }

	  g.drawLine(x[0],y[0]+10,x[0],y[0]);

	  // axis y
	  g.setColor(Color.gray);
	  g.drawLine(x[0],y[0],x[0]+axis,y[0]);
	  MaestroG.drawArrow(x[0]+axis,y[0],7,g);
	  g.drawString("y",x[0]+axis,y[0]-10);


      //axis x
	  g.drawLine(x[0],y[0],x[0]-tip,y[0]+tip);  // tip is the reference length, not very interactive
	  g.drawString("x",x[0]-(tip-12),y[0]+tip);
	  MaestroG.drawArrow(x[0]-tip+5,y[0]+tip-5,10,g);
	  // The polygon is built from three points at the x axis tip but is never drawn or filled.
	  Polygon p = new Polygon() ;
   	  p.addPoint(x[0]-tip,y[0]+tip);
	  p.addPoint(x[0]-(tip-2),y[0]+(tip-6));
	  p.addPoint(x[0]-(tip-6),y[0]+(tip-2));


      // Exact complement of the earlier phi test, so the marker is drawn once, here on top of the
      // axes for the near side.
      if ( phi_angle <= 90 || phi_angle >= 270 ) {

	  fillCircle(x2,y2,4,Color.green,g) ;
	  drawCircle(x2,y2,4,Color.black,g) ;
	 }


 }



  /**
   * Like the other setters, only stores the value; the picture changes after the next repaint,
   * when draw3D derives wavelength and distance from it.
   */
  public synchronized void  setFrequency(double frequency)  {
  	this.frequency = frequency;
 	 }

  public synchronized void  setEpsilon(double epsilon_r)  {
    this.epsilon_r = epsilon_r;
     }

  public synchronized void  setWavelength(double wavelength)  {
  	this.wavelength = wavelength;
 	 }

  public synchronized void  setTheta(double theta_angle)  {
  	this.theta_angle = theta_angle;
 	 }

  public synchronized void  setPhi(double phi_angle)  {
  	this.phi_angle = phi_angle;
 	 }

  /**
   * Takes R in wavelengths, not metres; draw3D multiplies it by the current wavelength.
   */
  public synchronized void  setDistance(double point_distance)  {
  	this.point_distance = point_distance;
 	 }

  /**
   * The offscreen image is created once from the size at the first paint, and every later paint
   * redraws into the same buffer and copies it to the screen in one step.
   */
  public void paint(Graphics g) {
	if (im == null) {
	  im = createImage(getSize().width, getSize().height);
      buf = im.getGraphics();
      drawCanvas(buf);
   }
   else
     drawCanvas(buf);
	g.drawImage(im, 0, 0, null);

 }

  /**
   * Skips the default clear of the background before paint, so each frame appears only through the
   * finished image copy.
   */
  public void update(Graphics g) {paint(g);}
  /**
   * Each click flips IsFocusOn and asks for a repaint.
   */
  public void mouseClicked(MouseEvent evt){
   //rollover: toggles the focus flag
   if (IsFocusOn) IsFocusOn=false;
   else IsFocusOn=true;
   repaint();
 }
 /**
  * IsTopoOn is true while the pointer is over the canvas and false after it leaves; each change
  * requests a repaint.
  */
 public void mouseEntered(MouseEvent evt){
   IsTopoOn = true;
   repaint();
 }
 public void mouseExited(MouseEvent evt){
   IsTopoOn = false;
   repaint();
 }
 public void mousePressed(MouseEvent evt){}
 public void mouseReleased(MouseEvent evt){}


}
