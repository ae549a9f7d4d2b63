import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;

// *******************************
// ** Main TitlePanel *******
// *******************************

/**
 * The panel at the top left of the window: the module number on the first line and its title on
 * the second.
 */
public class TitlePanel extends Panel {

  private static final Color bgcolor = new Color(236, 236, 221);

  public TitlePanel(String module, String title) {
    setLayout(null);
    setBackground(bgcolor);

    Label modulelabel = new Label(module, Label.LEFT);
    modulelabel.setFont(new Font("SansSerif", Font.BOLD, 12));
    modulelabel.setForeground(Color.red.darker());
    Label titlelabel = new Label(title, Label.LEFT);
    titlelabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    titlelabel.setForeground(Color.blue.darker());
    add(modulelabel);
    add(titlelabel);
    modulelabel.setBounds(8, 2, 284, 17);
    titlelabel.setBounds(8, 20, 284, 19);
  }
}
