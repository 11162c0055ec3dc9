/*
 * Extends the input form to holding registers, which are both read and written. receiveData walks
 * the same channel and region layout as InputForm. sendData and saveToConfig walk that layout
 * again with the arrays that writeValues returns for each channel, either writing them to the
 * device or copying them into a map.
 */
package v2.gui.tabs;

import com.intelligt.modbus.jlibmodbus.exception.ModbusIOException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusNumberException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusProtocolException;
import com.intelligt.modbus.jlibmodbus.master.ModbusMaster;

import java.util.AbstractMap;
import java.util.TreeMap;

import v2.gui.windows.MainWindow;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;

public abstract class OutputForm extends InputForm implements FormWriter {

	private static final long serialVersionUID = 1L;

	public OutputForm(int startAddress, Integer[] nb_regs, Integer[] reg_gaps) {
		super(startAddress, nb_regs, reg_gaps);
	}
	
	/**
	 * Same walk and error memory as InputForm.receiveData, but it uses readHoldingRegisters and
	 * does not declare SocketException.
	 */
	@Override
    public void receiveData(ModbusMaster master) throws ModbusNumberException, ModbusIOException {
		int address = startAddress;
		for(int channel=0; channel < DeviceManager.device.getChannels(); channel++) {
			for(int region=0; region<numberOfRegisters.length; region++) {
				AbstractMap.SimpleEntry<Integer,Integer> pair = new AbstractMap.SimpleEntry<Integer, Integer>(channel,region);
				int[] values = new int[numberOfRegisters.length];
				if (!regionErrors.contains(pair))
					try {
						values = master.readHoldingRegisters(1, address ,numberOfRegisters[region]);
	            		for (int value : values)
	            			Registers.variables.put(address++, value);
	            			
					} catch (ModbusProtocolException mpe) {
						regionErrors.add(pair);
						MainWindow.logger.console("Error READING "+this.slug+" [" + 
						address +", "+(address+numberOfRegisters[region]-1)+"] => "
						+ mpe.getLocalizedMessage());
						address+=numberOfRegisters[region];
					}
				else
					address+=numberOfRegisters[region];
				address+=regionGap[region];
			}
		}
	}
	
	@Override
	public void sendData(ModbusMaster master) throws ModbusNumberException, ModbusIOException, InterruptedException {
		MainWindow.logger.console(this.slug);
		int address = startAddress;
		for(int channel=0; channel < DeviceManager.device.getChannels(); channel++) {
			// writeValues is called once per channel and must return an array for every region
			// index, or values[region] fails.
			int[][] values = writeValues(channel);
			for(int region=0; region<numberOfRegisters.length; region++) {
				try {
					// A protocol error is only logged and the loop moves on, so one rejected
					// region does not stop the others; I/O and number errors end the send.
					master.writeMultipleRegisters(1, address, values[region]);
				} catch(ModbusProtocolException e) {
						MainWindow.logger.console("Error WRITING "+this.slug+" [" + 
						address +", "+(address+values[region].length)+"] => "+e.getLocalizedMessage());
				}
				// The address advances by the declared register count, not by the length of the
				// array just written, so the layout stays fixed even if an array is shorter.
				address+=numberOfRegisters[region]+regionGap[region];
				// Pauses 100 ms after each region write; an interrupt ends the send with
				// InterruptedException.
				Thread.sleep(100);
			}
		}
	}
	
	@Override
	public void saveToConfig(TreeMap<Integer, Integer> registersToSave) {
        int address = startAddress;
    	try {
			for (int channel = 0; channel < DeviceManager.device.getChannels(); channel++) {
			    int[][] values = writeValues(channel);
			    for (int region = 0; region < numberOfRegisters.length; region++) {
			        // Here the address moves by each array's length, whereas sendData moves it by
			        // numberOfRegisters. Both therefore map values to the same addresses only when
			        // the arrays have the declared lengths. An existing key in the map is
			        // overwritten.
			        for (int value : values[region])
			        	registersToSave.put(address++, value);
				    address+=regionGap[region];

			    }
			}
		} catch (Exception e) {
            System.out.println(e);
		}
	}
}
