/*
 * Switches the unit back to user level by writing a password block that ends in command code 16,
 * where admin login uses 8. It then reads back the access level and stores it as the global mode,
 * without the parent's validation or result pop-ups.
 */
package v2.gui.windows.accessLevel.switchToUser;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JPasswordField;

import v2.gui.windows.accessLevel.switchToAdmin.LoginAsAdminActionListener;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Mode;
import v2.services.DeviceService.Registers;

public class SwitchToUserActionListener extends LoginAsAdminActionListener {

	/**
	 * Shared by every instance and placed in no window here, so getPassword reads this field
	 * rather than any user input.
	 */
	private static JPasswordField password = new JPasswordField();

	/**
	 * @param frame          The parent dialog
	 * @param manager        The DeviceManager
	 */
	public SwitchToUserActionListener(JDialog frame, DeviceManager manager) {
		super(frame, manager, password);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @param e the action event */
	@Override
	public void actionPerformed(ActionEvent e) {
		int[] empty_pass = Registers.getChars(getPassword(e).toCharArray(), 16);
		int[] values =
				new int[]{empty_pass[0] | (empty_pass[1] << 8), empty_pass[2] | (empty_pass[3] << 8), empty_pass[4] | (empty_pass[5] << 8), empty_pass[6] | (empty_pass[7] << 8),
						empty_pass[8] | (empty_pass[9] << 8), empty_pass[10] | (empty_pass[11] << 8), empty_pass[12] | (empty_pass[13] << 8), empty_pass[14] | (empty_pass[15] << 8),
						0, 0, 0, 0, 0, 0, 0, 0,
						16};
		int response = send(values);
		// On a communication error, send shows its own pop-up and returns 0, so the mode becomes
		// Mode.of(0).
		DeviceManager.mode = Mode.of(response);
	}
}
