import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Frame;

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

  @Before
  public void start() throws Exception {
    EventQueue.invokeAndWait(() -> ParabolicReflector.main(new String[0]));
    for (Frame f : Frame.getFrames())
      if (f.isShowing()) frame = (ParabolicReflector) f;
    state = frame.state;
  }

  @After
  public void close() throws Exception {
    EventQueue.invokeAndWait(frame::dispose);
  }

  @Test
  public void startComputesTheDefaultPatternAndHandsItToEveryPlot() {
    assertEquals(2.0, state.a, 0.0);
    assertEquals(0.5, state.taper_parameter, 0.0);
    assertEquals(1.0e9, state.frequency, 0.0);
    assertEquals("45.0", frame.inputpanel.textT.getText());
    assertTrue(state.BeamWidth > 30.0 && state.BeamWidth < 33.0);
    assertArrayEquals(state.DVector, frame.rwcca.y, 0.0);
    assertArrayEquals(state.ethetaM_dB, frame.rwccf.y, 0.0);
    assertArrayEquals(state.ethetaM_dB, frame.rwccg.y, 0.0);
    assertTrue(frame.instructions.isShowing());
  }
}
