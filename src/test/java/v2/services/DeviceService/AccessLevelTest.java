/*
 * Drives the Access level menu and its password dialogs against a SpeedSysDevice slave started
 * with the admin password secret1 active. After each step the tests check DeviceManager.mode and
 * the last message shown. submit fills a dialog's password fields in order and clicks one of its
 * buttons. enabled waits until the program's polling enables a menu item. Each test starts its
 * device through connect, and stop disconnects and shuts down whichever device was started last.
 */
package v2.services.DeviceService;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.intelligt.modbus.jlibmodbus.slave.ModbusSlave;

import stubs.SpeedSysDevice;
import v2.Dialogs;
import v2.Gui;
import v2.gui.windows.accessLevel.changePassword.DialogChangePassword;
import v2.gui.windows.accessLevel.deactivatePassword.DialogDeactivatePassword;
import v2.gui.windows.accessLevel.switchToAdmin.DialogLoginAsAdmin;

/** Access level menu against a device stand-in whose admin password is active. */
class AccessLevelTest {

	ModbusSlave device;

	@BeforeEach
	void clear() {
		Dialogs.clear();
	}

	@AfterEach
	void stop() throws Exception {
		Gui.disconnect();
		device.shutdown();
	}

	private void connect(String firmware) throws Exception {
		// Only the firmware differs between calls; each device has the same active password.
		device = SpeedSysDevice.start("--firmware", firmware, "--password", "secret1", "--password-active");
		Gui.connect("127.0.0.1");
	}

	/** fills a password dialog's fields and clicks its submit button, as a user does */
	private void submit(JDialog dialog, String button, String... passwords) {
		// Fields are filled in the order the dialog holds them, so passwords must be passed in
		// that order. For example, the change dialog takes secret1 first and then newpass2.
		List<JPasswordField> fields = Gui.find(dialog, JPasswordField.class);
		Gui.onEdt(() -> {
			for (int i = 0; i < passwords.length; i++)
				fields.get(i).setText(passwords[i]);
			return null;
		});
		Gui.click(Gui.button(dialog, button));
	}

	/** waits for the menu item to be enabled, as the program's polling updates the menu */
	private JMenuItem enabled(String item) throws InterruptedException {
		JMenuItem menuItem = Gui.menuItem("Access level", item);
		// The item's text doubles as the assertion message, so a timeout names the item that never
		// became enabled.
		assertTrue(Gui.waitFor(menuItem::isEnabled), item);
		return menuItem;
	}

	@Test
	void loginSwitchChangeAndDeactivatePassword() throws Exception {
		connect("6.20");
		assertEquals(Mode.USER, DeviceManager.mode);
		assertTrue(Gui.menuItem("Access level", "Switch to admin").isEnabled());

		// Gui.dialog returns the first dialog of this type that the main window owns. The same
		// object is submitted again after each switch back to user.
		DialogLoginAsAdmin login = Gui.dialog(DialogLoginAsAdmin.class);
		submit(login, "Login as admin", "wrong12");
		// A wrong password leaves the mode at USER. The message pane is recorded and closed by
		// Dialogs before the click returns.
		assertEquals("Password Incorrect.", Dialogs.last());
		assertEquals(Mode.USER, DeviceManager.mode);
		submit(login, "Login as admin", "secret1");
		assertEquals("Login Successful!", Dialogs.last());
		assertEquals(Mode.ADMIN_PASSWORD, DeviceManager.mode);

		Gui.click(enabled("Switch to user"));
		assertEquals(Mode.USER, DeviceManager.mode);
		// Logging in again restores the admin mode, which Change password waits for.
		submit(login, "Login as admin", "secret1");

		enabled("Change password");
		submit(Gui.dialog(DialogChangePassword.class), "Change password", "secret1", "newpass2");
		assertEquals("Successful password update!", Dialogs.last());
		Gui.click(enabled("Switch to user"));
		// After the change, the old password is refused and only the new one logs in.
		submit(login, "Login as admin", "secret1");
		assertEquals("Password Incorrect.", Dialogs.last());
		submit(login, "Login as admin", "newpass2");
		assertEquals("Login Successful!", Dialogs.last());

		enabled("(De)activate password");
		DialogDeactivatePassword deactivate = Gui.dialog(DialogDeactivatePassword.class);
		// The de-activate option is chosen before submitting, and the current password newpass2
		// confirms the change.
		Gui.click(Gui.button(deactivate, "De-activate password protection"));
		submit(deactivate, "Submit change", "newpass2");
		assertEquals("Successfully deactivated password.", Dialogs.last());
		assertEquals(Mode.ADMIN_NO_PASSWORD, DeviceManager.mode);
	}

	@Test
	void firmwareUpTo413HasNoPasswordWhateverTheAccessLevel() throws Exception {
		connect("4.13");
		assertEquals(Mode.ADMIN_NO_PASSWORD, DeviceManager.mode);
		// connect reassigns device, so stop later shuts down the 4.14 device; the 4.13 one is shut
		// down here, after disconnecting.
		Gui.disconnect();
		device.shutdown();
		connect("4.14");
		assertEquals(Mode.USER, DeviceManager.mode);
	}
}
