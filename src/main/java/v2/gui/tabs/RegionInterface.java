/*
 * Contract for a block of device registers: reading it in two ways through a Modbus master,
 * testing whether an address falls inside it, and reporting whether an error has been recorded for
 * it.
 */
package v2.gui.tabs;

import com.intelligt.modbus.jlibmodbus.exception.ModbusIOException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusNumberException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusProtocolException;
import com.intelligt.modbus.jlibmodbus.master.ModbusMaster;

public interface RegionInterface {
	abstract public int[] getInputs(ModbusMaster master) 
			throws ModbusNumberException, ModbusIOException, ModbusProtocolException;
	
	abstract public int[] getValues(ModbusMaster master) 
			throws ModbusNumberException, ModbusIOException, ModbusProtocolException;

	/**
	 * Region treats the block as ending just before the next region's start.
	 */
	abstract public boolean contains(int address);

	abstract boolean hasError();
	
}
