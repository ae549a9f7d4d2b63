/*
 * Plots one sampled curve on an AWT canvas, either as a Cartesian trace with yellow axes, tick
 * labels and a scaled top y label, or as a polar pattern over a fixed 296-pixel grid. Callers pass
 * data through plot and set the mode, legend type, ranges and markers through the setters. plot
 * asks for a repaint, and update hands that straight to paint, which draws into an off-screen
 * image and copies it to the screen. In Cartesian mode drawGraph calls drawAxis, the optional zero
 * line, drawTitle, plotPoints and the optional reference point in that order. plotPoints runs
 * ignition, which recomputes the range, the pixel arrays xx and yy and the tick strings that
 * drawTitle and plotZeroLine read. The polar drawing never calls ignition, so it uses whatever
 * ymin and ymax were last set or computed.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;

public class GraphCanvasD extends Canvas {
	protected static final Color bgcolor = Color.lightGray;
	
	/**
	 * Off-screen image and its graphics, made on the first paint at the canvas size of that
	 * moment; a later resize does not replace them.
	 */
	protected Image im;
	protected Graphics buf;

	/**
	 * Pixel gaps between the canvas edges and the Cartesian plot area; the axes, ticks, trace
	 * mapping and labels all measure from these four values.
	 */
	protected final int LeftMargin = 60;
	protected final int TopSep = 40;
	protected final int BottomSep = 40;
	protected final int RightMargin = 40;
	/**
	 * Y pixel of the horizontal axis, rewritten by drawAxis on each Cartesian draw.
	 */
	protected int VPos = 0;

	protected String XLabel, YLabel;
	/**
	 * ignition rewrites X1, X2, X3, Y1 and Y2 on every Cartesian draw, so the blank defaults only
	 * show before ignition has run.
	 */
	protected String TITLE,X1,X2,X3,Y1,Y2,Y3;  
 							//Title and tick labels of the graph

	protected int NumPoints;
	/**
	 * Sample abscissas and ordinates, kept the same length as xx, yy and NumPoints by the
	 * constructor and plot; phi_angle is the phi-plane marker direction in degrees.
	 */
	protected double x[],y[],phi_angle;
	protected double ymin,ymax,xmin,xmax;  //Graph range
	
	/**
	 * Pixel coordinates of the Cartesian trace, filled by ignition and drawn as one polyline.
	 */
	protected int xx[],yy[];
	/**
	 * Power of ten printed after Y2 as 10 to the minus exponent; 0 means Y2 is printed alone.
	 */
	protected int exponent;
	/**
	 * Selects the field-component legend, 1 to 8; any other value draws no legend.
	 */
	protected int type;
	/**
	 * x value at which plotRefPoint marks the curve.
	 */
	protected double xRef;
	protected boolean Should_Plot_Zero_Line;
	protected boolean Should_Plot_Ref_Point;
	/**
	 * The Is...Set flags mark range ends fixed by the setters, which ignition then leaves alone.
	 * IsPolar picks drawGraph2 over drawGraph, is_theta_plane picks the theta or phi polar layout,
	 * and Is_dB picks the radial scaling of the theta layout.
	 */
	protected boolean IsYRangeMinSet, IsYRangeMaxSet, IsXRangeMinSet, IsXRangeMaxSet, IsPolar, is_theta_plane, Is_dB;

	protected static final Font font1=new Font("Serif", Font.PLAIN, 12);
	protected static final Font font2=new Font("SansSerif", Font.PLAIN, 11);

	/**
	 * Starts with 361 samples, x from 0 to 360 and y all zero, which is the count the polar phi
	 * loop and the shifted Cartesian indexing read; the defaults pick the Cartesian view, dB
	 * scaling, the theta layout and legend type 1.
	 */
	public GraphCanvasD()  {
		super();
		this.setBackground(GraphCanvasD.bgcolor);
		XLabel = "x-axis";
		YLabel = "y-axis";
		TITLE="Unknown Title";
		Y1=" ";
		Y2=" ";
		Y3=" ";
		X1=" ";
		X2=" ";
		X3=" ";
		NumPoints=361;
		x=new double[NumPoints];
		y=new double[NumPoints];
		xx=new int[NumPoints];
		yy=new int[NumPoints];
		for (int i=0; i<NumPoints; i++)
		{
			x[i]= i; 
			y[i]= 0;
		}
		IsYRangeMinSet=false;
		IsYRangeMaxSet=false;
		IsXRangeMinSet=false;
		IsXRangeMaxSet=false;
		IsPolar=false;
		Is_dB=true;
		is_theta_plane=true;
		xRef= 0;
		phi_angle=45.;
		type=1;
		Should_Plot_Zero_Line = false;
		Should_Plot_Ref_Point = false;
	}

	@Override public void paint(Graphics g) {

		// The buffer is made here rather than in the constructor because createImage needs a
		// displayable canvas with a real size.
		if (im==null) {
			im=createImage(this.getSize().width, this.getSize().height);
            buf=im.getGraphics(); 
            //For the first time create an off-screen double buffer graphics objects
            if (!IsPolar) drawGraph(buf);
        	else drawGraph2(buf);
		}
        // Draws again even after the first-time draw, so on the first paint the Cartesian labels
        // and zero line already use a range computed by the first pass.
        if (!IsPolar)
        	drawGraph(buf);
        else
        	drawGraph2(buf);

		// Copies the finished frame in one call, so the screen never shows a half-drawn graph.
		g.drawImage(im, 0, 0, null);
	}
	
	//plot in polar format
	public void drawGraph2(Graphics g) {
		// The polar view is drawn at a fixed 296 by 296 pixels, centred at 148,148, whatever the
		// canvas size; the clear still covers the whole canvas.
		g.clearRect(0,0,this.getSize().width,this.getSize().height);
		int rwidth=296, rheight=296;
		// Truncates the marker angle to whole degrees, so 45.9 is drawn as 45.
		double phi=(int) phi_angle;

		g.setColor(Color.lightGray);
		g.fill3DRect(0,0,rwidth-1,rheight-1,true);
		
        Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.blue);
        // Types 1 and 2 put the legend at the right, the others at the left, and type 2 adds a
        // squared sign after the bars.
        if (type==1) MaestroG.subscripterSymbol("| E","\u03B8"," |",g, 14, getSize().width-50,20);
        if (type==2) MaestroG.subscripter2("| E","\u03B8"," | \u00B2",g, 14, getSize().width-50,20);
        if (type==3) MaestroG.subscripter2("| E","x"," |", g, 14, 20,20);
        if (type==4) MaestroG.subscripter2("| E","y"," |", g, 14, 20,20);
        if (type==5) MaestroG.subscripter2("| E","z"," |", g, 14, 20,20);
        if (type==6) MaestroG.subscripterSymbol("| H","\u03C6"," |", g, 14,20,20);
        if (type==7) MaestroG.subscripter2("| H","x"," |", g, 14, 20,20);
        if (type==8) MaestroG.subscripter2("| H","y"," |", g, 14, 20,20);

        g.setColor(Color.white);

        // Four rings of radius 0.1 to 0.4 of the width, about 29.6, 59.2, 88.8 and 118.4 pixels,
        // all centred at 148.
        g.drawOval((int)(0.40*rwidth),(int)(0.40*rwidth),(int)(0.2*rwidth),(int)(0.2*rwidth));
		g.drawOval((int)(0.30*rwidth),(int)(0.30*rwidth),(int)(0.4*rwidth),(int)(0.4*rwidth));
		g.drawOval((int)(0.20*rwidth),(int)(0.20*rwidth),(int)(0.6*rwidth),(int)(0.6*rwidth));
		g.drawOval((int)(0.10*rwidth),(int)(0.10*rwidth),(int)(0.8*rwidth),(int)(0.8*rwidth));
		g.drawLine((int)(0.10*rwidth),(int)(0.5*rwidth),(int)(0.9*rwidth),(int)(0.5*rwidth));
		g.drawLine((int)(0.5*rwidth),(int)(0.1*rwidth),(int)(0.5*rwidth),(int)(0.9*rwidth));

		// These spokes end on the outer ring at 30 and 60 degrees from the axes: 0.8464 is 0.5
		// plus 0.4 times cos 30° and 0.7 is 0.5 plus 0.4 times sin 30°.
		g.drawLine((int)(0.8464*rwidth),(int)(0.7*rwidth),(int)(0.1536*rwidth),(int)(0.3*rwidth));
		g.drawLine((int)(0.1536*rwidth),(int)(0.7*rwidth),(int)(0.8464*rwidth),(int)(0.3*rwidth));
        g.drawLine((int)(0.7*rwidth),(int)(0.8464*rwidth),(int)(0.3*rwidth),(int)(0.1536*rwidth));
        g.drawLine((int)(0.3*rwidth),(int)(0.8464*rwidth),(int)(0.7*rwidth),(int)(0.1536*rwidth));
        
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
		g.setColor(Color.black);
		
		if (is_theta_plane) {
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	        g.setColor(Color.red);
	        g.setFont(new Font("Serif", Font.PLAIN, 18));
			g.drawString("\u03B8", 20, getSize().height-25);	
	
			g.setColor(Color.black);
		    g.setFont(new Font("SansSerif", Font.PLAIN, 11));
		    // Theta labels put -90º at the top, 0º at the right and 90º at the bottom, matching
		    // where the trace loop below places each sample.
		    g.drawString("-90º",(int)(0.4874*rwidth-2),(int)(0.08*rwidth));
		    g.drawString("-60º",(int)(0.71*rwidth),(int)(0.11896*rwidth));
		    g.drawString("-120º",(int)(0.28*rwidth-8),(int)(0.11896*rwidth));
		    g.drawString("-30º",(int)(0.86372*rwidth),(int)(0.28*rwidth));
		    g.drawString("-150º",(int)(0.06*rwidth),(int)(0.2932*rwidth));
		    g.drawString("0º",(int)(0.92*rwidth),(int)(0.521*rwidth));
		    g.drawString("180º",(int)(0.0147*rwidth),(int)(0.5225*rwidth));
		    g.drawString("30º",(int)(0.87238*rwidth),(int)(0.74*rwidth));
		    g.drawString("150º",(int)(0.044*rwidth),(int)(0.74*rwidth));
		    g.drawString("60º",(int)(0.689*rwidth),(int)(0.90702*rwidth));
		    g.drawString("120º",(int)(0.2415*rwidth),(int)(0.90702*rwidth));
		    g.drawString("90º",(int)(0.4706*rwidth+2),(int)(0.962*rwidth));
		    
		} else {

			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	        g.setColor(Color.red);
			g.setFont(new Font("Serif", Font.PLAIN, 18));
			g.drawString("\u03C6", 20, getSize().height-25);
		    g.setFont(new Font("SansSerif", Font.PLAIN, 11));
		    
		    g.setColor(Color.black);
		    // Phi labels run the other way round: 180º at the top, 90º at the right and 0º at the
		    // bottom.
		    g.drawString("180º",(int)(0.479*rwidth),(int)(0.08*rwidth));
		    g.drawString("150º",(int)(0.689*rwidth),(int)(0.13628*rwidth));
		    g.drawString("210º",(int)(0.2415*rwidth),(int)(0.11896*rwidth));
		    g.drawString("120º",(int)(0.86372*rwidth),(int)(0.29*rwidth));
		    g.drawString("240º",(int)(0.06*rwidth),(int)(0.2932*rwidth));
		    g.drawString("90º",(int)(0.91*rwidth+3),(int)(0.521*rwidth));
		    g.drawString("270º",(int)(0.005*rwidth),(int)(0.5225*rwidth));
		    g.drawString("60º",(int)(0.87238*rwidth),(int)(0.74*rwidth));
		    g.drawString("300º",(int)(0.06*rwidth)+5,(int)(0.74*rwidth));
		    g.drawString("30º",(int)(0.689*rwidth),(int)(0.90702*rwidth));
		    g.drawString("330º",(int)(0.2415*rwidth),(int)(0.90702*rwidth));
		    g.drawString("0º",(int)(0.494*rwidth),(int)(0.962*rwidth));
		}

		if (is_theta_plane) {
		    double geom=0;
	    	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	        g.setColor(Color.gray);
		    int endpoint=(int)(0.2*rwidth);
		    int xCenter=(int)(0.5*rwidth-geom); int yCenter=(int)(0.5*rwidth);
		    // With rwidth 296, endpoint is 59, so the box handed over starts at 129,89 and is 59
		    // by 118, with angles 110 and 140.
		    MaestroG.drawArcThick(g,xCenter-endpoint/3,yCenter-endpoint, 2*endpoint*5.0/10.0 , 2*endpoint, 110.0 ,140.0,3,Color.gray);
	        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
		} else {
		    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(Color.yellow);
			// phi2 turns the marker direction back a quarter turn, and the yellow line is a
			// diameter of the outer ring along phi2, using 1 minus sin because screen y grows
			// downward. For phi 90, phi2 is 0 and the line runs level from about x=266 to x=29.
			double phi2=phi-90.0;
			g.drawLine((int)(rwidth/2.*(1+0.8*Math.cos(phi2*Math.PI/180))),(int)(rwidth/2.*(1-0.8*Math.sin(phi2*Math.PI/180))), 
					(int)(rwidth/2.*(1-0.8*Math.cos(phi2*Math.PI/180))),(int)(rwidth/2.*(1+0.8*Math.sin(phi2*Math.PI/180))));
	        g.setColor(Color.red);
			g.fillOval((int)(0.34*rwidth-0.00625*rwidth),(int)(0.5*rwidth-0.00625*rwidth),(int)(0.025*rwidth),(int)(0.025*rwidth));
	        g.setColor(Color.green);
			g.fillOval((int)(0.66*rwidth-0.00625*rwidth),(int)(0.5*rwidth-0.00625*rwidth),(int)(0.025*rwidth),(int)(0.025*rwidth));
			g.setColor(Color.yellow);

			// Arrow shaft at phi2 minus 90 degrees, a quarter turn from the line, 2.5 degrees
			// wide, from 0.63 to 0.85 of the half width, about 93 to 126 pixels from the centre.
			Polygon s1 = new Polygon();
			s1.addPoint((int)(rwidth/2.*(1+0.63*Math.cos((phi2-91.0)*Math.PI/180))),
			(int)(rwidth/2.*(1-0.63*Math.sin((phi2-91.0)*Math.PI/180))));
			s1.addPoint((int)(rwidth/2.*(1+0.63*Math.cos((phi2-88.5)*Math.PI/180))),
			(int)(rwidth/2.*(1-0.63*Math.sin((phi2-88.5)*Math.PI/180))));
			s1.addPoint((int)(rwidth/2.*(1+0.85*Math.cos((phi2-88.5)*Math.PI/180))),
			(int)(rwidth/2.*(1-0.85*Math.sin((phi2-88.5)*Math.PI/180))));
			s1.addPoint((int)(rwidth/2.*(1+0.85*Math.cos((phi2-91.0)*Math.PI/180))),
			(int)(rwidth/2.*(1-0.85*Math.sin((phi2-91.0)*Math.PI/180))));
			g.fillPolygon(s1);

			// Arrow head with its tip at 0.53 of the half width, about 78 pixels, and its base
			// corners at 0.65, about 96 pixels, 8 degrees apart, so it points toward the centre
			// and overlaps the shaft's inner end.
			Polygon s = new Polygon();
			s.addPoint((int)(rwidth/2.*(1+0.53*Math.cos((phi2-90.0)*Math.PI/180))),
			(int)(rwidth/2.*(1-0.53*Math.sin((phi2-90.0)*Math.PI/180))));
			s.addPoint((int)(rwidth/2.*(1+0.65*Math.cos((phi2-94.0)*Math.PI/180))),
			(int)(rwidth/2.*(1-0.65*Math.sin((phi2-94.0)*Math.PI/180))));
			s.addPoint((int)(rwidth/2.*(1+0.65*Math.cos((phi2-86.0)*Math.PI/180))),
			(int)(rwidth/2.*(1-0.65*Math.sin((phi2-86.0)*Math.PI/180))));
			g.fillPolygon(s);

			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
		}
		// Full scale reaches 0.4 of the width, the outer ring, about 118 pixels of radius.
		double offset=0.4;
        g.setColor(Color.blue);
        if (is_theta_plane) {
	    	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			// Draws 180 segments from samples 0 to 180, so y needs at least 181 entries; sample i
			// lies at screen angle i minus 90 degrees, the grid label i minus 90, sweeping from
			// the top through the right to the bottom.
			for (int i=0; i<180;i++){
				double theta = 2.0*Math.PI*i/360.0-Math.PI/2.0;
				double theta1 = 2.0*Math.PI*(i+1)/360.0-Math.PI/2.0;
		        g.setColor(Color.blue);
		        // dB scaling puts ymin at the centre and 0 on the outer ring, so ymin must be
		        // below zero; with ymin -40, a sample at -10 lands at 0.4 times 30/40, 0.3 of the
		        // width, about 89 pixels out. Samples above 0 fall outside the outer ring.
		        if (Is_dB) {
			        g.drawLine((int)(rwidth*(0.5+offset*(y[i]-ymin)/(0-ymin)*Math.cos(theta))),
							(int)(rwidth*(0.5+offset*(y[i]-ymin)/(0-ymin)*Math.sin(theta))),
			                (int)(rwidth*(0.5+offset*(y[i+1]-ymin)/(0-ymin)*Math.cos(theta1))),
			                (int)(rwidth*(0.5+offset*(y[i+1]-ymin)/(0-ymin)*Math.sin(theta1))));
		        } else {
			        // Linear scaling puts 0 at the centre and ymax on the outer ring; ymin plays
			        // no part here.
			        g.drawLine((int)(rwidth*(0.5+offset*(y[i])/(ymax)*Math.cos(theta))),
							(int)(rwidth*(0.5+offset*(y[i])/(ymax)*Math.sin(theta))),
			                (int)(rwidth*(0.5+offset*(y[i+1])/(ymax)*Math.cos(theta1))),
			                (int)(rwidth*(0.5+offset*(y[i+1])/(ymax)*Math.sin(theta1))));

		        }
			}	        
        } else {
	    	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	    	// Draws 360 segments from samples 0 to 360, so y needs at least 361 entries; sample i
	    	// lies at screen angle i degrees, which the phi labels show as 90 minus i, so sample
	    	// 90 lands on 0º at the bottom.
	    	for (int i=0; i<360;i++){
				double phi3 = 2.0*Math.PI*i/360.0;
				double phinew = 2.0*Math.PI*(i+1)/360.0;
		        g.setColor(Color.blue);
		        g.drawLine((int)(rwidth*(0.5+offset*(y[i])/(ymax)*Math.cos(phi3))),
		                (int)(rwidth*(0.5+offset*(y[i])/(ymax)*Math.sin(phi3))),
		                (int)(rwidth*(0.5+offset*(y[i+1])/(ymax)*Math.cos(phinew))),
		                (int)(rwidth*(0.5+offset*(y[i+1])/(ymax)*Math.sin(phinew))));
			}
	        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
        }

	}

	//x cartesian plane
	public void drawGraph(Graphics g) {
		// drawTitle and plotZeroLine run before plotPoints, so they use the range and labels from
		// the previous ignition call; the trace and reference point are drawn over the axes.
		g.clearRect(0,0,this.getSize().width,this.getSize().height);
		this.drawAxis(g);
		if (Should_Plot_Zero_Line) plotZeroLine(g);
		this.drawTitle(g);
		this.plotPoints(g);
		if (Should_Plot_Ref_Point) plotRefPoint(g);
	}

	protected void ignition() { // Confine the coordinates to stay within the valid range.
		int height=getSize().height;				// Get the current size of the canvas
		int width=getSize().width;

		// An end fixed by a setter keeps its value; otherwise the y ends come from the data
		// through MaestroA and the x ends from the first and last sample.
		if(!IsYRangeMinSet) ymin=MaestroA.getMin(y);
		if(!IsYRangeMaxSet) ymax=MaestroA.getMax(y);
		if(!IsXRangeMaxSet) xmax= x[x.length-1];
		if(!IsXRangeMinSet) xmin= x[0];

		if(IsYRangeMinSet||IsYRangeMaxSet) MaestroA.confiner(y,ymax,ymin);
		if(IsXRangeMinSet||IsXRangeMaxSet) MaestroA.confiner(x,xmax,xmin);

		// This keeps ymax above ymin for the mapping. For example, 3 and 3 become 3 and 7, 0 and 0
		// become 0 and 1, and -5 and -5 become -5 and 11.
		if (ymin == ymax) ymax = 2*Math.abs(ymin) + 1;// Make sure (ymax-ymin) is a valid value.

		// With 361 samples, columns 0 to 180 take y[180] to y[360] and columns 181 to 360 take
		// y[1] to y[180], so y[180] shows at both ends and y[0] is not drawn. Reading y[i+180]
		// needs at least 361 samples.
		for (int i=0; i <xx.length; i++) {
			//creating points coordinates
			xx[i]= (int) MaestroA.mapper(x[i],width-RightMargin,LeftMargin,xmax,xmin);
			if(i<=180) yy[i]= (int) MaestroA.mapper(y[i+180],TopSep,height-BottomSep,ymax,ymin);
			else if (i>180) yy[i]= (int) MaestroA.mapper(y[i-180],TopSep,height-BottomSep,ymax,ymin);
		}

		// Fixed end labels; they do not follow xmin or xmax.
		X1 = ("-180");
		X2 = ("180");
		X3 = ("|");
		Y1 = ("" + MaestroA.rounder(ymin,3));
		
		// Small ymax values are scaled into a mantissa, and exponent holds the power of ten that
		// drawTitle prints as "10^-exponent". For example, 2.5e-6 gives Y2="2.5" and exponent=6.
		// exponent=0 means Y2 is printed as is. Negative values fall to the last branch and print
		// raw.
		if (ymax<1e230) {
			// For example, ymax 12.5 takes this branch with exponent 0, while ymax 5e-4 gives Y2
			// from 5e-4 times 1e4, that is 5, with exponent 4.
			if ((ymax)>=1e-3){ 
				Y2 = ("" + MaestroA.rounder(ymax,5));exponent=0;
			} else if ((ymax)>=1e-4 && (ymax)<1e-3) {
				Y2 = ("" + MaestroA.rounder((ymax)*1e4,5));exponent=4;
			} else if ((ymax)>=1e-5&& (ymax)<1e-4) {
				Y2 = ("" + MaestroA.rounder((ymax)*1e5,4));exponent=5;
			} else if ((ymax)>=1e-6&& (ymax)<1e-5) {
				Y2 = ("" + MaestroA.rounder((ymax)*1e6,4));exponent=6;
			} else if ((ymax)>=1e-7&& (ymax)<1e-6) {
				Y2 = ("" + MaestroA.rounder((ymax)*1e7,4));exponent=7;
			} else if ((ymax)>=1e-8&& (ymax)<1e-7) {
				Y2 = ("" + MaestroA.rounder((ymax)*1e8,4));exponent=8;
			} else if ((ymax)>=1e-9&& (ymax)<1e-8) {
				Y2 = ("" + MaestroA.rounder((ymax)*1e9,4));exponent=9;
			} else if ((ymax)>=1e-10&& (ymax)<1e-9) {
				Y2 = ("" + MaestroA.rounder((ymax)*1e10,4));exponent=10;
			} else if ((ymax)>=1e-11&& (ymax)<1e-10) {
				Y2 = ("" + MaestroA.rounder((ymax)*1e11,4));exponent=11;
			} else if ((ymax)>=1e-12&& (ymax)<1e-11) {
				Y2 = ("" + MaestroA.rounder((ymax)*1e12,4));exponent=12;
			} else if ((ymax)>=1e-13&& (ymax)<1e-12) {
				Y2 = ("" + MaestroA.rounder((ymax)*1e13,4));exponent=13;
			} else if ((ymax)>=1e-14&& (ymax)<1e-13) {
				Y2 = ("" + MaestroA.rounder((ymax)*1e14,4));exponent=14;
			} else if ((ymax)>=1e-15&& (ymax)<1e-14) {
				Y2 = ("" + MaestroA.rounder((ymax)*1e15,4));exponent=15;
			} else if ((ymax)>=1e-16&& (ymax)<1e-15) {
				Y2 = ("" + MaestroA.rounder((ymax)*1e16,4));exponent=16;
			} else if ((ymax)>=1e-17&& (ymax)<1e-16) { 
				Y2 = ("" + MaestroA.rounder((ymax)*1e17,4));exponent=17;
			} else if ((ymax)>=1e-18&& (ymax)<1e-17) { 
				Y2 = ("" + MaestroA.rounder((ymax)*1e18,4));exponent=18;
			} else if ((ymax)>=1e-19&& (ymax)<1e-18) {
				Y2 = ("" + MaestroA.rounder((ymax)*1e19,4));exponent=19;
			} else if ((ymax)>=1e-20&& (ymax)<1e-19) {
				Y2 = ("" + MaestroA.rounder((ymax)*1e20,4));exponent=20;
			} else if ((ymax)<1e-20) {
				Y2 = ("" + ymax);exponent=0; 
			} 
		} else {
			// Reached for ymax of 1e230 or more, including positive infinity, and for NaN, since
			// every comparison with NaN is false.
			Y2 = "\u221E";exponent=0;
		}

		Y3 = ("_");		
	}

	protected void plotZeroLine(Graphics g) {
		// Skips the line when ymin and ymax are both above or both below zero; a range that
		// touches or crosses zero gets it.
		if (ymin*ymax>0) return;
		FontMetrics fm = g.getFontMetrics();
		g.setFont(font1); // select font
		// Uses the same pixel ends and range as the trace mapping, so the line sits at y=0 of the
		// curve.
		int yy= (int) MaestroA.mapper(0,TopSep,getSize().height-(BottomSep),ymax,ymin);
		g.setColor(Color.red);
		g.drawLine(LeftMargin,yy,getSize().width-RightMargin,yy);
		int x0= LeftMargin;
		// Right-aligns the 0 against the left margin and lowers it by a third of the line height
		// to sit about level with the line.
		g.drawString("0",x0-fm.stringWidth("0"), yy+fm.getHeight()/3);
	}

	public synchronized void plotZeroLine(boolean Should_Plot_Zero_Line) {
		// Show the zero line.
		this.Should_Plot_Zero_Line = Should_Plot_Zero_Line;
	}
	protected void plotRefPoint(Graphics g) {
		int myX=0,myY=0;
		//finding closest position
		int i = (int)((NumPoints-1)*(xRef-x[0])/(x[x.length-1]-x[0])) ;
		if (i<0) i=0;
		if (i>=NumPoints) i=NumPoints-1;
		//x location
		myX = (int)MaestroA.mapper(xRef,(getSize().width-RightMargin),LeftMargin,xmax,xmin);
		//finding y location
		if (y[i]>0.0){
			myY= (int)MaestroA.mapper(y[i],TopSep,getSize().height-(BottomSep),ymax,ymin);
		} else {
			myY = getSize().height - BottomSep;
		}
        Graphics2D g2d = (Graphics2D) g;
    	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.white);
		// White drop line from the marker to 5 pixels below the axis, then a red dot of size 6 at
		// the point.
		g.drawLine(myX,myY,myX,getSize().height - BottomSep+5);
		g.setColor(Color.red);
		MaestroG.fillCircle(myX,myY,6,g);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	public synchronized void plotRefPoint(boolean Should_Plot_Ref_Point) {
		// Show this special reference point.
		this.Should_Plot_Ref_Point = Should_Plot_Ref_Point;
	}
	
	protected void plotPoints(Graphics g) { // Show the traces of the graph
        // ignition must run first because it fills xx and yy from the current data and window
        // size.
        ignition();
        Graphics2D g2d = (Graphics2D) g;
    	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
        g.setColor(Color.white);
        g.drawPolyline(xx, yy, xx.length); // display the trace
	}
	
	protected void drawTitle(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
    	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		FontMetrics fm = g.getFontMetrics();
		g.setFont(font1);

		g.setColor(Color.white);
		// The x label is centred on the canvas width, then shifted right by the left margin, below
		// the tick numbers.
		g.drawString(XLabel, (getSize().width - fm.stringWidth(XLabel))/2+LeftMargin,
				getSize().height-TopSep+3*fm.getHeight()/2+5);

		g.drawString(YLabel, 30, getSize().height/2);
		g.setColor(Color.white);
		g.drawString(TITLE, getSize().width*70/100, 17);

		// Cartesian legend; here type 2 shows the R component, unlike the polar view.
		if (type==1) MaestroG.subscripterSymbol("| E","\u03B8"," |",g, 14, getSize().width-50,16);
		if (type==2) MaestroG.subscripter2("| E","R"," |", g, 14, 73,16);
		if (type==3) MaestroG.subscripter2("| E","x"," |", g, 14, 73,16);
		if (type==4) MaestroG.subscripter2("| E","y"," |", g, 14, 73,16);
		if (type==5) MaestroG.subscripter2("| E","z"," |", g, 14, 73,16);
		if (type==6) MaestroG.subscripterSymbol("| H","\u03C6"," |", g, 14,73,16);
		if (type==7) MaestroG.subscripter2("| H","x"," |", g, 14, 73,16);
		if (type==8) MaestroG.subscripter2("| H","y"," |", g, 14, 73,16);

		g.setFont(font1); // select font
		g.setColor(Color.yellow);
		
		// ticks indexing labels
		g.drawString(X1,LeftMargin-11, getSize().height - BottomSep +3*fm.getHeight()/2);	        
		g.drawString(X2,getSize().width-RightMargin-fm.stringWidth(X2)+10, getSize().height-BottomSep +3*fm.getHeight()/2);	        
		g.drawLine(LeftMargin, getSize().height-BottomSep ,LeftMargin, getSize().height-BottomSep+6);
		g.drawLine(LeftMargin+(getSize().width-RightMargin-LeftMargin)/2,getSize().height-BottomSep,LeftMargin+(getSize().width-RightMargin-LeftMargin)/2, getSize().height-BottomSep+6);
		g.drawLine(getSize().width - RightMargin ,  getSize().height-BottomSep,  getSize().width - RightMargin, getSize().height-BottomSep + 6);
		g.drawLine(LeftMargin - 6, getSize().height-BottomSep ,  LeftMargin,  getSize().height-BottomSep);	
		g.drawLine(LeftMargin,  (TopSep), (LeftMargin - 6), (TopSep));

		// The middle tick is labelled 0, between the -180 and 180 end labels.
		g.drawString("0",((getSize().width - RightMargin + LeftMargin-1)/2-1) , getSize().height-BottomSep +3*fm.getHeight()/2);	        
		g.drawString(Y1,10 , getSize().height-BottomSep +5);

		// A Y2 wider than 50 pixels starts at x=5; a narrower one is right-aligned against the
		// left margin, kept at least 4 pixels in, then moved 7 left. With an exponent,
		// MaestroG.superscripter2 gets Y2 and 10 with -exponent as its second part.
		if (fm.stringWidth(Y2)>50){
			if (exponent==0) g.drawString(Y2,5, TopSep-4);
			else MaestroG.superscripter2(Y2+" 10","-"+exponent,"", g, 12, 5, TopSep-4);
		} else {
			if (exponent==0) g.drawString(Y2,Math.max(4,LeftMargin-fm.stringWidth(Y2))-7, TopSep-4);
			else MaestroG.superscripter2(Y2+" 10","-"+exponent,"", g, 12, (LeftMargin+5), TopSep-4);
		}
	}
	
	protected void drawAxis(Graphics g) {	
		// The x axis runs 10 pixels past the right margin and ends in an arrow.
		VPos = this.getSize().height-BottomSep;  	// Vertical position of the horizontal axis
		// axis
		g.setColor(java.awt.Color.yellow);
		g.drawLine(LeftMargin, TopSep-1, LeftMargin, getSize().height-BottomSep);
		g.drawLine(LeftMargin, VPos, getSize().width- RightMargin+10, VPos);
		MaestroG.drawArrow(getSize().width- RightMargin+10, VPos, 7,g);
	}

	//Some setter methods: for the strings we use synchronized ones.
	public final synchronized void setXLabel(String XLabel) {
		this.XLabel = XLabel;
	}	
	public final synchronized void setYLabel(String YLabel) {
		this.YLabel = YLabel;
	}	
	public final synchronized void setTitle(String TITLE) {
		this.TITLE = TITLE;
	}	
	
	
	public final synchronized void setLabels(String TITLE, String YLabel,String XLabel) {
		this.TITLE = TITLE;
		this.YLabel = YLabel;
		this.XLabel = XLabel;
	}	
	
	/**
	 * Reallocates all four arrays only when the length changes, then copies each value, so ydata
	 * must be at least as long as xdata; the polar phi loop and the shifted Cartesian indexing
	 * need at least 361 samples.
	 */
	public void plot (double [] xdata, double [] ydata){
		if (NumPoints!=xdata.length){
			NumPoints= xdata.length;
			x=new double[NumPoints];
			y=new double[NumPoints];
			xx=new int[NumPoints];
			yy=new int[NumPoints];
		}
		for (int i=0; i<NumPoints; i++) {
			x[i]= xdata[i];
			y[i]= ydata[i];
		}
		// repaint leads to update, which this class routes straight to paint.
		repaint();
	}
	
	public void setdB (boolean Is_dB) {
		this.Is_dB=Is_dB;
	}
	public void setPolar (boolean IsPolar) {
		this.IsPolar=IsPolar;
	}
	
	public void setPhiAngle (double phi_angle) {
		this.phi_angle=phi_angle;
	}

	public void setType (int type) {
		this.type=type;
	}
	
	/**
	 * Fixes both y ends, maximum first, so ignition stops taking them from the data until setAuto
	 * clears the flags.
	 */
	public void setYRange (double ymax, double ymin) {
		this.IsYRangeMaxSet=true;
		this.IsYRangeMinSet=true;
		this.ymax=ymax;
		this.ymin=ymin;
	}

	public void setYRangeMin (double ymin) {
		this.IsYRangeMinSet=true;
		this.ymin=ymin;
	}

	public void setYRangeMax (double ymax) {
		this.IsYRangeMaxSet=true;
		this.ymax=ymax;
	}
	
	/**
	 * Clears all four range flags so the next ignition takes the range from the data again.
	 */
	public void setAuto () {
		this.IsYRangeMaxSet=false;
		this.IsYRangeMinSet=false;
		this.IsXRangeMaxSet=false;
		this.IsXRangeMinSet=false;
	}
	
	public synchronized void setRefPoint (double xRef) {
		this.xRef=xRef;
	}
	// Must override this method for the image buffering technique.
	@Override public void update(Graphics g) {
		paint(g); // NO background fill
	}
}
