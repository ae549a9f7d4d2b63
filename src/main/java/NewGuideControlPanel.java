/*
 * Builds a beige AWT control strip with a pair of radio checkboxes, an independent dB checkbox and
 * an Instructions button, all placed at fixed pixel positions. The public checkboxes and button
 * let other classes register listeners and read their state. paint draws a two-pixel raised border
 * around the panel.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class NewGuideControlPanel extends Panel
{

	private static final Color bgcolor= new Color(236,236,221);// pale beige


	/**
	 * The labels and both Choice lists are created in the constructor but never added to the
	 * panel, so they are not shown.
	 */
	Label lab1,lab2;
	Choice ch1,ch2;
	public Button about;
	public Checkbox c1,c2,cdB;
	CheckboxGroup cgrid1;

	public NewGuideControlPanel()
       	{
   	 	// layout
  	 	
  	 	setLayout(null);
  		setBackground(bgcolor); 

	// Button 

		about = new Button("Instructions");

		lab1 = new Label("Set: ",Label.RIGHT);
		lab1.setFont(new Font("SansSerif",Font.BOLD,12));
		
		lab2 = new Label("Select: ",Label.RIGHT);
		lab2.setFont(new Font("SansSerif",Font.BOLD,12));
		
		ch1 = new Choice() ;
		ch1.addItem("E(\u03b8)/E(0)") ; 
		ch1.addItem("F(\u03b8)") ; 
	
 		// Sharing the group makes c1 and c2 mutually exclusive, with c1 selected at start.
 		cgrid1= new CheckboxGroup(); 
		c1 = new Checkbox("|E(\u03b8)|/|E(0)|",cgrid1,true);
		c2 = new Checkbox("F(\u03b8)",cgrid1,false);
  		
  		add(c1); 
  		add(c2);
 
 		cdB = new Checkbox("dB",true); 
		add(cdB);

 		c1.setFont(new Font("SansSerif",Font.PLAIN,11));
 		c2.setFont(new Font("SansSerif",Font.PLAIN,12));
 		cdB.setFont(new Font("SansSerif",Font.PLAIN,12));

		// numerical options
		 		
		c1.setBounds(3,10,96,20);
   		c2.setBounds(99,10,54,20);
   		
   		cdB.setBounds(153,10,48,20);

 		add(about); 
   		ch2= new Choice() ; 
		ch2.addItem(" Set Antenna Parameters") ; 
		ch2.addItem(" Scan Fields and Power") ; 
		ch2.addItem(" Instructions") ; 

 		about.setBounds(202,8,88,20);
 		about.setBackground(Color.white);
        // black frame behind the button
        Panel p3 = new Panel();
        p3.setBackground(Color.black);
        add(p3); 
    	p3.setBounds(201,7,90,22);

	}

    /**
     * Darker strips on the bottom and right and brighter ones on the top and left make the panel
     * look raised.
     */
    public void paint(Graphics g)
	{
      	g.setColor(bgcolor.darker());
        g.fillRect(0,getSize().height-2,getSize().width,2);
       	g.fillRect(getSize().width-2,0,2,getSize().height);

        g.setColor(bgcolor.brighter());
        g.fillRect(0,0,2,getSize().height-1);
      	g.fillRect(0,0,getSize().width-2,2);
    }
 }
