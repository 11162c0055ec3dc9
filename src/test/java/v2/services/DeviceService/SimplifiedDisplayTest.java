package v2.services.DeviceService;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.intelligt.modbus.jlibmodbus.slave.ModbusSlave;

import stubs.SpeedSysDevice;
import v2.Application;
import v2.Dialogs;
import v2.Gui;
import v2.gui.windows.MainWindow;

/** The simplified display ("java -jar ... 1"), for single-channel devices only. */
class SimplifiedDisplayTest {

	@BeforeAll
	static void simplifiedDisplay() {
		// Set before the window is first opened in the test below, which counts its tabs straight
		// away.
		Application.display_simple = true;
	}

	@Test
	void connectsToAT11AndRefusesAT30() throws Exception {
		Gui.window();
		assertEquals(10, MainWindow.tabbedPane.getTabCount()); // no Multichannel setup, no Voting

		ModbusSlave device = SpeedSysDevice.start("--type", "T11", "--serial", "SN11");
		Gui.connect("127.0.0.1");
		assertEquals(Connection.CONNECTED, DeviceManager.connection);
		assertEquals("T11", Gui.manager.deviceLabel.getText());
		Gui.disconnect();
		device.shutdown();

		device = SpeedSysDevice.start("--type", "T30");
		Gui.connect("127.0.0.1");
		assertEquals("Check if you and SpeedSys are connected to the same network and try again.", Dialogs.last());
		assertEquals(Connection.DISCONNECTED, DeviceManager.connection);
		device.shutdown();
	}
}
