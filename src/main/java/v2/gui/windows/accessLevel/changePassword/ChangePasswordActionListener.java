/*
 * Handles the submit action of the change-password dialog. It reads the current password through
 * the inherited getPassword and the new one from its own field, and checks both with isValid. On
 * the user's confirmation it packs them into seventeen words for send, passes the reply to isAdmin
 * with its success and failure texts, and then clears both fields.
 */
package v2.gui.windows.accessLevel.changePassword;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import v2.gui.windows.accessLevel.switchToAdmin.LoginAsAdminActionListener;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;

/**
 * This class represents the action listener of the submit button from the
 * {@link DialogChangePassword} class. When triggered, it validates the current
 * and the new password, asks for confirmation and sends both passwords to the
 * device to change the password used to access the administrator mode.
 *
 * @see java.awt.event.ActionListener
 *
 * @see javax.swing.JButton
 *
 * @see DialogChangePassword
 */
public class ChangePasswordActionListener extends LoginAsAdminActionListener {
	private final JPasswordField newPassword;

	public ChangePasswordActionListener(JDialog frame, DeviceManager manager, JPasswordField currentPassword,
			JPasswordField newPassword) {
		super(frame, manager, currentPassword);
		this.newPassword = newPassword;
		this.title = "Change admin password";
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String content = getPassword(e);
		String copyOfContent = new String(newPassword.getPassword());

		// The current password is checked before the new one, and either failure shows a
		// one-button error and returns before anything is sent.
		if (!isValid(content)) {
			JOptionPane.showOptionDialog(this.frame, "Invalid Password. The password does not cover every restriction",
					"Change Password", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[] { "Ok" }, "Ok");
			return;
		} else if (!isValid(copyOfContent)) {
			JOptionPane.showOptionDialog(this.frame,
					"Invalid New Password. The new password does not cover every restriction", "Change Password",
					JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[] { "Ok" }, "Ok");
			return;
		}

		// Nothing is sent and the fields keep their text unless the user picks Yes.
		int reply = JOptionPane.showConfirmDialog(this.frame,
				"Are you sure you want to continue?\n If a wrong password is provided, your rights will be lost!",
				"De-activate Password Confirmation", JOptionPane.YES_NO_OPTION);

		if (reply == JOptionPane.YES_OPTION) {
			// Both passwords go through getChars with length 16, and indices 0 to 15 of each
			// result are read below.
			int pass[] = Registers.getChars(content.toCharArray(), 16);
			int new_pass[] = Registers.getChars(copyOfContent.toCharArray(), 16);
			// Each word puts an even-indexed entry in the low byte and the next one in the high
			// byte, so 0x41 and 0x42 give 0x4241. Words 0 to 7 hold the current password, 8 to 15
			// the new one, and 0x0001 is the last word.
			int values[] = new int[] { pass[0] | (pass[1] << 8), pass[2] | (pass[3] << 8), pass[4] | (pass[5] << 8),
					pass[6] | (pass[7] << 8), pass[8] | (pass[9] << 8), pass[10] | (pass[11] << 8),
					pass[12] | (pass[13] << 8), pass[14] | (pass[15] << 8), new_pass[0] | (new_pass[1] << 8),
					new_pass[2] | (new_pass[3] << 8), new_pass[4] | (new_pass[5] << 8), new_pass[6] | (new_pass[7] << 8),
					new_pass[8] | (new_pass[9] << 8), new_pass[10] | (new_pass[11] << 8),
					new_pass[12] | (new_pass[13] << 8), new_pass[14] | (new_pass[15] << 8), 0x0001 };

			int response = send(values);
			isAdmin(response, "Successful password update!", "Password Incorrect.");
			// Both fields are cleared whatever response isAdmin received.
			password.setText("");
			newPassword.setText("");
		}
	}
}
