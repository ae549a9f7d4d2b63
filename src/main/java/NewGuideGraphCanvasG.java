// *******************************
// ** Main NewGuideGraphCanvasG *******
// *******************************

/**
 * Polar plot of the pattern over θ. GraphCanvasD's polar drawing already puts index 90, the
 * boresight, at 0°.
 */
public class NewGuideGraphCanvasG extends GraphCanvasD {

  public NewGuideGraphCanvasG(NewGuide_State state) {
    super();
  }
}
