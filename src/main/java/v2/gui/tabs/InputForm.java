/*
 * Base for forms whose registers are laid out as repeated per-channel blocks of regions, read as
 * Modbus input registers. receiveData walks every channel and region in address order and stores
 * each value in Registers.variables under its address. A region that fails with a protocol error
 * is remembered in regionErrors and skipped on later reads until clean() clears the list.
 */
package v2.gui.tabs;

import com.intelligt.modbus.jlibmodbus.exception.ModbusIOException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusNumberException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusProtocolException;
import com.intelligt.modbus.jlibmodbus.master.ModbusMaster;

import java.net.SocketException;
import java.util.AbstractMap;
import java.util.ArrayList;

import javax.swing.JPanel;

import v2.gui.windows.MainWindow;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;

public abstract class InputForm extends JPanel implements FormReader {

	private static final long serialVersionUID = 1L;

	protected Integer startAddress;
	/**
	 * Holds the register count of each region. regionGap must have at least as many entries, since
	 * both arrays are indexed by the same region number.
	 */
	protected Integer[] numberOfRegisters;
	/**
	 * Number of registers skipped after each region before the next one starts.
	 */
	protected Integer[] regionGap;
	
	public boolean isT20plus=false;
	/** slug represents the reportable's identifier in report generation */
	public String slug="";
	
	protected ArrayList<RegionInterface> regions;
	/**
	 * Holds (channel, region) pairs. SimpleEntry compares by key and value, so contains matches a
	 * freshly built pair.
	 */
	protected ArrayList<AbstractMap.SimpleEntry<Integer,Integer>> regionErrors;

	public InputForm(int start_addr, Integer[] nb_regs, Integer[] reg_gaps) {
		startAddress = start_addr;
		numberOfRegisters = nb_regs;
		regionGap = reg_gaps;
		regionErrors = new ArrayList<AbstractMap.SimpleEntry<Integer, Integer>>();
	}

	@Override
    public void receiveData(ModbusMaster master) throws ModbusNumberException, ModbusIOException, SocketException {
		// Example: start 100, counts {4, 2}, gaps {1, 3} and two channels read 100-103 and
		// 105-106, then 110-113 and 115-116, leaving the address at 120.
		int address = startAddress;
		for(int channel=0; channel < DeviceManager.device.getChannels(); channel++) {
			for(int region=0; region<numberOfRegisters.length; region++) {
				AbstractMap.SimpleEntry<Integer,Integer> pair = new AbstractMap.SimpleEntry<Integer, Integer>(channel,region);
				int[] values = new int[numberOfRegisters.length];
				if (!regionErrors.contains(pair))
					try {
						// ModbusIOException and ModbusNumberException are not caught here and end
						// the whole walk; values stored before that stay in Registers.variables.
						values = master.readInputRegisters(1, address, numberOfRegisters[region]); 
	            		for (int value : values)
	            			Registers.variables.put(address++, value);
					} catch (ModbusProtocolException mpe) {
						regionErrors.add(pair);
						MainWindow.logger.console("Error READING "+this.slug+" [" + 
						address+", "+(address+numberOfRegisters[region]-1)+"] => "
						+ mpe.getLocalizedMessage());
						// The read threw before any value was stored, so the address still points
						// at the region's start. It is moved past the region here to keep later
						// regions aligned.
						address+=numberOfRegisters[region];
					}
				else
					address+=numberOfRegisters[region];
				address+=regionGap[region];
			}
		}
	}
	
	@Override
	public String toString() {
		return this.slug;
	}
	
	@Override
	public void clean() {
		regionErrors.clear();
	}
}
