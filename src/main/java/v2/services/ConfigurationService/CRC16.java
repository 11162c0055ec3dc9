package v2.services.ConfigurationService;

import java.util.Arrays;

/**
 * CRC-16/MODBUS checksum of a configuration file's content, kept low byte first
 * as it is appended to a .sscfg file.
 */
public class CRC16 {

	private final byte[] value;

	public CRC16(byte[] data) {
		int crc = com.intelligt.modbus.jlibmodbus.utils.CRC16.calc(data);
		value = new byte[] { (byte) crc, (byte) (crc >> 8) };
	}

	/**
	 * @param expected the two CRC bytes read from a file, low byte first
	 * @return true if they match this checksum
	 */
	public boolean check(byte[] expected) {
		return Arrays.equals(value, expected);
	}

	public byte[] byteValue() {
		return value.clone();
	}
}
