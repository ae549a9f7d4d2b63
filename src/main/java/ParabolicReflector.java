/*
 * Builds a fixed-layout AWT window for a large parabolic reflector and handles its events: every
 * child panel, canvas and border is placed at an absolute pixel position, and the frame registers
 * itself as the listener for the child panels' buttons, sliders and item controls. All views share
 * one NewGuide_State object. Handlers write ranges, clamped values or the dB flag into it, then
 * call ignition(), scanField() and scan_coefficients() in that order, then push the results to the
 * canvases and replot the graphs. The rebuild of the illumination graph, the two field canvases,
 * the output panel and the two pattern graphs is repeated in the constructor, the update branch
 * and each item handler. Several panels share one screen rectangle and are swapped by toggling
 * their visibility.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class ParabolicReflector extends Frame implements ActionListener, AdjustmentListener, ItemListener, MouseListener, WindowListener {
    Instructions instructions;
    /**
     * Black panel one pixel larger on every side than instructions. It is shown and hidden
     * together with instructions, so it acts as that panel's border.
     */
    Panel instrFrame;
    TitlePanel titlepanel;
    NewGuideCanvas rwc;
    NewGuideCanvas2 rwc2;
    NewGuideInputPanel inputpanel;
    NewGuideInputPanel2 inputpanel2;
    NewGuideOutputPanel outputpanel;
    /**
     * Single model object handed at construction to the input, output, 3D control and graph
     * components, so every view reads and writes the same fields.
     */
    NewGuide_State state;
    /**
     * Range editors that share the input area with inputpanel and inputpanel2. Each one's b1
     * button writes its minimum and maximum back into state.
     */
    SetRangePanel a_panel;
    SetRangePanel frequency_panel;
    SetRangePanel distance_panel;
    NewGuideControlPanel rwconp;
    ControlPanel3D cp3D;
    /**
     * rwcca plots state.DVector against state.leng. rwccf draws the field pattern on rectangular
     * axes and rwccg draws it on polar axes.
     */
    NewGuideGraphCanvasDir rwcca;
    NewGuideGraphCanvasF rwccf;
    NewGuideGraphCanvasG rwccg;

    public static void main(String args[]) {
        ParabolicReflector f = new ParabolicReflector();
    	// Frame size is the 930 by 573 layout plus margins: 930 + 20 = 950 wide and 573 + 41 = 614
    	// high. That covers the outer black panel, which the constructor places at (10, 34) with
    	// size 930 by 570.
    	int xmove = 20;
        int ymove = 41;
        f.setSize(930 + xmove, 573 + ymove);
        f.setVisible(true);
        f.setLayout(null);
    }

    public ParabolicReflector() {
        setLayout(null);
        // Every child's x and y below is offset by these two values, so changing them moves the
        // whole layout at once.
        int xmove = 10;
        int ymove = 34;
        titlepanel = new TitlePanel("Module 9.4", "Large Parabolic Reflector ( d \u2265 \u03BB )");
        titlepanel.setBounds(10 + xmove, 9 + ymove, 300, 41);
        instructions = new Instructions();
        // Instructions sits at (11, 261) with size 908 by 298, inside instrFrame at (10, 260) with
        // size 910 by 300. That leaves exactly one black pixel showing on each side.
        instructions.setBounds(11 + xmove, 261 + ymove, 908, 298);
        instrFrame = new Panel();
        instrFrame.setBackground(Color.black);
        instrFrame.setBounds(10 + xmove, 260 + ymove, 910, 300);
        state = new NewGuide_State();
        // rwc and rwc2 overlap in the upper middle column. Only rwc starts visible.
        rwc = new NewGuideCanvas();
        rwc.setBounds(317 + xmove, 12 + ymove, 296, 241);
        rwc.setVisible(true);
        rwc2 = new NewGuideCanvas2();
        rwc2.setBounds(317 + xmove, 56 + ymove, 297, 198);
        rwc2.setVisible(false);
        // inputpanel and inputpanel2 occupy the same rectangle and both start visible. AWT paints
        // earlier-added children on top, so inputpanel, added first, is the one seen.
        inputpanel = new NewGuideInputPanel(state);
        inputpanel.setBounds(12 + xmove, 262 + ymove, 296, 296);
        inputpanel.setVisible(true);
        inputpanel2 = new NewGuideInputPanel2(state);
        inputpanel2.setBounds(12 + xmove, 262 + ymove, 296, 296);
        inputpanel2.setVisible(true);
        outputpanel = new NewGuideOutputPanel(state);
        outputpanel.setBounds(317 + xmove, 307 + ymove, 296, 251);
        outputpanel.setVisible(true);
        // The three range panels reuse the input rectangle and start hidden. Each is seeded with
        // the current bounds held in state.
        frequency_panel = new SetRangePanel("Frequency", "[ Hz ]");
        frequency_panel.setBounds(12 + xmove, 262 + ymove, 296, 296);
        frequency_panel.setVisible(false);
        frequency_panel.setMinimum(state.frequency_minimum);
        frequency_panel.setMaximum(state.frequency_maximum);
        frequency_panel.setBackg(new Color(236, 236, 221));
        a_panel = new SetRangePanel("Antenna Length L ", "");
        a_panel.setBounds(12 + xmove, 262 + ymove, 296, 296);
        a_panel.setVisible(false);
        a_panel.setMinimum(state.a_minimum);
        a_panel.setMaximum(state.a_maximum);
        a_panel.setBackg(new Color(236, 236, 221));
        distance_panel = new SetRangePanel("Radial Distance r ", "");
        distance_panel.setBounds(12 + xmove, 262 + ymove, 296, 296);
        distance_panel.setVisible(false);
        distance_panel.setMinimum(state.distance_minimum);
        distance_panel.setMaximum(state.distance_maximum);
        distance_panel.setBackg(new Color(236, 236, 221));
        rwconp = new NewGuideControlPanel();
        rwconp.setBounds(317 + xmove, 262 + ymove, 296, 36);
        // cp3D covers almost the same rectangle as rwc2 and starts hidden.
        cp3D = new ControlPanel3D(state);
        cp3D.setVisible(false);
        cp3D.setBounds(317 + xmove, 57 + ymove, 296, 196);
        // rwcca takes the left column under the title. rwccf takes the upper right and rwccg the
        // lower right.
        rwcca = new NewGuideGraphCanvasDir(state);
        rwcca.setVisible(true);
        rwcca.setBounds(12 + xmove, 57 + ymove, 296, 196);
        rwccf = new NewGuideGraphCanvasF(state);
        rwccf.setVisible(true);
        rwccf.setBounds(622 + xmove, 12 + ymove, 296, 241);
        rwccg = new NewGuideGraphCanvasG(state);
        rwccg.setVisible(true);
        rwccg.setBounds(622 + xmove, 262 + ymove, 296, 296);
        // Borders
        Panel p01 = new Panel();
        p01.setBackground(Color.white);
        p01.setBounds(316 + xmove, 11 + ymove, 298, 243);
        Panel p1 = new Panel();
        p1.setBackground(Color.black);
        p1.setBounds(315 + xmove, 10 + ymove, 300, 245);
        Panel p3A = new Panel();
        p3A.setBackground(Color.white);
        p3A.setBounds(621 + xmove, 11 + ymove, 298, 243);
        Panel p3B = new Panel();
        p3B.setBackground(Color.black);
        p3B.setBounds(620 + xmove, 10 + ymove, 300, 245);
        Panel p30 = new Panel();
        p30.setBackground(Color.white);
        p30.setBounds(621 + xmove, 261 + ymove, 298, 298);
        Panel p3 = new Panel();
        p3.setBackground(Color.black);
        p3.setBounds(620 + xmove, 260 + ymove, 300, 300);
        Panel p20 = new Panel();
        p20.setBackground(Color.white);
        p20.setBounds(316 + xmove, 306 + ymove, 298, 253);
        Panel p2 = new Panel();
        p2.setBackground(Color.black);
        p2.setBounds(315 + xmove, 305 + ymove, 300, 255);
        Panel p40 = new Panel();
        p40.setBackground(Color.white);
        p40.setBounds(316 + xmove, 261 + ymove, 298, 38);
        Panel p4 = new Panel();
        p4.setBackground(Color.black);
        p4.setBounds(315 + xmove, 260 + ymove, 300, 40);
        Panel p50 = new Panel();
        p50.setBackground(Color.white);
        p50.setBounds(11 + xmove, 261 + ymove, 298, 298);
        Panel p5 = new Panel();
        p5.setBackground(Color.black);
        p5.setBounds(10 + xmove, 260 + ymove, 300, 300);
        Panel p60 = new Panel();
        p60.setBackground(Color.white);
        p60.setBounds(11 + xmove, 56 + ymove, 298, 198);
        Panel p6 = new Panel();
        p6.setBackground(Color.black);
        p6.setBounds(10 + xmove, 55 + ymove, 300, 200);
        Panel p0 = new Panel();
        p0.setBackground(Color.cyan);
        p0.setBounds(3 + xmove, 3 + ymove, 924, 564);
        Panel p00 = new Panel();
        p00.setBackground(Color.black);
        p00.setBounds(0 + xmove, 0 + ymove, 930, 570);
        // Add order sets stacking, because AWT draws earlier-added components above later ones.
        // Content is added first so it stays in front of the border panels.
        add(instructions);
        add(instrFrame);
        add(titlepanel);
        add(rwc);
        add(rwc2);
        add(inputpanel);
        add(inputpanel2);
        add(outputpanel);
        add(frequency_panel);
        add(a_panel);
        add(distance_panel);
        add(rwconp);
        add(cp3D);
        add(rwcca);
        add(rwccf);
        add(rwccg);
        //Borders
        add(p01);
        add(p1);
        add(p20);
        add(p2);
        add(p30);
        add(p3);
        add(p3A);
        add(p3B);
        add(p40);
        add(p4);
        add(p50);
        add(p5);
        add(p60);
        add(p6);
        add(p0);
        add(p00);
      
        // Set before the first state computation below and before any listener is attached.
        state.LicenseExpired = false;
        addWindowListener(this);
        // Every control below reports to this frame. Sliders reach adjustmentValueChanged, buttons
        // reach actionPerformed, and c1, c2 and cdB reach itemStateChanged.
        instructions.bclose.addActionListener(this);
        rwconp.about.addActionListener(this);
        rwconp.c1.addItemListener(this);
        rwconp.c2.addItemListener(this);
        rwconp.cdB.addItemListener(this);
        inputpanel.b1.addActionListener(this);
        inputpanel.b2.addActionListener(this);
        inputpanel.b3.addActionListener(this);
        inputpanel.b2a.addActionListener(this);
        inputpanel.b2b.addActionListener(this);
        inputpanel.b3a.addActionListener(this);
        inputpanel.b3b.addActionListener(this);
        inputpanel.b4a.addActionListener(this);
        inputpanel.b4b.addActionListener(this);
        inputpanel.b5a.addActionListener(this);
        inputpanel.b5b.addActionListener(this);
        inputpanel.b6a.addActionListener(this);
        inputpanel.b6b.addActionListener(this);
        inputpanel.slider1.addAdjustmentListener(this);
        inputpanel.slider2.addAdjustmentListener(this);
        inputpanel.slider3.addAdjustmentListener(this);
        inputpanel.sliderT.addAdjustmentListener(this);
        inputpanel.sliderT0.addAdjustmentListener(this);
        inputpanel.bupdate.addActionListener(this);
        inputpanel2.bupdate.addActionListener(this);
        a_panel.b1.addActionListener(this);
        frequency_panel.b1.addActionListener(this);
        distance_panel.b1.addActionListener(this);
        // The three calls run in this order each time the state is recomputed. The plots that
        // follow read arrays such as leng, DVector, ethetaM and x_polar from state, so they come
        // after these calls.
        state.ignition();
        state.scanField();
        state.scan_coefficients();
        // The illumination graph always uses a fixed 0 to 1 vertical range, with a reference
        // marker at state.a.
        rwcca.setYRangeMax(1.0);
        rwcca.setYRangeMin(0.0);
        rwcca.plotZeroLine(false);
        rwcca.plotRefPoint(true);
        rwcca.setLabels("Antenna illumination", "", "", "");
        rwcca.setRefPoint(state.a);
        rwcca.plot(state.leng, state.DVector, state.IsDirectivity);
        rwcca.ignition();
        rwcca.repaint();
        // rwc receives frequency, epsilon_r, DipoleLength_lambda and wire_radius. rwc2 receives
        // frequency, epsilon_r, wavelength, both angles and point_distance.
        rwc.setFrequency(state.frequency);
        rwc.setEpsilon(state.epsilon_r);
        rwc.setAntennaLength(state.DipoleLength_lambda);
        rwc.setAntennaRadius(state.wire_radius);
        rwc2.setFrequency(state.frequency);
        rwc2.setEpsilon(state.epsilon_r);
        rwc2.setWavelength(state.wavelength);
        rwc2.setTheta(state.theta_angle);
        rwc2.setPhi(state.phi_angle);
        rwc2.setDistance(state.point_distance);
        rwc.repaint();
        rwc2.repaint();
        outputpanel.rwocA.repaint();
        // The same three-call sequence runs a second time. This class changes no state field
        // between the first run and this one.
        state.ignition();
        state.scanField();
        state.scan_coefficients();
        // Linear mode scales the axis from 0 to the largest value in ethetaM. dB mode tops out at
        // 0 and bottoms out at the lower of -100 and the smallest value in ethetaM_dB. For
        // example, a minimum of -40 gives an axis floor of -100, and a minimum of -130 gives -130,
        // so the axis spans at least 100 dB.
        if (!state.Is_dB) {
            rwccf.setYRangeMax(MaestroA.getMax(state.ethetaM));
            rwccf.setYRangeMin(0.0);
            rwccf.setdB(false);
        } else {
            rwccf.setYRangeMax(0.0);
            rwccf.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
            rwccf.setdB(true);
        }
        rwccf.plotZeroLine(false);
        rwccf.plotRefPoint(false);
        // The constructor draws rwccf on rectangular axes with phi fixed at 0 and type 1. The
        // handlers later use state.phi_angle instead.
        rwccf.setPolar(false);
        rwccf.setPhiAngle(0.0);
        rwccf.setType(1);
        rwccf.setLabels("", "", "\u03B8  [degrees]");
        // These two flags are written before each plot call, the same way in every rebuild.
        state.Is_theta = true;
        state.Is_radius = false;
        // The data array follows the same Is_dB test as the axis range, so plotted values and axis
        // limits are always in the same units.
        if (!state.Is_dB) rwccf.plot(state.x_polar, state.ethetaM);
        else rwccf.plot(state.x_polar, state.ethetaM_dB);
        rwccf.ignition();
        rwccf.repaint();
        if (!state.Is_dB) {
            rwccg.setYRangeMax(MaestroA.getMax(state.ethetaM));
            rwccg.setYRangeMin(0.0);
            rwccg.setdB(false);
        } else {
            rwccg.setYRangeMax(0.0);
            rwccg.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
            rwccg.setdB(true);
        }
        rwccg.plotZeroLine(false);
        rwccg.plotRefPoint(false);
        // rwccg gets the same range and data choices as rwccf but is drawn on polar axes.
        rwccg.setPolar(true);
        rwccg.setPhiAngle(0);
        rwccg.setType(1);
        rwccg.setLabels("", "", "\u03B8  [degrees]");
        state.Is_theta = true;
        state.Is_radius = false;
        if (!state.Is_dB) {
            rwccg.plot(state.x_polar, state.ethetaM);
        } else {
            rwccg.plot(state.x_polar, state.ethetaM_dB);
        }
        rwccg.ignition();
        rwccg.repaint();
    }

    /**
     * Empty lifecycle methods. The frame does all of its setup in the constructor.
     */
    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
    }

    /**
     * The empty override draws nothing on the frame itself, so everything seen is painted by the
     * child components.
     */
    public void paint(Graphics g) {
    }

    /**
     * Handles slider moves. The theta sliders recompute nothing: they read state.theta_angle as it
     * stands, move rwccf's reference marker and repaint the pattern and output views.
     */
    public void adjustmentValueChanged(AdjustmentEvent evt) {
        if (evt.getSource() == inputpanel.sliderT || evt.getSource() == inputpanel.sliderT0) {
            rwccf.setRefPoint(state.theta_angle);
            rwccf.repaint();
            rwccg.repaint();
            outputpanel.rwocA.repaint();
        }
        // Moving slider1, slider2 or slider3 disables c1 and c2. The update branch and the c1, c2
        // and cdB handlers re-enable them.
        if (evt.getSource() == inputpanel.slider1 || evt.getSource() == inputpanel.slider2 || evt.getSource() == inputpanel.slider3) {
            rwconp.c1.setEnabled(false);
            rwconp.c2.setEnabled(false);
        }
    }

    /**
     * Empty MouseListener methods required by the interface.
     */
    public void mouseClicked(MouseEvent evt) {
    }

    public void mousePressed(MouseEvent evt) {
    }

    public void mouseEntered(MouseEvent evt) {
    }

    public void mouseExited(MouseEvent evt) {
    }

    public void mouseReleased(MouseEvent evt) {
    }

    public void windowOpened(WindowEvent evt) {
    }

    /**
     * Closing the window releases the frame and ends the whole process with status 0.
     */
    public void windowClosing(WindowEvent e) {
        dispose();
        System.exit(0);
    }

    public void windowIconified(WindowEvent evt) {
    }

    public void windowClosed(WindowEvent evt) {
    }

    public void windowDeiconified(WindowEvent evt) {
    }

    public void windowActivated(WindowEvent evt) {
    }

    public void windowDeactivated(WindowEvent evt) {
    }

    /**
     * The first four tests are independent ifs, so a source can match one of them and still be
     * checked by the else-if chain that starts at the update button.
     */
    public void actionPerformed(ActionEvent evt) {
        // These six buttons disable c1 and c2 in the same way slider1 to slider3 do.
        if (evt.getSource() == inputpanel.b2a || evt.getSource() == inputpanel.b2b || evt.getSource() == inputpanel.b3a || evt.getSource() == inputpanel.b3b || evt.getSource() == inputpanel.b4a || evt.getSource() == inputpanel.b4b) {
            rwconp.c1.setEnabled(false);
            rwconp.c2.setEnabled(false);
        }
        // These four buttons refresh only the theta reference marker and repaint, matching the
        // sliderT handling.
        if (evt.getSource() == inputpanel.b5a || evt.getSource() == inputpanel.b5b || evt.getSource() == inputpanel.b6a || evt.getSource() == inputpanel.b6b) {
            rwccf.setRefPoint(state.theta_angle);
            rwccf.repaint();
            rwccg.repaint();
            outputpanel.rwocA.repaint();
        }
        // bclose and about hide and show instructions together with its black frame, so the border
        // never appears without the text.
        if (evt.getSource() == instructions.bclose) {
            instructions.setVisible(false);
            instrFrame.setVisible(false);
        }
        if (evt.getSource() == rwconp.about) {
            instructions.setVisible(true);
            instrFrame.setVisible(true);
        }
        // Re-enables c1 and c2, recomputes the state and rebuilds every view in the same order as
        // the constructor.
        if (evt.getSource() == inputpanel.bupdate) {
            rwconp.c1.setEnabled(true);
            rwconp.c2.setEnabled(true);
            state.ignition();
            state.scanField();
            state.scan_coefficients();
            rwcca.setYRangeMax(1.0);
            rwcca.setYRangeMin(0.0);
            rwcca.plotZeroLine(false);
            rwcca.plotRefPoint(true);
            rwcca.setLabels("Antenna illumination", "", "", "");
            rwcca.setRefPoint(state.a);
            rwcca.plot(state.leng, state.DVector, state.IsDirectivity);
            rwcca.ignition();
            rwcca.repaint();
            rwc.setFrequency(state.frequency);
            rwc.setEpsilon(state.epsilon_r);
            rwc.setAntennaLength(state.DipoleLength_lambda);
            rwc.setAntennaRadius(state.wire_radius);
            rwc2.setFrequency(state.frequency);
            rwc2.setEpsilon(state.epsilon_r);
            rwc2.setWavelength(state.wavelength);
            rwc2.setTheta(state.theta_angle);
            rwc2.setPhi(state.phi_angle);
            rwc2.setDistance(state.point_distance);
            rwc.repaint();
            rwc2.repaint();
            outputpanel.rwocA.repaint();
            // c1 is tested before c2. If neither reports a true state, the range, dB flag, type
            // and plot data of rwccf stay as they were, and only the shared settings below are
            // applied.
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) {
                    rwccf.setYRangeMax(MaestroA.getMax(state.ethetaM));
                    rwccf.setYRangeMin(0.0);
                    rwccf.setdB(false);
                } else {
                    rwccf.setYRangeMax(0.0);
                    rwccf.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccf.setdB(true);
                }
                // Type 1 goes with ethetaM and type 2 with ethetaM2, and the same pairing is used
                // for rwccg.
                rwccf.setType(1);
            } else if (rwconp.c2.getState()) {

                if (!state.Is_dB) {
                    rwccf.setYRangeMax(MaestroA.getMax(state.ethetaM2));
                    rwccf.setYRangeMin(0.0);
                    rwccf.setdB(false);
                } else {
                    rwccf.setYRangeMax(0.0);
                    rwccf.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccf.setdB(true);
                }
                rwccf.setType(2);
            }
            rwccf.plotZeroLine(false);
            rwccf.plotRefPoint(false);
            rwccf.setPolar(false);
            // The cast truncates toward zero, so a phi_angle of 45.9 is passed as 45 and -0.5 as
            // 0.
            rwccf.setPhiAngle((int) state.phi_angle);
            rwccf.setLabels("", "", "\u03B8  [degrees]");
            state.Is_theta = true;
            state.Is_radius = false;
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) rwccf.plot(state.x_polar, state.ethetaM);
                else rwccf.plot(state.x_polar, state.ethetaM_dB);
            } else if (rwconp.c2.getState()) {
                if (!state.Is_dB) rwccf.plot(state.x_polar, state.ethetaM2);
                else rwccf.plot(state.x_polar, state.ethetaM_dB);
            }
            rwccf.ignition();
            rwccf.repaint();
            // rwccg repeats the c1/c2 and Is_dB choices made for rwccf, so both graphs always show
            // the same series.
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) {
                    rwccg.setYRangeMax(MaestroA.getMax(state.ethetaM));
                    rwccg.setYRangeMin(0.0);
                    rwccg.setdB(false);

                } else {
                    rwccg.setYRangeMax(0.0);
                    rwccg.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccg.setdB(true);

                }
                rwccg.setType(1);
            } else if (rwconp.c2.getState()) {
                if (!state.Is_dB) {
                    rwccg.setYRangeMax(MaestroA.getMax(state.ethetaM2));
                    rwccg.setYRangeMin(0.0);
                    rwccg.setdB(false);

                } else {
                    rwccg.setYRangeMax(0.0);
                    rwccg.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccg.setdB(true);

                }
                rwccg.setType(2);
            }
            rwccg.plotZeroLine(false);
            rwccg.plotRefPoint(false);
            rwccg.setPolar(true);
            rwccg.setPhiAngle((int) state.phi_angle);
            rwccg.setLabels("", "", "\u03B8  [degrees]");
            state.Is_theta = true;
            state.Is_radius = false;
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) rwccg.plot(state.x_polar, state.ethetaM);
                else rwccg.plot(state.x_polar, state.ethetaM_dB);
            } else if (rwconp.c2.getState()) {
                if (!state.Is_dB) rwccg.plot(state.x_polar, state.ethetaM2);
                else rwccg.plot(state.x_polar, state.ethetaM_dB);
            }
            rwccg.ignition();
            rwccg.repaint();

        } else if (evt.getSource() == inputpanel.b1) {
            // b1 and b2 change which panels are visible in the shared input area. Their Set
            // buttons later bring the matching input panel back. b3 has no range panel of its own,
            // so it leaves the input panel in view.
            a_panel.setUnit(true);
            // a_panel is re-seeded from state each time it opens, so it shows the bounds last
            // applied with its b1 button.
            a_panel.setMinimum(state.a_minimum);
            a_panel.setMaximum(state.a_maximum);
            inputpanel2.setVisible(false);
            a_panel.setVisible(true);
            inputpanel.setVisible(false);
            frequency_panel.setVisible(false);
            distance_panel.setVisible(true);
        } else if (evt.getSource() == inputpanel.b2) {
            frequency_panel.setUnit(false);
            inputpanel2.setVisible(false);
            a_panel.setVisible(false);
            inputpanel.setVisible(false);
            frequency_panel.setVisible(true);
            distance_panel.setVisible(false);
        } else if (evt.getSource() == inputpanel.b3) {
            // Restores inputpanel in the shared area and hides everything else there.
            inputpanel2.setVisible(false);
            a_panel.setVisible(false);
            inputpanel.setVisible(true);
            frequency_panel.setVisible(false);
            distance_panel.setVisible(false);
        } else if (evt.getSource() == a_panel.b1) {
            a_panel.setVisible(false);
            inputpanel.setVisible(true);
            frequency_panel.setVisible(false);
            distance_panel.setVisible(false);
            state.a_minimum = a_panel.getMinimum();
            state.a_maximum = a_panel.getMaximum();
            // Inside the range, the slider position is ScrollMax * (a - min) / (max - min),
            // truncated. For example, with ScrollMax 100, min 1, max 11 and a 4, the position is
            // 100 * 3 / 10 = 30. Outside the range, a is clamped to the nearer bound, the slider
            // is pinned to that end and text1 is rewritten. When a is already in range, text1 is
            // left unchanged.
            if (state.a >= state.a_minimum && state.a <= state.a_maximum)
                inputpanel.slider1.setValue((int) (inputpanel.ScrollMax * (state.a - state.a_minimum) / (state.a_maximum - state.a_minimum)));
            else if (state.a < state.a_minimum) {
                state.a = state.a_minimum;
                inputpanel.slider1.setValue(0);
                inputpanel.text1.setText("" + state.a);
            } else if (state.a > state.a_maximum) {
                state.a = state.a_maximum;
                inputpanel.slider1.setValue(inputpanel.ScrollMax);
                inputpanel.text1.setText("" + state.a);
            }
            // After recomputing, this branch refreshes rwcca, rwc, rwc2 and the output panel. The
            // two pattern graphs keep their current plot until a later rebuild.
            state.ignition();
            state.scanField();
            state.scan_coefficients();
            rwcca.setYRangeMax(1.0);
            rwcca.setYRangeMin(0.0);
            rwcca.plotZeroLine(false);
            rwcca.plotRefPoint(true);
            rwcca.setLabels("Antenna illumination", "", "", "");
            rwcca.setRefPoint(state.a);
            rwcca.plot(state.leng, state.DVector, state.IsDirectivity);
            rwcca.ignition();
            rwcca.repaint();
            rwc.setFrequency(state.frequency);
            rwc.repaint();
            rwc2.repaint();
            outputpanel.rwocA.repaint();
        } else if (evt.getSource() == frequency_panel.b1) {
            a_panel.setVisible(false);
            inputpanel.setVisible(true);
            frequency_panel.setVisible(false);
            distance_panel.setVisible(false);
            state.frequency_minimum = frequency_panel.getMinimum();
            state.frequency_maximum = frequency_panel.getMaximum();
            // Inside the range, the slider position is ScrollMax * (frequency - min) / (max -
            // min), truncated. For example, with ScrollMax 100, min 1e9, max 3e9 and frequency
            // 2e9, the position is 50.
            if (state.frequency >= state.frequency_minimum && state.frequency <= state.frequency_maximum)
                inputpanel.slider2.setValue((int) (inputpanel.ScrollMax * (state.frequency - state.frequency_minimum) / (state.frequency_maximum - state.frequency_minimum)));
            else if (state.frequency < state.frequency_minimum) {
                state.frequency = state.frequency_minimum;
                inputpanel.slider2.setValue(0);
                inputpanel.text4.setText("" + state.frequency);
            } else if (state.frequency > state.frequency_maximum) {
                state.frequency = state.frequency_maximum;
                inputpanel.slider2.setValue(inputpanel.ScrollMax);
                inputpanel.text4.setText("" + state.frequency);
            }
            // Only the output panel and the two field canvases are refreshed here, and rwc is
            // given only the new frequency.
            state.ignition();
            state.scanField();
            state.scan_coefficients();
            outputpanel.rwocA.repaint();
            rwc.setFrequency(state.frequency);
            rwc.repaint();
            rwc2.repaint();
        } else if (evt.getSource() == distance_panel.b1) {
            distance_panel.setVisible(false);
            inputpanel2.setVisible(true);
            a_panel.setVisible(false);
            inputpanel.setVisible(false);
            frequency_panel.setVisible(false);
            state.distance_minimum = distance_panel.getMinimum();
            state.distance_maximum = distance_panel.getMaximum();
            // Same in-range mapping as the branches above: ScrollMax * (point_distance - min) /
            // (max - min). Otherwise point_distance is clamped to the nearer bound.
            if (state.point_distance >= state.distance_minimum && state.point_distance <= state.distance_maximum)
                inputpanel2.slider2.setValue((int) (inputpanel2.ScrollMax * (state.point_distance - state.distance_minimum) / (state.distance_maximum - state.distance_minimum)));
            else if (state.point_distance < state.distance_minimum) {
                state.point_distance = state.distance_minimum;
                inputpanel2.slider2.setValue(0);
                inputpanel2.text4.setText("" + state.point_distance);
            } else if (state.point_distance > state.distance_maximum) {
                state.point_distance = state.distance_maximum;
                inputpanel2.slider2.setValue(inputpanel.ScrollMax);
                inputpanel2.text4.setText("" + state.point_distance);
            }
            // Recomputes the state and refreshes the field canvases and output panel. No graph is
            // replotted here.
            state.ignition();
            state.scanField();
            state.scan_coefficients();
            rwc.setFrequency(state.frequency);
            rwc.repaint();
            rwc2.repaint();
            outputpanel.rwocA.repaint();
        }
    }

    /**
     * c1 and c2 are in one if/else-if pair and each runs the full rebuild. cdB is tested
     * separately below, so its branch runs independently of that pair.
     */
    public void itemStateChanged(ItemEvent evt) {
        if (evt.getSource() == rwconp.c1) {
            // Any change on c1 re-enables both controls, undoing the disabling done by the sliders
            // and the b2a to b4b buttons.
            rwconp.c1.setEnabled(true);
            rwconp.c2.setEnabled(true);
            state.ignition();
            state.scanField();
            state.scan_coefficients();
            rwcca.setYRangeMax(1.0);
            rwcca.setYRangeMin(0.0);
            rwcca.plotZeroLine(false);
            rwcca.plotRefPoint(true);
            rwcca.setLabels("Antenna illumination", "", "", "");
            rwcca.setRefPoint(state.a);
            rwcca.plot(state.leng, state.DVector, state.IsDirectivity);
            rwcca.ignition();
            rwcca.repaint();
            rwc.setFrequency(state.frequency);
            rwc.setEpsilon(state.epsilon_r);
            rwc.setAntennaLength(state.DipoleLength_lambda);
            rwc.setAntennaRadius(state.wire_radius);
            rwc2.setFrequency(state.frequency);
            rwc2.setEpsilon(state.epsilon_r);
            rwc2.setWavelength(state.wavelength);
            rwc2.setTheta(state.theta_angle);
            rwc2.setPhi(state.phi_angle);
            rwc2.setDistance(state.point_distance);
            rwc.repaint();
            rwc2.repaint();
            outputpanel.rwocA.repaint();
            // The choice of series and axis uses the states of c1 and c2 as they are after this
            // change, read by getState() rather than taken from the event.
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) {
                    rwccf.setYRangeMax(MaestroA.getMax(state.ethetaM));
                    rwccf.setYRangeMin(0.0);
                    rwccf.setdB(false);
                } else {
                    rwccf.setYRangeMax(0.0);
                    rwccf.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccf.setdB(true);
                }
                rwccf.setType(1);
            } else if (rwconp.c2.getState()) {

                if (!state.Is_dB) {
                    rwccf.setYRangeMax(MaestroA.getMax(state.ethetaM2));
                    rwccf.setYRangeMin(0.0);
                    rwccf.setdB(false);
                } else {
                    rwccf.setYRangeMax(0.0);
                    rwccf.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccf.setdB(true);
                }
                rwccf.setType(2);
            }
            rwccf.plotZeroLine(false);
            rwccf.plotRefPoint(false);
            rwccf.setPolar(false);
            rwccf.setPhiAngle((int) state.phi_angle);
            rwccf.setLabels("", "", "\u03B8  [degrees]");
            state.Is_theta = true;
            state.Is_radius = false;
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) rwccf.plot(state.x_polar, state.ethetaM);
                else rwccf.plot(state.x_polar, state.ethetaM_dB);
            } else if (rwconp.c2.getState()) {
                if (!state.Is_dB) rwccf.plot(state.x_polar, state.ethetaM2);
                else rwccf.plot(state.x_polar, state.ethetaM_dB);
            }
            rwccf.ignition();
            rwccf.repaint();
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) {
                    rwccg.setYRangeMax(MaestroA.getMax(state.ethetaM));
                    rwccg.setYRangeMin(0.0);
                    rwccg.setdB(false);

                } else {
                    rwccg.setYRangeMax(0.0);
                    rwccg.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccg.setdB(true);

                }
                rwccg.setType(1);
            } else if (rwconp.c2.getState()) {
                if (!state.Is_dB) {
                    rwccg.setYRangeMax(MaestroA.getMax(state.ethetaM2));
                    rwccg.setYRangeMin(0.0);
                    rwccg.setdB(false);

                } else {
                    rwccg.setYRangeMax(0.0);
                    rwccg.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccg.setdB(true);

                }
                rwccg.setType(2);
            }
            rwccg.plotZeroLine(false);
            rwccg.plotRefPoint(false);
            rwccg.setPolar(true);
            rwccg.setPhiAngle((int) state.phi_angle);
            rwccg.setLabels("", "", "\u03B8  [degrees]");
            state.Is_theta = true;
            state.Is_radius = false;
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) rwccg.plot(state.x_polar, state.ethetaM);
                else rwccg.plot(state.x_polar, state.ethetaM_dB);
            } else if (rwconp.c2.getState()) {
                if (!state.Is_dB) rwccg.plot(state.x_polar, state.ethetaM2);
                else rwccg.plot(state.x_polar, state.ethetaM_dB);
            }
            rwccg.ignition();
            rwccg.repaint();

        } else if (evt.getSource() == rwconp.c2) {
            rwconp.c1.setEnabled(true);
            rwconp.c2.setEnabled(true);
            state.ignition();
            state.scanField();
            state.scan_coefficients();
            rwcca.setYRangeMax(1.0);
            rwcca.setYRangeMin(0.0);
            rwcca.plotZeroLine(false);
            rwcca.plotRefPoint(true);
            rwcca.setLabels("Antenna illumination", "", "", "");
            rwcca.setRefPoint(state.a);
            rwcca.plot(state.leng, state.DVector, state.IsDirectivity);
            rwcca.ignition();
            rwcca.repaint();
            rwc.setFrequency(state.frequency);
            rwc.setEpsilon(state.epsilon_r);
            rwc.setAntennaLength(state.DipoleLength_lambda);
            rwc.setAntennaRadius(state.wire_radius);
            rwc2.setFrequency(state.frequency);
            rwc2.setEpsilon(state.epsilon_r);
            rwc2.setWavelength(state.wavelength);
            rwc2.setTheta(state.theta_angle);
            rwc2.setPhi(state.phi_angle);
            rwc2.setDistance(state.point_distance);
            rwc.repaint();
            rwc2.repaint();
            outputpanel.rwocA.repaint();
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) {
                    rwccf.setYRangeMax(MaestroA.getMax(state.ethetaM));
                    rwccf.setYRangeMin(0.0);
                    rwccf.setdB(false);
                } else {
                    rwccf.setYRangeMax(0.0);
                    rwccf.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccf.setdB(true);
                }
                rwccf.setType(1);
            } else if (rwconp.c2.getState()) {

                if (!state.Is_dB) {
                    rwccf.setYRangeMax(MaestroA.getMax(state.ethetaM2));
                    rwccf.setYRangeMin(0.0);
                    rwccf.setdB(false);
                } else {
                    rwccf.setYRangeMax(0.0);
                    rwccf.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccf.setdB(true);
                }
                rwccf.setType(2);
            }
            rwccf.plotZeroLine(false);
            rwccf.plotRefPoint(false);
            rwccf.setPolar(false);
            rwccf.setPhiAngle((int) state.phi_angle);
            rwccf.setLabels("", "", "\u03B8  [degrees]");
            state.Is_theta = true;
            state.Is_radius = false;
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) rwccf.plot(state.x_polar, state.ethetaM);
                else rwccf.plot(state.x_polar, state.ethetaM_dB);
            } else if (rwconp.c2.getState()) {
                if (!state.Is_dB) rwccf.plot(state.x_polar, state.ethetaM2);
                else rwccf.plot(state.x_polar, state.ethetaM_dB);
            }
            rwccf.ignition();
            rwccf.repaint();
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) {
                    rwccg.setYRangeMax(MaestroA.getMax(state.ethetaM));
                    rwccg.setYRangeMin(0.0);
                    rwccg.setdB(false);

                } else {
                    rwccg.setYRangeMax(0.0);
                    rwccg.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccg.setdB(true);

                }
                rwccg.setType(1);
            } else if (rwconp.c2.getState()) {
                if (!state.Is_dB) {
                    rwccg.setYRangeMax(MaestroA.getMax(state.ethetaM2));
                    rwccg.setYRangeMin(0.0);
                    rwccg.setdB(false);

                } else {
                    rwccg.setYRangeMax(0.0);
                    rwccg.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccg.setdB(true);

                }
                rwccg.setType(2);
            }
            rwccg.plotZeroLine(false);
            rwccg.plotRefPoint(false);
            rwccg.setPolar(true);
            rwccg.setPhiAngle((int) state.phi_angle);
            rwccg.setLabels("", "", "\u03B8  [degrees]");
            state.Is_theta = true;
            state.Is_radius = false;
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) rwccg.plot(state.x_polar, state.ethetaM);
                else rwccg.plot(state.x_polar, state.ethetaM_dB);
            } else if (rwconp.c2.getState()) {
                if (!state.Is_dB) rwccg.plot(state.x_polar, state.ethetaM2);
                else rwccg.plot(state.x_polar, state.ethetaM_dB);
            }
            rwccg.ignition();
            rwccg.repaint();

        }
        
        // Copies cdB's state into state.Is_dB before recomputing, so every axis range and data
        // array choice in the rebuild below follows the new setting.
        if (evt.getSource() == rwconp.cdB) {
            if (rwconp.cdB.getState()) {
                state.Is_dB = true;
            } else {
                state.Is_dB = false;
            }
            rwconp.c1.setEnabled(true);
            rwconp.c2.setEnabled(true);
            // Full rebuild in the same order as the update branch, now using the updated Is_dB
            // flag.
            state.ignition();
            state.scanField();
            state.scan_coefficients();
            rwcca.setYRangeMax(1.0);
            rwcca.setYRangeMin(0.0);
            rwcca.plotZeroLine(false);
            rwcca.plotRefPoint(true);
            rwcca.setLabels("Antenna illumination", "", "", "");
            rwcca.setRefPoint(state.a);
            rwcca.plot(state.leng, state.DVector, state.IsDirectivity);
            rwcca.ignition();
            rwcca.repaint();
            rwc.setFrequency(state.frequency);
            rwc.setEpsilon(state.epsilon_r);
            rwc.setAntennaLength(state.DipoleLength_lambda);
            rwc.setAntennaRadius(state.wire_radius);
            rwc2.setFrequency(state.frequency);
            rwc2.setEpsilon(state.epsilon_r);
            rwc2.setWavelength(state.wavelength);
            rwc2.setTheta(state.theta_angle);
            rwc2.setPhi(state.phi_angle);
            rwc2.setDistance(state.point_distance);
            rwc.repaint();
            rwc2.repaint();
            outputpanel.rwocA.repaint();
            // Switching Is_dB moves both graphs between linear axes starting at 0 and dB axes
            // ending at 0, with a floor no higher than -100.
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) {
                    rwccf.setYRangeMax(MaestroA.getMax(state.ethetaM));
                    rwccf.setYRangeMin(0.0);
                    rwccf.setdB(false);
                } else {
                    rwccf.setYRangeMax(0.0);
                    rwccf.setYRangeMin(MaestroA.getMin(state.ethetaM_dB));
                    rwccf.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccf.setdB(true);
                }
                rwccf.setType(1);
            } else if (rwconp.c2.getState()) {

                if (!state.Is_dB) {
                    rwccf.setYRangeMax(MaestroA.getMax(state.ethetaM2));
                    rwccf.setYRangeMin(0.0);
                    rwccf.setdB(false);
                } else {
                    rwccf.setYRangeMax(0.0);
                    rwccf.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccf.setdB(true);
                }
                rwccf.setType(2);
            }
            rwccf.plotZeroLine(false);
            rwccf.plotRefPoint(false);
            rwccf.setPolar(false);
            rwccf.setPhiAngle((int) state.phi_angle);
            rwccf.setLabels("", "", "\u03B8  [degrees]");
            state.Is_theta = true;
            state.Is_radius = false;
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) rwccf.plot(state.x_polar, state.ethetaM);
                else rwccf.plot(state.x_polar, state.ethetaM_dB);
            } else if (rwconp.c2.getState()) {
                if (!state.Is_dB) rwccf.plot(state.x_polar, state.ethetaM2);
                else rwccf.plot(state.x_polar, state.ethetaM_dB);
            }
            rwccf.ignition();
            rwccf.repaint();
            // rwccg is rebuilt with the same dB choice as rwccf, so the rectangular and polar
            // graphs switch units together.
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) {
                    rwccg.setYRangeMax(MaestroA.getMax(state.ethetaM));
                    rwccg.setYRangeMin(0.0);
                    rwccg.setdB(false);

                } else {
                    rwccg.setYRangeMax(0.0);
                    rwccg.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccg.setdB(true);

                }
                rwccg.setType(1);
            } else if (rwconp.c2.getState()) {
                if (!state.Is_dB) {
                    rwccg.setYRangeMax(MaestroA.getMax(state.ethetaM2));
                    rwccg.setYRangeMin(0.0);
                    rwccg.setdB(false);

                } else {
                    rwccg.setYRangeMax(0.0);
                    rwccg.setYRangeMin(Math.min(-100, MaestroA.getMin(state.ethetaM_dB)));
                    rwccg.setdB(true);

                }
                rwccg.setType(2);
            }
            rwccg.plotZeroLine(false);
            rwccg.plotRefPoint(false);
            rwccg.setPolar(true);
            rwccg.setPhiAngle((int) state.phi_angle);
            rwccg.setLabels("", "", "\u03B8  [degrees]");
            state.Is_theta = true;
            state.Is_radius = false;
            if (rwconp.c1.getState()) {
                if (!state.Is_dB) rwccg.plot(state.x_polar, state.ethetaM);
                else rwccg.plot(state.x_polar, state.ethetaM_dB);
            } else if (rwconp.c2.getState()) {
                if (!state.Is_dB) rwccg.plot(state.x_polar, state.ethetaM2);
                else rwccg.plot(state.x_polar, state.ethetaM_dB);
            }
            rwccg.ignition();
            rwccg.repaint();

        }
    }
}
