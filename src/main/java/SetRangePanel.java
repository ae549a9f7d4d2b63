import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

// *******************************
// ** Main SetRangePanel *******
// *******************************

/**
 * Range editor for one input: a minimum and a maximum field with their unit, and a Set button
 * that the frame listens to. It takes the place of the input panel while it is shown.
 */
public class SetRangePanel extends Panel {

  private static final Font labfont = new Font("SansSerif", Font.PLAIN, 12);

  private String unit; // Unit given to the constructor, shown by setUnit(false)

  // The last value each field held, given back when its text does not parse
  private double minimum, maximum;

  private Label titlelabel, namelabel, labmin, labmax, ulabmin, ulabmax;

  public TextField textmin, textmax;

  public Button b1;

  public SetRangePanel(String name, String unit) {
    setLayout(null);
    this.unit = unit;

    titlelabel = new Label("Set Range", Label.LEFT);
    titlelabel.setFont(new Font("SansSerif", Font.BOLD, 12));
    namelabel = new Label(name, Label.LEFT);
    namelabel.setFont(labfont);
    namelabel.setForeground(Color.red);
    labmin = new Label("Minimum  = ", Label.RIGHT);
    labmin.setFont(labfont);
    labmax = new Label("Maximum  = ", Label.RIGHT);
    labmax.setFont(labfont);
    textmin = new TextField("", 8);
    textmax = new TextField("", 8);
    ulabmin = new Label(unit, Label.LEFT);
    ulabmax = new Label(unit, Label.LEFT);
    b1 = new Button("Set");
    b1.setBackground(Color.white);

    add(titlelabel);
    add(namelabel);
    add(labmin);
    add(textmin);
    add(ulabmin);
    add(labmax);
    add(textmax);
    add(ulabmax);
    add(b1);

    titlelabel.setBounds(10, 5, 150, 18);
    namelabel.setBounds(15, 40, 260, 18);
    labmin.setBounds(15, 80, 90, 18);
    textmin.setBounds(110, 80, 100, 18);
    ulabmin.setBounds(215, 80, 60, 18);
    labmax.setBounds(15, 110, 90, 18);
    textmax.setBounds(110, 110, 100, 18);
    ulabmax.setBounds(215, 110, 60, 18);
    b1.setBounds(110, 160, 100, 21);
  }

  public void setMinimum(double minimum) {
    this.minimum = minimum;
    textmin.setText("" + minimum);
  }

  public void setMaximum(double maximum) {
    this.maximum = maximum;
    textmax.setText("" + maximum);
  }

  public double getMinimum() {
    minimum = read(textmin, minimum);
    return minimum;
  }

  public double getMaximum() {
    maximum = read(textmax, maximum);
    return maximum;
  }

  private static double read(TextField text, double last) {
    try {
      return (Double.valueOf(text.getText())).doubleValue();
    } catch (NumberFormatException e) {
      return last;
    }
  }

  /**
   * true shows the unit as λ (the aperture is in wavelengths), false the constructor's unit.
   */
  public void setUnit(boolean inWavelengths) {
    String shown = inWavelengths ? "\u03bb" : unit;
    ulabmin.setText(shown);
    ulabmax.setText(shown);
  }

  public void setBackg(Color color) {
    setBackground(color);
  }
}
