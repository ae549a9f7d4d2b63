/*
 * Draws a fixed information panel about how the antenna is discretised. It shows the wavelength,
 * the antenna length in wavelengths and in metres, the number and length of sections for the 3-D
 * fields, the interval count for the current plot, and two modelling assumptions. Like the other
 * output canvas, it paints into an offscreen image made on first paint. Every line is redrawn from
 * the shared NewGuide_State on each repaint, so the figures reflect the last ignition call.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

// *******************************
// ** Main NewOutputCanvasB *******
// *******************************

class NewOutputCanvasB extends Canvas {
  private static final Font normalfont =  new Font("SansSerif", Font.PLAIN, 12);
  private static final Font subfont    =  new Font("SansSerif", Font.PLAIN, 10);  	
  private static final Font symbolfont =  new Font("Serif", Font.PLAIN, 12);
 
  /**
   * Holds a reference to the caller's state object, so changes made elsewhere appear on the next
   * repaint.
   */
  NewGuide_State state;
  private Image im;
  private Graphics buf;

  public NewOutputCanvasB(NewGuide_State st) {
    super();
   
    state = st;

  }// ********************
  // **** NewOutputCanvasB *******
  // ********************

  // **************
  // **** paint *******
  // **************
  public void paint(Graphics g) {
    // The buffer is created at the canvas size of the first paint and reused afterwards. update
    // calls paint directly, so AWT's default background clear is skipped.
    if (im == null) {
      im = createImage(getSize().width, getSize().height);
      buf = im.getGraphics();
      drawCanvas(buf);
    } else {
      drawCanvas(buf);
    }
    g.drawImage(im, 0,0, null);
  }
  // ***********
  // **** paint ****
  // ***********
   
  // *****************
  // **** update *******
  // *****************
  public void update(Graphics g) {
    paint(g);
  }
  // *******************
  // **** update ***********
  // *******************

  // **************
  // **** clear *******
  // **************
  public void clear() {
    // Blanks the screen directly, then repaint redraws the panel from the buffer.
    Graphics g = getGraphics();
    g.clearRect(0,0, getSize().width, getSize().height);
    g.dispose();
    repaint();
  }
  // ***********
  // **** clear ****
  // ***********

  // *****************
  // **** drawCanvas *******
  // *****************

  public void drawCanvas(Graphics g) {

	  Color bgcolor = new Color(236,236,221);
	  
	  // y starts lower than in the other panel to leave room for the black rule drawn at y = 5.
	  int x = 10, 
	      y = 25;
	
	  
	  g.setFont(normalfont);
	  int dy = 12;
	  int dyy = dy + 1;
	 
	  g.setFont(symbolfont);
	  String lambda = "\u03bb";
	
	  g.setFont(normalfont);
	  
	  g.setColor(bgcolor);
	  g.fillRect(0,0, getSize().width, getSize().height); 


	    g.setColor(Color.black);
	    g.drawLine(5, 5, getSize().width-5, 5);

	    // ***********************
	    // ** Wavelength ***
	    // ***********************

	    g.setColor(Color.blue);
	    g.drawString("Wavelength", x, y );
	    y = y + dyy + 3;
	    
	    g.setColor(Color.black);
	    g.setFont(new Font("Serif", Font.PLAIN, 12));
	    // λ is drawn in Serif at x+25. The next string begins with spaces at the same x, so its
	    // text lands after the symbol rather than over it.
	    g.drawString(lambda, x + 25, y ); 	    
	    g.setFont(new Font("SansSerif", Font.PLAIN, 12));	    
	    g.drawString("      =  " + MaestroA.rounder(state.lambda, 8) + "  [ m ]" , x + 25, y);
	    
	    // ***********************
	    // ** Antenna Length ***
	    // ***********************

	    y = y + dyy + 3;	    
	    g.setColor(Color.blue);
	    g.drawString("Antenna Length", x, y);
	   
	    y = y + dyy + 3;
	    g.setColor(Color.black);
	    g.drawString(" L ", x+20, y);
	    g.drawString("      = " + MaestroA.rounder(state.a,8) + "  " + lambda, x+25, y);	    
	    y = y + dyy + 3;	    
	    // The metre length is a times state.wavelength, both of which ignition refreshes together
	    // with the rest of the state.
	    g.drawString("      = " + MaestroA.rounder(state.a * state.wavelength,8) + "  [ m ]", x+25, y);	    
	    
	    y = y + dyy -8;
	  
	    g.setColor(Color.red);
	    g.drawLine(5, y, getSize().width-5, y);
	    
	    // ***********************
	    // ** 3-D fields ***
	    // ***********************
    	y = y + dyy;	    

    	y = y + 2;
	    g.setColor(Color.blue);
	    g.drawString("Discretization intervals for 3-D fields", x, y );
	   
	    y = y + dyy + 3;
	    g.setColor(Color.black);
	    // ignition sets Nsections to int(100·a)+1, raised to at least 51. That gives about 201 for
	    // a = 2, and 51 for any a below about 0.5.
	    MaestroG.subscripter("N" , "s", " = " + state.Nsections, g, 12, x+25, y);
	    
	    // ************************************
	    // ** Length of discretization interval ***
	    // ************************************
    	y = y + dyy + 5;	

	    g.setColor(Color.blue);
	    g.drawString("Length of discretization intervals", x, y );
	   
	    y = y + dyy + 3;	    	    
	    g.setColor(Color.black);
	    g.setFont(new Font("Serif", Font.PLAIN, 12));
	    g.drawString("Δ", x+25, y);
	    g.setFont(new Font("SansSerif", Font.PLAIN, 12));
	    // DeltaZ is the dipole length in metres divided by Nsections, so it shrinks as sections
	    // are added. At a = 2 and 1 GHz it is about 0.6 m / 201, roughly 3 mm.
	    MaestroG.subscripter("    z", "", " = " + MaestroA.rounder(state.DeltaZ,8) + "  [ m ]", g, 12, x+25, y);	    	    
        
	    // *************************************
	    // ** Discretization intervals for current plot ***
	    // *************************************
	    y = y + dyy + 3;
	    g.setColor(Color.blue);
	    g.drawString("Discretization intervals for current plot", x, y );
	   
	    y = y + dyy + 3;
	    g.setColor(Color.black);
	    // NsectionsLarge counts the 501 points of the current plot, so subtracting one shows the
	    // 500 intervals between them.
	    MaestroG.subscripter("N" , "c", " = " + (state.NsectionsLarge-1), g, 12, x+25, y);
	    
	    // *************************************
	    // ** Assumptions ***
	    // *************************************
	    y = y + dyy - 5;
	    g.setColor(Color.red);
	    g.drawLine(5, y, getSize().width-5, y);
    
    	y = y + dyy;	     	
	    
    y = y + 2;
	    g.setColor(Color.blue);
	    g.drawString("Assumptions", x, y);
	   
	    y = y + dyy + 3;
	    g.setColor(Color.black);
	    // Fixed text that does not depend on any state field.
	    g.drawString("- Gap between radiating elements is neglected.", x, y);
	    
	    y = y + dyy + 3;
	    g.drawString("- Wire radius used only for reactance calculations.", x, y);
	    
  } // ************
    // **** drawCanvas ****
    // ************
  
  
} // *****************************
  // **** NewOutputCanvasB ****
  // *****************************
