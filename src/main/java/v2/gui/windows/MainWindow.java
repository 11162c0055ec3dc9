/*
 * Builds the application's main frame: a menu bar with File, Access level and Settings menus, a
 * tabbed centre area and a side panel on the east, all wired to the one DeviceManager given to the
 * constructor. initTabs creates the channel-limit, relay-output and cross-connection components
 * once and passes the same objects to several tab constructors, so those tabs share them rather
 * than holding copies. Two tabs are added only when Application.display_simple is false, and they
 * are added disabled. The tabbed pane and the access-level menu are public static fields, so they
 * are reachable without a frame instance.
 */
package v2.gui.windows;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EmptyBorder;

import v2.Application;
import v2.Logger;
import v2.gui.components.CheckBox;
import v2.gui.components.ComboBox;
import v2.gui.components.Spinner;
import v2.gui.sidepanel.SidePanel;
import v2.gui.tabs.advancedsetup.TabAdvancedSetup;
import v2.gui.tabs.configurations.TabDevice;
import v2.gui.tabs.devicestatus.TabDeviceStatus;
import v2.gui.tabs.diagnostics.TabDiagnostics;
import v2.gui.tabs.processdata.TabProcessData;
import v2.gui.tabs.processoutput.TabProcessOutput;
import v2.gui.tabs.relayoutput.TabRelayOutput;
import v2.gui.tabs.report.TabReport;
import v2.gui.tabs.sensordata.TabSensorData;
import v2.gui.tabs.singlechannel.TabChannelSetup;
import v2.gui.tabs.singlechannelalarms.TabSingleChannelAlarms;
import v2.gui.tabs.voting.TabVoting;
import v2.gui.windows.accessLevel.changePassword.DialogChangePassword;
import v2.gui.windows.accessLevel.deactivatePassword.DialogDeactivatePassword;
import v2.gui.windows.accessLevel.switchToAdmin.DialogLoginAsAdmin;
import v2.gui.windows.accessLevel.switchToUser.SwitchToUserActionListener;
import v2.gui.windows.file.about.InterfaceAbout;
import v2.gui.windows.file.configuration.LoadConfigurationFileActionListener;
import v2.gui.windows.file.configuration.SaveConfigurationFileActionListener;
import v2.gui.windows.settings.connection.InterfaceSettingsDialog;
import v2.services.DeviceService.DeviceManager;

public class MainWindow extends JFrame {
    private static final long serialVersionUID = 1L;

    public static final Logger logger=new Logger();
    /**
     * Assigned on every createAccessLevelMenu call and created disabled there, so it holds the
     * menu of the most recently built window.
     */
    public static JMenu accessLevelMenu;
    private final DeviceManager manager;
    /**
     * Static and created when the class loads, so every MainWindow adds its tabs to this single
     * pane; building a second window appends a second set of tabs to it.
     */
    public static final JTabbedPane tabbedPane = new JTabbedPane(SwingConstants.TOP,JTabbedPane.SCROLL_TAB_LAYOUT);

    /**
     * pack runs only after the menu bar, the tabs and the side panel are all in place, so the
     * preferred size covers them; setLocationRelativeTo(null) then centres the packed frame on the
     * screen.
     */
    public MainWindow(DeviceManager manager) {


        setTitle("SpeedSysTool v"+Application.version);

        Image appIcon=Toolkit.getDefaultToolkit().getImage(Application.appIcon);

        setIconImage(appIcon);

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        Dimension screenDimensions=Toolkit.getDefaultToolkit().getScreenSize();
        // screenDimensions is used only for this console output.
        System.out.println("Screen size: "+screenDimensions.width+" | "+screenDimensions.height);
        // Must be assigned before createMenuBar and initTabs run, because both read this field to
        // hand the manager to every tab, listener and dialog they build.
        this.manager = manager;
        // The fixed minimum size of 1396 by 970 applies only to the full layout; the simple layout
        // has no minimum and also omits the Multichannel setup and Voting tabs.
        if (!Application.display_simple)
            setMinimumSize(new Dimension(1396, 970));

        JPanel contentPanel = new JPanel();
        contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        contentPanel.setLayout(new BorderLayout(5, 0));
        setContentPane(contentPanel);

        setJMenuBar(createMenuBar());

        contentPanel.add(initTabs(), BorderLayout.CENTER);
        contentPanel.add(new SidePanel(manager), BorderLayout.EAST);

        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Builds every tab and the components they share, adds the tabs to the static tabbedPane in
     * display order and returns that same pane.
     */
    private JTabbedPane initTabs()
    {

        // DEVICE TAB INITIALIZATION
        System.out.println("Building DEVICE tab..");
        TabDevice deviceTab = new TabDevice(manager);

        // CHANNEL LIMITS components
        final int channels = 3;

        final CheckBox[] checkCurrentThreshold;
        final Spinner[] spinnerCurrentThreshold;

        final CheckBox[] checkSensorOKCurrentMin;
        final Spinner[] spinnerSensorOKCurrentMin;
        final CheckBox[] checkSensorOKCurrentMax;
        final Spinner[] spinnerSensorOKCurrentMax;

        final CheckBox[] checkSensorOKVoltageMin;
        final Spinner[] spinnerSensorOKVoltageMin;
        final CheckBox[] checkSensorOKVoltageMax;
        final Spinner[] spinnerSensorOKVoltageMax;

        final CheckBox[] checkERRORCodeLatching;
        final CheckBox[] checkERRORLedLatching;

        checkCurrentThreshold = new CheckBox[channels];
        spinnerCurrentThreshold = new Spinner[channels];

        checkSensorOKCurrentMin = new CheckBox[channels];
        spinnerSensorOKCurrentMin = new Spinner[channels];
        checkSensorOKCurrentMax = new CheckBox[channels];
        spinnerSensorOKCurrentMax= new Spinner[channels];

        checkSensorOKVoltageMin = new CheckBox[channels];
        spinnerSensorOKVoltageMin = new Spinner[channels];
        checkSensorOKVoltageMax = new CheckBox[channels];
        spinnerSensorOKVoltageMax = new Spinner[channels];

        checkERRORCodeLatching = new CheckBox[channels];
        checkERRORLedLatching = new CheckBox[channels];


        // RELAY OUTPUT components
        CheckBox[] speedDeviationRelayOutput = new CheckBox[6];
        final CheckBox[] reverseRotationRelayOutput = new CheckBox[6];

        ArrayList<ComboBox> votingFunctionsRelayOutput = new ArrayList<>(3);

        // CHANNEL SETUP components
        ArrayList<ComboBox> comboBoxSensorTypes = new ArrayList<>(3);
        // Holds channels-1 entries, because the loop adds one only for i > 0; entry 0 goes to
        // TabRelayOutput and entry 1 goes to TabAdvancedSetup.
        ArrayList<ComboBox> comboBoxInputCrossConnection = new ArrayList<>(channels-1);

        // ADVANCED SETUP components + relay output cros conneciton
        ComboBox comboSpeedDeviationChannels = new ComboBox(null);

        // The whole list goes to TabAdvancedSetup, while only the first box is also given to
        // TabProcessData.
        ArrayList<ComboBox> comboReverseRotationChannels = new ArrayList<>(channels-1);
        comboReverseRotationChannels.add(new ComboBox(null));
        comboReverseRotationChannels.add(new ComboBox(null));

        // channels times relays must equal 6, the length of both relay-output arrays, or the index
        // i * relays + j would run past their end.
        int relays = 2;

        // Initialize common limits values
        for (int i = 0; i < channels; i++)
        {
            checkCurrentThreshold[i] = new CheckBox("Y/N", SwingConstants.CENTER, Application.VALUE_FONT_BOLD);
            // Each model takes value, minimum, maximum and step in that order, so the current
            // threshold starts at 2.0 within 0.1 to 2.3. The "0.0" pattern shows one decimal.
            spinnerCurrentThreshold[i] = new Spinner(new SpinnerNumberModel(2.0, 0.1, 2.3, 0.1), "0.0");

            checkSensorOKCurrentMin[i] = new CheckBox("Y/N", SwingConstants.CENTER, Application.VALUE_FONT_BOLD);
            // Current min starts at the bottom and current max starts at the top of the same 0.1
            // to 25.0 range, so the two limits begin as far apart as allowed.
            spinnerSensorOKCurrentMin[i] = new Spinner(new SpinnerNumberModel(0.1, 0.1, 25.0, 0.1), "0.0");


            checkSensorOKCurrentMax[i] = new CheckBox("Y/N", SwingConstants.CENTER, Application.VALUE_FONT_BOLD);
            spinnerSensorOKCurrentMax[i] = new Spinner(new SpinnerNumberModel(25.0, 0.1, 25.0, 0.1), "0.0");

            checkSensorOKVoltageMin[i] = new CheckBox("Y/N", SwingConstants.CENTER, Application.VALUE_FONT_BOLD);
            // Voltage min and max share a 22.0 to 26.0 range and likewise start at its two ends.
            spinnerSensorOKVoltageMin[i] = new Spinner(new SpinnerNumberModel(22.0, 22.0, 26.0, 0.1), "0.0");

            checkSensorOKVoltageMax[i] = new CheckBox("Y/N", SwingConstants.CENTER, Application.VALUE_FONT_BOLD);
            spinnerSensorOKVoltageMax[i] = new Spinner(new SpinnerNumberModel(26.0, 22.0, 26.0, 0.1), "0.0");

            checkERRORCodeLatching[i] = new CheckBox("Y/N", SwingConstants.CENTER, Application.VALUE_FONT_BOLD);
            checkERRORLedLatching[i] = new CheckBox("Y/N", SwingConstants.CENTER, Application.VALUE_FONT_BOLD);

            if (i > 0)
                    comboBoxInputCrossConnection.add(new ComboBox(null));

            comboBoxSensorTypes.add( new ComboBox(null));

            // Each channel owns two consecutive slots in both relay arrays: channel i uses i * 2
            // and i * 2 + 1, so channel 2 takes slots 4 and 5.
            for (int j = 0; j < relays; j++)
            {
                speedDeviationRelayOutput[i * relays + j] = new CheckBox("", SwingConstants.CENTER, Application.VALUE_FONT);
                reverseRotationRelayOutput[i * relays + j] = new CheckBox("", SwingConstants.CENTER, Application.VALUE_FONT);
            }

            votingFunctionsRelayOutput.add(new ComboBox(null));
        }

        // These two boxes start disabled and are given to both the channel setup tab and the relay
        // output tab.
        CheckBox[] copyChannel = new CheckBox[2];
        copyChannel[0] = new CheckBox("Y/N", SwingConstants.CENTER, Application.VALUE_FONT_BOLD);
        copyChannel[1] = new CheckBox("Y/N", SwingConstants.CENTER, Application.VALUE_FONT_BOLD);
        copyChannel[0].setEnabled(false);
        copyChannel[1].setEnabled(false);
        copyChannel[0].setHorizontalAlignment(SwingConstants.CENTER);
        copyChannel[1].setHorizontalAlignment(SwingConstants.CENTER);

        /*
         * CREATE TABS
         */

        // CHANNEL SETUP TAB INITIALIZATION
        System.out.println("Building CHANNEL SETUP tab..");
        // Receives most of the shared components, including the relay-output arrays and both combo
        // lists, so it must be built after the loop has filled every slot.
        TabChannelSetup channelSetupTab = new TabChannelSetup(manager,checkCurrentThreshold,spinnerCurrentThreshold,
                                                              checkSensorOKCurrentMin,spinnerSensorOKCurrentMin,checkSensorOKCurrentMax,spinnerSensorOKCurrentMax,
                                                              checkSensorOKVoltageMin,spinnerSensorOKVoltageMin,checkSensorOKVoltageMax,spinnerSensorOKVoltageMax,
                                                              checkERRORCodeLatching,checkERRORLedLatching,comboBoxSensorTypes,comboBoxInputCrossConnection,comboSpeedDeviationChannels,copyChannel,
                                                              speedDeviationRelayOutput,reverseRotationRelayOutput,votingFunctionsRelayOutput);

        // DIAGNOSTICS TAB INITIALIZATION
        System.out.println("Building DIAGNOSTICS tab..");
        // Gets the same sensor-type list and limit arrays as the channel setup tab, so both tabs
        // receive identical component objects.
        TabDiagnostics diagnostics = new TabDiagnostics(manager,comboBoxSensorTypes,
                                                        checkCurrentThreshold,spinnerCurrentThreshold,
                                                        checkSensorOKCurrentMin,spinnerSensorOKCurrentMin,checkSensorOKCurrentMax,spinnerSensorOKCurrentMax,
                                                        checkSensorOKVoltageMin,spinnerSensorOKVoltageMin,checkSensorOKVoltageMax,spinnerSensorOKVoltageMax,
                                                        checkERRORCodeLatching,checkERRORLedLatching);

        // SINGLE CHANNEL ALARAMS TAB INITIALIZATION - DOESN'T HAVE IMPORTANT COMPONENTS
        System.out.println("Building SINGLE CHANNEL ALARMS tab..");
        TabSingleChannelAlarms alarmFunctionsTab = new TabSingleChannelAlarms(manager);

        // ADVANCED SETUP INITIALIZATION
        System.out.println("Building ADVANCED SETUP tab..");
        // The speed-deviation box passed here is the same object given to the channel setup and
        // process data tabs.
        TabAdvancedSetup advancedSetup = new TabAdvancedSetup(manager,comboSpeedDeviationChannels,comboReverseRotationChannels
                ,comboBoxInputCrossConnection.get(1));//used in cross connection -> check there

        // RELAY OUTPUTS INITIALIZATION
        System.out.println("Building RELAY OUTPUT tab..");
        // Takes cross-connection box 0 and the copy-channel pair, both of which the channel setup
        // tab also receives.
        TabRelayOutput relayOutputTab = new TabRelayOutput(manager,votingFunctionsRelayOutput,speedDeviationRelayOutput,reverseRotationRelayOutput
                ,comboBoxInputCrossConnection.get(0),copyChannel);//used in cross connection -> check there

        // VOTING INITIALIZATOIN
        System.out.println("Building VOTING tab..");
        // Only the voting tab is wrapped in a scroll pane, and each vertical scroll unit is set to
        // 10 pixels.
        JScrollPane scrollableTab = new JScrollPane(new TabVoting(manager),JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollableTab.getVerticalScrollBar().setUnitIncrement(10);

        // PROCESS OUTPUT INITIALIZATION
        System.out.println("Building PROCESS OUTPUT tab..");
        TabProcessOutput procesOutputTab = new TabProcessOutput(manager);
        // PROCESS DATA INITIALIZATION
        System.out.println("Building PROCESS DATA tab..");
        // Takes the speed-deviation box and the first reverse-rotation box, both of which the
        // advanced setup tab also received.
        TabProcessData processDataTab = new TabProcessData(manager,comboSpeedDeviationChannels,comboReverseRotationChannels.get(0));
        // SENSOR DATA INITIALIZATION
        System.out.println("Building SENSOR DATA tab..");
        TabSensorData sensorDataTab = new TabSensorData(manager);
        // DEVICE STATUS INITIALIZATION
        System.out.println("Building DEVICE STATUS tab..");
        TabDeviceStatus deviceStatusTab = new TabDeviceStatus(manager);
        // REPORT INITIALIZATION
        System.out.println("Building REPORT tab..");
        TabReport reportTab = new TabReport(manager);

        /*
         * ADD ALL TABS
         */
        tabbedPane.addTab("Device", deviceTab);
        tabbedPane.addTab("Channel setup", channelSetupTab);
        tabbedPane.addTab("Single Channel Alarms", alarmFunctionsTab);
        // In the full layout, Multichannel setup and Voting keep their positions but are disabled;
        // getTabCount()-1 targets the tab just added. In the simple layout, both are built but
        // never added.
        if (!Application.display_simple)
        {
            tabbedPane.addTab("Multichannel setup", advancedSetup);
            tabbedPane.setEnabledAt(tabbedPane.getTabCount()-1, false);
        }

        tabbedPane.addTab("Diagnostics", diagnostics);
        if (!Application.display_simple)
        {
            tabbedPane.addTab("Voting", scrollableTab);
            tabbedPane.setEnabledAt(tabbedPane.getTabCount()-1, false);
        }
        tabbedPane.addTab("Relay Output", relayOutputTab );
        tabbedPane.addTab("Process Output",  procesOutputTab);
        tabbedPane.addTab("Process Data", processDataTab );
        tabbedPane.addTab("Sensor Data", sensorDataTab );
        tabbedPane.addTab("Device Status", deviceStatusTab);
        tabbedPane.addTab("Report", reportTab );

        // Returns the static pane, which the constructor places in the centre of the content
        // panel.
        return  tabbedPane;
    }

    private JMenu createFileMenu()
    {
        JMenu fileMenu= new JMenu("File");

        JMenuItem openItem = new JMenuItem("Load Configuration");
        fileMenu.add(openItem);

        JMenuItem saveItem = new JMenuItem("Save Configuration");
        fileMenu.add(saveItem);

        JMenuItem aboutItem = new JMenuItem("About");
        fileMenu.add(aboutItem);

        JMenuItem exitItem = new JMenuItem("Quit");
        fileMenu.add(exitItem);

        // The look and feel is switched to the system one just before the JFileChooser is created
        // and back to the cross-platform one afterwards, so the chooser builds its UI in the
        // system look while later components use the cross-platform one. A failed switch only
        // prints a stack trace.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException
                | UnsupportedLookAndFeelException e1) {
            e1.printStackTrace();
        }

        // Starts in the folder stored under LAST_USED_FOLDER, with the working directory's
        // absolute path as the fallback argument; this one chooser is shared by load and save.
        JFileChooser chooser = new JFileChooser(Application.preferences.get(Application.LAST_USED_FOLDER, new File(".").getAbsolutePath()));

        //connect actionlisteners for File menu
        openItem.addActionListener(new LoadConfigurationFileActionListener(this, manager, chooser));
        saveItem.addActionListener(new SaveConfigurationFileActionListener(this, manager, chooser ));

        try {
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException
                | UnsupportedLookAndFeelException e1) {
            e1.printStackTrace();
        }
        aboutItem.addActionListener(new InterfaceAbout(this));
        // Quit ends the JVM with status 0, as EXIT_ON_CLOSE does for the window's close button.
        exitItem.addActionListener(actionEvent -> System.exit(0));

        return fileMenu;

    }
    /**
     * Builds the menu disabled and stores it in the static accessLevelMenu field; nothing in this
     * class enables it.
     */
    private JMenu createAccessLevelMenu()
    {
        accessLevelMenu = new JMenu("Access level");

        accessLevelMenu.setEnabled(false);

        JMenuItem adminLevel = new JMenuItem("Switch to admin");
        accessLevelMenu.add(adminLevel);
        JMenuItem userLevel = new JMenuItem("Switch to user");
        accessLevelMenu.add(userLevel);
        accessLevelMenu.add(new JSeparator());
        JMenuItem changePassword = new JMenuItem("Change password");
        accessLevelMenu.add(changePassword);
        JMenuItem deactivatePassword = new JMenuItem("(De)activate password");
        accessLevelMenu.add(deactivatePassword);

        // Each dialog object is constructed once here and registered as the item's listener, so
        // the same instance handles every click.
        adminLevel.addActionListener(new DialogLoginAsAdmin(this, manager));
        // Unlike the other items, this listener gets a new JDialog instead of this frame.
        userLevel.addActionListener(new SwitchToUserActionListener(new JDialog(),manager));
        changePassword.addActionListener(new DialogChangePassword(this, manager));
        deactivatePassword.addActionListener(new DialogDeactivatePassword(this, manager));
        return accessLevelMenu;
    }

    private JMenu createSettingsMenu()
    {
        JMenu settingsMenu = new JMenu("Settings");
        JMenuItem interfaceSettingsItem = new JMenuItem("Interface settings...");
        // The settings dialog is likewise created once, when the menu is built, and receives this
        // frame and the shared manager.
        interfaceSettingsItem.addActionListener(new InterfaceSettingsDialog(this, manager));
        settingsMenu.add(interfaceSettingsItem);

        return settingsMenu;
    }

    /**
     * Menus appear left to right in the order they are added: File, Access level, Settings.
     */
    private JMenuBar createMenuBar(){

        JMenuBar menuBar = new JMenuBar();


        menuBar.add(createFileMenu());

        menuBar.add(createAccessLevelMenu());

        menuBar.add(createSettingsMenu());

        return menuBar;
    }
}
