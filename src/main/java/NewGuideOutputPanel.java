/*
 * Shows one of two output canvases built on the same NewGuide_State, with a Choice selecting which
 * one. Both canvases are created in the constructor with overlapping bounds, and only the first
 * starts visible. itemStateChanged then swaps their visibility so one shows at a time. The
 * constructor ends by calling state.ignition() once both canvases exist.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class NewGuideOutputPanel extends Panel implements ItemListener {

        //	DEFAULTS

	NewGuide_State	state ;

	private static final Color bgcolor = new Color(236,236,221);

	private static final Font labfont = new Font("SansSerif", Font.PLAIN, 12);
        private static final Font labfont2 = new Font("SansSerif", Font.PLAIN, 14);
	private static final Font titlefont = new Font("SansSerif", Font.BOLD, 16);
        private static final Font symbolfont = new Font("Serif", Font.PLAIN, 12);


        //	COMPONENTS

        Label	titlelabel ;

        public Choice	c1 ;
 
	public NewOutputCanvasA rwocA ;
	public NewOutputCanvasB rwocB ;




	//	CONSTRUCTOR

        public NewGuideOutputPanel(NewGuide_State st) {
		super();

                setLayout(null) ;          

		state = st ;

		setBackground(bgcolor);

		
		titlelabel = new Label("Data",Label.LEFT);
		add(titlelabel);
		titlelabel.setBounds(220,5,60,20);
		titlelabel.setFont(titlefont);      

		c1 = new Choice();
		c1.addItem(" Antenna Data ");
		c1.addItem(" Field Scanner ");
		c1.setBounds(155,8,110,15);
		c1.setBackground(bgcolor.brighter());

		
		Panel  ps1 = new Panel();
		ps1.setBackground(Color.cyan);
		ps1.setBounds(153,4,104,24);

		Panel  ps2 = new Panel();
		ps2.setBackground(Color.black);
		ps2.setBounds(152,3,106,26);

		

		// The canvases overlap: A covers y 10 to 240, B y 30 to 232, and visibility alone decides
		// which is seen.
		rwocA = new NewOutputCanvasA(state);
		add(rwocA);
		rwocA.setBounds(5,10,285,230);

		rwocB = new NewOutputCanvasB(state);
		add(rwocB);
		rwocB.setBounds(5,30,285,202);

		    rwocA.setVisible(true); 
		    rwocB.setVisible(false);

		    
		    c1.addItemListener(this); 

		    // Runs after both canvases and the listener are in place.
		    state.ignition();
		    
       }

	/**
	 * Same raised bevel as the input panel, using the shared background colour.
	 */
	public void paint(Graphics g) {
		g.setColor(bgcolor.darker());
		g.fillRect(0,getSize().height - 2,getSize().width, 2);
		g.fillRect(getSize().width - 2,0,2, getSize().height);
		
		g.setColor(bgcolor.brighter());
		g.fillRect(0,0,2 ,getSize().height - 1);
		g.fillRect(0,0,getSize().width - 2, 2);
	}

 

	public void itemStateChanged( ItemEvent evt) { 
	
		//	SELECT THE CURRENT DISPLAY


		ItemSelectable ie = evt.getItemSelectable();

		if ( evt.getSource()  == c1) {
			// Matches the full item text, including the leading and trailing spaces given to
			// addItem. Any other selection leaves visibility as it was.
			if ( " Antenna Data ".equals(ie.getSelectedObjects()[0])) {
				rwocA.setVisible(true); 
				rwocB.setVisible(false);
			}
			else if(" Field Scanner ".equals(ie.getSelectedObjects()[0])){
				rwocA.setVisible(false);
				rwocB.setVisible(true); 
			}			   
		}
	}
  
}
