/*
 * Runs the device jobs through the main window against one SpeedSysDevice slave shared by every
 * test. The tests read and set its input and holding registers directly. They cover connecting and
 * disconnecting, live data polling, writing the configuration and reading it back, refusing an
 * invalid IP address, the reset buttons, copying the serial number, and saving then loading a
 * configuration while connected. Each test connects first and disconnects at the end. The device
 * starts once before all tests and stops after all, so register values one test sets remain for
 * the next.
 */
package v2.services.DeviceService;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.file.Path;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.intelligt.modbus.jlibmodbus.data.ModbusHoldingRegisters;
import com.intelligt.modbus.jlibmodbus.slave.ModbusSlave;

import stubs.SpeedSysDevice;
import v2.Dialogs;
import v2.Gui;
import v2.gui.sidepanel.SerialNumberLabel;
import v2.gui.sidepanel.ConfigurationButtons.ResetButton;
import v2.gui.tabs.configurations.forms.FormConfiguration;
import v2.gui.tabs.configurations.forms.FormNetwork;
import v2.gui.tabs.processdata.forms.FormProcessData;
import v2.gui.tabs.singlechannel.forms.FormMeasurement;

/** The device jobs, through the main window, against the device stand-in. */
class DeviceJobsTest {

	static ModbusSlave device;
	static ModbusHoldingRegisters input;
	static ModbusHoldingRegisters holding;

	FormConfiguration configuration = Gui.form("configuration", FormConfiguration.class);

	@BeforeAll
	static void startDevice() throws Exception {
		// Register 0x7E0 packs two characters low byte first: 'T' in the low byte and '1' shifted
		// into the high byte. Connecting shows them as the device tag T1.
		device = SpeedSysDevice.start("--type", "T30", "--serial", "SN2024X7", "--firmware", "6.20", "--hardware",
				"2.1", "--input-float", "0x1F4=1500.5", "--holding", "0x7E0=" + ('T' | '1' << 8));
		// Keeping the slave's register tables lets tests change inputs and inspect written
		// holdings without going through the GUI.
		input = device.getDataHolder().getInputRegisters();
		holding = device.getDataHolder().getHoldingRegisters();
	}

	@AfterAll
	static void stopDevice() throws Exception {
		device.shutdown();
	}

	@BeforeEach
	void connect() {
		// Messages and queued answers left by the previous test are dropped before connecting.
		Dialogs.clear();
		Gui.connect("127.0.0.1");
	}

	@AfterEach
	void disconnect() {
		Gui.disconnect();
	}

	@Test
	void connectShowsTheDeviceAndItsConfigurationAndDisconnectClearsThem() {
		assertEquals(Connection.CONNECTED, DeviceManager.connection);
		assertEquals("T30", Gui.manager.deviceLabel.getText());
		assertEquals("SN2024X7", DeviceManager.valueSerialNumber.getText());
		assertEquals("Firmware Version: 6.20", DeviceManager.fwVersionLabel.getText());
		assertEquals("Hardware Version: 2.1", DeviceManager.hwVersionLabel.getText());
		assertEquals(Mode.ADMIN_NO_PASSWORD, DeviceManager.mode);
		assertEquals("T1", configuration.valueDeviceTag[0].getText());

		Gui.disconnect();
		assertEquals(Connection.DISCONNECTED, DeviceManager.connection);
		assertEquals("", Gui.manager.deviceLabel.getText());
		assertEquals("", configuration.valueDeviceTag[0].getText());
	}

	@Test
	void liveDataRefreshesEveryTwoSeconds() throws Exception {
		FormProcessData processData = Gui.form("process-output", FormProcessData.class);
		// The value from the setup is awaited first, then changed on the slave. waitFor allows
		// five seconds against the program's two-second poll.
		assertTrue(Gui.waitFor(() -> Gui.texts(processData).contains("1500.5")));
		// The float is split into two 16-bit registers, low word first. The unsigned shift keeps
		// the sign bit from spreading into the high word.
		int bits = Float.floatToIntBits(1620.5f);
		input.set(0x1F4, bits & 0xFFFF);
		input.set(0x1F5, bits >>> 16);
		assertTrue(Gui.waitFor(() -> Gui.texts(processData).contains("1620.5")));
	}

	private static float holdingFloat(int address) throws Exception {
		// Rebuilds a float with the low word at address and the high word at address + 1. For
		// 1.5f, whose bits are 0x3FC00000, the registers hold 0 and 0x3FC0.
		return Float.intBitsToFloat(holding.get(address) | holding.get(address + 1) << 16);
	}

	@Test
	void writtenConfigurationIsReadBackAfterReconnecting() throws Exception {
		FormMeasurement measurement = Gui.form("measurement", FormMeasurement.class);
		Gui.onEdt(() -> {
			configuration.valueLocationTag[0].setText("Hall 7");
			// Channels A to C get 1.5, 2.5 and 3.5, so each stored value identifies its channel.
			for (int channel = 0; channel < 3; channel++)
				measurement.spinnerSpeedRatio[channel].setValue(1.5 + channel);
			return null;
		});
		// The write button sits inside buttonWriteConfiguration, so the first JButton found inside
		// it is clicked.
		Gui.click(Gui.find(Gui.manager.buttonWriteConfiguration, JButton.class).get(0));
		// Hall 7 is packed two characters per register, low byte first: 'H' and 'a' at 0x7D0, then
		// ' ' and '7' two registers on at 0x7D2.
		assertEquals('H' | 'a' << 8, holding.get(0x7D0));
		assertEquals(' ' | '7' << 8, holding.get(0x7D2));
		assertEquals(0xAA, holding.get(0x75));
		// each channel's block holds the speed ratios of channels A, B and C
		for (int block : new int[] { 0x0FCA, 0x102E, 0x1092 })
			for (int channel = 0; channel < 3; channel++)
				assertEquals(1.5f + channel, holdingFloat(block + 2 * channel), Integer.toHexString(block));

		// Disconnecting clears the forms, as the first test shows, so Hall 7 reappearing after
		// reconnecting must come from the slave.
		Gui.disconnect();
		Gui.connect("127.0.0.1");
		assertEquals("Hall 7", configuration.valueLocationTag[0].getText());
	}

	@Test
	void addressThatIsNoAddressIsReportedAndNothingIsApplied() throws Exception {
		// 0x75 is zeroed first so that any write reaching it would show. 300 exceeds 255, so the
		// address is invalid.
		holding.set(0x75, 0);
		FormNetwork network = Gui.form("network", FormNetwork.class);
		Gui.onEdt(() -> {
			network.valueIpAddress.setText("192.168.1.300");
			return null;
		});
		Gui.click(Gui.find(Gui.manager.buttonWriteConfiguration, JButton.class).get(0));
		assertEquals("Invalid Ip Address: 192.168.1.300", Dialogs.last());
		assertEquals(0, holding.get(0x75)); // the final register, that applies the configuration
	}

	@Test
	void resetsWriteTheProofRequests() throws Exception {
		assertResetWrites(Gui.manager.resetA, 0x79);
		assertResetWrites(Gui.manager.resetB, 0xDD);
		assertResetWrites(Gui.manager.resetC, 0x141);
	}

	private static void assertResetWrites(ResetButton reset, int address) throws Exception {
		// Zeroing the register first ensures the 1 comes from this click.
		holding.set(address, 0);
		Gui.click(Gui.find(reset, JButton.class).get(0));
		assertEquals(1, holding.get(address));
	}

	@Test
	void copyButtonPutsTheSerialNumberOnTheClipboard() throws Exception {
		// The copy button is the first JButton inside the serial number label.
		SerialNumberLabel label = Gui.find(Gui.window().getContentPane(), SerialNumberLabel.class).get(0);
		Gui.click(Gui.find(label, JButton.class).get(0));
		assertEquals("SN2024X7", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	void configurationSavedWhileConnectedIsAppliedBack(@TempDir Path folder) {
		// The device tag is captured before saving, so the load can be checked to restore it after
		// the field is changed. The same file is chosen for both the save and the load.
		File file = folder.resolve("device.sscfg").toFile();
		String deviceTag = configuration.valueDeviceTag[0].getText();
		Dialogs.choose(file);
		Gui.click(Gui.menuItem("File", "Save Configuration"));
		assertEquals("Configuration File Saved Successfully", Dialogs.last());

		Gui.onEdt(() -> {
			configuration.valueDeviceTag[0].setText("changed");
			return null;
		});
		Dialogs.choose(file);
		Gui.click(Gui.menuItem("File", "Load Configuration"));
		assertEquals("Configuration file loaded successfully", Dialogs.last());
		// Loading while connected must leave the connection up.
		assertEquals(Connection.CONNECTED, DeviceManager.connection);
		assertEquals(deviceTag, configuration.valueDeviceTag[0].getText());
	}
}
