package v2.services.DeviceService;

import com.intelligt.modbus.jlibmodbus.exception.ModbusIOException;
import com.intelligt.modbus.jlibmodbus.master.ModbusMaster;
import com.intelligt.modbus.jlibmodbus.master.ModbusMasterFactory;
import com.intelligt.modbus.jlibmodbus.tcp.TcpParameters;

import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.swing.JOptionPane;

import v2.gui.windows.MainWindow;

/**
 * Modbus TCP communication with the IED
 */
public class ModbusCom {

	/**
	 * This {@link ModbusMaster} is a connection with the IED
	 */
	protected ModbusMaster master;

	/**
	 * The IED parameters
	 */
	protected final TcpParameters params;

	/**
	 * @param parameters the IED TCP correspondent parameters (Static IP)
	 */
	private ModbusCom(TcpParameters parameters) {
		params = parameters;
		// One TCP master per instance; connect() may replace it with a new one for the same host.
		master = ModbusMasterFactory.createModbusMasterTCP(params);
		// Timeout is in milliseconds, so each request waits at most 2.5 s for a reply.
		master.setResponseTimeout(2500);	// 2,5 seconds of response timeout
	}

	/**
	 * Try to communicate with the Internet Electronic Device at the given ip address
	 *
	 * @param ip The IED static ip number String
	 * @return a new ModbusCom to communicate with ip
	 * @throws SocketException      if there wasn't possible to connect through the given IP
	 * @throws UnknownHostException if ip is blank or null or wrong formatted
	 */
	public static ModbusCom on(String ip) throws SocketException, UnknownHostException {
		// getByName also resolves host names; for null or an empty string it returns the loopback
		// address instead of throwing.
		InetAddress host = InetAddress.getByName(ip);
		// 502 is the standard Modbus TCP port, and true turns on keep-alive.
		TcpParameters parameters = new TcpParameters(host,
				502,
				true);
		return new ModbusCom(parameters);
	}

	/**
	 * Creates a physical ModBus Connection with IED
	 *
	 * @throws ModbusIOException if the connection failed
	 */
	public void connect() throws ModbusIOException {
		// Does nothing if the master is already connected.
		if (!master.isConnected())
			try {
				master.connect();
			} catch (ModbusIOException mioe) {
		        MainWindow.logger.console("Error on connect() function, trying to recreate Connection...");
				try {
					// The master is rebuilt from the resolved address and tried once more.
					master = on(params.getHost().getHostAddress()).master;
					master.connect();	// a second failure is thrown to the caller
				} catch (SocketException e) {
					// Socket and host errors are shown and swallowed, so the caller returns
					// normally without a connection.
					JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
							"Error connecting to SpeedSys. \nTry again.",
							"Connection Error",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							new Object[]{"Ok"},
							"Ok");
					e.printStackTrace();
				} catch (UnknownHostException e) {
					JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
							"Unknown ip address, please confirm if the host is correct.",
							"Connection Error",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							new Object[]{"Ok"},
							"Ok");
					e.printStackTrace();
				}
			}
	}

	/**
	 * Returns the resolved numeric address, so reconnects reuse it rather than the original host
	 * name.
	 */
	public String getIp() {
		return params.getHost().getHostAddress();
	}

	/**
	 * Disconnect from the IED
	 */
	public void disconnect() {
		// Errors are logged and not thrown.
		try {
			master.disconnect();
			System.out.println("\nModbusCom - Master Disconnected.");
		} catch (ModbusIOException e) {
			MainWindow.logger.error(e.getMessage());
		}
	}

	/**
	 * Gets the ModbusMaster designed for the IED Connection
	 *
	 * @return The IED Master
	 */
	public ModbusMaster getMaster() {
		return master;
	}
}
