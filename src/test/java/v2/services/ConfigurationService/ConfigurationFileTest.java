/*
 * Saves the configuration through File > Save Configuration and loads it through File > Load
 * Configuration, with Dialogs answering the file choosers and message panes. The tests check the
 * last message shown: a round trip while disconnected restores the location tag, a file whose
 * final byte is flipped is refused as corrupted, and a file saved from a device reporting firmware
 * 4.09 is refused when loaded.
 */
package v2.services.ConfigurationService;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.intelligt.modbus.jlibmodbus.slave.ModbusSlave;

import stubs.SpeedSysDevice;
import v2.Dialogs;
import v2.Gui;
import v2.gui.tabs.configurations.forms.FormConfiguration;
import v2.services.DeviceService.Type;

class ConfigurationFileTest {

	@TempDir
	Path folder;

	/**
	 * Gui.form builds the shared main window on first use, so initialising this field also starts
	 * the GUI.
	 */
	FormConfiguration configuration = Gui.form("configuration", FormConfiguration.class);

	@BeforeEach
	void clear() {
		Dialogs.clear();
	}

	/**
	 * The chooser gets turbine with no extension, and the returned file adds .sscfg, so the save
	 * must append it. T30 is queued for the next option pane, and the success message is asserted
	 * before returning.
	 */
	private File save(String locationTag) {
		Gui.onEdt(() -> {
			configuration.valueLocationTag[0].setText(locationTag);
			return null;
		});
		File file = folder.resolve("turbine").toFile();
		Dialogs.choose(file);
		Dialogs.answer(Type.T30);
		Gui.click(Gui.menuItem("File", "Save Configuration"));
		assertEquals("Configuration File Saved Successfully", Dialogs.last());
		return new File(file.getPath() + ".sscfg");
	}

	private void load(File file) {
		Dialogs.choose(file);
		Gui.click(Gui.menuItem("File", "Load Configuration"));
	}

	@Test
	void savedConfigurationLoadsBackWhileDisconnected() {
		save("Hall 7");
		Gui.onEdt(() -> {
			configuration.valueLocationTag[0].setText("");
			return null;
		});
		Dialogs.approve(); // Open pressed on the name the chooser offers after the save
		Gui.click(Gui.menuItem("File", "Load Configuration"));
		assertEquals("Configuration file loaded successfully", Dialogs.last());
		assertEquals("Hall 7", configuration.valueLocationTag[0].getText());
	}

	@Test
	void fileWithAlteredChecksumIsRefused() throws Exception {
		File file = save("Hall 8");
		// CRC16 appends its two bytes low byte first, so the file's final byte is the CRC's high
		// byte. XOR with 0xFF always changes that byte, so the check fails while the length stays
		// the same.
		try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
			raf.seek(file.length() - 1);
			int last = raf.read();
			raf.seek(file.length() - 1);
			raf.write(last ^ 0xFF);
		}
		load(file);
		assertEquals("Corrupted configuration File", Dialogs.last());
	}

	@Test
	void fileSavedFromAFirmwareBefore414IsRefused() throws Exception {
		// The file is saved while connected to a device reporting 4.09. The device is then
		// disconnected and shut down, so the load runs with no device and the refusal comes from
		// the firmware the file carries.
		ModbusSlave device = SpeedSysDevice.start("--firmware", "4.09");
		Gui.connect("127.0.0.1");
		File file = folder.resolve("old.sscfg").toFile();
		Dialogs.choose(file);
		Gui.click(Gui.menuItem("File", "Save Configuration"));
		Gui.disconnect();
		device.shutdown();
		load(file);
		assertEquals("Firmware 4.09 is not supported.", Dialogs.last());
	}
}
