/*
 * Keeps the connection, device type and access mode of one Modbus device in static fields, and
 * keeps Swing labels, menus, tabs and forms in step with them through updateUI. connect moves the
 * state from DISCONNECTED through CONNECTING to CONNECTED. It opens the link, reads the status
 * blocks with readMainStatus and the configuration with readDevice, then starts a two-second timer
 * that polls every read-only form. Writable forms carry configuration both ways: readDevice fills
 * them, writeToDevice sends them back, and the file methods save or load them. Register values are
 * kept in Registers.variables, which disconnect and reset clear.
 */
package v2.services.DeviceService;

import com.intelligt.modbus.jlibmodbus.exception.ModbusChecksumException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusIOException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusNumberException;
import com.intelligt.modbus.jlibmodbus.exception.ModbusProtocolException;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import v2.Application;
import v2.Statistics;
import v2.gui.sidepanel.ConfigurationButtons.ReadConfigurationButton;
import v2.gui.sidepanel.ConfigurationButtons.ResetButton;
import v2.gui.sidepanel.ConfigurationButtons.WriteConfigurationButton;
import v2.gui.tabs.InputForm;
import v2.gui.tabs.OutputForm;
import v2.gui.tabs.report.forms.FormReport;
import v2.gui.tabs.voting.forms.FormVotingStructure;
import v2.gui.windows.MainWindow;
import v2.services.ConfigurationService.ConfigurationFile;

import static v2.gui.windows.MainWindow.logger;
import static v2.services.DeviceService.Connection.CONNECTED;
import static v2.services.DeviceService.Connection.CONNECTING;
import static v2.services.DeviceService.Connection.DISCONNECTED;
import static v2.services.DeviceService.Mode.ADMIN_NO_PASSWORD;
import static v2.services.DeviceService.Mode.ADMIN_PASSWORD;
import static v2.services.DeviceService.Mode.UNRECOGNIZED;
import static v2.services.DeviceService.Mode.USER;
import static v2.services.DeviceService.Registers.ACCESS_LEVEL;
import static v2.services.DeviceService.Registers.DEVICE_TYPE;
import static v2.services.DeviceService.Registers.PROOF_REQ;
import static v2.services.DeviceService.Type.ANY;
import static v2.services.DeviceService.Type.T11;
import static v2.services.DeviceService.Type.T20;
import static v2.services.DeviceService.Type.T30;

/*
Main service to fetch and save data to modbus devices and manage connection
 */
public class DeviceManager {

	/**
	 * ANY while unknown or disconnected; forms flagged isT20plus are skipped whenever this type is
	 * lower than T20.
	 */
	public static Type device = Type.ANY;
	public final JLabel deviceLabel = new JLabel();
	public JButton buttonConnection;
	/**
	 * Every enabled flag and label in updateUI is derived from this value together with device and
	 * mode.
	 */
	public static Connection connection = Connection.DISCONNECTED;
	public final JLabel connectionLabel = new JLabel("Disconnected");
	/**
	 * canWrite and needPassword of this mode decide whether forms are editable and which
	 * access-level menu items are enabled.
	 */
	public static Mode mode = Mode.UNRECOGNIZED;
	public final JLabel modeLabel = new JLabel("<html><body><span style='color:rgb(255,165,0)'>Mode:</span> <span style=''></span></body></html>");
	public static JLabel valueSerialNumber = new JLabel("");
	public static JLabel hwVersionLabel = new JLabel("Hardware Version: ");
	public static JLabel fwVersionLabel = new JLabel("Firmware Version: ");
	/**
	 * True only while readDevice runs; it is set back to false both on normal end and before an
	 * error is rethrown.
	 */
	public static boolean reading = false;
	private ModbusCom modbusSerialConnection;
	public FormReport formReport;

	/**
	 * Created in the constructor but not started; connect starts it once connected, and disconnect
	 * stops it first.
	 */
	public Timer timer;       //Timer 2 sec to read Input Registers

	public Statistics stats;

	//indexes of special purpose tabs based on accesslevel, device, on connection, on disconnection
	public static int multiChannelTabIndex = -1;
	/**
	 * A value of -1 means not yet looked up: updateUI searches the tab titles once and caches the
	 * index, and disconnect or a form checksum/number error sets it back to -1 so the search
	 * repeats.
	 */
	public static int votingTabIndex = -1;


	/**
	 * Both flags are extra switches ANDed with the connection state and device type when updateUI
	 * enables the Voting and Multichannel tabs.
	 */
	public static boolean votingTabEnabled = true;
	public static boolean advancedSetupTabEnabled = true;

	public final ReadConfigurationButton buttonReadConfiguration = new ReadConfigurationButton(this);
	public final WriteConfigurationButton buttonWriteConfiguration = new WriteConfigurationButton(this);
	/**
	 * Each reset button is bound to one PROOF_REQ entry; updateUI enables A whenever connected, B
	 * only above T11 and C only on T30.
	 */
	public final ResetButton resetA = new ResetButton(this, PROOF_REQ[0]);
	public final ResetButton resetB = new ResetButton(this, PROOF_REQ[1]);
	public final ResetButton resetC = new ResetButton(this, PROOF_REQ[2]);


	//Statistic's Labels
	public final JLabel statsInputReads = new JLabel("<html><nobr><font color='#49be25'>0</font> | <font color='#E20206'>0</font></nobr></html>");
	public final JLabel statsConfigReads = new JLabel("<html><nobr><font color='#49be25'>0</font> | <font color='#E20206'>0</font></nobr></html>");
	public final JLabel statsConfigWrites = new JLabel("<html><nobr><font color='#49be25'>0</font> | <font color='#E20206'>0</font></nobr></html>");


	public ArrayList<InputForm> readOnlyForms;
	public ArrayList<OutputForm> writableForms;

	private ConfigurationFile configFile;
	/**
	 * While true, updateUI enables forms and tabs as if connected, and connect skips readDevice so
	 * loaded values are not overwritten.
	 */
	private boolean loadingConfigurationFile;  //the file is loaded, then the ui is updated.

	/**
	 * The form lists start empty and the polling timer is built here but not started.
	 */
	public DeviceManager() {
		readOnlyForms = new ArrayList<>();
		writableForms = new ArrayList<>();
		stats = new Statistics();

		//Action to read all Input Registers every 2000 ms...
		ActionListener readInputRegisters =
		  new ActionListener() {
			  public void actionPerformed(ActionEvent e) {
				  try {
					  // After a reconnect the state is CONNECTING, so the configuration is read
					  // again first; success marks the link CONNECTED, while a number error counts
					  // a failed read and drops the link.
					  if (DeviceManager.connection != CONNECTED) {
						  try {
							  readDevice();
							  statsConfigReads.setText(stats.configRead(true));
							  DeviceManager.connection = CONNECTED;
						  } catch (ModbusNumberException mbe) {
							  logger.error(mbe);
							  if (Application.isDebug)
								  JOptionPane.showOptionDialog(MainWindow.getFrames()[0], mbe.getMessage(),
									"Start Connection", JOptionPane.DEFAULT_OPTION,
									JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");
							  statsConfigReads.setText(stats.configRead(false));
							  modbusSerialConnection.disconnect();
						  }
					  }

					  // Each read-only form fetches its registers through the shared master and
					  // then refreshes its shown values.
					  for (InputForm form : readOnlyForms) {
						  try {
							  if (device.lowerThan(T20) & form.isT20plus)
								  continue;
							  form.receiveData(modbusSerialConnection.master);
							  form.readValues();
						  } catch (ModbusNumberException mbne) {
							  logger.error(mbne);
							  if (Application.isDebug)
								  JOptionPane.showOptionDialog(MainWindow.getFrames()[0], mbne.getMessage(),
									"Reading values", JOptionPane.DEFAULT_OPTION,
									JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");
							  statsConfigReads.setText(stats.configRead(false));
							  modbusSerialConnection.disconnect();
						  }
					  }
					  // Number errors are caught per form inside the loop, so one success is
					  // counted per tick unless an I/O or socket error escapes.
					  statsInputReads.setText(stats.inputRead(true));
				  } catch (ModbusIOException | SocketException mIOe) {
					  logger.error(mIOe);
					  // reconnect to the same address
					  DeviceManager.connection = CONNECTING;
					  updateUI();
					  if (Application.isDebug)
						  JOptionPane.showOptionDialog(MainWindow.getFrames()[0], mIOe.getMessage(),
							"Connection Status", JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");
					  connect(modbusSerialConnection.getIp());
				  }
				  // Labels are refreshed after every tick, whatever the outcome; javax.swing.Timer
				  // runs this action on the event dispatch thread.
				  updateUI();
			  }
		  };
		timer = new Timer(2000, readInputRegisters);
	}

	/**
	 * Updates the user interface taking into account
	 * the connection state, device type and access mode.
	 */
	public void updateUI() {
		if (connection == CONNECTED || loadingConfigurationFile) {
			try {
				// If Registers throws NullPointerException, only the label prefix is shown.
				fwVersionLabel.setText("Firmware Version: " + Registers.getFirmwareVersion(0));
			} catch (NullPointerException n) {
				fwVersionLabel.setText("Firmware Version: ");
			}
			try {
				hwVersionLabel.setText("Hardware Version: " + Registers.getHardwareVersion(0));
			} catch (NullPointerException n) {
				hwVersionLabel.setText("Hardware Version: ");
			}
		}
		// buttonConnection is not assigned in this class, so it must be set before updateUI first
		// runs.
		buttonConnection.setText(connection == DISCONNECTED ? "Connect" : "Disconnect");
		connectionLabel.setText(connection.toString());
		deviceLabel.setText(device.toString());
		modeLabel.setText(mode.toString());

		// Mostly Droplist options for AccessLevel
		MainWindow.accessLevelMenu.setEnabled(connection == CONNECTED);
		// Items 0, 1, 3 and 4 are toggled by mode and index 2 is left alone, so the menu must hold
		// at least five components.
		Component[] droplist = MainWindow.accessLevelMenu.getMenuComponents();
		droplist[0].setEnabled(mode == USER);
		droplist[1].setEnabled(mode == ADMIN_PASSWORD);
		droplist[3].setEnabled(mode == ADMIN_PASSWORD & mode.needPassword());
		droplist[4].setEnabled(mode == ADMIN_NO_PASSWORD | mode == ADMIN_PASSWORD);

		// Forms become editable when connected with a mode that can write, or while a file is
		// loading, whatever the connection.
		boolean enable = ((connection == CONNECTED) && mode.canWrite()) | loadingConfigurationFile;


		// Tab handling is skipped in simple display mode.
		if (!Application.display_simple) {
			boolean votingEnabled = ((connection == CONNECTED) | loadingConfigurationFile) & device.greaterThan(T11) & votingTabEnabled;
			boolean advancedSetupEnabled = ((connection == CONNECTED) | loadingConfigurationFile) & device.greaterThan(T11) & advancedSetupTabEnabled;

			//+ or - TABS based on the device type. SAFEGUARD: for "Multichannel setup" tab: Access Level And DeviceType
			for (int counter = 0; counter < (MainWindow.tabbedPane.getTabCount()) && multiChannelTabIndex == -1; counter++) {
				if (MainWindow.tabbedPane.getTitleAt(counter).equals("Multichannel setup")) {
					multiChannelTabIndex = counter;
					break;
				}
			}
			MainWindow.tabbedPane.setEnabledAt(multiChannelTabIndex, advancedSetupEnabled);

			//+ or - TABS based on the device type. SAFEGUARD: for "Voting" tab: Access Level And DeviceType
			for (int counter = 0; counter < (MainWindow.tabbedPane.getTabCount()) && votingTabIndex == -1; counter++) {
				if (MainWindow.tabbedPane.getTitleAt(counter).equals("Voting")) {
					votingTabIndex = counter;
					break;
				}
			} MainWindow.tabbedPane.setEnabledAt(votingTabIndex, votingEnabled);

		}

		for (OutputForm form : writableForms) {

			// While a file loads without a connection, the network form stays read-only and every
			// other form follows enable.
			if(form.slug.equals("network") & connection != CONNECTED & loadingConfigurationFile) {
				System.out.println(form.slug);
				form.allowEdit(false);
			} else form.allowEdit(enable);
		}

		// When not connected, read-only forms are cleared, and writable forms are cleared too
		// unless a file is loading; in that case loaded values are kept and the flag is dropped,
		// so the next call while still disconnected cleans them.
		if (connection != CONNECTED) {
			if (!loadingConfigurationFile) {
				for (OutputForm form : writableForms)
					form.clean();
			} else loadingConfigurationFile = false;
			for (InputForm form : readOnlyForms)
				form.clean();
		}

		resetA.setEnabled(connection == CONNECTED);
		resetB.setEnabled(connection == CONNECTED & device.greaterThan(T11));
		// resetC is enabled only when connected and the device is T30.
		resetC.setEnabled(connection == CONNECTED & device.is(T30));

		buttonReadConfiguration.setEnabled(connection == CONNECTED);
		// Writing needs both a live link and a mode that can write, since enable alone is also
		// true during a file load.
		buttonWriteConfiguration.setEnabled(connection == CONNECTED & enable);

		// formReport must be set whenever display_simple is false.
		if (!Application.display_simple)
			formReport.enableFields(enable);
	}

	/**
	 * The cases fall through on purpose: DISCONNECTED opens the link and then continues into
	 * CONNECTING, which reads the device. Calling this while CONNECTED disconnects, so it also
	 * serves as a toggle. It returns true when connected and false after a failure or Cancel.
	 */
	public boolean connect(String ip) {
		switch (connection) {
			case DISCONNECTED:
				try {
					connection = CONNECTING;
					updateUI();
					// A fresh ModbusCom is created for this address on every connect from
					// DISCONNECTED.
					modbusSerialConnection = ModbusCom.on(ip);

					modbusSerialConnection.connect();
				} catch (UnknownHostException | SocketException | ModbusIOException e) {
					connection = DISCONNECTED;
					device = ANY;
					mode = UNRECOGNIZED;
					updateUI();
					JOptionPane.showOptionDialog(MainWindow.getFrames()[0], e.getMessage(),
					  "Start Connection", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");
					logger.error(e);
					// Leaving the switch here returns false, because the state is DISCONNECTED
					// again.
					break;
				}
				// The old register map and statistics are dropped before a new device is read.
				reset();
			case CONNECTING:
				try {
					readMainStatus();
					// During a file load, the device configuration is not read, so the values just
					// loaded into the forms survive.
					if (!loadingConfigurationFile)
						readDevice();
					connection = CONNECTED;
					updateUI();
					timer.start();
					statsInputReads.setText(stats.inputRead(true));

					return true;
				} catch (ModbusNumberException | ModbusIOException | SocketTimeoutException e) {
					statsInputReads.setText(stats.inputRead(false));    //register error
					logger.error(e.getMessage());
					// showOptionDialog returns the index of the chosen button, so "Try again"
					// (index 0) equals YES_OPTION and "Cancel" gives 1.
					int option = JOptionPane.showOptionDialog(MainWindow.getFrames()[0], "Check if you and SpeedSys are connected to the same network and try again.",
					  "Network Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[]{"Try again", "Cancel"}, "Ok");

					if (option == JOptionPane.YES_OPTION) {
						connection = CONNECTING;
						// Each retry recurses into connect; once it succeeds or is cancelled, the
						// outer call breaks and returns connection == CONNECTED.
						connect(modbusSerialConnection.getIp());
						updateUI();
					} else {
						connection = DISCONNECTED;
						device = ANY;
						mode = UNRECOGNIZED;
						// disconnect stops the timer, closes the link and resets the state again.
						disconnect();
						return false;
					}
					break;
				}
			case CONNECTED:
				disconnect();
				return true;
		}
		return connection == CONNECTED;	// a retry that connected
	}

	public void disconnect() {
		// The timer is stopped first so that no tick uses a link that is being closed.
		timer.stop();

		//close the Modbus connection
		if(modbusSerialConnection != null){
			if (modbusSerialConnection.getMaster() != null) {
				if (modbusSerialConnection.getMaster().isConnected()) {
					modbusSerialConnection.disconnect();
					// The reference is dropped only when the master reported connected; otherwise
					// the old object is kept.
					modbusSerialConnection = null;
				}
			}
		}

		// The indices are reset so the tabs are searched again on the next connection.
		multiChannelTabIndex = votingTabIndex = -1;
		connection = DISCONNECTED;
		mode = UNRECOGNIZED;
		device = ANY;
		valueSerialNumber.setText("");
		// updateUI runs with DISCONNECTED, so it skips the version labels and cleans the forms
		// before the register map is cleared.
		updateUI();

		Registers.variables.clear();
		stats = new Statistics();
	}


	/**
	 * Reads the device status: the first block of input registers,
	 * then one block for each remaining channel,
	 * and then finalizes with the serial number.
	 *
	 * @throws ModbusIOException on communication errors, or if a multichannel device is used in simple display mode.
	 * @throws ModbusNumberException if the device response is invalid.
	 * @throws SocketTimeoutException if reading reach the timeout limit.
	 *
	 * Blocks that fail with a protocol error are logged to the console.
	 */
	synchronized void readMainStatus() throws ModbusIOException, ModbusNumberException, SocketTimeoutException {

		// Slave 1 is read in blocks of 27 input registers, each followed by a 5-register gap, so
		// channel n starts at n*32: channel 0 covers 0–26, channel 1 covers 32–58 and channel 2
		// covers 64–90. A failed block still advances startAddress by 27, which keeps the later
		// blocks at those addresses.
		int startAddress = 0x0000;
		int modbusAddress = 0x01;
		int[] values = new int[27];

		try {
			values = modbusSerialConnection.getMaster().readInputRegisters(modbusAddress, startAddress, 27);
		} catch (ModbusProtocolException mpe) {
			logger.console("Error READING [" + startAddress + ", " + (startAddress + values.length - 1) + "]");
			startAddress += 27;	// the block is skipped, not stored
			values = new int[0];
		}
		for (int value : values) {
			Registers.variables.put(startAddress++, value);
		}

		startAddress += 5;	// skip the gap before the next block
		try {
			//READ DEVICE TYPE
			device = Type.of(Registers.variables.get(DEVICE_TYPE[0]));

			// In simple display, a type above T11 aborts the read with ModbusIOException, which
			// connect reports as a network error.
			if (Application.display_simple && device.greaterThan(T11))
				throw new ModbusIOException("");

		} catch (NullPointerException npeDevice) {
			device = ANY;
		}
		try {
			// A firmware version of 4.13 or lower is given ADMIN_NO_PASSWORD; for example "4.10"
			// gives ADMIN_NO_PASSWORD, while "4.20" takes the mode from the ACCESS_LEVEL register.
			if (Float.parseFloat(Registers.getFirmwareVersion(0)) <= 4.13f){
				mode = Mode.ADMIN_NO_PASSWORD;
			}else
				//READ ACCESS LEVEL
				mode = Mode.of(Registers.variables.get(ACCESS_LEVEL[0]));
		} catch (NullPointerException npeMode) {
			mode = UNRECOGNIZED;
		}

		// Multichannel
		for (int channel = 1; channel < device.getChannels(); channel++) {		//1 because the first channel was read above
			try {
				values = modbusSerialConnection.getMaster().readInputRegisters(modbusAddress, startAddress, 27);
			} catch (ModbusProtocolException mpe) {
				logger.console("Error READING [" + startAddress + ", " + (startAddress + values.length - 1) + "]");
				startAddress += 27;	// the block is skipped, not stored
				values = new int[0];
			}
			for (int value : values) {
				Registers.variables.put(startAddress++, value);
			}
			startAddress += 5;    // skip the gap before the next block
		}
		//SERIAL NUMBER
		valueSerialNumber.setText(Registers.getSerialNumber());
		for (OutputForm form : writableForms) {
			if(form.slug.equals("voting")){
				((FormVotingStructure) (form)).updateModels();
			}
		}
	}

	/**
	 * Read all the configuration from the device.
	 *
	 * @throws ModbusNumberException if the device response is invalid.
	 * @throws ModbusIOException on communication errors.
	 */
	public void readDevice() throws ModbusNumberException, ModbusIOException {

		reading = true;
		// The first pass fetches raw data for every form. A checksum error is logged, the tab
		// indices are reset and the loop moves on to the next form. An I/O or number error aborts
		// the whole read and is rethrown.
		for (OutputForm form : writableForms) {
			try {
				if (device.lowerThan(T20) & form.isT20plus)
					continue;
				form.receiveData(modbusSerialConnection.master);
			} catch (ModbusChecksumException e) {
				logger.error(e);
				if (Application.isDebug)
					JOptionPane.showOptionDialog(MainWindow.getFrames()[0], e.getMessage(),
					  "Reading " + form.slug, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");
				multiChannelTabIndex = -1;
				votingTabIndex = -1;
			} catch (ModbusIOException | ModbusNumberException e) {
				reading = false;
				throw e;
			}
		}
		// The second pass parses values only after all forms have received their data; any
		// exception is caught per form, so one bad form does not stop the rest.
		for (OutputForm form : writableForms) {
			if (device.lowerThan(T20) & form.isT20plus)
				continue;
			try {
				form.readValues();
			} catch (Exception e) {
				logger.error(e);
				if (Application.isDebug)
					JOptionPane.showOptionDialog(MainWindow.getFrames()[0], e.getMessage(),
					  "Reading " + form.slug, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");
			}
		}
		reading = false;
	}

	/**
	 * Sends the data of every writable form to the device,
	 * and then, when every form was sent, writes the final register.
	 *
	 * @throws	ModbusIOException on communication errors.
	 */
	public synchronized void writeToDevice() throws ModbusIOException {
		boolean failed = false;
		// Every form is attempted even after an earlier one fails; failed records whether any did.
		for (OutputForm form : writableForms){
			try {
				try {
					form.sendData(modbusSerialConnection.master);
				} catch (ModbusNumberException | InterruptedException e1) {
					if(Application.isDebug)
					JOptionPane.showOptionDialog(MainWindow.getFrames()[0], e1.getMessage(),
					  "Writing " + form.slug, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");
					multiChannelTabIndex = -1;
					votingTabIndex = -1;
					logger.error(e1);
					failed = true;
				}
			} catch (Exception e) {
				logger.error(e);
				failed = true;

				if(Application.isDebug)
				JOptionPane.showOptionDialog(MainWindow.getFrames()[0], e.getMessage(),
				  "Writting " + form.slug, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");

			}
		}
		//READ-ONLY Forms Do Not Write to Device.
		if (failed) {	// a partial configuration is not applied
			statsConfigWrites.setText(stats.configWrite(false));
			return;
		}
		try {
			// This is reached only when every form was sent. Protocol and number errors here count
			// as a failed write, and a ModbusIOException propagates to the caller.
			modbusSerialConnection.getMaster().writeSingleRegister(0x01, Registers.PROG_MODE, 0xAA);
			statsConfigWrites.setText(stats.configWrite(true));
		} catch (ModbusProtocolException | ModbusNumberException mb) {
			if(Application.isDebug)
			JOptionPane.showOptionDialog(MainWindow.getFrames()[0], mb.getMessage(),
			  "Error WRITING final register...", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");
			statsConfigWrites.setText(stats.configWrite(false));
		}
	}

	public void setConfigurationFile(File f) {
		// A null file falls back to ".sscfg" in the working directory.
		if (f == null) {
			String filepath = System.getProperty("user.dir");
			System.out.println("FILE NOT FOUND");
			f = new File(filepath + File.separator + ".sscfg");
		}
		// The first call creates the ConfigurationFile and later calls repoint it, so this must
		// run before saveConfigurationFile or loadConfigurationFile.
		if (configFile == null)
			configFile = new ConfigurationFile(f);
		else
			configFile.setFile(f);
	}

	public void saveConfigurationFile() {
		TreeMap<Integer, Integer> registersToSave = new TreeMap<>();
		boolean success;
		// An unknown type is saved as T30, and the shared device field keeps that value
		// afterwards.
		if (device == ANY)
			device = T30;
		for (OutputForm form : writableForms) {
			// Each form adds its registers to one map keyed by address, which TreeMap keeps
			// sorted.
			form.saveToConfig(registersToSave);
		}
		try {
			success = configFile.write(registersToSave, device.byteValue());
		} catch (IOException e) {
			if (Application.isDebug)
				JOptionPane.showOptionDialog(MainWindow.getFrames()[0], e.getMessage(),
					"Saving Configuration", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");
			e.printStackTrace();
			// Success is false on an IOException or when write itself returns false.
			success = false;
		}
		String message = success ? "Configuration File Saved Successfully" : "Error saving configuration to file";
		JOptionPane.showOptionDialog(MainWindow.getFrames()[0], message,
		  "Configuration File Status", JOptionPane.DEFAULT_OPTION, success ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");
	}

	/**
	 * Reads the configuration file into the forms and updates the UI.
	 * If a connection is active, reconnects to refresh the device status.
	 */
	public void loadConfigurationFile() {
		String message;
		try {
			configFile.readFile();
			for (OutputForm form : writableForms) {
				System.out.println(form.slug);
				// The network form is not loaded from the file, so the current network settings
				// stay shown.
				if(form.slug.equals("network"))
					continue;
				try {
					form.readValues();
				} catch (NullPointerException ignored) {
					logger.error("Unable to load " + form.slug);
					System.out.println("Unable to load " + form.slug);
				}
			}
			// The flag is set before updateUI so loaded forms stay enabled and are not cleaned;
			// without a connection, updateUI clears it at once.
			loadingConfigurationFile = true;
			updateUI();
			if (connection != DISCONNECTED) {
				connection = CONNECTING;
				// connect takes its CONNECTING branch, re-reads the status and skips readDevice
				// because the flag is still set, so the loaded values stay in the forms.
				connect(modbusSerialConnection.getIp());
				try {
					device = Type.of(Registers.variables.get(DEVICE_TYPE[0]));
				} catch (NullPointerException npeDevice) {
					device = ANY;
				}
			}
			// The flag is cleared only after the reconnect, which needed it set.
			loadingConfigurationFile = false;
			message = "Configuration file loaded successfully";
			JOptionPane.showOptionDialog(MainWindow.getFrames()[0], message,
			  "Load Configuration File", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, new Object[]{"Ok"}, "Ok");

		} catch (IOException e) {
			logger.error(e);
			JOptionPane.showOptionDialog(MainWindow.getFrames()[0], e.getMessage(),
			  "Loading Configuration", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");
		}
	}

	public void reset() {
		// Called by connect before a new device is read, so registers and counts from the last
		// session are not mixed in.
		Registers.variables.clear();
		stats = new Statistics();
	}

	/**
	 * Returns null before the first connect and after a disconnect that found the master
	 * connected.
	 */
	public ModbusCom getModbusSerialConnection() {
		return modbusSerialConnection;
	}
}
