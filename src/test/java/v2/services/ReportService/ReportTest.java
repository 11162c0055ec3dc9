package v2.services.ReportService;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import javax.swing.JCheckBox;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.intelligt.modbus.jlibmodbus.slave.ModbusSlave;

import stubs.SpeedSysDevice;
import v2.Dialogs;
import v2.Gui;
import v2.gui.tabs.report.forms.FormReport;

/** Report tab: Generate Report writes the PDF of the ticked sections. */
class ReportTest {

	static ModbusSlave device;

	@TempDir
	Path folder;

	@BeforeAll
	static void connect() throws Exception {
		// 0x7D0 holds 'H' in the low byte and 'a' in the high one, 72 | 97 << 8 = 24904, read low
		// byte first as "Ha"; the float is split low word first over 0x1F4 and 0x1F5.
		device = SpeedSysDevice.start("--type", "T30", "--serial", "SN2024X7", "--input-float", "0x1F4=1500.5",
				"--holding", "0x7D0=" + ('H' | 'a' << 8));
		Gui.connect("127.0.0.1");
	}

	@AfterAll
	static void disconnect() throws Exception {
		Gui.disconnect();
		device.shutdown();
	}

	@BeforeEach
	void tickAll() throws InterruptedException {
		// Cleared so that Dialogs.last() sees only this test's dialogs.
		Dialogs.clear();
		Gui.find(Gui.manager.formReport, JCheckBox.class).forEach(box -> box.setSelected(true));
		// the live values are read by the program's polling
		assertTrue(Gui.waitFor(() -> Gui.texts(Gui.window().getContentPane()).contains("1500.5")));
	}

	/** the folder picked with Change, "paste Serial Number" as the name, then Generate Report */
	private String generate(File folder) throws Exception {
		// An existing folder goes through the Change chooser, answered with a file inside it; a
		// missing folder cannot be chosen, so its path is typed straight into the field on the
		// Swing thread.
		if (folder.exists()) {
			Dialogs.choose(new File(folder, "any.pdf"));
			Gui.click(Gui.button(Gui.manager.formReport, "Change"));
		} else
			Gui.onEdt(() -> {
				FormReport.valueChoosenPath.setText(folder.getPath());
				return null;
			});
		Gui.click(Gui.button(Gui.manager.formReport, "paste Serial Number"));
		Gui.click(FormReport.buttonGenerate);
		File pdf = new File(folder, "SN2024X7.pdf");
		// No PDF means generation failed, which the caller then checks through the dialog text.
		if (!pdf.exists())
			return null;
		try (PDDocument document = PDDocument.load(pdf)) {
			return new PDFTextStripper().getText(document);
		}
	}

	@Test
	void generateReportWritesThePdfWithTheDeviceValues() throws Exception {
		String text = generate(folder.toFile());
		assertEquals("Report generated sucessfully!", Dialogs.last());
		assertTrue(text.contains("SN2024X7"), "network's device name");
		assertTrue(text.contains("Ha"), "configuration's location tag");
		assertTrue(text.contains("1500.5"), "process data's speed");
		assertTrue(text.contains("Sensor Data"));
	}

	@Test
	void untickedProcessOutputAndProcessDataAreLeftOut() throws Exception {
		Gui.click(Gui.button(Gui.manager.formReport, "Process Output"));
		Gui.click(Gui.button(Gui.manager.formReport, "Process Data"));
		String text = generate(folder.toFile());
		assertEquals("Report generated sucessfully!", Dialogs.last());
		assertFalse(text.contains("1500.5"));
		assertFalse(text.contains("Process Data - Output"));
		assertTrue(text.contains("Sensor Data"));
	}

	@Test
	void missingFolderEndsInTheErrorDialog() throws Exception {
		assertEquals(null, generate(folder.resolve("missing").toFile()));
		assertTrue(Dialogs.last().contains("No such file or directory"), Dialogs.last());
	}
}
