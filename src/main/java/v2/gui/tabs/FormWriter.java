/*
 * Adds the write side to a form: per-channel register values, sending them to the device, and
 * copying them into a register map for saving.
 */
package v2.gui.tabs;

import com.intelligt.modbus.jlibmodbus.exception.ModbusIOException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusNumberException;
import com.intelligt.modbus.jlibmodbus.master.ModbusMaster;

import java.util.TreeMap;

public interface FormWriter extends FormEnabler {
	
	/**
	 * Returns one int array per register region for the given channel; OutputForm indexes the
	 * result by region number.
	 */
	public abstract int[][] writeValues(int channelId);
	
	void sendData(ModbusMaster master) throws ModbusNumberException, ModbusIOException, InterruptedException;
	
	public void saveToConfig(TreeMap<Integer, Integer> registersToSave);
}
