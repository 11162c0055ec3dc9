/*
 * Connects the GUI to a SpeedSysDevice Modbus slave started with chosen register values, then
 * checks that the forms show what was read in controls that still work. One test checks a combo
 * and a radio button set from read registers; the others check that each spinner's model can still
 * step from its read value. Each test starts its own device through connect, and stop disconnects
 * the GUI before shutting that device down.
 */
package v2.gui.tabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JSpinner;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.intelligt.modbus.jlibmodbus.slave.ModbusSlave;

import stubs.SpeedSysDevice;
import v2.Gui;
import v2.gui.tabs.singlechannel.forms.FormMeasurement;

/** Values read from the device show as read, so the next Write Configuration keeps them. */
class FormReadSlipsTest {

	ModbusSlave device;

	@AfterEach
	void stop() throws Exception {
		Gui.disconnect();
		device.shutdown();
	}

	private void connect(String... options) throws Exception {
		device = SpeedSysDevice.start(options);
		Gui.connect("127.0.0.1");
	}

	/** the spinners of the forms read, whose arrow buttons fail */
	private static List<String> spinnersThatCannotStep(List<? extends InputForm> forms) {
		List<String> failing = new ArrayList<>();
		for (InputForm form : forms)
			for (JSpinner spinner : Gui.find(form, JSpinner.class))
				try {
					spinner.getModel().getNextValue();
					spinner.getModel().getPreviousValue();
				} catch (ClassCastException e) {
					failing.add(form.slug + ": " + e.getMessage());
				}
		return failing;
	}

	@Test
	void speedDependentTriggerShowsAfterTheSensorTypeIsRead() throws Exception {
		// channel A: 2-Wire Voltage sensor (not the combo's default), speed dependent trigger
		connect("--type", "T30", "--holding", "0xFA3=1", "--holding", "0xFB5=1");
		// Both controls hold one entry per channel, and index 0 is channel A, whose registers the
		// options set.
		FormMeasurement measurement = Gui.form("measurement", FormMeasurement.class);
		assertEquals(1, measurement.comboBoxSensorType.get(0).getSelectedIndex());
		assertTrue(measurement.radioFrequency[0].isSelected());
	}

	@Test
	void everySpinnerReadFromAT30Steps() throws Exception {
		connect("--type", "T30", "--holding-float", "0x15C8=20.5", "--holding-float", "0x159A=1000.5");
		List<OutputForm> read = new ArrayList<>(Gui.manager.writableForms);
		read.removeIf(form -> form.slug.equals("t11-display")); // a T11's only
		assertEquals(List.of(), spinnersThatCannotStep(read));
	}

	@Test
	void t11DisplayUpdateRateIsRead() throws Exception {
		connect("--type", "T11", "--holding-float", "0x15D3=2.5");
		InputForm display = Gui.form("t11-display", InputForm.class);
		// The spinner value is compared with a Float, so 2.5 read back as a Double would not
		// match; the read value must keep the Float type.
		assertTrue(Gui.find(display, JSpinner.class).stream().anyMatch(s -> Float.valueOf(2.5f).equals(s.getValue())));
		assertEquals(List.of(), spinnersThatCannotStep(List.of(display)));
	}
}
