/*
 * SpeedSys device stand-in: NOT the device's firmware. A plain Modbus TCP slave
 * (jlibmodbus's own slave side, unit id 1, port 502 of one loopback address) that SpeedSysTool connects
 * to exactly as to a SpeedSys T10/T11/T20/T30. It holds 65536 holding and 65536
 * input registers in memory: every write is stored (and printed), every read
 * answers what is stored. Its identity and any other register are set from the
 * command line; it keeps an admin password and answers the access-level commands
 * written at 0x64..0x74 in input register 0x0E.
 *
 * Start (port 502 needs root or CAP_NET_BIND_SERVICE):
 *   java -cp target/speedsystool.jar stubs/SpeedSysDevice.java [options]
 * Options:
 *   --host ADDRESS          loopback address to listen on (127.0.0.1)
 *   --type T10|T11|T20|T30  device type (T30)
 *   --firmware M.m          firmware version (6.20)
 *   --hardware M.m          hardware version (1.0)
 *   --serial SN             serial number, up to 16 characters (SN000001)
 *   --password PASSWORD     admin password (speedsys)
 *   --password-active       the admin password is required
 *   --input ADDR=VALUE      seeds an input register with a 16-bit value
 *   --input-float ADDR=F    seeds two input registers with a float (low word first)
 *   --holding ADDR=VALUE    seeds a holding register with a 16-bit value
 *   --holding-float ADDR=F  seeds two holding registers with a float (low word first)
 * Addresses and values take decimal or 0x-prefixed hexadecimal.
 */
package stubs;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import com.intelligt.modbus.jlibmodbus.data.DataHolder;
import com.intelligt.modbus.jlibmodbus.data.ModbusHoldingRegisters;
import com.intelligt.modbus.jlibmodbus.exception.IllegalDataAddressException;
import com.intelligt.modbus.jlibmodbus.exception.IllegalDataValueException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusIOException;
import com.intelligt.modbus.jlibmodbus.slave.ModbusSlave;
import com.intelligt.modbus.jlibmodbus.slave.ModbusSlaveTCP;
import com.intelligt.modbus.jlibmodbus.tcp.TcpParameters;

public class SpeedSysDevice extends DataHolder {

	public static final String DEFAULT_PASSWORD = "speedsys";

	static final int ACCESS_LEVEL = 0x0E;
	static final int ACCESS_PASSWORD = 0x64;
	static final int NEW_PASSWORD = 0x6C;
	static final int PASSWORD_SETTINGS = 0x74;

	private final ModbusHoldingRegisters holding = new ModbusHoldingRegisters(65536);
	private final ModbusHoldingRegisters input = new ModbusHoldingRegisters(65536);

	private String password = DEFAULT_PASSWORD;
	private boolean passwordActive;
	private boolean admin;

	SpeedSysDevice() {
		setHoldingRegisters(holding);
		setInputRegisters(input);
	}

	/** Starts a device stand-in with the given options; shut it down with {@link ModbusSlave#shutdown()}. */
	public static ModbusSlave start(String... args) throws Exception {
		SpeedSysDevice device = new SpeedSysDevice();
		String host = "127.0.0.1";
		int type = 4;
		device.setIdentity(0x01, version("6.20"));
		device.setIdentity(0x1A, version("1.0"));
		device.setSerial("SN000001");
		for (int i = 0; i < args.length; i++) {
			String option = args[i];
			if (option.equals("--password-active")) {
				device.passwordActive = true;
				continue;
			}
			String value = args[++i];
			switch (option) {
			case "--host": host = value; break;
			case "--type": type = typeCode(value); break;
			case "--firmware": device.setIdentity(0x01, version(value)); break;
			case "--hardware": device.setIdentity(0x1A, version(value)); break;
			case "--serial": device.setSerial(value); break;
			case "--password": device.password = value; break;
			case "--input": device.input.set(number(value.split("=")[0]), number(value.split("=")[1])); break;
			case "--holding": device.holding.set(number(value.split("=")[0]), number(value.split("=")[1])); break;
			case "--input-float": setFloat(device.input, value); break;
			case "--holding-float": setFloat(device.holding, value); break;
			default: throw new IllegalArgumentException("unknown option " + option);
			}
		}
		device.setIdentity(0x00, type);
		device.admin = !device.passwordActive;
		device.setIdentity(ACCESS_LEVEL, device.accessLevel(false));

		InetAddress address = InetAddress.getByName(host);
		ModbusSlave slave = new ModbusSlaveTCP(new TcpParameters(address, 502, true)) {
			// jlibmodbus's own listenImpl binds every address: bind the given one only
			@Override
			public synchronized void listenImpl() throws ModbusIOException {
				try {
					Thread thread = new Thread(this);
					set(this, "server", new ServerSocket(502, 50, address));
					set(this, "mainThread", thread);
					setListening(true);
					thread.start();
				} catch (IOException | ReflectiveOperationException e) {
					throw new ModbusIOException(e);
				}
			}
		};
		slave.setServerAddress(1);
		slave.setReadTimeout(60000); // outlasts the program's 2 s polling, so one connection is kept
		slave.setDataHolder(device);
		slave.listen();
		System.out.println("SpeedSys stand-in listening on " + host + ":502, unit 1");
		return slave;
	}

	private static void set(ModbusSlaveTCP slave, String field, Object value) throws ReflectiveOperationException {
		Field f = ModbusSlaveTCP.class.getDeclaredField(field);
		f.setAccessible(true);
		f.set(slave, value);
	}

	public static void main(String[] args) throws Exception {
		start(args);
		Thread.currentThread().join();
	}

	@Override
	public void writeHoldingRegister(int offset, int value) throws IllegalDataAddressException, IllegalDataValueException {
		System.out.printf("write single register (06): address 0x%04X, count 1, value 0x%04X%n", offset, value);
		super.writeHoldingRegister(offset, value);
	}

	@Override
	public void writeHoldingRegisterRange(int offset, int[] range) throws IllegalDataAddressException, IllegalDataValueException {
		System.out.printf("write multiple registers (16): address 0x%04X, count %d%n", offset, range.length);
		super.writeHoldingRegisterRange(offset, range);
		if (offset <= PASSWORD_SETTINGS && PASSWORD_SETTINGS < offset + range.length)
			command(holding.get(PASSWORD_SETTINGS));
	}

	/** Runs an access-level command and answers it in the access level register. */
	private synchronized void command(int command) throws IllegalDataAddressException, IllegalDataValueException {
		String current = text(holding.getRange(ACCESS_PASSWORD, 8));
		boolean accepted = command == 16 || current.equals(password);
		if (accepted) {
			switch (command) {
			case 1: password = text(holding.getRange(NEW_PASSWORD, 8)); break;
			case 2: passwordActive = true; admin = true; break;
			case 4: passwordActive = false; password = DEFAULT_PASSWORD; break;
			case 8: admin = true; break;
			case 16: admin = false; break;
			default: accepted = false;
			}
		}
		System.out.println("access command " + command + (accepted ? " accepted" : " refused"));
		setIdentity(ACCESS_LEVEL, accessLevel(accepted));
	}

	/** bit0 admin access, bit1 password required, bit2 the last command was accepted */
	private int accessLevel(boolean accepted) {
		return (admin || !passwordActive ? 1 : 0) | (passwordActive ? 2 : 0) | (accepted ? 4 : 0);
	}

	/** sets an identity register in each channel block */
	private void setIdentity(int offset, int value) throws IllegalDataAddressException, IllegalDataValueException {
		for (int block = 0; block < 0x60; block += 0x20)
			input.set(block + offset, value);
	}

	private void setSerial(String serial) throws IllegalDataAddressException, IllegalDataValueException {
		char[] chars = Arrays.copyOf(serial.toCharArray(), 16);
		for (int i = 0; i < 8; i++)
			setIdentity(0x04 + i, (chars[2 * i] & 0xFF) | (chars[2 * i + 1] & 0xFF) << 8);
	}

	private static void setFloat(ModbusHoldingRegisters registers, String option)
			throws IllegalDataAddressException, IllegalDataValueException {
		int address = number(option.split("=")[0]);
		int bits = Float.floatToIntBits(Float.parseFloat(option.split("=")[1]));
		registers.set(address, bits & 0xFFFF);
		registers.set(address + 1, bits >>> 16);
	}

	/** two characters a register, the first in the low byte, up to the first NUL */
	private static String text(int[] registers) {
		StringBuilder text = new StringBuilder();
		for (int register : registers)
			for (int c : new int[] { register & 0xFF, register >> 8 & 0xFF }) {
				if (c == 0)
					return text.toString();
				text.append((char) c);
			}
		return text.toString();
	}

	private static int typeCode(String type) {
		switch (type) {
		case "T10": return 1;
		case "T20": return 2;
		case "T30": return 4;
		case "T11": return 64;
		default: throw new IllegalArgumentException("unknown type " + type);
		}
	}

	/** "6.20" is 0x0614: major in the high byte, minor in the low byte */
	private static int version(String version) {
		String[] parts = version.split("\\.");
		return Integer.parseInt(parts[0]) << 8 | Integer.parseInt(parts[1]);
	}

	private static int number(String value) {
		return value.startsWith("0x") ? Integer.parseInt(value.substring(2), 16) : Integer.parseInt(value);
	}
}
