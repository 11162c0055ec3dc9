/*
 * DeviceWorker holds the connection to a Modbus TCP device and keeps the Swing status labels,
 * menus, tabs and buttons in step with it. connect() opens a ModbusCom and calls reset(). It then
 * calls readMainStatus() to fill Registers.variables and derive the static device and mode, and
 * readDevice() to load the writable forms. Finally it starts a two-second timer that polls the
 * read-only forms and reconnects on I/O failure. The static device, connection and mode fields are
 * shared by every instance and read by updateUI(), which must run after each state change.
 * Configuration files are saved or loaded only after setConfigurationFile() has supplied the file.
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
import java.util.List;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;
import javax.swing.Timer;

import v2.Application;
import v2.Statistics;
import v2.gui.sidepanel.ConfigurationButtons.ReadConfigurationButton;
import v2.gui.sidepanel.ConfigurationButtons.ResetButton;
import v2.gui.sidepanel.ConfigurationButtons.WriteConfigurationButton;
import v2.gui.tabs.InputForm;
import v2.gui.tabs.OutputForm;
import v2.gui.tabs.report.forms.FormReport;
import v2.gui.windows.MainWindow;
import v2.services.ConfigurationService.ConfigurationFile;

/**
 * Status fields are static and shared by every instance, while labels, buttons and forms belong to
 * the instance; updateUI() combines both.
 */
public class DeviceWorker extends SwingWorker<Integer[], Integer[]> {
    /*
      Device status
     */
    public static Type device = Type.ANY;  // Static to keep the same device Type
    /**
     * Set from device.toString() on every updateUI() call.
     */
    public final JLabel deviceLabel = new JLabel();
    /**
     * Its three states select the branch taken in connect(), and the timer uses them to decide
     * whether the writable forms must be re-read.
     */
    public static Connection connection = Connection.DISCONNECTED;
    public final JLabel connectionLabel = new JLabel("Disconnected");
    /**
     * Must be assigned before the first updateUI() call, which sets its text to Connect or
     * Disconnect.
     */
    public JButton buttonConnection;
    public static Mode mode = Mode.UNRECOGNIZED;
    /**
     * This is the same text Mode.UNRECOGNIZED produces: both of its flags are false, so toString()
     * yields the prefix, then "'>", then the suffix, giving an empty span.
     */
    public final JLabel modeLabel = new JLabel("<html><body><span style='color:rgb(255,165,0)'>Mode:</span> <span style=''></span></body></html>");
    /**
     * Filled from Registers.getSerialNumber() after each status read and cleared on disconnect.
     */
    public static JLabel valueSerialNumber = new JLabel("");
    public static JLabel hwVersionLabel = new JLabel("Hardware Version: ");
    public static JLabel fwVersionLabel = new JLabel("Firmware Version: ");
    /**
     * -1 means the tab has not been located yet; updateUI() searches by title only while the value
     * is -1.
     */
    public static int multiChannelTabIndex = -1, votingTabIndex = -1;
    /**
     * Extra gates for the Voting and Multichannel setup tabs, checked in updateUI().
     */
    public static boolean votingTabEnabled = true, advancedSetupTabEnabled = true;
    // Connection related
    private ModbusCom modbusSerialConnection;

    /*
      Buttons to read and write in the Device
     */
    public DeviceManager manager = new DeviceManager();
    /**
     * The read, write and reset buttons all share this one manager.
     */
    public final ReadConfigurationButton buttonReadConfiguration = new ReadConfigurationButton(this.manager);
    public final WriteConfigurationButton buttonWriteConfiguration = new WriteConfigurationButton(this.manager);
    /**
     * Each reset button is bound to one PROOF_REQ entry; updateUI() enables them by device type.
     */
    public final ResetButton resetA =
            new ResetButton(this.manager, Registers.PROOF_REQ[0]);
    public final ResetButton resetB =
            new ResetButton(this.manager, Registers.PROOF_REQ[1]);
    public final ResetButton resetC =
            new ResetButton(this.manager, Registers.PROOF_REQ[2]);
    /**
     * Must be assigned before updateUI() runs, because each call passes the write permission to
     * enableFields().
     */
    public FormReport formReport;
    /*
        Statistics
     */
    public final JLabel statsInputReads = new JLabel("<html><nobr><font color='#49be25'>0</font> | <font color='#E20206'>0</font></nobr></html>");
    public final JLabel statsConfigReads = new JLabel("<html><nobr><font color='#49be25'>0</font> | <font color='#E20206'>0</font></nobr></html>");
    public final JLabel statsConfigWrites = new JLabel("<html><nobr><font color='#49be25'>0</font> | <font color='#E20206'>0</font></nobr></html>");
    /**
     * Created in the constructor, started only by a successful connect(), and stopped by
     * disconnect().
     */
    public Timer timer;
    /**
     * Replaced by a fresh Statistics in reset() and disconnect(), which sets the counts back to
     * zero.
     */
    public Statistics stats;
    /**
     * Null until setConfigurationFile() is called, so save and load depend on that call coming
     * first.
     */
    private ConfigurationFile configFile;
    /**
     * Lasts for one updateUI() call: that call keeps the loaded values and then clears the flag.
     */
    private boolean disconnectedAndConfigurable; // configuration loaded while disconnected
    // read-only forms, refreshed periodically by the timer
    public ArrayList<InputForm> readOnlyForms;
    // forms whose values can be written to the device
    public ArrayList<OutputForm> writableForms;

    public DeviceWorker() {

        readOnlyForms = new ArrayList<>();
        writableForms = new ArrayList<>();

        stats = new Statistics();

        // Periodic function to update non-writable values
        ActionListener readInputRegisters = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // After an earlier failure the writable forms are loaded again before polling,
                    // and connection becomes CONNECTED only if readDevice() returns normally.
                    if (connection != Connection.CONNECTED) { // connecting to the device
                        try {
                            readDevice();    // reads the configuration registers
                            statsConfigReads.setText(stats.configRead(true));
                            connection = Connection.CONNECTED;
                        } catch (ModbusNumberException mbe) {
                            MainWindow.logger.error(mbe);
                            if (Application.isDebug) {
                                JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
                                        mbe.getMessage(),
                                        "Start Connection",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        new Object[]{"Ok"},
                                        "Ok");
                            }
                            // A number error counts as a failed configuration read and drops the
                            // Modbus link, but connection is left unchanged, so the next tick
                            // tries readDevice() again.
                            statsConfigReads.setText(stats.configRead(false));
                            modbusSerialConnection.disconnect();
                        }
                    }
                    // updates non-writable values by slices of registers using startAddress and qtd
                    for (InputForm form : readOnlyForms) {
                        try {
                            // For example, on a device below T20, any form whose isT20plus is
                            // false is skipped and never polled.
                            if (device.lowerThan(Type.T20) & !form.isT20plus)
                                continue;
                            form.receiveData(modbusSerialConnection.master);
                            form.readValues();
                        } catch (ModbusNumberException mbne) {
                            MainWindow.logger.error(mbne);
                            if (Application.isDebug) {
                                JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
                                        mbne.getMessage(),
                                        "Reading values",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        new Object[]{"Ok"},
                                        "Ok");
                            }
                            // A number error on a read-only form is counted in the
                            // configuration-read statistics, not the input-read ones.
                            statsConfigReads.setText(stats.configRead(false));
                            modbusSerialConnection.disconnect();
                        }
                    }
                    // Counted as one successful input read once the loop finishes, even if a form
                    // above hit a number error.
                    statsInputReads.setText(stats.inputRead(true));
                } catch (ModbusIOException | SocketException mIOe) {
                    MainWindow.logger.error(mIOe);
                    connection = Connection.CONNECTING;
                    updateUI();
                    if (Application.isDebug) {
                        JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
                                mIOe.getMessage(),
                                "Connection Status",
                                JOptionPane.DEFAULT_OPTION,
                                JOptionPane.ERROR_MESSAGE,
                                null,
                                new Object[]{"Ok"},
                                "Ok");
                    }
                    connect(modbusSerialConnection.getIp());
                }
                // Runs on every tick, so the labels follow whatever state the reads above left
                // behind.
                updateUI();
            }
        };
        // 2000 ms between polls; the timer stays idle until connect() succeeds.
        timer = new Timer(2000, readInputRegisters);
    }

    /**
     * Refreshes labels, menus, tabs and buttons to match the current connection state.
     */
    public void updateUI() {
        buttonConnection.setText(connection == Connection.DISCONNECTED ? "Connect" : "Disconnect");
        connectionLabel.setText(connection.toString());
        deviceLabel.setText(device.toString());
        modeLabel.setText(mode.toString());

        // Activating and Disabling Change Access Mode
        MainWindow.accessLevelMenu.setEnabled(connection == Connection.CONNECTED);
        Component[] droplist = MainWindow.accessLevelMenu.getMenuComponents();
        droplist[0].setEnabled(mode == Mode.USER);
        droplist[1].setEnabled(mode == Mode.ADMIN_PASSWORD);
        droplist[3].setEnabled(mode == Mode.ADMIN_PASSWORD & mode.needPassword());
        droplist[4].setEnabled(mode == Mode.ADMIN_NO_PASSWORD | mode == Mode.ADMIN_PASSWORD);

        // Example: connected in ADMIN_NO_PASSWORD gives true, connected in USER gives false, and
        // disconnected just after loading a file gives true.
        boolean enable = (connection == Connection.CONNECTED &&
                mode.canWrite()) | disconnectedAndConfigurable;

        // Both tabs also require a device above T10, plus their own gate flag.
        boolean votingEnabled = (connection == Connection.CONNECTED | disconnectedAndConfigurable)
                & device.greaterThan(Type.T10) & votingTabEnabled;

        boolean advancedSetupEnabled = (connection == Connection.CONNECTED | disconnectedAndConfigurable)
                & device.greaterThan(Type.T10) & advancedSetupTabEnabled;


        // The tab index is found once per session by its title and kept until disconnect() or a
        // read or write error sets it back to -1.
        for (int counter = 0; counter < MainWindow.tabbedPane.getTabCount() && multiChannelTabIndex == -1; counter++) {
            if (MainWindow.tabbedPane.getTitleAt(counter).equals("Multichannel setup")) {
                multiChannelTabIndex = counter;
                break;
            }
        }
        MainWindow.tabbedPane.setEnabledAt(multiChannelTabIndex, advancedSetupEnabled);


        for (int counter = 0; counter < MainWindow.tabbedPane.getTabCount() && votingTabIndex == -1; counter++) {
            if (MainWindow.tabbedPane.getTitleAt(counter).equals("Voting")) {
                votingTabIndex = counter;
                break;
            }
        }
        MainWindow.tabbedPane.setEnabledAt(votingTabIndex, votingEnabled);

        // While disconnected with loaded values, the network form stays locked and every other
        // form follows enable.
        for (OutputForm form : writableForms) {
            if (form.slug.equals("network") & connection != Connection.CONNECTED
                    & disconnectedAndConfigurable) {
                System.out.println(form.slug);
                form.allowEdit(false);
            } else
                form.allowEdit(enable);
        }

        // On disconnect the read-only forms are always cleared. Writable forms keep values just
        // loaded from a file for this one call, after which the flag is cleared so the next call
        // clears them.
        if (connection == Connection.DISCONNECTED) {
            if (!disconnectedAndConfigurable) {
                for (OutputForm form : writableForms) {
                    form.clean();
                }
            } else {
                disconnectedAndConfigurable = false;
            }
            for (InputForm form : readOnlyForms) {
                form.clean();
            }
        }

        // A works on any recognised device, B needs a device above T10, and C only works on a T30.
        resetA.setEnabled(connection == Connection.CONNECTED & device.greaterThan(Type.ANY));
        resetB.setEnabled(connection == Connection.CONNECTED & device.greaterThan(Type.T10));
        resetC.setEnabled(connection == Connection.CONNECTED & device.is(Type.T30));

        buttonReadConfiguration.setEnabled(connection == Connection.CONNECTED);
        buttonWriteConfiguration.setEnabled(connection == Connection.CONNECTED & enable);
        formReport.enableFields(enable);
    }

    /**
     * Try to establish connection with Device
     */
    public boolean connect(String ip) {
        // The cases fall through on purpose. DISCONNECTED opens the socket and continues into
        // CONNECTING, which runs the reads. CONNECTED acts as a toggle and disconnects.
        switch (connection) {
            case DISCONNECTED:
                try {
                    connection = Connection.CONNECTING;
                    updateUI();
                    // ModbusCom.on() resolves the address and targets port 502. Its connect()
                    // rebuilds the master once before a second failure propagates here.
                    modbusSerialConnection = ModbusCom.on(ip);
                    modbusSerialConnection.connect();
                } catch (UnknownHostException | SocketException | ModbusIOException e) {
                    connection = Connection.DISCONNECTED;
                    device = Type.ANY;
                    mode = Mode.UNRECOGNIZED;
                    updateUI();

                    JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
                            e.getMessage(),
                            "Start Connection",
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.ERROR_MESSAGE,
                            null,
                            new Object[]{"Ok"},
                            "Ok");

                    MainWindow.logger.error(e);
                    break;
                }
                // Clears the register map and statistics from the previous session, then falls
                // into CONNECTING because there is no break.
                reset();
            case CONNECTING:
                connection = Connection.CONNECTING;
                updateUI();

                try {
                    // The status is read first, so device is known before readDevice() filters
                    // forms with isT20plus.
                    readMainStatus(); // tries to communicate
                    readDevice();    // reads the configuration registers
                    connection = Connection.CONNECTED;
                    updateUI();
                    // Polling starts only after both reads succeed.
                    timer.start();  // periodically reads Device
                    statsInputReads.setText(stats.inputRead(true));
                    return true;    // connection successful
                } catch (ModbusNumberException | ModbusIOException | SocketTimeoutException e) {
                    statsInputReads.setText(stats.inputRead(false));
                    MainWindow.logger.error(e.getMessage());
                    int option = JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
                            "Check if you and SpeedSys are connected to the same network and try again.",
                            "Network Error",
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.ERROR_MESSAGE,
                            null,
                            new Object[]{"Try again", "Cancel"},
                            "Ok");

                    // showOptionDialog returns the index of the chosen option, so "Try again" at
                    // index 0 equals YES_OPTION. Cancel returns 1 and closing the dialog returns
                    // -1, and both take the else branch.
                    if (option == JOptionPane.YES_OPTION) {  // try again pressed
                        connection = Connection.CONNECTING;
                        // The nested call finds connection set to CONNECTING and repeats the
                        // reads. After the break, the final return reports whether that retry
                        // connected.
                        connect(modbusSerialConnection.getIp());
                        updateUI();
                        break;
                    } else {  // cancel pressed
                        // The state is reset before disconnect(), so the UI shows disconnected
                        // even if the link was never open.
                        connection = Connection.DISCONNECTED;
                        device = Type.ANY;
                        mode = Mode.UNRECOGNIZED;
                        disconnect();
                        return false;
                    }
                }
            // Reached only when the call starts with connection set to CONNECTED.
            case CONNECTED:
                disconnect();
                return true;
        }
        // Reached after a failed socket open or a retry.
        return connection == Connection.CONNECTED; // a retry that connected
    }

    /**
     * Disconnects from device and clean registers
     */
    public void disconnect() {
        // The timer always stops, but the rest runs only when a master exists and is connected;
        // otherwise connection, mode and device keep their values.
        timer.stop();
        if (modbusSerialConnection != null)
            if (modbusSerialConnection.getMaster() != null)
                if (modbusSerialConnection.getMaster().isConnected()) {
                    modbusSerialConnection.disconnect();
                    modbusSerialConnection = null;
                    // Clearing the cached tab indices makes the next updateUI() search the titles
                    // again.
                    multiChannelTabIndex = -1;
                    votingTabIndex = -1;

                    connection = Connection.DISCONNECTED;
                    mode = Mode.UNRECOGNIZED;
                    device = Type.ANY;

                    valueSerialNumber.setText("");
                    updateUI();

                    // Cleared after updateUI(), so the register values are no longer available
                    // once this session ends.
                    Registers.variables.clear();

                    // Reseting statistics
                    stats = new Statistics();
                }
    }

    /**
     * Reads the main status input registers of every channel and updates
     * the device type, access mode and serial number from them.
     *
     * @throws ModbusNumberException      if there was an error out of modbus protocol
     * @throws ModbusIOException          if there was an general error
     * @throws java.net.SocketTimeoutException
     */
    synchronized void readMainStatus()
            throws ModbusIOException, ModbusNumberException, SocketTimeoutException {
        // Each channel has a block of 27 input registers at unit 1, and consecutive blocks start
        // 32 addresses apart.
        int startAddress = 0;
        final int modbusAddress = 0x01,
                qty = 27;
        int[] values = new int[qty];
        try {
            values = modbusSerialConnection.getMaster().readInputRegisters(
                    modbusAddress,
                    startAddress,
                    qty);

        } catch (ModbusProtocolException mpe) {
            // The range in the log message uses the length of the previous array, which is 27 for
            // the first block.
            MainWindow.logger.console(
                    "Error READING [" + startAddress + ", " + (startAddress + values.length - 1) + "]");
            // A failed block still advances the address, so later blocks keep their positions and
            // the failed block's addresses stay absent from the map.
            startAddress += qty; // the block is skipped, not stored
            values = new int[0];
        }
        for (int value : values)
            Registers.variables.put(startAddress++, value);

        // 27 read plus 5 skipped gives a stride of 32: block 0 covers 0 to 26, block 1 covers 32
        // to 58, and block 2 covers 64 to 90.
        startAddress += 5;
        // The channel count comes from device as it was before this read, because device is set
        // only after the loop.
        for (int channel = 1; channel < device.getChannels(); channel++) {
            try {
                values = modbusSerialConnection.getMaster().readInputRegisters(
                        modbusAddress,
                        startAddress,
                        qty);

            } catch (ModbusProtocolException mpe) {
                MainWindow.logger.console(
                        "Error READING [" + startAddress + ", " + (startAddress + values.length - 1) + "]");
                startAddress += qty; // the block is skipped, not stored
                values = new int[0];
            }
            for (int value : values)
                Registers.variables.put(startAddress++, value);

            startAddress += 5;
        }

        try {
            // A register missing from the map shows up as NullPointerException and falls back to
            // ANY.
            device = Type.of(Registers.variables.get(Registers.DEVICE_TYPE[0]));
        } catch (NullPointerException npeDevice) {
            device = Type.ANY;
        }

        try {
            // Mode.of() reads bit 0 as the access level and bit 1 as the password flag. For
            // example, 3 gives ADMIN_PASSWORD, 2 gives USER, 1 gives ADMIN_NO_PASSWORD and 0 gives
            // UNRECOGNIZED. A missing register falls back to UNRECOGNIZED.
            mode = Mode.of(Registers.variables.get(Registers.ACCESS_LEVEL[0]));
        } catch (NullPointerException npeMode) {
            mode = Mode.UNRECOGNIZED;
        }

        valueSerialNumber.setText(Registers.getSerialNumber());
    }

    /**
     * Loads every applicable form first and updates labels in a second pass. A checksum error is
     * reported and the next form is tried. Number or I/O errors propagate, which skips the label
     * pass and leaves the caller's state unchanged.
     */
    public void readDevice() throws ModbusNumberException, ModbusIOException {
        /* Receiving data every tab form */
        for (OutputForm form : writableForms) {
            try {
                if (device.lowerThan(Type.T20) & !form.isT20plus)
                    continue;
                form.receiveData(modbusSerialConnection.master);
            } catch (ModbusChecksumException e) {
                MainWindow.logger.error(e);
                if (Application.isDebug) {
                    JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
                            e.getMessage(),
                            "Reading " + form.slug,
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.ERROR_MESSAGE,
                            null,
                            new Object[]{"Ok"},
                            "Ok");
                }
                // Clearing the cached tab indices forces updateUI() to look them up again by
                // title.
                multiChannelTabIndex = -1;
                votingTabIndex = -1;
            }
        }
        /* Updating GUI labels */
        for (OutputForm form : writableForms) {
            form.readValues();
        }
    }

    /* Tries to write all custom config file while negotiating errors */
    public synchronized void writeToDevice() throws ModbusIOException {
        // Every form is still attempted after an earlier failure, and the flag records whether any
        // of them failed. I/O exceptions are not caught here and reach the caller.
        boolean failed = false;
        for (OutputForm form : writableForms) {
            try {
                form.sendData(modbusSerialConnection.master);
            } catch (ModbusNumberException | InterruptedException e) {
                if (Application.isDebug) {
                    JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
                            e.getMessage(),
                            "Writing " + form.slug,
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.ERROR_MESSAGE,
                            null,
                            new Object[]{"Ok"},
                            "Ok");
                }
                multiChannelTabIndex = -1;
                votingTabIndex = -1;
                MainWindow.logger.error(e);
                failed = true;
            }
        }
        if (failed) { // a partial configuration is not applied
            statsConfigWrites.setText(stats.configWrite(false));
            return;
        }

        /* Updating registers values and writing mask */
        try {
            // The value 0xAA is written to PROG_MODE at unit 1 only after every form was sent
            // without error.
            modbusSerialConnection.getMaster().writeSingleRegister(
                    0x01,
                    Registers.PROG_MODE,
                    0xAA);
            statsConfigWrites.setText(stats.configWrite(true));
        } catch (ModbusProtocolException | ModbusNumberException mb) {
            if (Application.isDebug) {
                JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
                        mb.getMessage(),
                        "Error WRITING final register...",
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");
            }
            statsConfigWrites.setText(stats.configWrite(false));
        }
    }

    /**
     * A null file becomes .sscfg in the working directory. The ConfigurationFile is created once,
     * and later calls only point it at the new file.
     */
    public void setConfigurationFile(File f) {
        if (f == null) {
            final String filepath = System.getProperty("user.dir");
            System.out.println("FILE NOT FOUND");
            f = new File(filepath + File.separator + ".sscfg");
        }
        if (configFile == null)
            configFile = new ConfigurationFile(f);
        else
            configFile.setFile(f);
    }

    public void saveConfigurationFile() {
        boolean success;
        // TreeMap keeps the collected registers in address order for the write.
        final TreeMap<Integer, Integer> registersToSave = new TreeMap<>();

        // The change to device is static and stays after saving, so an unrecognised device is
        // treated as T30 from then on.
        if (device == Type.ANY) {
            device = Type.T30;
        }

        for (OutputForm form : writableForms) {
            form.saveToConfig(registersToSave);
        }

        try {
            // The device type byte is written alongside the registers; an IOException counts as a
            // failed save.
            success = configFile.write(registersToSave, device.byteValue());
        } catch (IOException e) {
            if (Application.isDebug) {
                JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
                        e.getMessage(),
                        "Saving Configuration",
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.ERROR_MESSAGE,
                        null,
                        new Object[]{"Ok"},
                        "Ok");
            }
            e.printStackTrace();
            success = false;
        }

        final String message = success ?
                "Configuration File Saved Successfully" : "Error saving configuration to file";

        JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
                message,
                "Configuration File Status",
                JOptionPane.DEFAULT_OPTION,
                success ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE,
                null,
                new Object[]{"Ok"},
                "Ok");
    }

    /**
     * configFile must already be set by setConfigurationFile(). An IOException from reading it
     * skips everything below and only shows the error.
     */
    public void loadConfigurationFile() {
        try {
            configFile.readFile();

            /* Updating GUI labels */
            for (OutputForm form : writableForms) {
                System.out.println(form.slug);
                // The network form is not refreshed from the file.
                if (form.slug.equals("network"))
                    continue;
                try {
                    form.readValues();
                } catch (NullPointerException ignored) {
                    MainWindow.logger.error("Unable to load " + form.slug);
                    System.out.println("Unable to load " + form.slug);
                }
            }

            /*
               Keep the loaded values editable while disconnected,
               otherwise reconnect to the device
             */
            if (connection == Connection.DISCONNECTED) {
                // The loaded values stay editable for the next updateUI() call without a device.
                disconnectedAndConfigurable = true;
                updateUI();
            } else {
                disconnectedAndConfigurable = false;
                updateUI();
                // Setting CONNECTING makes connect() repeat the status and configuration reads
                // instead of toggling to disconnect.
                connection = Connection.CONNECTING;
                connect(modbusSerialConnection.getIp());
                try {
                    // The device type is derived again from the register map, with ANY when the
                    // register is missing.
                    device = Type.of(Registers.variables.get(Registers.DEVICE_TYPE[0]));
                } catch (NullPointerException npeDevice) {
                    device = Type.ANY;
                }
            }
            JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
                    "Configuration file loaded successfully",
                    "Load Configuration File",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,
                    null,
                    new Object[]{"Ok"},
                    "Ok");
        } catch (IOException e) {
            JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
                    e.getMessage(),
                    "Loading Configuration",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE,
                    null,
                    new Object[]{"Ok"},
                    "Ok");
        }
    }

    /**
     * Called by connect() right after the socket opens, so each session starts with an empty
     * register map and zero counts.
     */
    public void reset() {
        Registers.variables.clear();
        stats = new Statistics();
    }

    /**
     * Returns null before connect() and after disconnect().
     */
    public ModbusCom getModbusSerialConnection() {
        return modbusSerialConnection;
    }

    /**
     * Device polling runs through the Swing timer rather than this background hook, which returns
     * no result.
     */
    @Override
    protected Integer[] doInBackground() throws Exception {
        return null;
    }

    @Override
    protected void process(List<Integer[]> chunks) {
        super.process(chunks);
    }

    protected final void update() {

    }

    @Override
    protected void done() {

    }
}
