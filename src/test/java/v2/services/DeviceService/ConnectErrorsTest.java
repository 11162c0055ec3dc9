/*
 * Connects with a blank address and with an address where nothing listens, and checks that each
 * attempt ends disconnected with an error message.
 */
package v2.services.DeviceService;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import v2.Dialogs;
import v2.Gui;

/** Settings > Interface settings... with addresses that lead to no device. */
class ConnectErrorsTest {

	@Test
	void blankOrSilentAddressEndsInAnErrorDialogDisconnected() throws Exception {
		// The dialog trims the text to empty while disconnected, so it shows the prompt and never
		// calls the manager.
		Gui.connect(" ");
		assertEquals("Please enter the IP address of the SpeedSys.", Dialogs.last());
		assertEquals(Connection.DISCONNECTED, DeviceManager.connection);

		Gui.connect("127.0.0.2"); // no device listens: the connection itself fails, twice
		assertTrue(Dialogs.last().contains("Connection refused"), Dialogs.last());
		assertEquals(Connection.DISCONNECTED, DeviceManager.connection);
		// The button reading Connect again shows the UI was reset after the failure. errors.log is
		// read relative to the working directory.
		assertEquals("Connect", Gui.manager.buttonConnection.getText());
		assertTrue(Files.readString(Path.of("errors.log")).contains("Connection refused"), "logged error");
	}
}
