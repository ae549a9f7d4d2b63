/*
 * Builds a fixed-layout AWT control panel for choosing how a radiation pattern is shown. It offers
 * eight geometry radio buttons in one group, three plot-type radio buttons in another, a phi
 * slider, a distance field filled from the shared state, and an Update button. The panel registers
 * itself as listener for the slider, two of the plot-type buttons and the Update button. paint
 * draws a bevelled border and reads the slider directly, so the phi readout shows the value as of
 * the last repaint.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//*********************************************************************************
//--------------- 3D  REPRESENTATION  OF  RADIATION PATTERN -----------------------
//*********************************************************************************

public class ControlPanel3D extends Panel implements ActionListener, AdjustmentListener, ItemListener
{
  /**
   * Shared state given to the constructor; only point_distance is read here, once, to fill the
   * distance field.
   */
  private NewGuide_State state;

  // Define colors
  private static final Color bgcolor = new Color(236, 236, 221);

  private static final Color circolor = Color.black;

  // Define fonts
  private static final Font labfont = new Font("SansSerif", Font.PLAIN, 12);

  private static final Font labfont2 = new Font("Serif", Font.PLAIN, 12);

  private static final Font normalfont = new Font("SansSerif", Font.PLAIN, 14);

  /**
   * Upper slider value in degrees. The Scrollbar maximum is ScrollMax + 1 because its visible
   * amount is 1, and a Scrollbar can reach at most maximum minus visible amount, so 361 - 1 = 360
   * is the largest selectable phi.
   */
  public int ScrollMax = 360;

  public int offset = 20; // slider offset

  // Define labels
  private Label titlelabel, lab1, lab2, lab3, lab4, lab5, lab6, lab7;

  private Label ulab1, ulab2, ulab3, ulab4, ulab5, ulab6;

  // Define text fields
  public TextField text1, text2, text3, text4, text5, text6, text7, text8;

  // Define scroll bars
  public Scrollbar slider1, slider2, slider3, slider5;

  // Define checkbox
  public Checkbox ch1, ch2, ch3, cg1, cg2, cg3, cg4, cg5, cg6;

  public Checkbox cplot1, cplot2, cplot3;
  public CheckboxGroup cplot;

  // Define buttons
  public Button b1, b2, b3, b5;

  public Button bupdate;

  // Define auxiliary panels
  public Panel ps1;
  public Panel ps2;

  //-----------------------------CONTROLPANEL3D--------------------------------------
  public ControlPanel3D(NewGuide_State state)
  {
    // With a null layout every child is placed only by its own setBounds call, so moving or
    // resizing a control means editing its pixel coordinates by hand.
    setLayout(null);

    setBackground(bgcolor);

    // Set pointer to the waveguide object state
    this.state = state;

    // Create and position title
    titlelabel = new Label("Radiation Plots", Label.CENTER);
    titlelabel.setFont(new Font("SansSerif", Font.BOLD, 16));
    add(titlelabel);
    titlelabel.setBounds(10, 2, 280, 18);
    titlelabel.setForeground(Color.blue);

    //-------------------------Creates Geometry group---------------------

    // Checkboxes to select 3-D pattern geometry
    CheckboxGroup chgroup1 = new CheckboxGroup();
    // All eight geometry buttons share chgroup1, so exactly one is selected at a time, starting
    // with ch1; their captions are empty, so the Spherical and Cartesian labels and the button
    // positions identify them.
    ch1 = new Checkbox("", true, chgroup1);
    ch2 = new Checkbox("", false, chgroup1);
    ch3 = new Checkbox("", false, chgroup1);

    cg1 = new Checkbox("", false, chgroup1);
    cg2 = new Checkbox("", false, chgroup1);
    cg3 = new Checkbox("", false, chgroup1);
    cg4 = new Checkbox("", false, chgroup1);
    cg5 = new Checkbox("", false, chgroup1);

    // A separate group keeps the plot-type choice independent of the geometry choice; 2D plots
    // starts selected.
    CheckboxGroup cplot = new CheckboxGroup();
    cplot1 = new Checkbox("2D plots", true, cplot);
    cplot2 = new Checkbox("Polar plots", false, cplot);
    cplot3 = new Checkbox("Data", false, cplot);

    // Create slider for phi angle
    slider1 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax
        + 1);
    // Starting phi is 45, which paint shows as "= 45.0°".
    slider1.setValue(45); // initial value
    add(slider1);
    slider1.setBounds(84, 165, 198, 15);

    // Slider's decoration
    Panel ps9 = new Panel();
    // ps9 (cyan, 200x17) sits one pixel outside the slider and ps10 (black, 202x19) one pixel
    // outside ps9, giving a two-tone frame. AWT paints components added earlier on top of later
    // ones, so the slider, added first, stays in front.
    ps9.setBackground(Color.cyan);
    add(ps9);
    ps9.setBounds(83, 164, 200, 17);
    Panel ps10 = new Panel();
    ps10.setBackground(Color.black);
    add(ps10);
    ps10.setBounds(82, 163, 202, 19);

    // Checkboxes decoration
    ch1.setBackground(bgcolor);
    ch2.setBackground(bgcolor);
    ch3.setBackground(bgcolor);
    cg1.setBackground(bgcolor);
    cg2.setBackground(bgcolor);
    cg3.setBackground(bgcolor);
    cg4.setBackground(bgcolor);
    cg5.setBackground(bgcolor);

    // Checkboxes fonts
    ch1.setFont(labfont2);
    ch2.setFont(labfont2);
    ch3.setFont(labfont2);
    cg1.setFont(labfont2);
    cg2.setFont(labfont2);
    cg3.setFont(labfont2);
    cg4.setFont(labfont2);
    cg5.setFont(labfont2);

    // Add radio buttons
    add(ch1);
    add(ch2);
    add(ch3);
    add(cg1);
    add(cg2);
    add(cg3);
    add(cg4);
    add(cg5);
    add(cplot1);
    add(cplot2);
    add(cplot3);

    // Position radio buttons
    ch1.setBounds(20, 66, 20, 20);
    ch2.setBounds(70, 66, 20, 20);
    ch3.setBounds(180, 66, 20, 20);

    // The Cartesian row sits at y=106, 40 pixels below the Spherical row at y=66, matching the
    // offset between the labels at y=46 and y=86.
    cg1.setBounds(20, 106, 20, 20);
    cg2.setBounds(70, 106, 20, 20);
    cg3.setBounds(120, 106, 20, 20);
    cg4.setBounds(180, 106, 20, 20);
    cg5.setBounds(230, 106, 20, 20);

    cplot1.setBounds(30, 20, 75, 20);
    cplot2.setBounds(120, 20, 90, 20);
    cplot3.setBounds(220, 20, 60, 20);

    // Decoration panels
    Panel pplot1 = new Panel();
    pplot1.setBackground(bgcolor);
    pplot1.setBounds(8, 29, 282, 22);
    Panel pplot2 = new Panel();
    pplot2.setBackground(Color.black);
    pplot2.setBounds(7, 28, 284, 24);

    // Labels for decorative lines
    lab1 = new Label("Spherical", Label.LEFT);
    lab2 = new Label("Cartesian", Label.LEFT);
    lab1.setFont(labfont);
    lab2.setFont(labfont);
    lab1.setForeground(Color.black);
    lab2.setForeground(Color.black);
    lab1.setBounds(10, 46, 150, 14);
    lab2.setBounds(10, 86, 150, 14);

    // Create and position distance r label and text field
    lab3 = new Label("Distance R = ", Label.LEFT);
    lab3.setFont(labfont);
    lab3.setForeground(Color.blue);
    // The field is filled from state.point_distance only here, at construction.
    text3 = new TextField("" + state.point_distance, 8);
    ulab3 = new Label(" [  ]", Label.LEFT);
    ulab3.setForeground(Color.blue);
    lab3.setBounds(20, 140, 65, 20);
    text3.setBounds(90, 137, 90, 20);
    ulab3.setBounds(180, 140, 30, 20);
    add(lab1);
    add(lab2);
    add(lab3);
    add(text3);
    
    // Update button 
    bupdate = new Button("Update");
    add(bupdate);
    // As with the slider, pupdate (cyan) and pupdate2 (black) are each one pixel larger on every
    // side than the layer they surround, and are added after the button so they sit behind it.
    bupdate.setBounds(220, 139, 62, 16);

    // Decorative panel around the update button
    Panel pupdate = new Panel();
    pupdate.setBackground(Color.cyan);
    add(pupdate);
    pupdate.setBounds(219, 138, 64, 18);
    Panel pupdate2 = new Panel();
    pupdate2.setBackground(Color.black);
    add(pupdate2);
    pupdate2.setBounds(218, 137, 66, 20);

    //----------------------ADD  LISTENERS-----------------------------

    // Scrollbar Listeners
    slider1.addAdjustmentListener(this);

    // Option Listeners
    cplot1.addItemListener(this);
    cplot2.addItemListener(this);

    // Pushbutton listeners
    bupdate.addActionListener(this);

  } // End constructor

  //-------------------------------PAINT----------------------------------------------

  public void paint(Graphics g)
  {
    // The cast relies on AWT passing a Graphics2D to paint.
    Graphics2D g2d = (Graphics2D) g; // for anti-aliased graphics

    // Turn anti-aliasing on for improved graphics
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);

    // The whole panel is first filled with the background; then 2-pixel darker strips at the
    // bottom and right and brighter strips at the top and left give it a raised look.
    g.setColor(bgcolor);

    // Clear associated rectangular region
    g.fillRect(0, 0, getSize().width, getSize().height);
    // Draw shadow on right and bottom of control panel
    g.setColor(bgcolor.darker());
    g.fillRect(0, getSize().height - 2, getSize().width, 2);
    g.fillRect(getSize().width - 2, 0, 2, getSize().height);

    // Draw highlight on top and left of control panel
    g.setColor(bgcolor.brighter());
    g.fillRect(0, 0, 2, getSize().height - 1);
    g.fillRect(0, 0, getSize().width - 2, 2);

    //**********************Write user selected azimuthal angle

    // Write phi label
    g.setColor(Color.blue);
    g.setFont(new Font("Serif", Font.PLAIN, 14));
    g.drawString("\u03C6", 15, 177);

    // Write value of phi
    g.setFont(new Font("Serif", Font.PLAIN, 13));
    // The slider holds whole degrees, so ".0°" is appended as literal text; for example, a value
    // of 45 is drawn as "= 45.0°" just right of the φ drawn at x=15.
    g.drawString("= " + slider1.getValue() + ".0\u00B0", 28, 177);

    //----------------------------------
    // Draw set of decorative lines 
    g.setColor(Color.blue);
    // The rectangle spans x 7 to 290 and y 132 to 190, enclosing the distance row (y 137 to 160)
    // and the slider frame (y 163 to 182).
    g.drawRect(7, 132, 283, 58);

    // Draw line
    g.setColor(Color.red);
    // The red rule at y=43 runs from x=7 to 7 pixels short of the right edge, under the plot-type
    // buttons that occupy y 20 to 40.
    g.drawLine(7, 43, getSize().width - 7, 43);

    //-------------------------------------------------

    g.setColor(Color.blue);
    g.setFont(new Font("Serif", Font.PLAIN, 14));
    // λ is placed at x=185, just past the distance field that ends at x=180, as the unit of the
    // distance.
    g.drawString("\u03bb", 185, 153);

    g.setFont(new Font("Serif", Font.PLAIN, 14));

  } 

  //------------------------DRAW CIRCLE---------------------------------------

  public void drawCircle(int x, int y, int radius, Color c, Graphics g)
  {
    g.setColor(c);
    // drawOval takes the top-left corner of the bounding box, so the centre is shifted by the
    // radius; for example, x=50, y=50, radius=10 gives a box at (40,40) that is 20x20.
    g.drawOval(x - radius, y - radius, 2 * radius, 2 * radius);
  }

  //-----------------------------FILL CIRCLE---------------------------------

  public void fillCircle(int x, int y, int radius, Color c, Graphics g)
  {
    g.setColor(c);
    // Uses the same centre-to-box conversion as drawCircle, but fills the circle.
    g.fillOval(x - radius, y - radius, 2 * radius, 2 * radius);
  }

  //-----------------------------ACTION PERFORMED------------------------------------------- 

  public void actionPerformed(ActionEvent evt)
  {
  }

  //----------------------ADJUSTMENT VALUE CHANGED-------------------------------------------

  public void adjustmentValueChanged(AdjustmentEvent evt)
  {
  }

  //**********************ITEM STATE CHANGED************************************************************

  public void itemStateChanged(ItemEvent evt)
  {
    if (evt.getSource() == ch1)
    {

    }

    if (evt.getSource() == ch2)
    {

    }
  }

} // End Control panel class
