/*
 * Builds a fixed-layout AWT panel that edits three values held in a shared NewGuide_State: polar
 * angle theta, azimuthal angle phi and radial distance. Each angle has a text field, a coarse
 * slider spanning its minimum-to-maximum range and a fine slider adding a fraction in thousandths,
 * while distance has a text field and a single slider. Moving a slider writes the new value into
 * the state and its text field. The Update button reads all three fields, clamps them into range
 * and moves the sliders to match. Both paths then call state.ignition() after the values are
 * written.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class NewGuideInputPanel2 extends Panel implements ActionListener, AdjustmentListener, ItemListener {
        //	DEFAULTS

	private  NewGuide_State	state ;

	/**
	 * Panel background, also the base for the darker and brighter bevel strips drawn in paint.
	 */
	private static final Color bgcolor = new Color(236,236,221);

	private static final Font labfont = new Font("SansSerif", Font.PLAIN, 12);
        private static final Font normalfont = new Font("SansSerif", Font.PLAIN, 14);
        private static final Font labelfont = new Font("Serif", Font.PLAIN, 14);

	/**
	 * Step count of the distance slider, so one step is (distance_maximum - distance_minimum) /
	 * 10000.
	 */
	public int ScrollMax = 10000;
	/**
	 * Step count of the coarse theta slider; with visible amount 1 and maximum ScrollMax1 + 1, AWT
	 * lets the value run 0..180.
	 */
	public int	ScrollMax1 = 180;
	/**
	 * Step count of the coarse phi slider, whose value runs 0..360 in the same way.
	 */
	public int	ScrollMax2 = 360;
	/**
	 * Step count of both fine sliders; their value is divided by this, so they add 0 to 1 unit in
	 * thousandths.
	 */
	public int	ScrollMax3 = 1000;
	/**
	 * Vertical shift of the first input row below the title, feeding vPosInit.
	 */
	public int	offset = 20;

        //	COMPONENTS

        private Label	titlelabel ;

        private Label	lab1;
	private Label	lab3;
	private Label	lab3b;
	private Label	lab3c;
	private Label	lab4; 
	private Label	lab2;

	private Label	ulab1;
	private Label	ulab2;
	private Label	ulab3;
	private Label	ulab4;
 
        public TextField text1;
	public TextField text2;
	public TextField text4;

 
	/**
	 * slider1 and slider3 are the coarse theta and phi sliders, slider10 and slider30 their fine
	 * partners, and slider2 the distance slider.
	 */
	public Scrollbar slider1; 
	public Scrollbar slider2;
	public Scrollbar slider3;
	public Scrollbar slider10;
	public Scrollbar slider30;

        public Button	b1; 
	public Button	b2;
	public Button	b3;
	public Button	bupdate;


	public Panel ps1;
	public Panel ps2;

        //	CONSTRUCTOR

        public NewGuideInputPanel2(NewGuide_State st) {
		super();

		setLayout(null) ;
		setBackground(bgcolor);
		state = st;

		//	Labels
                 
		titlelabel = new Label("Scan Fields and Power",Label.CENTER);
		titlelabel.setFont(new Font("SansSerif", Font.BOLD, 16));

                lab1 = new Label("Polar Angle  \u03B8 =  ", Label.RIGHT);
		lab1.setFont(labelfont);

		lab2 = new Label("Azimuthal Angle  \u03C6 =  ", Label.RIGHT);
		lab2.setFont(labelfont);

		lab4 = new Label("Radial Distance   R  =   ", Label.RIGHT);
		lab4.setFont(labelfont);

		//	Text fields

		text1 = new TextField(""+state.theta_angle,8) ;
		text2 = new TextField(""+state.phi_angle,8) ;
		text4 = new TextField(""+state.point_distance,8) ;	

		//	Text labels

		ulab1 = new Label(" [deg]",Label.LEFT) ;
		ulab2 = new Label(" [deg]",Label.LEFT) ;
		ulab4 = new Label(" \u03BB",Label.LEFT) ;
		ulab4.setFont(labelfont);

                
		//	Sliders

                slider1 = new Scrollbar(Scrollbar.HORIZONTAL,
					0, 1, 0, ScrollMax1 + 1);

                slider2 = new Scrollbar(Scrollbar.HORIZONTAL,
					0, 1, 0, ScrollMax + 1);

		slider3 = new Scrollbar(Scrollbar.HORIZONTAL,
					0, 1, 0, ScrollMax2 + 1);

		//	Fine sliders for the fractional part of the angles

		slider10 = new Scrollbar(Scrollbar.HORIZONTAL,
					0, 1, 0, ScrollMax3+ 1);

		slider30= new Scrollbar(Scrollbar.HORIZONTAL,
				     0, 1, 0, ScrollMax3+ 1);

		// Initial positions map each value linearly onto its step range. For example, with theta
		// running 0..180 and theta_angle 45.25, slider1 gets (int)(45.25 * 180 / 180) = 45.
		slider1.setValue((int)((state.theta_angle-state.theta_minimum)*ScrollMax1/(state.theta_maximum-state.theta_minimum)));
		slider2.setValue((int)((state.point_distance-state.distance_minimum)*ScrollMax/(state.distance_maximum-state.distance_minimum)));
		slider3.setValue((int)((state.phi_angle-state.phi_minimum)*ScrollMax2/(state.phi_maximum-state.phi_minimum)));

		// The fine slider takes the fraction past the integer part of the angle itself, so 45.25
		// gives (int)(0.25 * 1000) = 250. adjustmentValueChanged turns this back into 45 +
		// 250/1000 = 45.25.
		slider10.setValue((int)((state.theta_angle-(int)state.theta_angle)*ScrollMax3));
		slider30.setValue((int)((state.phi_angle-(int)state.phi_angle)*ScrollMax3));	


		b2=new Button("Range");
		bupdate = new Button("Update");

		// Add components to panel

		add(titlelabel);        
		
		add(lab1);        
		add(lab2);
		add(lab4);	       
                
		add(text1);	
		add(text2);	
		add(text4);	

		add(ulab4);	       
		add(ulab2);	       
		add(ulab1);    	

		add(slider1);	
		add(slider10);

		add(slider2);	
		add(slider3);	
		add(slider30);	

		add(b2);
		add(bupdate);


		//	LAYOUT 

		titlelabel.setBounds(10,10,280,18) ;
		       
		// Rows are stacked by advancing vPos from 46. Theta label y 43, theta sliders y 68 and 86;
		// phi label y 109, sliders y 134 and 152; distance label y 175, slider y 200; Update at y
		// 239.
		int vPosInit = 26 + offset ;
		int dvPos = 7 ;
		int vHeight = 18 ;
		int vslider = 15 ;
		int vupdate = 0;

		int vPos = vPosInit;

		// 	Polar angle line 
       
		lab1.setBounds(15,vPos-3,150,vHeight);        
		text1.setBounds(170,vPos-3,80,vHeight);
		ulab1.setBounds(250,vPos-3,40,vHeight);        
		
		vPos += vHeight +2;
		slider1.setBounds(80,vPos +2,196,vslider)  ;

		// Frame panels are added after their slider, so AWT places them beneath it in z-order.
		// They show as a one-pixel cyan rim inside a one-pixel black rim around the slider.
		Panel ps9 = new Panel();
		ps9.setBackground(Color.cyan) ;
		add(ps9);
		ps9.setBounds(79,vPos+1,198,vslider + 2) ;

		Panel ps10 = new Panel();
		ps10.setBackground(Color.black) ;
		add(ps10);
		ps10.setBounds(78,vPos,200,vslider + 4) ;

		vPos += vHeight ;
		slider10.setBounds(80,vPos +2,196,vslider)  ;

		
		Panel pb9 = new Panel();
		pb9.setBackground(Color.cyan) ;
		add(pb9);
		pb9.setBounds(79,vPos+1,198,vslider + 2) ;

		Panel pb10 = new Panel();
		pb10.setBackground(Color.black) ;
		add(pb10);
		pb10.setBounds(78,vPos,200,vslider + 4) ;

		// Advancing 28 pixels leaves a gap between the fine slider and the next label row.
		vPos += vHeight + 2*dvPos - 4; 
	

		//	Azimuthal angle line

		lab2.setBounds(15,vPos-3,150,vHeight); 
		text2.setBounds(170,vPos-3,80,vHeight);
		ulab2.setBounds(250,vPos-3,40,vHeight);        
		vPos += vHeight + 2;
		slider3.setBounds(80,vPos +2,196,vslider)  ;

		Panel ps19 = new Panel();
		ps19.setBackground(Color.cyan) ;
		add(ps19);
		ps19.setBounds(79,vPos+1,198,vslider + 2) ;

		Panel ps110 = new Panel();
		ps110.setBackground(Color.black) ;
		add(ps110);
		ps110.setBounds(78,vPos,200,vslider + 4) ;

		vPos += vHeight ;
		slider30.setBounds(80,vPos +2,196,vslider)  ;

		Panel pb19 = new Panel();
		pb19.setBackground(Color.cyan) ;
		add(pb19);
		pb19.setBounds(79,vPos+1,198,vslider + 2) ;

		Panel pb110 = new Panel();
		pb110.setBackground(Color.black) ;
		add(pb110);
		pb110.setBounds(78,vPos,200,vslider + 4) ;

		vPos += vHeight + 2*dvPos - 4 ;

	
		//	Radial distance line

		lab4.setBounds(15,vPos-3,150,vHeight); 
		text4.setBounds(170,vPos-3,80,vHeight);
		ulab4.setBounds(250,vPos-3,40,vHeight);        
		vPos += vHeight + 2;
		slider2.setBounds(80,vPos +2,196,vslider)  ;

		Panel ps5 = new Panel();
		ps5.setBackground(Color.cyan) ;
		add(ps5);
		ps5.setBounds(79,vPos+1,198,vslider + 2) ;

		Panel ps6 = new Panel();
		ps6.setBackground(Color.black) ;
		add(ps6);
		ps6.setBounds(78,vPos,200,vslider + 4) ;


		//	Range and update buttons

		 b2.setBounds(15,vPos,55,20);        

		// Moves 36 pixels below the distance slider row to place the Update button and its two
		// frames.
		vPos += vHeight + dvPos + 11;

		bupdate.setBounds(35,vPos+5 + vupdate,225,vHeight+3);        


		Panel ps7 = new Panel();
		ps7.setBackground(Color.cyan) ;
		add(ps7);
		ps7.setBounds(34,vPos+3 + vupdate,227,vHeight+6) ;

		Panel ps8 = new Panel();
		ps8.setBackground(Color.black) ;
		add(ps8);
		ps8.setBounds(33,vPos+2 + vupdate,229,vHeight+8) ;
		


		//	CALL BACK

		bupdate.addActionListener(this);
		slider1.addAdjustmentListener(this);
		slider2.addAdjustmentListener(this);
		slider3.addAdjustmentListener(this);
		slider10.addAdjustmentListener(this);
		slider30.addAdjustmentListener(this);

	}

		//	PAINT

	public void paint(Graphics g) {
		// Darker two-pixel strips along bottom and right and brighter strips along top and left
		// give the panel a raised bevel.
		g.setColor(bgcolor.darker());
		g.fillRect(0,getSize().height - 2,getSize().width, 2);
		g.fillRect(getSize().width - 2,0,2, getSize().height);
		
		g.setColor(bgcolor.brighter());
		g.fillRect(0,0,2 ,getSize().height - 1);
		g.fillRect(0,0,getSize().width - 2, 2);

		//	Line

		g.setColor(Color.black);
		// Separator between the title (y 10 to 28) and the first input row.
		g.drawLine(10,35,getSize().width - 10,35);

		g.setColor(Color.red);
		g.setFont(new Font("SansSerif", Font.PLAIN, 12));


		g.setColor(Color.black);
		g.setFont(new Font("Serif", Font.PLAIN, 14));
	
		g.setFont(new Font("Serif", Font.PLAIN, 14));

	}



	//	CALLBACK FUNCTIONS


	public void actionPerformed(ActionEvent evt) { 

		// Theta, distance and phi are parsed in that order, each in its own try block, so a bad
		// entry in one field leaves the other two applied.
		if (evt.getSource() == bupdate) {

			try{
				// An in-range value is stored and both sliders are moved to it. An out-of-range
				// value is clamped to the nearer bound and written back to the field. Text such as
				// "NaN" parses but fails every comparison, so neither the state nor the field
				// changes.
				if( Double.valueOf(text1.getText()).doubleValue() <=
				    state.theta_maximum &&
				    Double.valueOf(text1.getText()).doubleValue() >= state.theta_minimum){
					state.theta_angle = Double.valueOf(text1.getText()).doubleValue();
					slider1.setValue((int)(ScrollMax1*(state.theta_angle-state.theta_minimum)/(state.theta_maximum-state.theta_minimum)));
					// Same fraction rule as the constructor, so the fine slider shows the part
					// past the integer value.
					slider10.setValue((int)(ScrollMax3*(state.theta_angle-(int)state.theta_angle)));
				}
				else  if( Double.valueOf(text1.getText()).doubleValue() >
				     state.theta_maximum){
					state.theta_angle = state.theta_maximum;
					text1.setText(""+state.theta_maximum);
					// At the maximum the coarse slider sits on its top step and the fine slider is
					// zeroed, so the pair reads exactly theta_maximum.
					slider1.setValue(ScrollMax1);
					slider10.setValue(0);

				}
				else if ( Double.valueOf(text1.getText()).doubleValue() <
					  state.theta_minimum){
					state.theta_angle = state.theta_minimum;
					text1.setText(""+state.theta_minimum);
					slider1.setValue(0);
					slider10.setValue(0);
				}
			} catch (NumberFormatException e) {
				// If the text does not parse, the value in force is kept and written back to the
				// field.
				text1.setText(""+state.theta_angle);
			}
       			
			// Distance follows the same clamp-and-sync rules but has no fine slider.
			try {
				if( Double.valueOf(text4.getText()).doubleValue() <=
				    state.distance_maximum &&
				    Double.valueOf(text4.getText()).doubleValue() >= state.distance_minimum) {
					state.point_distance = Double.valueOf(text4.getText()).doubleValue();
					slider2.setValue((int)(ScrollMax*(state.point_distance-state.distance_minimum)/(state.distance_maximum-state.distance_minimum)));
				}
				else  if( Double.valueOf(text4.getText()).doubleValue() >
				     state.distance_maximum){
					state.point_distance = state.distance_maximum;
					text4.setText(""+state.distance_maximum);
					slider2.setValue(ScrollMax);
				}
				else if ( Double.valueOf(text4.getText()).doubleValue() <
					  state.distance_minimum) {
					state.point_distance = state.distance_minimum;
					text4.setText(""+state.distance_minimum);
					slider2.setValue(0);
				}
			} catch (NumberFormatException e) {
				text4.setText(""+state.point_distance);
			}

			try {
				if( Double.valueOf(text2.getText()).doubleValue() <=
				    state.phi_maximum &&
				    Double.valueOf(text2.getText()).doubleValue() >= state.phi_minimum) {
					state.phi_angle = Double.valueOf(text2.getText()).doubleValue();
					slider3.setValue((int)(ScrollMax2*(state.phi_angle-state.phi_minimum)/(state.phi_maximum-state.phi_minimum)));
					slider30.setValue((int)(ScrollMax3*(state.phi_angle-(int)state.phi_angle)));
				}
				else  if( Double.valueOf(text2.getText()).doubleValue() >
				     state.phi_maximum){
					state.phi_angle = state.phi_maximum;
					text2.setText(""+state.phi_maximum);
					slider3.setValue(ScrollMax2);
					slider30.setValue(0);
				}
				else if ( Double.valueOf(text2.getText()).doubleValue() <
					  state.phi_minimum){
					state.phi_angle = state.phi_minimum;
					text2.setText(""+state.phi_minimum);
					slider3.setValue(0);
					slider30.setValue(0);
				}
			} catch (NumberFormatException e) {
				text2.setText(""+state.phi_angle);
			}




		}
		// Placed outside the source check, so ignition runs on every action event, even when no
		// field changed.
		state.ignition();

	}
       
	
	/**
	 * Each slider event recomputes one value from slider positions, writes it into the state and
	 * the matching text field, then calls ignition. Theta and phi each read both their coarse and
	 * fine slider, whichever of the two moved.
	 */
	public void adjustmentValueChanged(AdjustmentEvent evt) {
	    
		if (evt.getSource() == slider2) {
			// At the top step the value is set to exactly distance_maximum; otherwise it is
			// linear. For example, a range 0..10 with the slider at 2500 gives 0 + 10 * 2500 /
			// 10000 = 2.5.
			if ( slider2.getValue() >= ScrollMax) {
				state.point_distance = state.distance_maximum;
				slider2.setValue((int)(ScrollMax*(state.point_distance-state.distance_minimum)/(state.distance_maximum-state.distance_minimum)));
			}
			else 
				state.point_distance = state.distance_minimum+(state.distance_maximum-state.distance_minimum)*slider2.getValue()/ScrollMax;
			text4.setText("" + state.point_distance);
			state.ignition();
		}
		else if (evt.getSource() == slider10) {
			// The check is on the coarse slider even when the fine one moved. At the top step the
			// fine slider is reset to 0 so the angle cannot pass theta_maximum by the fine
			// fraction. Otherwise, for a 0..180 range, slider1 at 90 and slider10 at 125 give 90 +
			// 0.125 = 90.125.
			if ( slider1.getValue() >= ScrollMax1) {
				state. theta_angle = state.theta_maximum;
				slider1.setValue((int)(ScrollMax1*(state.theta_angle-state.theta_minimum)/(state.theta_maximum-state.theta_minimum)));
				slider10.setValue(0);
			}
			else 
				state. theta_angle = state.theta_minimum+(state.theta_maximum-state.theta_minimum)*slider1.getValue()/ScrollMax1+(double)slider10.getValue()/ScrollMax3;
			// Only the displayed text is rounded; state.theta_angle keeps the value computed
			// above.
			text1.setText("" + MaestroA.rounder(state.theta_angle,7));
			state.ignition();
		}
		else if (evt.getSource() == slider30) {
			// Same coarse-plus-fine rule as theta, with the top step of slider3 forcing
			// phi_maximum and zeroing slider30.
			if ( slider3.getValue() >= ScrollMax2) {
				state. phi_angle = state.phi_maximum;
				slider3.setValue((int)(ScrollMax2*(state.phi_angle-state.phi_minimum)/(state.phi_maximum-state.phi_minimum)));
				slider30.setValue(0);
			}
			else 
				state. phi_angle = state.phi_minimum+(state.phi_maximum-state.phi_minimum)*slider3.getValue()/ScrollMax2+(double)slider30.getValue()/ScrollMax3;
			text2.setText("" + MaestroA.rounder(state.phi_angle,7));
			state.ignition();
		}
		else if (evt.getSource() == slider1) {
			// Identical to the slider10 branch, since both sliders feed the same formula.
			if ( slider1.getValue() >= ScrollMax1) {
				state. theta_angle = state.theta_maximum;
				slider1.setValue((int)(ScrollMax1*(state.theta_angle-state.theta_minimum)/(state.theta_maximum-state.theta_minimum)));
				slider10.setValue(0);
			}
			else 
				state. theta_angle = state.theta_minimum+(state.theta_maximum-state.theta_minimum)*slider1.getValue()/ScrollMax1+(double)slider10.getValue()/ScrollMax3;
			text1.setText("" + MaestroA.rounder(state.theta_angle,7));
			state.ignition();
		}
		else if (evt.getSource() == slider3) {
			if ( slider3.getValue() >= ScrollMax2) {
				state. phi_angle = state.phi_maximum;
				slider3.setValue((int)(ScrollMax2*(state.phi_angle-state.phi_minimum)/(state.phi_maximum-state.phi_minimum)));
				slider30.setValue(0);
			}
			else 
				state. phi_angle = state.phi_minimum+(state.phi_maximum-state.phi_minimum)*slider3.getValue()/ScrollMax2+(double)slider30.getValue()/ScrollMax3;
			text2.setText("" + MaestroA.rounder(state.phi_angle,7));
			state.ignition();
		}

	}


	/**
	 * Required by ItemListener; no item source in this panel is registered with it.
	 */
	public void itemStateChanged(ItemEvent evt) { }

}
