/*
 * On click, writes the form values to the device. If that write raised no I/O error, it then reads
 * the device back so the forms show what the device now holds.
 */
package v2.gui.sidepanel.ConfigurationButtons;

import com.intelligt.modbus.jlibmodbus.exception.ModbusIOException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusNumberException;

import java.awt.event.ActionEvent;

import v2.services.DeviceService.DeviceManager;

public class WriteConfigurationButton extends ConfigurationButton {
	
	private static final long serialVersionUID = 1L;

	public WriteConfigurationButton(DeviceManager manager) {
		super(manager, "Write Configuration", true);
		// Clicks within 5000 ms of the previous one are ignored, which gives a slow write time to
		// finish.
		button.setMultiClickThreshhold(5000L);
	}

	@Override
	protected void buttonAction(ActionEvent e) {
		try {
			manager.writeToDevice();
		} catch (ModbusIOException e1) {
			e1.printStackTrace();
			manager.statsConfigWrites.setText(manager.stats.configWrite(false));
			return;	// the values not written stay in the forms
		}
		// Failures of this read-back are only printed and leave the statistics labels unchanged.
		try {
			manager.readDevice();
		} catch (ModbusIOException | ModbusNumberException e1) {
			e1.printStackTrace();
		}
	}
}
