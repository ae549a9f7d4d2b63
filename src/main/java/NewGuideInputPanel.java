/*
 * Builds an AWT input panel that edits the parameters held in a shared NewGuide_State and sets off
 * its recomputation. The constructor creates labels, text fields, arrow buttons and scrollbars,
 * places each one by absolute coordinates in a single top-down pass, and registers the panel
 * itself as their listener. Scrollbar and arrow events map a slider position linearly onto the
 * state's minimum-to-maximum range, write the result into the state and echo it in the matching
 * text field. The Update button works the other way round: it parses and clamps the text fields
 * and moves the sliders to match. Every button event then ends by hiding the reminder label and
 * calling the state's ignition, scanField and scan_coefficients in that order.
 */
import java.awt.Button;
import java.awt.Choice;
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

/**
 * One instance serves as action and adjustment listener for its own controls, so each handler
 * tells controls apart by comparing the event source with the fields below.
 */
public class NewGuideInputPanel extends Panel implements ActionListener,  AdjustmentListener, ItemListener {

    /**
     * Model shared with the rest of the program; handlers write parameter values straight into its
     * fields and then call its recompute methods, so the panel holds no copy of the values.
     */
    private NewGuide_State state;
  
    /**
     * Also used as the background of the arrow buttons, and its darker and brighter shades draw
     * the bevel in paint.
     */
    private static final Color bgcolor = new Color(236,236,221);
    private static final Font labfont = new Font("SansSerif", Font.PLAIN, 12);
    private static final Font labfontB = new Font("SansSerif", Font.BOLD, 12);
    
    private static final Font labfont0 = new Font("SansSerif", Font.PLAIN, 10);
    private static final Font labfont2 = new Font("Serif", Font.PLAIN, 14);
    private static final Font normalfont = new Font("SansSerif", Font.PLAIN, 14);
    private static final Font labelfont = new Font("Serif", Font.ITALIC, 14);
    private static final Font labelfont2 = new Font("Serif", Font.ITALIC, 16);
    private static final Font labelfont0 = new Font("Serif", Font.ITALIC, 12);
    private static final Font labelfontIT = new Font("Serif", Font.ITALIC, 18);
    // Scroll bar parameters
    public int ScrollMax = 10000,
               ScrollMax2 = 1001,
               ScrollMax1 = 180,
               ScrollMax3= 1000;
    /**
     * Added to the first row position in the constructor (vPosInit = 20 + offset), so changing it
     * moves every parameter row down together, while the title and the Click label stay fixed at y
     * = 5.
     */
    public int offset = 10;
    
    
    // -----------------------------------------------------------------------------
    // ------------------------- Labels of the GUI Components ----------------------
    // -----------------------------------------------------------------------------
    
    private Label titlelabel, titlelabel2, // names of the two rectangular frames
                  lab1A, lab1,             // exposed aperture
                  lab2, lab2A, lab2_a, lab2_b, lab2_c,  // illumination factor   
                  lab3, lab3b, lab3c,                   // relative permitivity
                  lab4A, lab4,                          // excitation frequency
                  lab6a, lab6b, lab6c,                  // wire radius
                  labT,                                 // elevation angle theta
                  ulab1, ulab2, ulab3, ulab4, ulabT,    // units of measurement
                  Click;                                // Reminder to Update
    
    
    // -----------------------------------------------------------------------------
    // --------------------------- Text fields of the Input Panel --------------------
    // ----------------------------------------------------------------------------- 
    
    public TextField text1, // exposed aperture
                     text2, // illumination factor
                     text3, // relative permitivity
                     text4, // excitation frequency
                     text6, // wire radius   
                     textT; // elevation angle theta
                     
    
    // -----------------------------------------------------------------------------
    // -------------------------------- Slide bars for each variable parameter During 
    // input
    // -----------------------------------------------------------------------------
                      
    public Scrollbar slider1,
                 slider2,
                 slider3,
                 slider5;
    
    /**
     * The elevation angle uses two sliders: sliderT picks the coarse step across the theta range
     * and sliderT0 adds a fine fraction of a degree, value/ScrollMax3; the handlers always sum
     * both.
     */
    public Scrollbar sliderT,
          sliderT0;
          
    // -----------------------------------------------------------------------------
    // --------------------------- Control Buttons for the Input Panel -------------- 
    // -----------------------------------------------------------------------------      
    
    public Button b1,
                  b2,
                  b3,
                  bupdate,
                  b2a, b2b,
                  b3a, b3b,
                  b4a, b4b,
                  b5a, b5b,
                  b6a, b6b;
                
    // -----------------------------------------------------------------------------
    // --------------------------- Inserted Panels ----------------------------------
    // -----------------------------------------------------------------------------           
    public Panel ps1, ps2; 
    
    // -----------------------------------------------------------------------------
    // ------------------------------- Drop-off boxes ---------------------------- --  
    // -----------------------------------------------------------------------------   
    
    Choice ch1, ch2;             
    
    // =============================================================================
    // ========================= INPUT PANEL CONSTRUCTOR ===========================
    // ============================================================================= 

    public NewGuideInputPanel(NewGuide_State s){
    
        // With no layout manager, nothing is sized automatically; each child shown is placed by an
        // explicit setBounds call further down.
        setLayout(null);
        setBackground(bgcolor);
        
        // s and state are the same object from here on, so the constructor reads limits through
        // state and current values through s interchangeably.
        state= s;  
                      
        // ============================ Frame Labels ============================ 
        
        titlelabel = new Label("Set Antenna Parameters", Label.LEFT);
        titlelabel.setFont(new Font("SansSerif", Font.BOLD, 12));
           
        titlelabel2 = new Label("Elevation Angle", Label.LEFT);
        titlelabel2.setFont(new Font("SansSerif", Font.BOLD, 12));
        
        // ========================= Component Labels ========================= 
        
        lab1A = new Label("Antenna Aperture", Label.LEFT);
        lab1A.setFont(labfont);
        lab1A.setForeground(Color.red);
        
        Click =  new Label("Click Update", Label.LEFT);
        Click.setFont(labfontB);
        Click.setForeground(Color.red);
        
        lab1 = new Label("d  = ", Label.RIGHT);
        lab1.setFont(labelfont2);    
        
        lab2A = new Label("Illumination factor", Label.LEFT);
        lab2A.setFont(labfont);
        lab2A.setForeground(Color.red);
        
        lab2 = new Label("\u03b1 ",Label.RIGHT);
        lab2.setFont(labelfont2);
 
        lab2_c = new Label(" = ", Label.RIGHT);
        lab2_c.setFont(labelfont2);
        
        lab3 = new Label("\u03b5", Label.RIGHT);
        lab3.setFont(labelfont);
        
        lab3b = new Label("r", Label.LEFT);
        lab3b.setFont(labelfont);
        lab3.setForeground(Color.black);
        lab3b.setForeground(Color.black);
        
        lab3c= new Label("=", Label.LEFT);
        lab3c.setFont(labelfont);
        lab3c.setForeground(Color.black);
        
        lab4A = new Label("Frequency", Label.LEFT);
        lab4A.setFont(labfont);
        lab4A.setForeground(Color.red);
        
        lab4 = new Label("f  = ", Label.RIGHT);
        lab4.setFont(labelfont2); 
        
        lab6a = new Label("a", Label.RIGHT);
        lab6a.setFont(labelfontIT);

        lab6b = new Label("Radius", Label.CENTER);
        lab6b.setFont(labfont2);
        
        lab6c = new Label(" = ", Label.RIGHT);
        lab6c.setFont(labelfont);
        
        // ================== Text Fields of the Input Panel ================== 
        
        text1 = new TextField("" + s.a, 8);     // exposed aperture
        // The fields start with the state's current values; the Update branch of actionPerformed
        // later parses these same fields back into the state.
        text2 = new TextField("" + s.taper_parameter, 8);    // illumination factor 
        text3 = new TextField("" + s.epsilon_r,8); // relative permitivity
        text4 = new TextField("" + s.frequency, 8); // excitation frequency
        text6  = new TextField("" + s.wire_radius,8); // wire radius 

        ulab4  = new Label(" [Hz]", Label.LEFT); // units of frequency
        ulab2  = new Label(" [V/m]", Label.LEFT); // units of the exc. field        
        ulab1 = new Label("\u03bb", Label.LEFT);  // units of  aperture
        ulab1.setFont(labfont2);
        ulab3 = new Label("\u03bb", Label.LEFT);  // wavelength unit
        ulab3.setFont(labfont2);
 
        // ============================= CONTROL PANEL BUTTONS ==================== 
        
        b2a = new Button("<");
        b2a.setBackground(bgcolor);
        b2b = new Button(">");
        b2b.setBackground(bgcolor);
      
        b3a = new Button("<");
        b3a.setBackground(bgcolor);
        b3b = new Button(">");
        b3b.setBackground(bgcolor); 
       
        b4a = new Button("<");
        b4a.setBackground(bgcolor);
        b4b = new Button(">");
        b4b.setBackground(bgcolor);
         
        b5a = new Button("<");
        b5a.setBackground(bgcolor);
        b5b = new Button(">");
        b5b.setBackground(bgcolor);
        
        b6a = new Button("<");
        b6a.setBackground(bgcolor);
        b6b = new Button(">");
        b6b.setBackground(bgcolor);
        
        add(b2a);
        add(b2b);
        
        add(b3a);
        add(b3b);
       
        add(b4a);
        add(b4b);
        
        add(b5a);
        add(b5b);
        
        add(b6a);
        add(b6b);
        
        // ======================= SLIDE BARS OF THE INPUT PANEL ================== 
        
        slider1 =  new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax+1);   // exposed aperture
        // With a visible amount of 1 and a maximum of ScrollMax+1, an AWT scrollbar reaches values
        // 0 to ScrollMax, so slider1 and slider2 both run 0..10000, while slider3 below runs
        // 0..1000.
        slider2 =  new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax+1);   // excitation frequency
        slider3 =  new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax2);    // illumination factor
  
        slider1.setBackground(Color.white);
        slider2.setBackground(Color.white);
        slider3.setBackground(Color.white);
        
        
        // Linear map from the state's range onto 0..ScrollMax: for example, with a_minimum 1 and
        // a_maximum 11, a = 6 gives (5 * 10000 / 10) = 5000; the range must not be empty, or the
        // division has a zero divisor.
        slider1.setValue((int) ((s.a - state.a_minimum) * ScrollMax / (state.a_maximum - state.a_minimum)));
        slider2.setValue((int) ((s.frequency - state.frequency_minimum) * ScrollMax / (state.frequency_maximum - state.frequency_minimum)));
        // Same mapping as the Update handler, e.g. a taper of 0.5 gives 500.
        slider3.setValue((int) ((ScrollMax2-1)*s.taper_parameter));  // Illumination factor slide bar
                
        // sliderT reaches 0..180 and sliderT0 reaches 0..1000, following the same visible-amount
        // rule as the sliders above.
        sliderT = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax1+1);
        sliderT0 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax3+1);
       
        // The angle is split into a coarse position and its fractional part: with theta from 0 to
        // 180 and theta_angle 90.25, sliderT becomes 90 and sliderT0 becomes 250, and the handlers
        // rebuild 0 + 180*90/180 + 250/1000 = 90.25.
        sliderT.setValue((int) ((s.theta_angle - state.theta_minimum) * ScrollMax1 / (state.theta_maximum - state.theta_minimum)));
        sliderT0.setValue((int) ((s.theta_angle - (int) s.theta_angle) * ScrollMax3));
        
        sliderT.setBackground(Color.white);
        sliderT0.setBackground(Color.white);
        
        labT = new Label(" \u03B8  = ", Label.RIGHT); // elevation angle
        labT.setFont(labelfont2);
        
        // The field shows the angle shifted by -90, so a theta_angle of 90.25 displays as 0.25;
        // every handler that writes this field applies the same shift.
        textT = new TextField("" + (s.theta_angle - 90.0),8);
        
        ulabT = new Label(" [deg]", Label.LEFT); // units of angle
        
        b1 =  new Button("Range");
        b2 =  new Button("Range");
        b3 =  new Button("Range");
        
        b1.setBackground(Color.white);
        b2.setBackground(Color.white);
        b3.setBackground(Color.white);
       
        bupdate = new Button("Update");
        bupdate.setBackground(Color.white);
      
       // ************************* Placement of Input Panel Components **********
        add(titlelabel);
        add(titlelabel2);
        add(lab1); 
        add(lab1A);
        add(Click);
        // The reminder starts hidden; slider and arrow handlers show it when a value changes, and
        // the end of actionPerformed hides it again.
        Click.setVisible(false);
        add(lab2_c);
        add(lab2A);
        add(lab2); 
        add(labT);
        add(lab4);
        add(lab4A);
        add(text1);
        add(text2);
        add(text3);
        add(text4);
        add(text6);
        add(textT);
        add(ulab4);
        add(ulab2);
        add(ulab1);
        add(ulab3);
        add(ulabT);
        add(slider1);
        add(slider2);
        add(slider3);
        add(sliderT);
        add(sliderT0);
        add(b1);
        add(b2);
        add(b3);
        add(bupdate);
        
        // Layout walks down the panel with vPos: the illumination row sits at 30 and its slider at
        // 50, the aperture row at 82 with its slider at 102, the frequency row at 134 with its
        // slider at 154.
        int vPosInit = 20+offset;
        int dvPos = 7;
        int vHeight = 18;
        int vSlider = 15;
        int vPos = vPosInit;
       
        titlelabel.setBounds(10,5,150,18);
        Click.setBounds(190,5,95,18);
        
        // ---------------------------------------------- Illumination Factor ----------
        lab2A.setBounds(15,vPos-3,110,vHeight);
      
        // Labels and fields are drawn 3 pixels above vPos so their text lines up with the row,
        // while sliders sit 2 pixels below the row that follows.
        lab2.setBounds(125,vPos-3,20,vHeight);
        lab2_c.setBounds(145,vPos-3,20,vHeight);
        text2.setBounds(170,vPos-3,80,vHeight);
        
        // Moves from the label row to the slider row of the same parameter; the later jump of
        // vHeight + 2*dvPos = 32 moves to the next parameter.
        vPos += vHeight+2;
        
        // The arrow buttons lie over the two 14-pixel ends of the 196-pixel slider (x 80..94 and
        // 262..276); since they were added before the slider, they sit above it in the container's
        // stacking order.
        b2a.setBounds(80,vPos+2,14,15);
        b2b.setBounds(262,vPos+2,14,15); 
        slider3.setBounds(80,vPos+2,196,vSlider); 
       
        // Two plain panels behind each slider form a frame: black at 200 pixels wide and cyan at
        // 198 around the 196-pixel slider leave a 1-pixel ring of each colour; they are added
        // after the slider, so they stay beneath it.
        Panel ps19 =  new Panel();
        ps19.setBackground(Color.cyan);
        add(ps19);
        ps19.setBounds(79,vPos+1,198,vSlider+2); 
               
        Panel ps110 =  new Panel();
        ps110.setBackground(Color.black);
        add(ps110);
        ps110.setBounds(78,vPos,200,vSlider+4);
      
        // ------------------------------------------- Exposed Aperture ---------
        vPos += vHeight + 2*dvPos;
       
        lab1.setBounds(120,vPos-3,45,vHeight);
        lab1A.setBounds(15,vPos-3,110,vHeight);
       
        text1.setBounds(170,vPos-3,80,vHeight);
        ulab1.setBounds(255,vPos-3,35,vHeight);
            
        vPos += vHeight+2;
        
        b3a.setBounds(80,vPos+2,14,15);
        b3b.setBounds(262,vPos+2,14,15);
        slider1.setBounds(80,vPos+2,196,vSlider);
       
        Panel ps9 = new Panel();
        ps9.setBackground(Color.cyan);
        add(ps9);
        ps9.setBounds(79,vPos+1,198,vSlider+2);
       
        Panel ps10 = new Panel();
        ps10.setBackground(Color.black);
        add(ps10);
        ps10.setBounds(78,vPos,200,vSlider+4); 
        
        // The Range button shares the slider row and sits to its left, outside the framed area
        // that starts at x = 78.
        b1.setBounds(15,vPos,55,20);
        
        // ------------------------------------------- Excitation Frequency -------
        
        vPos += vHeight + 2*dvPos;  
        lab4.setBounds(115,vPos-3,50,vHeight);
        lab4A.setBounds(15,vPos-3,90,vHeight);
        text4.setBounds(170,vPos-3,80,vHeight);
        ulab4.setBounds(250,vPos-3,35,vHeight);
        
        vPos += vHeight+2;
        
        b4a.setBounds(80,vPos+2,14,15);
        b4b.setBounds(262,vPos+2,14,15);
       slider2.setBounds(80,vPos+2,196,vSlider); 
        Panel ps5 = new Panel();
        ps5.setBackground(Color.cyan);
        add(ps5);
        ps5.setBounds(79,vPos+1,198,vSlider+2);
        Panel ps6 = new Panel();
        ps6.setBackground(Color.black);
        add(ps6);
        ps6.setBounds(78,vPos,200,vSlider+4);
       
        b2.setBounds(15,vPos,55,20);
       // Integer arithmetic gives 15*7/10 = 10, so vPos advances 28 from 154 to 182 and the Update
       // button lands at y = 187.
       vPos += vHeight + 15*dvPos/10;
      // ------------------------------(Update Button)-------------------------
        
         bupdate.setBounds(80,vPos+5,196,vHeight+3);
         // Same black-and-cyan frame as the sliders, but sized to the button height, vHeight + 3.
         Panel ps7 = new Panel();
         ps7.setBackground(Color.cyan);
         add(ps7);
         ps7.setBounds(79,vPos+3,198,vHeight+6);
         Panel ps8 = new Panel();
         ps8.setBackground(Color.black);
         add(ps8);
         ps8.setBounds(78,vPos+2,200,vHeight+8);
        
       // ------------------------------------------- Elevation Angle -------
        
       vPos += vHeight + 40*dvPos/10 +2; 
       // vPos grows by 18 + 280/10 + 2 = 48 to 230, so this row starts at 227, just below the
       // separator that paint draws at y = 218.
       titlelabel2.setBounds(10,vPos -3, 100, 18);
       labT.setBounds(115,vPos-3,50,vHeight);
       textT.setBounds(170,vPos-3,80,vHeight);
       ulabT.setBounds(250, vPos-3, 40, vHeight);
       
       vPos += vHeight + 2;
      
        b5a.setBounds(80,vPos+2,14,15);
        b5b.setBounds(262,vPos+2,14,15);
       
        sliderT.setBounds(80,vPos+2,196,vSlider);
        
        Panel pT =  new Panel();
        pT.setBackground(Color.cyan);
        add(pT);
       
        pT.setBounds(79,vPos+1,198,vSlider+2);  
               
        Panel pT2 =  new Panel();
        pT2.setBackground(Color.black);
        add(pT2);
        pT2.setBounds(78,vPos,200,vSlider+4);
       
        // The fine-angle slider row sits vSlider + 4 = 19 pixels under the coarse one, directly
        // beneath its frame.
        vPos += vSlider + 4;
        
        b6a.setBounds(80,vPos+2,14,15);
        b6b.setBounds(262,vPos+2,14,15);
       
         sliderT0.setBounds(80,vPos+2,196,vSlider);  
       
        Panel pT0 =  new Panel();
        pT0.setBackground(Color.cyan);
        add(pT0);
        pT0.setBounds(79,vPos+1,198,vSlider+2);  
               
        Panel pT02 =  new Panel();
        pT02.setBackground(Color.black);
        add(pT02);
        pT02.setBounds(78,vPos,200,vSlider+4); 
  
        // =============================================================== 
        // ========================= Connectors ========================
        // =============================================================== 
        
        bupdate.addActionListener(this);
        // Each of the ten arrow buttons and Update route to actionPerformed, which tells them
        // apart by event source.
        b2a.addActionListener(this);
        b2b.addActionListener(this);
        b3a.addActionListener(this);
        b3b.addActionListener(this);
        b4a.addActionListener(this);
        b4b.addActionListener(this);
        b5a.addActionListener(this);
        b5b.addActionListener(this);
        b6a.addActionListener(this);
        b6b.addActionListener(this);
        
        // Each of the five sliders reports to adjustmentValueChanged, including the two that
        // together set the elevation angle.
        slider1.addAdjustmentListener(this);
        slider2.addAdjustmentListener(this);
        slider3.addAdjustmentListener(this);
        sliderT0.addAdjustmentListener(this);
        sliderT.addAdjustmentListener(this);
       
    }
    
    // =============================================================
    // ======================== Paint Method =======================
    // =============================================================
    
    public void paint (Graphics g){
    
        // Darker strips on the bottom and right and brighter strips on the top and left, each 2
        // pixels wide, give the panel a raised edge.
        g.setColor(bgcolor.darker());
        g.fillRect(0,getSize().height-2,getSize().width,2);
        g.fillRect(getSize().width-2,0,2,getSize().height);
        g.setColor(bgcolor.brighter());
        g.fillRect(0,0,2,getSize().height-1);
        g.fillRect(0,0,getSize().width-2,2);
        
        // The separator is fixed at y = 218, between the Update button frame (ending at 210) and
        // the Elevation Angle row (starting at 227); it does not follow offset, so moving the rows
        // means changing this value too.
        int ygap2 = 218;
     
        g.setColor(Color.black);
        g.drawLine(10,ygap2,getSize().width-10,ygap2);
        
        g.setColor(Color.red);
        g.setFont(new Font("SansSerif", Font.PLAIN, 12));
        g.setColor(Color.black);
        g.setFont(new Font("Serif", Font.PLAIN, 14));
        g.setFont(new Font("SansSerif", Font.PLAIN, 12));
        
    } // End of paint method
    
   // ===================================================================
   // ============================= Action Performed ====================
   // ===================================================================
   
    public void actionPerformed(ActionEvent evt) {
   
    // Each arrow step is one slider unit; AWT clamps setValue to the scrollbar range, so stepping
    // below 0 or above the top leaves the value at the limit.
    if (evt.getSource() == b2a){
            
        slider3.setValue(slider3.getValue()-1);
        // Taper is the slider value over 1000, e.g. 500 gives 0.5 and the top value 1000 gives
        // 1.0, the inverse of the mapping used when the slider is set.
        state.taper_parameter = ((double)slider3.getValue())/(ScrollMax2-1);
        text2.setText(""+ MaestroA.rounder(state.taper_parameter,7));
        Click.setVisible(true);
        repaint();
        // Taper changes are applied at once; the closing steps of this method then call ignition
        // again and run the two scans.
        state.ignition();
            
        } else if (evt.getSource() == b2b){
        
            slider3.setValue(slider3.getValue()+1);
            state.taper_parameter = ((double)slider3.getValue())/(ScrollMax2-1);
            text2.setText(""+ MaestroA.rounder(state.taper_parameter, 7));
            Click.setVisible(true); 
            repaint();
            state.ignition();
        }else if (evt.getSource() == b3a){
            
                // Aperture arrows reuse the slider1 logic of adjustmentValueChanged, so both paths
                // always derive the same value for a given position.
                slider1.setValue(slider1.getValue()-1);
                // At the top position the state takes the exact maximum rather than a computed
                // value, and the slider is set back from it, which again gives ScrollMax.
                if (slider1.getValue() >= ScrollMax){
                    state.a = state.a_maximum;
                    slider1.setValue((int) (ScrollMax * (state.a - state.a_minimum)/(state.a_maximum - state.a_minimum)));
                }else {
                    // Inverse of the constructor's mapping: with a range of 1 to 11, position 2500
                    // gives 1 + 10*2500/10000 = 3.5.
                    state.a = state.a_minimum + (state.a_maximum - state.a_minimum) * slider1.getValue() / ScrollMax;
                }
                text1.setText(""+ MaestroA.rounder(state.a, 7));
                Click.setVisible(true); 
                repaint();
            } else if (evt.getSource() == b3b){
                
                slider1.setValue(slider1.getValue()+1);
                if (slider1.getValue() >= ScrollMax){
                    state.a = state.a_maximum;
                    slider1.setValue((int) (ScrollMax * (state.a - state.a_minimum)/(state.a_maximum - state.a_minimum)));
                }else {
                    state.a = state.a_minimum + (state.a_maximum - state.a_minimum) * slider1.getValue() / ScrollMax;
                }
                text1.setText(""+ MaestroA.rounder(state.a, 7));
                Click.setVisible(true); 
                repaint();
            
            } else if (evt.getSource() == b4a){
                
                // Frequency arrows follow the same pattern as the aperture ones, but with the
                // frequency range and slider2.
                slider2.setValue(slider2.getValue()-1);
                if (slider2.getValue() >= ScrollMax){
                    state.frequency = state.frequency_maximum;
                    slider2.setValue((int) (ScrollMax * (state.frequency - state.frequency_minimum)/(state.frequency_maximum - state.frequency_minimum)));
                }else {
                    state.frequency = state.frequency_minimum + (state.frequency_maximum - state.frequency_minimum) * slider2.getValue() / ScrollMax;
                }
                // The frequency text is written unrounded, unlike the aperture and taper fields.
                text4.setText(""+ state.frequency);
                Click.setVisible(true); 
                repaint();
                
            } else if (evt.getSource() == b4b){
                
                slider2.setValue(slider2.getValue()+1);
                if (slider2.getValue() >= ScrollMax){
                    state.frequency = state.frequency_maximum;
                    slider2.setValue((int) (ScrollMax * (state.frequency - state.frequency_minimum)/(state.frequency_maximum - state.frequency_minimum)));
                }else {
                    state.frequency = state.frequency_minimum + (state.frequency_maximum - state.frequency_minimum) * slider2.getValue() / ScrollMax;
                }
                text4.setText(""+ state.frequency);
                Click.setVisible(true); 
                repaint();
                
            } else if (evt.getSource() == b5a){
                
                // The coarse angle arrows move sliderT one step and rebuild the angle from both
                // sliders, so the fine fraction set earlier is kept.
                sliderT.setValue(sliderT.getValue()-1);
                // At the top coarse position the angle is set to theta_maximum and sliderT0 goes
                // back to 0, so the fine fraction can never push the angle past the maximum.
                if (sliderT.getValue() >= ScrollMax1){
                    state.theta_angle = state.theta_maximum;
                    sliderT.setValue((int) (ScrollMax1 * (state.theta_angle - state.theta_minimum)/(state.theta_maximum - state.theta_minimum)));
                    sliderT0.setValue(0);
                }else {
                    // Coarse step plus fine fraction: with theta from 0 to 180, sliderT 45 and
                    // sliderT0 500 give 45 + 0.5 = 45.5, displayed as -44.5.
                    state.theta_angle = state.theta_minimum + (state.theta_maximum - state.theta_minimum) * sliderT.getValue() / ScrollMax1 + ((double) sliderT0.getValue())/ScrollMax3;
                }
                textT.setText(""+ MaestroA.rounder(state.theta_angle - 90.0, 7));
                state.ignition();
                
            } else if (evt.getSource() == b5b){
                
                sliderT.setValue(sliderT.getValue()+1);
                if (sliderT.getValue() >= ScrollMax1){
                    state.theta_angle = state.theta_maximum;
                    sliderT.setValue((int) (ScrollMax1 * (state.theta_angle - state.theta_minimum)/(state.theta_maximum - state.theta_minimum)));
                    sliderT0.setValue(0);
                }else {
                    state.theta_angle = state.theta_minimum + (state.theta_maximum - state.theta_minimum) * sliderT.getValue() / ScrollMax1 + ((double) sliderT0.getValue())/ScrollMax3;
                }
                textT.setText(""+ MaestroA.rounder(state.theta_angle - 90.0, 7));
                state.ignition();
                
            } else if (evt.getSource() == b6a){
                
                // A fine arrow step changes the angle by 1/ScrollMax3 = 0.001.
                sliderT0.setValue(sliderT0.getValue()-1);
                // The test is on the coarse slider, so while sliderT is at its top any fine step
                // is undone and sliderT0 returns to 0.
                if (sliderT.getValue() >= ScrollMax1){
                    state.theta_angle = state.theta_maximum;
                    sliderT.setValue((int) (ScrollMax1 * (state.theta_angle - state.theta_minimum)/(state.theta_maximum - state.theta_minimum)));
                    sliderT0.setValue(0);
                }else {
                    state.theta_angle = state.theta_minimum + (state.theta_maximum - state.theta_minimum) * sliderT.getValue() / ScrollMax1 + ((double) sliderT0.getValue())/ScrollMax3;
                }
                textT.setText(""+ MaestroA.rounder(state.theta_angle - 90.0, 7));
                state.ignition();
                
            }else if (evt.getSource() == b6b){
                
                sliderT0.setValue(sliderT0.getValue()+1);
                if (sliderT.getValue() >= ScrollMax1){
                    state.theta_angle = state.theta_maximum;
                    sliderT.setValue((int) (ScrollMax1 * (state.theta_angle - state.theta_minimum)/(state.theta_maximum - state.theta_minimum)));
                    sliderT0.setValue(0);
                }else {
                    state.theta_angle = state.theta_minimum + (state.theta_maximum - state.theta_minimum) * sliderT.getValue() / ScrollMax1 + ((double) sliderT0.getValue())/ScrollMax3;
                }
                textT.setText(""+ MaestroA.rounder(state.theta_angle - 90.0, 7));
                state.ignition();
                
            }
          
        // Update reads every field in turn and clamps entries that are out of range. A value
        // outside the limits is replaced by the limit in the state, the text and the slider. Text
        // that will not parse keeps the state's value and writes it back to the field, so text,
        // slider and state agree. "NaN" parses but fails every comparison, so the state keeps its
        // old value.
        if (evt.getSource() == bupdate) {
            try{
                // The text is parsed anew for each comparison; any parse failure lands in the
                // catch, so the state is only written once a branch has parsed the text
                // successfully.
                if ((Double.valueOf(text1.getText())).doubleValue() <= state.a_maximum && (Double.valueOf(text1.getText())).doubleValue() >= state.a_minimum){
                state.a = (Double.valueOf(text1.getText())).doubleValue();
                slider1.setValue((int) (ScrollMax * (state.a - state.a_minimum)/(state.a_maximum - state.a_minimum)));
            }else if((Double.valueOf(text1.getText())).doubleValue() > state.a_maximum){
                    state.a = state.a_maximum;
                    text1.setText(""+ state.a_maximum);
                    slider1.setValue(ScrollMax);
                } else if ((Double.valueOf(text1.getText())).doubleValue() < state.a_minimum){
                    state.a = state.a_minimum;
                    text1.setText(""+ state.a_minimum);
                    slider1.setValue(0);
                }
           }catch(NumberFormatException  e) {
                text1.setText(""+ state.a);
           }
        
            try{
                // The lower bound for epsilon_r is 1.0 with no upper limit; any value not at least
                // 1.0 takes the else branch and becomes 1.0.
                if ((Double.valueOf(text3.getText())).doubleValue() >= 1.0){
                    state.epsilon_r = (Double.valueOf(text3.getText())).doubleValue();
            }else{
                state.epsilon_r = 1.0;
                text3.setText(""+state.epsilon_r); 
            }
            } catch(NumberFormatException  e) {
                text3.setText(""+ state.epsilon_r);
            }
            try{
                // Zero is accepted as a radius; only negative entries are replaced, and with
                // 0.00001 rather than 0.
                if ((Double.valueOf(text6.getText())).doubleValue() >= 0.0){
                    state.wire_radius = (Double.valueOf(text6.getText())).doubleValue(); 
            }else if ((Double.valueOf(text6.getText())).doubleValue() < 0.0){
                state.wire_radius = 0.00001;
                text6.setText(""+ state.wire_radius);
            }
            } catch(NumberFormatException  e) {
                text6.setText(""+ state.wire_radius);
            }
        
           try{
               // Same three-way clamp as the aperture block, using the frequency limits and
               // slider2.
               if ((Double.valueOf(text4.getText())).doubleValue() <= state.frequency_maximum && (Double.valueOf(text4.getText())).doubleValue() >= state.frequency_minimum){
               state.frequency = (Double.valueOf(text4.getText())).doubleValue();
               slider2.setValue((int) (ScrollMax * (state.frequency - state.frequency_minimum)/(state.frequency_maximum - state.frequency_minimum)));
           }else if((Double.valueOf(text4.getText())).doubleValue() > state.frequency_maximum){
                    state.frequency = state.frequency_maximum;
                    text4.setText(""+ state.frequency_maximum);
                    slider2.setValue(ScrollMax);
                }else if ((Double.valueOf(text4.getText())).doubleValue() < state.frequency_minimum){
                    state.frequency = state.frequency_minimum;
                    text4.setText(""+state.frequency_minimum);
                    slider2.setValue(0);
                }
            }catch(NumberFormatException  e) {
                text4.setText(""+ state.frequency);
            }  
            
           try {
               // Taper is clamped to 0..1, and the slider is set to value*1000 truncated, e.g.
               // 0.4567 gives 456.
               if ((Double.valueOf(text2.getText())).doubleValue() > 1.0 ){
                   state.taper_parameter = 1.0;
                   slider3.setValue(ScrollMax2-1);
                   text2.setText("1.0");
               } else if ((Double.valueOf(text2.getText())).doubleValue() < 0.0){
                   state.taper_parameter = 0.0;
                   slider3.setValue(0);
                   text2.setText("0.0");
               }else{
                   state.taper_parameter = (Double.valueOf(text2.getText())).doubleValue();
                   slider3.setValue((int) ((ScrollMax2-1)*state.taper_parameter));
               }  
            } catch(NumberFormatException  e) {
               text2.setText(""+ state.taper_parameter);
            }
            
         }
         
        // These closing steps run after every button event, arrows as well as Update, so any
        // button press hides the reminder and leads to a full recompute from the state as set
        // above.
        Click.setVisible(false);
        repaint();
        // Changes made by slider1 or slider2 alone reach these three calls only at the next button
        // press.
        state.ignition();
        state.scanField();
        state.scan_coefficients();
    } // end of actionPerformed
   
   // ===============================================================================
   // ================================ Adjustment Value Changed =====================
   // ===============================================================================
     
    public void adjustmentValueChanged(AdjustmentEvent evt){
        
        // Frequency and aperture slider moves only update the state and text and show the Click
        // reminder; they do not call ignition.
        if (evt.getSource() == slider2){
           
          // Mirrors the arrow handlers: the top position maps to the exact maximum, other
          // positions to min + range*value/10000.
          if (slider2.getValue() >= ScrollMax){
                state.frequency = state.frequency_maximum;
                slider2.setValue((int) (ScrollMax * (state.frequency - state.frequency_minimum)/(state.frequency_maximum - state.frequency_minimum)));
            }else {
                state.frequency = state.frequency_minimum + (state.frequency_maximum - state.frequency_minimum) * slider2.getValue() / ScrollMax;
            }
            text4.setText(""+ state.frequency);
            Click.setVisible(true);
            repaint();
       }       
       else if (evt.getSource() == slider1){
                if (slider1.getValue() >= ScrollMax){
                    state.a = state.a_maximum;
                    slider1.setValue((int) (ScrollMax * (state.a - state.a_minimum)/(state.a_maximum - state.a_minimum)));
                }else {
                    state.a = state.a_minimum + (state.a_maximum - state.a_minimum) * slider1.getValue() / ScrollMax;
                }
                text1.setText(""+ MaestroA.rounder(state.a, 7));
                Click.setVisible(true); 
                repaint();
       }else if (evt.getSource() == slider3){
               // The taper slider applies its change at once through ignition, without waiting for
               // Update.
               state.taper_parameter = ((double)slider3.getValue())/(ScrollMax2-1);
               text2.setText(""+ MaestroA.rounder(state.taper_parameter, 7));
               Click.setVisible(true);
               repaint();
               state.ignition();
      }else if (evt.getSource() == sliderT0){
               // Both angle sliders rebuild the angle from sliderT and sliderT0 together, so
               // moving either keeps the other's share.
               if (sliderT.getValue() >= ScrollMax1){
                    state.theta_angle = state.theta_maximum;
                    sliderT.setValue((int) (ScrollMax1 * (state.theta_angle - state.theta_minimum)/(state.theta_maximum - state.theta_minimum)));
                    sliderT0.setValue(0);
                }else {
                    // Same formula as the arrow handlers, e.g. sliderT 90 and sliderT0 250 over a
                    // 0 to 180 range give 90.25, shown as 0.25.
                    state.theta_angle = state.theta_minimum + (state.theta_maximum - state.theta_minimum) * sliderT.getValue() / ScrollMax1 + ((double) sliderT0.getValue())/ScrollMax3;
                }
                textT.setText(""+ MaestroA.rounder(state.theta_angle - 90.0, 7));
                state.ignition();
      }else if (evt.getSource() == sliderT){
               // Dragging sliderT to its top sets theta_maximum and zeroes sliderT0, so the two
               // sliders never add up to more than the maximum.
               if (sliderT.getValue() >= ScrollMax1){
                    state.theta_angle = state.theta_maximum;
                    sliderT.setValue((int) (ScrollMax1 * (state.theta_angle - state.theta_minimum)/(state.theta_maximum - state.theta_minimum)));
                    sliderT0.setValue(0);
                }else {
                    state.theta_angle = state.theta_minimum + (state.theta_maximum - state.theta_minimum) * sliderT.getValue() / ScrollMax1 + ((double) sliderT0.getValue())/ScrollMax3;
                }
                // The angle is applied immediately through ignition; the text field only echoes
                // it, and Update does not read this field.
                textT.setText(""+ MaestroA.rounder(state.theta_angle - 90.0, 7));
                state.ignition();
      }
            
     }// end of adjustmentValueChanged
    
    public void itemStateChanged(ItemEvent evt){
    } // end of itemStateChanged
  
 
} // end of NewGuideInputPanel class
