/*
 * Shows a read-only text summary of the current antenna state. The text is drawn into an offscreen
 * image, which is then copied to the screen. Each paint redraws everything from the shared
 * NewGuide_State, so the panel only shows values as fresh as the last calls on that object:
 * ignition sets the wavelength and the normalised field at the chosen angle, and scanField sets
 * directivity and beam width. The canvas never recomputes any of them.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

// *******************************
// ** Main NewOutputCanvasA *******
// *******************************

class NewOutputCanvasA extends Canvas {
  private static final Font normalfont =  new Font("SansSerif", Font.PLAIN, 12);
  private static final Font normalfont2 =  new Font("SansSerif", Font.PLAIN, 14);  
  private static final Font subfont    =  new Font("SansSerif", Font.PLAIN, 10);  	
  private static final Font symbolfont =  new Font("Serif", Font.PLAIN, 12);

  public String string_field,
                unit_field;
 
  int x, y;
  public Complex field;
  public double fieldfar;

  /**
   * Shared with the creator of the canvas, not copied. drawCanvas reads it on every repaint, so
   * any change to its fields shows on the next repaint.
   */
  NewGuide_State state;
  private Image im;
  private Graphics buf;

  public NewOutputCanvasA(NewGuide_State st) {
    super();
   
    state = st;

  }// ********************
  // **** NewOutputCanvasA *******
  // ********************

  // **************
  // **** paint *******
  // **************
  public void paint(Graphics g) {
    // The offscreen buffer is sized once, from the canvas size at the first paint, and reused by
    // every later paint. Drawing into it first and then copying the whole image keeps partial
    // redraws off the screen.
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
    // AWT's default update clears to the background before painting. Calling paint directly skips
    // that clear, and nothing stale remains because drawCanvas fills the whole buffer.
    paint(g);
  }
  // *******************
  // **** update ***********
  // *******************

  // **************
  // **** clear *******
  // **************
  public void clear() {
    // Blanks the visible area at once, then repaint schedules a full redraw from the buffer, so
    // the blank is only momentary.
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

	    Graphics2D g2d = (Graphics2D) g; // Draw
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, // Draw
		        RenderingHints.VALUE_ANTIALIAS_ON); // Draw

	  Color bgcolor = new Color(236,236,221);
	  
	  // These locals shadow the x and y fields. y is a running baseline advanced after each row,
	  // so a new row needs its own y step to avoid overlapping the next one.
	  int x = 10, 
	      y = 10;
	
	  
	  g.setFont(normalfont);
	  int dy = 12;
	  int dyy = dy + 5 ;
	 
	  g.setFont(symbolfont);
	  String lambda = "\u03bb";
	
	  g.setFont(normalfont2);
	  
	  // Filling the whole area first erases the previous frame left in the reused buffer.
	  g.setColor(bgcolor);
	  g.fillRect(0,0, getSize().width, getSize().height); 


	  // ***********************
	    // ** Wavelength ***
	    // ***********************

	    g.setColor(Color.blue.darker());
	    g.drawString("Wavelength", x, y );
	    y = y + dyy + 3;
	    
	    g.setColor(Color.black);
	    g.setFont(new Font("Serif", Font.PLAIN, 15));
	    g.drawString(lambda, x, y ); 	    
	    g.setFont(new Font("SansSerif", Font.PLAIN, 14));	    
	    g.drawString("   =  " + MaestroA.rounder(state.lambda, 8) + "  [ m ]" , x, y);

	    y = y + dyy + 3;	    	    
	    g.setColor(Color.blue.darker());
	    g.setFont(new Font("SansSerif", Font.PLAIN, 14));
	    g.drawString("Antenna Aperture", x, y);
	   
	    y = y + dyy + 3;
	    g.setColor(Color.black);
	    g.setFont(new Font("Serif", Font.ITALIC, 15));
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);	    
	    g.drawString("d", x, y);
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);	    	    
	    g.setFont(new Font("SansSerif", Font.PLAIN, 14));
	    // The aperture is printed twice: as a in wavelengths, and as a times state.wavelength in
	    // metres. With the defaults of 1 GHz in vacuum the wavelength is about 0.3 m, so a = 2
	    // shows about 0.6 m.
	    g.drawString("   =  " + MaestroA.rounder(state.a, 8) + "  " + lambda  + "  =  " + MaestroA.rounder((state.a*state.wavelength), 8) + "  [ m ]", x+5, y);	    	    
	    
	    y = y + dyy-6;
	  
	    g.setColor(Color.red);
	    g.drawLine(5, y, getSize().width-5, y);
    
    	y = y + dyy+ 4;	     
	    g.setColor(Color.black);	    
	    g.setFont(new Font("Serif", Font.ITALIC, 15));
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    g.drawString(" \u03b8 ", x, y);
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);    
	    g.setFont(new Font("SansSerif", Font.PLAIN, 14));	    
	    // The shown angle is theta_angle less 90°, the same offset ignition applies when it
	    // evaluates the field at sin(θ − π/2). The default theta_angle of 135 shows as 45 º.
	    g.drawString("      =  " + MaestroA.rounder(state.theta_angle - 90.0, 6) + " \u00BA", x, y);
	    
    	y = y + dyy+ 3;
	    g.setColor(Color.blue.darker());	   
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);	    
	    MaestroG.subscripterSymbolSup("|E (\u03B8)|", "","/|E (0)|","","",  g, 14, x, y);	    	    
	    g.setFont(new Font("SansSerif", Font.PLAIN, 14));	    

	    
    	y = y + dyy + 3;	
	    g.setColor(Color.black);
	    // ethetaS is the field at that angle divided by the field at 0, both from ignition. The dB
	    // value is 10·log10 of its square, so a ratio of 0.5 shows about −6.02 dB.
	    g.drawString("=  " + MaestroA.rounder(state.ethetaS, 8) + "  =  " + MaestroA.rounder(state.ethetaS_dB, 4) + " dB", x, y );

	    y = y + dyy + 3;
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    g.setColor(Color.blue.darker());
	    MaestroG.subscripterSymbolSup("F(\u03B8)","","","","",  g, 14, x, y);
	    MaestroG.subscripterSymbolSup("|E (\u03B8)|","","\u00B2/|E (0)|","","\u00B2",  g, 14, x + 45, y);
	    g.setFont(new Font("SansSerif", Font.PLAIN, 14));	    
	    g.drawString("   =  ", x + 20, y );
	    
 	    g.setColor(Color.black);	      
 	    g.setFont(new Font("SansSerif", Font.PLAIN, 14));
	    y = y + dyy + 3;
	    // Squared ratios of 10000 or more use 2 instead of 8 as the rounding argument. For
	    // example, 12345.678 is formatted with 2 while 0.25 keeps 8.
	    if (state.ethetaS2 < 10000.0)
	       g.drawString("=  " + MaestroA.rounder(state.ethetaS2, 8) + "  =  " + MaestroA.rounder(state.ethetaS_dB, 4) + " dB", x, y );
	    else
	       g.drawString("=  " + MaestroA.rounder(state.ethetaS2, 2) + "  =  " + MaestroA.rounder(state.ethetaS_dB, 4) + " dB", x, y );

 	    y = y + dyy + 6;
    	g.setColor(Color.red.darker());	      
    	g.setFont(new Font("SansSerif", Font.PLAIN, 13));
	    // Directivity and BeamWidth come from scanField, not ignition, so they keep their last
	    // values until scanField runs. Directivity starts at 0, which is what shows before the
	    // first scanField call.
	    g.drawString("Directivity  =  " +  MaestroA.rounder(state.Directivity,6) , x, y );
	    g.setColor(Color.black);	      	    
	    
	    y = y + dyy + 3;
    	g.setColor(Color.blue.darker());
	    g.setFont(new Font("SansSerif", Font.PLAIN, 13));
	    g.drawString("Beam width  =  " + MaestroA.rounder(state.BeamWidth,2) + "\u00B0" , x, y );

	    y = y + dyy + 3;	    
	    
  } // ************
    // **** drawCanvas ****
    // ************
  
  
} // *****************************
  // **** NewOutputCanvasA ****
  // *****************************
