package v2.gui.windows.accessLevel.deactivatePassword;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;

import v2.gui.windows.accessLevel.switchToAdmin.LoginAsAdminActionListener;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;

/**
 * This class represents the action listener of the submit button from the
 * {@link DialogDeactivatePassword} class. When triggered, it validates the
 * password, asks for confirmation when deactivating, and sends the request to
 * activate or deactivate the password used to access the administrator mode.
 *
 * @see java.awt.event.ActionListener
 *
 * @see javax.swing.JButton
 *
 * @see DialogDeactivatePassword
 */
public class DeactivatePasswordActionListener extends LoginAsAdminActionListener {
  private final JRadioButton radioActivate;

  public DeactivatePasswordActionListener(JDialog frame, DeviceManager manager, JPasswordField password,
      JRadioButton radioActivate) {
    super(frame, manager, password);
    this.radioActivate = radioActivate;
    this.title = "(De)activate password";
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    String content = getPassword(e);
    if (!isValid(content)) {
      JOptionPane.showOptionDialog(this.frame, "Invalid Password. The password does not cover every restriction",
          "De-activate Password", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[] { "Ok" }, "Ok");
      return;
    }

    // Defaults to YES so activation goes ahead without a prompt; only deactivation asks for
    // confirmation.
    int reply = JOptionPane.YES_OPTION;
    // If the user wants to de-activate the protection

    if (!radioActivate.isSelected())
      reply = JOptionPane.showConfirmDialog(frame,
          "Deactivating administrator password protection will restore the default password.\n"
              + " Are you sure you want to continue?",
          "De-activate Password Confirmation", JOptionPane.YES_NO_OPTION);

    if (reply == JOptionPane.YES_OPTION) {
      // Indices 0 to 15 are read, two per word with the even index in the low byte, as in the
      // change-password request.
      int pass[] = Registers.getChars(content.toCharArray(), 16);
      int pass_config = radioActivate.isSelected() ? 0x0002 : 0x0004;
      // Current password, eight unused words, then the configuration word
      int values[] = new int[] { pass[0] | (pass[1] << 8), pass[2] | (pass[3] << 8), pass[4] | (pass[5] << 8),
          pass[6] | (pass[7] << 8), pass[8] | (pass[9] << 8), pass[10] | (pass[11] << 8), pass[12] | (pass[13] << 8),
          pass[14] | (pass[15] << 8), 0, 0, 0, 0, 0, 0, 0, 0, pass_config };

      int response = send(values);
      isAdmin(response,
          radioActivate.isSelected() ? "Successfully activated password." : "Successfully deactivated password.",
          "Incorrect Password.");
      // Cleared only after a confirmed send; declining the confirmation keeps the entry.
      password.setText("");
    }
  }
}
