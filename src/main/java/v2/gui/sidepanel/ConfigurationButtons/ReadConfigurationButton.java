/*
 * On click, reads the configuration from the device through the DeviceManager and updates the
 * read-statistics label with the outcome.
 */
package v2.gui.sidepanel.ConfigurationButtons;

import com.intelligt.modbus.jlibmodbus.exception.ModbusIOException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusNumberException;

import java.awt.event.ActionEvent;

import v2.services.DeviceService.DeviceManager;

public class ReadConfigurationButton extends ConfigurationButton {
	private static final long serialVersionUID = 1L;

	public ReadConfigurationButton(DeviceManager manager) {
		super(manager, "Read Configuration", true);
		// The button ignores clicks that arrive within 500 ms of the previous one, so a double
		// click starts only one read.
		button.setMultiClickThreshhold(500L);
	}
	
	@Override
	protected void buttonAction(ActionEvent e) {
		try {
			manager.readDevice();
			// Reached only when readDevice returns normally. The two Modbus exceptions below
			// record a failed read instead, and any other exception skips the statistics.
			manager.statsConfigReads.setText(manager.stats.configRead(true));
		} catch (ModbusIOException | ModbusNumberException mbe) {
			manager.statsConfigReads.setText(manager.stats.configRead(false));
			mbe.printStackTrace();
		}
	}
}
