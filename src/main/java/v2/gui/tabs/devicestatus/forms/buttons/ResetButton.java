/*
 * A Swing button that, when clicked, writes the value 1 to one holding register on Modbus unit 1
 * through the manager's serial master. Failures are only logged. The button starts disabled, so
 * other code has to enable it before it can be used.
 */
package v2.gui.tabs.devicestatus.forms.buttons;

import com.intelligt.modbus.jlibmodbus.exception.ModbusIOException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusNumberException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusProtocolException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import v2.gui.windows.MainWindow;
import v2.services.DeviceService.DeviceManager;

public class ResetButton extends JButton implements ActionListener {
    private final DeviceManager manager;
    private final int address;
    private static final long serialVersionUID = 1L;

    /**
     * Keeps the register address that this button writes.
     */
    public ResetButton(DeviceManager manager, int addr) {
        super("Reset");
        setEnabled(false);
        addActionListener(this);
        this.manager = manager;
        address = addr;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        synchronized (this) {
            try {
                // The unit id 1 and the written value 1 are fixed, so the address given at
                // construction is the only thing that differs between buttons.
                manager.getModbusSerialConnection().getMaster().writeSingleRegister(1, address, 1);
            } catch (ModbusProtocolException | ModbusNumberException | ModbusIOException e1) {
                MainWindow.logger.error(e1);
            }
        }
    }
}
