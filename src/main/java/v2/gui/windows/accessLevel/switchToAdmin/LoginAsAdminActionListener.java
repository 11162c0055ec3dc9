package v2.gui.windows.accessLevel.switchToAdmin;

import com.intelligt.modbus.jlibmodbus.exception.ModbusIOException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusNumberException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusProtocolException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Mode;
import v2.services.DeviceService.Registers;

/**
 * SwitchToUserActionListener extends this class, overrides actionPerformed, and reuses getPassword
 * and send.
 */
public class LoginAsAdminActionListener implements ActionListener {

	/** Regex to validate passwords */
	public static final String REGEX = "^(?![\\s\\S]*[\\s\\t\\n])[\\w\\d!@#&()\u2013[{}]:;',?/*$^+=<>]{6,16}$";

	/** Regex pattern */
	public static final Pattern PASSWORD_PATTERN = Pattern.compile(REGEX);

	/** Parent of the dialog window */
	protected final JDialog frame;

	/** Device Manager */
	protected final DeviceManager manager;

	/** Input for password */
	protected final JPasswordField password;

	/** Pop-up title*/
	protected volatile String title;

	/**
	 *
	 * @param frame The parent dialog
	 * @param manager The DeviceManager
	 * @param password The input for password
	 */
	public LoginAsAdminActionListener(JDialog frame, DeviceManager manager, JPasswordField password) {
		this.frame = frame;
		this.manager = manager;

		this.password = password;

		this.title = "Login as Admin";
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String pass = getPassword(e);

		// check password requirements
		if(!isValid(pass)) {
			JOptionPane.showOptionDialog(this.frame, "Invalid Password. The password does not cover every restriction",
					"Login as Admin", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[] {"Ok"}, "Ok");
			// Input that fails validation is never sent, and the field keeps its text.
			return;
		}

		// pack the 16 password chars into 8 registers; the last register holds the command code
		int[] pass_code = Registers.getChars(pass.toCharArray(), 16);
		// The result is 17 registers: 8 hold the password as two chars each, with the first char
		// in the low byte (for example 0x61 and 0x62 give 0x6261), 8 are zero, and the last is 8.
		// Indices 0 to 15 are read, so getChars must return at least 16 values.
		int[] values =
				new int[]{pass_code[0] | (pass_code[1] << 8), pass_code[2] | (pass_code[3] << 8), pass_code[4] | (pass_code[5] << 8), pass_code[6] | (pass_code[7] << 8),
						pass_code[8] | (pass_code[9] << 8), pass_code[10] | (pass_code[11] << 8), pass_code[12] | (pass_code[13] << 8), pass_code[14] | (pass_code[15] << 8),
						0, 0, 0, 0, 0, 0, 0, 0,
						8};
		// A failed send returns 0, which isAdmin then treats as a refused login.
		int response = send(values);
		isAdmin(response, "Login Successful!", "Password Incorrect.");
		// The field is cleared after every sent attempt, whether it succeeded or not.
		password.setText("");
	}

	/**
	 * Get password from text field
	 *
	 * @param e the action event
	 * @return the password as a string
	 */
	protected String getPassword(ActionEvent e) {
		return new String(password.getPassword());
	}

	/**
	 * Checks if a given password is valid or not
	 *
	 * @param password the given password
	 * @return true if string matches pattern, else false
	 *
	 * @see #REGEX
	 */
	protected boolean isValid(String password) {
		return Pattern.matches(REGEX, password);
	}

	/**
	 * Sets the {@link DeviceManager#mode} to the given state
	 *
	 * @param unitResponse The access level read from the unit
	 * @param successMessage The message set to a pop-up if the access is granted
	 * @param errorMessage The message set to a pop-up if the access is denied
	 * @return the option chosen in the pop-up
	 */
	protected int isAdmin(int unitResponse, String successMessage, String errorMessage) {
		// The mode is updated from every response, including the 0 returned after a communication
		// error.
		DeviceManager.mode = Mode.of(unitResponse);
		// Access is granted when any bit from bit 2 up is set, that is, when the response is 4 or
		// more. For example, 4 grants access and 3 does not.
		if((unitResponse >> 2) > 0){
			// The login dialog is closed first, so only the success pop-up remains; the pop-up
			// still uses it as its parent.
			frame.dispose();
			return JOptionPane.showOptionDialog(this.frame, successMessage,
					title, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, new Object[] {"Ok"}, "Ok");
		}
		return JOptionPane.showOptionDialog(this.frame,errorMessage,
				title, JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[] {"Ok"}, "Ok");
	}

	/**
	 * Writes the given values to the unit and reads back {@link Registers#ACCESS_LEVEL}
	 * @param values Register values to write
	 * @return the access level read from the unit, or 0 on a communication error
	 */
	protected int send(int[] values){
		try {
			// Writes start at Registers.ACCESS_PASSWORD on unit id 1.
			manager.getModbusSerialConnection().getMaster().writeMultipleRegisters(1, Registers.ACCESS_PASSWORD, values);
			// get access level message
			try { Thread.sleep(500); } catch(InterruptedException ignored) { }
			int res = manager.getModbusSerialConnection().getMaster().readInputRegisters(1, Registers.ACCESS_LEVEL[0], 1)[0];
			return res;
		}
		catch(ModbusProtocolException | ModbusNumberException | ModbusIOException ignored) {

			// show info
			JOptionPane.showOptionDialog(this.frame,
					"Could not validate password, please verify your connection to SpeedSys.",
					title, JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[] {"Ok"}, "Ok");
			// 0 is returned after the pop-up, so callers treat it as no access.
			return 0;
		}
	}
}
