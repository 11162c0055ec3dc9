/*
 * Contract for forms that read a block of device registers through a Modbus master, show them,
 * write them into a jsoup report and reset their state. Its constants name each report section.
 * Their order comes from EXPECTED_REPORTABLE_ORDER, whose contents depend on
 * Application.display_simple.
 */
package v2.gui.tabs;

import com.intelligt.modbus.jlibmodbus.exception.ModbusIOException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusNumberException;
import com.intelligt.modbus.jlibmodbus.master.ModbusMaster;

import java.net.SocketException;
import java.util.Arrays;
import java.util.List;

import org.jsoup.nodes.Document;

import v2.Application;

public interface FormReader {
	/** slug represents the reportable's identifier in report generation */
	String slug = "";
	/** expected reportable order */
	final List<String> EXPECTED_REPORTABLE_ORDER =  Application.display_simple	? Arrays.asList(
			"network",
			"configuration",
			"measurement",
			"advanced-settings",
			"single-channel-alarms",
			"diagnostics",
			"relay-output",
			"analog-output",
			"t11-display",
			"process-output",
			"relay-alarm-status",
			"voting-alarm-status",
			"sensor-data",
			"device-status"
		)	: Arrays.asList(
			"network",
			"configuration",
			"measurement",
			"advanced-settings",
			"single-channel-alarms",
			"multichannel",
			"diagnostics",
			"voting",
			"relay-output",
			"analog-output",
			"t11-display",
			"process-output",
			"relay-alarm-status",
			"voting-alarm-status",
			"sensor-data",
			"device-status"
		);

	/**
	 * Interface fields are static and are computed once, when FormReader is first initialized.
	 * Application.display_simple must therefore already hold its final value by then, because a
	 * later change does not reorder them.
	 */
	final String REPORT_NETWORK 				= EXPECTED_REPORTABLE_ORDER.get(0);
	final String REPORT_CONFIGURATION 			= EXPECTED_REPORTABLE_ORDER.get(1);
	final String REPORT_MEASUREMENT				= EXPECTED_REPORTABLE_ORDER.get(2);
	final String REPORT_ADVANCED_SETTINGS 		= EXPECTED_REPORTABLE_ORDER.get(3);
	final String REPORT_SINGLE_C_ALARMS 		= EXPECTED_REPORTABLE_ORDER.get(4);
	final String REPORT_MULTICHANNEL 			= EXPECTED_REPORTABLE_ORDER.get(5);
	/**
	 * The simple list lacks "multichannel" and "voting", so every section after them sits one or
	 * two places earlier. Diagnostics is index 5 in the simple list and 6 in the full one,
	 * relay-output is 6 against 8, and so on down to device-status at 13 against 15.
	 */
	final String REPORT_DIAGNOSTICS 			= Application.display_simple ? EXPECTED_REPORTABLE_ORDER.get(5) : EXPECTED_REPORTABLE_ORDER.get(6);
	final String REPORT_VOTING 					= EXPECTED_REPORTABLE_ORDER.get(7);
	final String REPORT_RELAY_OUTPUT 			= Application.display_simple ? EXPECTED_REPORTABLE_ORDER.get(6) : EXPECTED_REPORTABLE_ORDER.get(8);
	final String REPORT_ANALOG_OUTPUT 			= Application.display_simple ? EXPECTED_REPORTABLE_ORDER.get(7) : EXPECTED_REPORTABLE_ORDER.get(9);
	final String REPORT_DISPLAY_T11 			= Application.display_simple ? EXPECTED_REPORTABLE_ORDER.get(8) : EXPECTED_REPORTABLE_ORDER.get(10);
	final String REPORT_PROCESS_DATA 			= Application.display_simple ? EXPECTED_REPORTABLE_ORDER.get(9) : EXPECTED_REPORTABLE_ORDER.get(11);
	final String REPORT_RELAY_ALARM_STATUS 		= Application.display_simple ? EXPECTED_REPORTABLE_ORDER.get(10) : EXPECTED_REPORTABLE_ORDER.get(12);
	final String REPORT_VOTING_ALARM_STATUS 	= Application.display_simple ? EXPECTED_REPORTABLE_ORDER.get(11) : EXPECTED_REPORTABLE_ORDER.get(13);
	final String REPORT_SENSOR_DATA 			= Application.display_simple ? EXPECTED_REPORTABLE_ORDER.get(12) : EXPECTED_REPORTABLE_ORDER.get(14);
	final String REPORT_DEVICE_STATUS 			= Application.display_simple ? EXPECTED_REPORTABLE_ORDER.get(13) : EXPECTED_REPORTABLE_ORDER.get(15);
		
	/**
	 * Reads this form's registers from the given master; the declared exceptions let Modbus
	 * number, I/O and socket failures reach the caller.
	 */
	void receiveData(ModbusMaster master) throws ModbusNumberException, ModbusIOException, SocketException;
	
	void readValues();
	
	/**
	 * Generate a Report for the {@code FormReader}
	 * @param doc a Document for filling with the device's registers
	 * */
	Document report(Document doc);
	
	/**
	 * Clears per-read state. In InputForm this forgets the regions that failed, so the next
	 * receiveData tries them again.
	 */
	void clean();
}
