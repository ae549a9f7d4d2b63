/*
 * Starts the program through its main on the event thread, keeps the frame it opened, and drives
 * the real buttons, scrollbars, checkboxes and text fields by dispatching their events on that
 * thread. Each test then checks the shared state and the arrays and ranges handed to the plots and
 * panels. The helpers wrap every change in invokeAndWait, so each returns only once the program's
 * listeners have run. A frame is opened in start and disposed in close around every test, so no
 * test sees another's changes.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Starts the program as its main does and drives the real controls, so every listener that the
 * program registers runs, in its order. Needs a display (xvfb-run).
 */
public class ParabolicReflectorTest {

  private ParabolicReflector frame;
  private NewGuide_State state;
  private NewGuideInputPanel input;

  @Before
  public void start() throws Exception {
    EventQueue.invokeAndWait(() -> ParabolicReflector.main(new String[0]));
    // Keeps the last showing Frame found and casts it, so the cast fails if that frame is not the
    // program's main window.
    for (Frame f : Frame.getFrames())
      if (f.isShowing()) frame = (ParabolicReflector) f;
    state = frame.state;
    input = frame.inputpanel;
  }

  @After
  public void close() throws Exception {
    // Disposing on the event thread takes this frame off screen, so the next test's search for a
    // showing frame cannot find it.
    EventQueue.invokeAndWait(frame::dispose);
  }

  private static void press(Button b) throws Exception {
    // dispatchEvent runs the button's action listeners at once on the event thread, so when
    // invokeAndWait returns their work on the state is done.
    EventQueue.invokeAndWait(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
  }

  private static void type(TextField field, String text) throws Exception {
    // Only sets the text; update pairs it with the update button, which is when the program reads
    // the field.
    EventQueue.invokeAndWait(() -> field.setText(text));
  }

  private static void slide(Scrollbar s, int value) throws Exception {
    EventQueue.invokeAndWait(() -> {
      // AWT's setValue moves the thumb without telling AdjustmentListeners, so the matching event
      // is dispatched by hand with the same value.
      s.setValue(value);
      s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
    });
  }

  private static void check(Checkbox c, boolean on) throws Exception {
    EventQueue.invokeAndWait(() -> {
      // setState, like Scrollbar.setValue, fires no ItemEvent, so one is dispatched to reach the
      // program's item listeners.
      c.setState(on);
      c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c, on ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    });
  }

  private void update(TextField field, String text) throws Exception {
    type(field, text);
    press(input.bupdate);
  }

  // ---------------------------- Start ----------------------------

  @Test
  public void startComputesTheDefaultPatternAndHandsItToEveryPlot() {
    assertEquals(2.0, state.a, 0.0);
    assertEquals(0.5, state.taper_parameter, 0.0);
    assertEquals(1.0e9, state.frequency, 0.0);
    assertEquals("45.0", input.textT.getText());
    // A window rather than an exact value, so the check holds without fixing the numerical method
    // behind the beam width.
    assertTrue(state.BeamWidth > 30.0 && state.BeamWidth < 33.0);
    assertArrayEquals(state.DVector, frame.rwcca.y, 0.0);
    // The illumination runs from the centre (1, the top of the axis) at the left to the rim.
    assertEquals(frame.rwcca.TopSep, frame.rwcca.yy[0]);
    assertArrayEquals(state.ethetaM_dB, frame.rwccf.y, 0.0);
    assertArrayEquals(state.ethetaM_dB, frame.rwccg.y, 0.0);
    assertTrue(frame.instructions.isShowing());
  }

  // ---------------------------- Aperture d ----------------------------

  @Test
  public void widerApertureNarrowsTheBeam() throws Exception {
    double width = state.BeamWidth, directivity = state.Directivity;
    update(input.text1, "4");
    assertEquals(4.0, state.a, 0.0);
    // With a = 4 the slider sits at 2/10 of ScrollMax, as a linear map from the limits 2..12
    // gives: (4 - 2) / (12 - 2) = 0.2.
    assertEquals(input.ScrollMax * 2 / 10, input.slider1.getValue());
    assertTrue(state.BeamWidth < width - 10.0);
    assertNotEquals(directivity, state.Directivity, 1e-6);
    assertArrayEquals(state.ethetaM_dB, frame.rwccf.y, 0.0);
  }

  @Test
  public void outOfRangeEntriesAreClamped() throws Exception {
    // 20 lies above the aperture maximum of 12, so it is clamped to 12 and the field and slider
    // are set to match.
    update(input.text1, "20");
    assertEquals(12.0, state.a, 0.0);
    assertEquals("12.0", input.text1.getText());
    assertEquals(input.ScrollMax, input.slider1.getValue());

    // The taper is kept within 0..1, from either side.
    update(input.text2, "1.5");
    assertEquals(1.0, state.taper_parameter, 0.0);
    assertEquals("1.0", input.text2.getText());
    update(input.text2, "-0.2");
    assertEquals(0.0, state.taper_parameter, 0.0);
    assertEquals("0.0", input.text2.getText());

    // A permittivity below 1 is raised to 1.
    update(input.text3, "0.5");
    assertEquals(1.0, state.epsilon_r, 0.0);
    assertEquals("1.0", input.text3.getText());

    // Text that does not parse keeps the value in force and shows it again.
    update(input.text1, "two");
    assertEquals(12.0, state.a, 0.0);
    assertEquals("12.0", input.text1.getText());
    // A field that does not parse is refilled with the value in force, written by Java's double
    // formatting as "1.0E9".
    update(input.text4, "one GHz");
    assertEquals(1.0e9, state.frequency, 0.0);
    assertEquals("1.0E9", input.text4.getText());
  }

  // ---------------------------- Taper α ----------------------------

  @Test
  public void strongerTaperLowersTheRimAndWidensTheBeam() throws Exception {
    double width = state.BeamWidth;
    // Slider value 800 gives α = 0.8; until update is pressed, the plot choice c1 stays disabled.
    slide(input.slider3, 800);
    assertEquals(0.8, state.taper_parameter, 1e-12);
    assertFalse(frame.rwconp.c1.isEnabled());
    press(input.bupdate);
    assertTrue(frame.rwconp.c1.isEnabled());
    // The last illumination sample, at the rim, is 1 - α = 1 - 0.8 = 0.2.
    assertEquals(0.2, frame.rwcca.y[frame.rwcca.y.length - 1], 1e-12);
    assertTrue(state.BeamWidth > width + 1.0);
  }

  @Test
  public void uniformIlluminationGivesTheTextbookBeamWidth() throws Exception {
    update(input.text2, "0");
    // asin(1.6163 / (2π)) is about 14.9°, so the expected width is about 29.8°, checked to within
    // 0.2°.
    double expected = 2.0 * Math.toDegrees(Math.asin(1.6163 / (Math.PI * 2.0)));
    assertEquals(expected, state.BeamWidth, 0.2);
  }

  // ---------------------------- Frequency f ----------------------------

  @Test
  public void frequencyChangesTheWavelengthButNotThePattern() throws Exception {
    double[] pattern = state.ethetaM.clone();
    update(input.text4, "2e9");
    // λ = c / f, so 3e8 / 2e9 = 0.15 m.
    assertEquals(0.15, state.lambda, 1e-9);
    assertArrayEquals(pattern, state.ethetaM, 1e-12);
  }

  // ---------------------------- Elevation angle θ ----------------------------

  @Test
  public void thetaSlidersAndStepsMoveTheReadAngleAndField() throws Exception {
    // Coarse value 100 and fine value 500 give 10.5°; the Cartesian plot marks it at 90 + 10.5 =
    // 100.5, as boresight is at index 90.
    slide(input.sliderT, 100);
    slide(input.sliderT0, 500);
    assertEquals("10.5", input.textT.getText());
    assertEquals(100.5, frame.rwccf.xRef, 1e-12);
    // In the main lobe the field at 10.5° falls between the plotted dB samples of 10° and 11°.
    double[] plotted = frame.rwccg.y;
    // The field falls away from the peak in the main lobe, so the value at 10.5° lies between the
    // samples for 10° and 11°.
    assertTrue(state.ethetaS_dB < plotted[100] && state.ethetaS_dB > plotted[101]);
    assertEquals(state.ethetaS * state.ethetaS, state.ethetaS2, 1e-12);

    // b5b steps θ up by one degree, from 10.5 to 11.5.
    press(input.b5b);
    assertEquals("11.5", input.textT.getText());
    assertTrue(state.ethetaS_dB < plotted[101] && state.ethetaS_dB > plotted[102]);
  }

  // ---------------------------- Ranges ----------------------------

  @Test
  public void apertureRangeMovesDToTheNearestLimit() throws Exception {
    press(input.b1);
    assertTrue(frame.a_panel.isShowing());
    assertFalse(input.isVisible());
    type(frame.a_panel.textmin, "1");
    type(frame.a_panel.textmax, "1.5");
    press(frame.a_panel.b1);
    assertTrue(input.isShowing());
    assertFalse(frame.a_panel.isVisible());
    assertEquals(1.0, state.a_minimum, 0.0);
    assertEquals(1.5, state.a_maximum, 0.0);
    // a = 2 lies outside the new range 1..1.5, so it moves to the nearer limit 1.5 and the slider
    // to its end.
    assertEquals(1.5, state.a, 0.0);
    assertEquals("1.5", input.text1.getText());
    assertEquals(input.ScrollMax, input.slider1.getValue());

    // The third Range button has no range panel of its own: the input panel stays in view.
    press(input.b3);
    assertTrue(input.isShowing());
  }

  @Test
  public void rangeFieldThatDoesNotParseKeepsTheLimit() throws Exception {
    press(input.b1);
    // SetRangePanel gives back the last limit when a field does not parse, so the maximum stays 12
    // and a stays 2.
    type(frame.a_panel.textmax, "twelve");
    press(frame.a_panel.b1);
    assertEquals(12.0, state.a_maximum, 0.0);
    assertEquals(2.0, state.a, 0.0);
  }

  @Test
  public void frequencyRangeMovesFToTheNearestLimit() throws Exception {
    press(input.b2);
    assertTrue(frame.frequency_panel.isShowing());
    type(frame.frequency_panel.textmin, "2e9");
    type(frame.frequency_panel.textmax, "4e9");
    press(frame.frequency_panel.b1);
    assertTrue(input.isShowing());
    assertEquals(4.0e9, state.frequency_maximum, 0.0);
    // f = 1e9 lies below the new minimum 2e9, so it moves up to 2e9, the slider to 0 and λ to 3e8
    // / 2e9 = 0.15.
    assertEquals(2.0e9, state.frequency, 0.0);
    assertEquals("2.0E9", input.text4.getText());
    assertEquals(0, input.slider2.getValue());
    assertEquals(0.15, state.lambda, 1e-9);
  }

  // ---------------------------- Plot choice ----------------------------

  @Test
  public void plotChoiceHandsTheMatchingDataAndRange() throws Exception {
    check(frame.rwconp.c2, true);
    // c2 selects plot type 2; in dB both plots span -100 to 0.
    assertEquals(2, frame.rwccf.type);
    assertArrayEquals(state.ethetaM_dB, frame.rwccg.y, 0.0);
    assertEquals(-100.0, frame.rwccf.ymin, 0.0);
    assertEquals(0.0, frame.rwccf.ymax, 0.0);

    // With dB off, both plots take the squared magnitude, which spans 0 to 1.
    check(frame.rwconp.cdB, false);
    for (GraphCanvasD plot : new GraphCanvasD[] {frame.rwccf, frame.rwccg}) {
      assertArrayEquals(state.ethetaM2, plot.y, 0.0);
      assertEquals(0.0, plot.ymin, 0.0);
      assertEquals(1.0, plot.ymax, 1e-12);
    }

    // c1 selects type 1, the field magnitude itself.
    check(frame.rwconp.c1, true);
    assertEquals(1, frame.rwccg.type);
    assertArrayEquals(state.ethetaM, frame.rwccf.y, 0.0);
  }

  @Test
  public void backHalfIsTheDbFloorAndBoresightIsAtTheCentre() {
    // The samples from 181 to 360 all hold the -100 dB floor.
    for (int i = 181; i <= 360; i++) assertEquals(-100.0, state.ethetaM_dB[i], 0.0);
    // The peak (0 dB, index 90) is drawn at the top of the axis, at its centre column 180.
    assertEquals(frame.rwccf.TopSep, frame.rwccf.yy[180]);
    // Column 0 shows index (0 + 270) mod 360 = 270, in the floor, so it is at the bottom; column
    // 180 shows index 90, the peak.
    assertEquals(frame.rwccf.getSize().height - frame.rwccf.BottomSep, frame.rwccf.yy[0]);
  }

  // ---------------------------- Instructions ----------------------------

  @Test
  public void instructionsCloseOpenAndDrawTheirText() throws Exception {
    press(frame.instructions.bclose);
    assertFalse(frame.instructions.isVisible());
    assertFalse(frame.instrFrame.isVisible());
    press(frame.rwconp.about);
    assertTrue(frame.instructions.isShowing());
    assertTrue(frame.instrFrame.isShowing());

    // An offscreen image gives drawCanvas and displayString a Graphics without drawing on the
    // screen.
    BufferedImage image = new BufferedImage(908, 298, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    frame.instructions.drawCanvas(g);
    // The tags are markup, not text: only "d" is drawn.
    int end = STR.displayString("*italicize*d*end-italicize*", g, 0, 20);
    // Only the width of "d" is added, which is less than the width of the opening tag alone.
    assertTrue(end > 0 && end < g.getFontMetrics().stringWidth("*italicize*"));
  }
}
