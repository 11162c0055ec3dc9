/*
 * Describes one block of input registers by its start, the number of registers to read, and the
 * address where the next region starts. contains tests membership against that next start, and
 * getInputs and getValues both read the same block from server address 1.
 */
package v2.gui.tabs;

import com.intelligt.modbus.jlibmodbus.exception.ModbusIOException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusNumberException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusProtocolException;
import com.intelligt.modbus.jlibmodbus.master.ModbusMaster;

public class Region implements RegionInterface {
	
	public String code;
	public RegionError error;

	private final Integer 
		startAddress,
		readNAddresses,
		nextRegion;
	
	/**
	 * The Integer arguments are unboxed when the block is read or tested, so none of them may be
	 * null.
	 */
	public Region(Integer address, Integer n_addrs, Integer nextRegion) {
		startAddress = address;
		readNAddresses = n_addrs;
		this.nextRegion = nextRegion;
	}
	
	@Override
	public int[] getInputs(ModbusMaster master) throws ModbusProtocolException, ModbusNumberException, ModbusIOException {
		return master.readInputRegisters(1, startAddress, readNAddresses);
	}

	@Override
	public boolean contains(int addr) {
		// The range is half-open: Region(100, 4, 110) contains 100 through 109 but not 110.
		// Addresses in the gap before the next region therefore count as inside.
		if (addr >= startAddress && addr < nextRegion) return true;
		return false;
	}
	
	@Override
	public boolean hasError() {
		// An error is recorded by setting the public error field; setting it back to null makes
		// the region count as healthy again.
		if (error != null) return true;
		return false;
	}

	public Integer getAddress() {
		return startAddress;
	}
	
	@Override
	public int[] getValues(ModbusMaster master) throws ModbusProtocolException, ModbusNumberException, ModbusIOException {
		return master.readInputRegisters(1, startAddress, readNAddresses);
	}

	public Integer getNumberOfAddresses() {
		return readNAddresses;
	}
}
