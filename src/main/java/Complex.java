// *******************************
// ** Main Complex *******
// *******************************

/**
 * A complex number, held as its real and imaginary parts.
 */
public class Complex {

  public double re; // Real part
  public double im; // Imaginary part

  public Complex(double re, double im) {
    this.re = re;
    this.im = im;
  }
}
