/*
 * On click, writes the value 1 into the holding register given at construction, on the Modbus
 * server with address 1, using the master of the manager's serial connection. Unlike the
 * configuration buttons, it draws no border.
 */
package v2.gui.sidepanel.ConfigurationButtons;

import com.intelligt.modbus.jlibmodbus.exception.ModbusIOException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusNumberException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusProtocolException;

import java.awt.event.ActionEvent;

import v2.gui.windows.MainWindow;
import v2.services.DeviceService.DeviceManager;

public class ResetButton extends ConfigurationButton {
	private static final long serialVersionUID = 1L;
	private final int address;
	
	public ResetButton(DeviceManager manager, int address) {
		super(manager, "Reset", false);
		this.address = address;
	}

	@Override
	protected void buttonAction(ActionEvent e) {
		// Holding the button's monitor makes concurrent calls of buttonAction on this button run
		// one after the other.
		synchronized(this) {
			try {
				manager.getModbusSerialConnection().getMaster().writeSingleRegister(1, address, 1);
			} catch (ModbusProtocolException | ModbusNumberException | ModbusIOException e1) {
				MainWindow.logger.error(e1);
			}
		}
	}
}
