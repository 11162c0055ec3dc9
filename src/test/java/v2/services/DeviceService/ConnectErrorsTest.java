package v2.services.DeviceService;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import v2.Dialogs;
import v2.Gui;

/** Settings > Interface settings... with addresses that lead to no device. */
class ConnectErrorsTest {

	@Test
	void blankOrSilentAddressEndsInAnErrorDialogDisconnected() {
		Gui.connect(" ");
		assertEquals("Please enter the IP address of the SpeedSys.", Dialogs.last());
		assertEquals(Connection.DISCONNECTED, DeviceManager.connection);

		Gui.connect("127.0.0.2");
		assertEquals("Check if you and SpeedSys are connected to the same network and try again.", Dialogs.last());
		assertEquals(Connection.DISCONNECTED, DeviceManager.connection);
		assertEquals("Connect", Gui.manager.buttonConnection.getText());
	}
}
