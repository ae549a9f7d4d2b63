// *******************************
// ** Main MaestroA *******
// *******************************

/**
 * Numerical helpers shared by the state and the plots: array extremes, rounding, the linear map
 * from data to pixels, clamping, and the Bessel function J0 used by the aperture integration.
 */
public class MaestroA {

  /**
   * Midpoints used for Bessel's integral. The integrand is smooth and periodic, so the error
   * falls off like J(2N, x), far below 1e-10 for the arguments of the pattern (0 to about 40).
   */
  private static final int BesselPoints = 100;

  public static double getMax(double[] data) {
    double max = data[0];
    for (int i = 1; i < data.length; i++) max = Math.max(max, data[i]);
    return max;
  }

  public static double getMin(double[] data) {
    double min = data[0];
    for (int i = 1; i < data.length; i++) min = Math.min(min, data[i]);
    return min;
  }

  /**
   * Rounds to n decimal places, e.g. rounder(31.5137, 2) gives 31.51.
   */
  public static double rounder(double value, int n) {
    double scale = Math.pow(10.0, n);
    return Math.rint(value * scale) / scale;
  }

  /**
   * Linear map that sends max to pixelAtMax and min to pixelAtMin.
   */
  public static double mapper(double value, double pixelAtMax, double pixelAtMin, double max, double min) {
    return pixelAtMin + (value - min) * (pixelAtMax - pixelAtMin) / (max - min);
  }

  /**
   * Clamps every entry of data into min..max, in place.
   */
  public static void confiner(double[] data, double max, double min) {
    for (int i = 0; i < data.length; i++) data[i] = Math.max(min, Math.min(max, data[i]));
  }

  /**
   * Bessel function of the first kind, order 0, from Bessel's integral
   * J0(x) = (1/π) ∫₀^π cos(x sin t) dt by the midpoint rule.
   */
  public static double J0(double x) {
    double sum = 0.0;
    double dt = Math.PI / BesselPoints;
    for (int k = 0; k < BesselPoints; k++) sum += Math.cos(x * Math.sin((k + 0.5) * dt));
    return sum / BesselPoints;
  }
}
