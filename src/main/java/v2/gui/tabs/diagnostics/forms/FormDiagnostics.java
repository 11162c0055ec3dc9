/*
 * Builds a Swing panel of per-channel diagnostic limits and error flags for a device, and moves
 * those settings between the panel, the device registers and an HTML report. The constructor lays
 * out a JGoodies FormLayout grid with a shared label and icon area, then a value column and an
 * error-flag column for each channel. Some spinner and checkbox arrays come from the caller and
 * the rest are created here. readValues fills the widgets from Registers, writeValues packs one
 * channel into register words, allowEdit and the copy-channel listener decide which widgets can be
 * edited, report writes the settings into a jsoup Document, and clean restores defaults. All of
 * these index the same per-channel arrays, where index 0 is channel A.
 */
package v2.gui.tabs.diagnostics.forms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Objects;

import javax.swing.JSeparator;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jsoup.nodes.Document;

import v2.Application;
import v2.gui.components.CheckBox;
import v2.gui.components.ComboBox;
import v2.gui.components.InformationIcon;
import v2.gui.components.Label;
import v2.gui.components.Spinner;
import v2.gui.tabs.OutputForm;
import v2.gui.utils.LimitChangeListener;
import v2.gui.windows.MainWindow;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;

/**
 * Per-channel arrays have three slots in full mode and one when Application.display_simple is set.
 * The copy-channel array is shifted by one, so its index 0 belongs to channel B and index 1 to
 * channel C.
 */
public class FormDiagnostics extends OutputForm {

    private static final long serialVersionUID = 1L;
    /**
     * Counts the input rows of the grid: twelve setting rows, plus the Copy Channel row outside
     * simple mode. Together with the header rows this fixes the grid height: 19 gap/button pairs
     * (38 rows) in full mode and 18 pairs (36 rows) in simple mode.
     */
    private final static int NUMBER_OF_FIELDS = Application.display_simple ? 12 : 13;
    /**
     * The six header rows are the channel title, the Value/Diagnostic error captions, and the
     * Sensor, Diagnostic status indication, System and Delay section titles.
     */
    private final static int NUMBER_OF_ROWS_WITH_HEADERS = 6;
    /**
     * Kept as a field so the constructor can read getRowCount and getColumnCount while it places
     * separators that span the whole grid.
     */
    private FormLayout layout;
    // Copy channel A, T20 & T30 only
    private final CheckBox[] checkCopyChannel = new CheckBox[2];
    // Sensor OK current min
    private final Spinner[] valueSensorOKCurrentMin;
    /**
     * This array and the other arrays assigned in the constructor are supplied by the caller, so
     * their size and contents are set elsewhere; this class indexes them up to the number of
     * displayed channels.
     */
    private final CheckBox[] checkSensorOKCurrentMin;
    // Sensor OK current max
    private final Spinner[] valueSensorOKCurrentMax;
    private final CheckBox[] checkSensorOKCurrentMax;
    // Sensor OK voltage min
    private final Spinner[] valueSensorOKVoltageMin;
    private final CheckBox[] checkSensorOKVoltageMin;
    // Sensor OK voltage max
    private final Spinner[] valueSensorOKVoltageMax;
    private final CheckBox[] checkSensorOKVoltageMax;
    // V 5Volt min ok
    private final Spinner[] valueMinOkValue = new Spinner[Application.display_simple ? 1 : 3];
    /**
     * The 5 V, CPU temperature and alarm delay arrays are sized here, one slot per displayed
     * channel, and the constructor fills them with spinners and checkboxes it creates itself.
     */
    private final CheckBox[] checkMinOkValue = new CheckBox[Application.display_simple ? 1 : 3];
    // V 5Volt max ok
    private final Spinner[] valueMaxOkValue = new Spinner[Application.display_simple ? 1 : 3];
    private final CheckBox[] checkMaxOkValue = new CheckBox[Application.display_simple ? 1 : 3];
    // Wire breakage threshold
    private final Spinner[] valueCurrentThreshold;
    private final CheckBox[] checkCurrentThreshold;
    // ERROR code latching
    private final CheckBox[] checkERRORCodeLatching;
    // ERROR LED latching
    private final CheckBox[] checkERRORLedLatching;
    // CPU temp max
    private final Spinner[] valueCPUTempMax = new Spinner[Application.display_simple ? 1 : 3];
    private final CheckBox[] checkCPUTempMax = new CheckBox[Application.display_simple ? 1 : 3];
    // CPU temp min
    private final Spinner[] valueCPUTempMin = new Spinner[Application.display_simple ? 1 : 3];
    private final CheckBox[] checkCPUTempMin = new CheckBox[Application.display_simple ? 1 : 3];
    // Delay
    private final Spinner[] valueAlarmsDelay = new Spinner[Application.display_simple ? 1 : 3];
    // Sensor type
    private final ArrayList<ComboBox> comboBoxSensorType;

    /**
     * Create the panel.
     */
    public FormDiagnostics(ArrayList<ComboBox> comboBoxSensorType, CheckBox[] checkCurrentThreshold, Spinner[] valueCurrentThreshold, CheckBox[] checkSensorOKCurrentMin, Spinner[] spinnerSensorOKCurrentMin, CheckBox[] checkSensorOKCurrentMax, Spinner[] spinnerSensorOKCurrentMax, CheckBox[] checkSensorOKVoltageMin, Spinner[] spinnerSensorOKVoltageMin, CheckBox[] checkSensorOKVoltageMax, Spinner[] spinnerSensorOKVoltageMax, CheckBox[] checkERRORCodeLatching, CheckBox[] checkERRORLedLatching, int startAddress, Integer[] numberOfRegisters, Integer[] regionGap) {
        // The register addressing values go unchanged to OutputForm; this class does not read them
        // anywhere else.
        super(startAddress, numberOfRegisters, regionGap);
        // The sensor type combo boxes are only read, by readValues, allowEdit and the copy
        // listener, to decide whether the wire-breakage threshold applies to a channel.
        this.comboBoxSensorType = comboBoxSensorType;

        // The caller's arrays are stored as references, so the widgets the caller built are the
        // ones placed, read and written by this panel.
        this.valueCurrentThreshold = valueCurrentThreshold;
        this.checkCurrentThreshold = checkCurrentThreshold;
        this.valueSensorOKCurrentMin = spinnerSensorOKCurrentMin;
        this.checkSensorOKCurrentMin = checkSensorOKCurrentMin;
        this.valueSensorOKCurrentMax = spinnerSensorOKCurrentMax;
        this.checkSensorOKCurrentMax = checkSensorOKCurrentMax;
        this.valueSensorOKVoltageMin = spinnerSensorOKVoltageMin;
        this.checkSensorOKVoltageMin = checkSensorOKVoltageMin;
        this.valueSensorOKVoltageMax = spinnerSensorOKVoltageMax;
        this.checkSensorOKVoltageMax = checkSensorOKVoltageMax;
        this.checkERRORCodeLatching = checkERRORCodeLatching;
        this.checkERRORLedLatching = checkERRORLedLatching;

        // ############## F I X     I T E M S ######################
        // -----------------------------------------------------
        setMinimumSize(new Dimension(100, 339));
        setBorder(new TitledBorder(null, "Diagnostics", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));
        layout = new FormLayout();
        // Column 1 holds the row labels, column 2 is a gap and column 3 holds the information
        // icons; the channel columns are appended after these three.
        layout.appendColumn(ColumnSpec.decode("max(118dlu;default)"));
        layout.appendColumn(FormSpecs.LABEL_COMPONENT_GAP_COLSPEC);
        layout.appendColumn(FormSpecs.DEFAULT_COLSPEC);
        // Each pass adds a gap row and then a button row, so content sits on the even rows 2, 4, 6
        // and so on, and the odd gap rows hold the horizontal separators.
        for (int row = 0; row < (NUMBER_OF_FIELDS + NUMBER_OF_ROWS_WITH_HEADERS); row++) {
            layout.appendRow(FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC);
            layout.appendRow(FormSpecs.BUTTON_ROWSPEC);
        }
        // Each channel adds four columns: gap, value, gap and flag. Channel n therefore has its
        // spinner in column 5 + 4n and its checkbox two columns to the right; channel B, for
        // example, uses columns 9 and 11. The grid ends at column 15 in full mode and column 7 in
        // simple mode.
        for (int channel = 0; channel < (!Application.display_simple ? 3 : 1); channel++) {
            layout.appendColumn(FormSpecs.LABEL_COMPONENT_GAP_COLSPEC);
            layout.appendColumn(FormSpecs.GROWING_BUTTON_COLSPEC);
            layout.appendColumn(FormSpecs.LABEL_COMPONENT_GAP_COLSPEC);
            layout.appendColumn(FormSpecs.GROWING_BUTTON_COLSPEC);
        }
        setLayout(layout);
        revalidate();

        // +++++++++++++++     G L O B A L S     +++++++++++++++++++++++++
        initHeaders();

        // +++++++++++++++     C H A N N E L S     +++++++++++++++++++++++++
        int channel = 0, column = 5, row = 2;
        // One pass per displayed channel. Column and row advance inside the loop and are reset at
        // its end. The row steps below must stay in step with those in initHeaders, or the shared
        // labels and the channel widgets stop sharing rows.
        while (channel < (Application.display_simple ? 1 : 3)) {

            // Channel label
            Label c = new Label(String.format("Channel " + (char) (65 + channel)), SwingConstants.CENTER, Application.HEADER_FONT, true);
            // The title covers three columns (value, gap and flag) and rows 1 to 2. The value 65 +
            // channel gives the letters A, B and C.
            add(c, String.format(column + ", " + (row - 1) + ",3,2, fill, fill"));

            row++;
            JSeparator separator = new JSeparator();
            // Rule under the title, starting in the gap column before the value column and
            // spanning that channel's four columns.
            add(separator, String.format((column - 1) + ", " + row + ", 4, 1,fill, center"));

            separator = new JSeparator();
            separator.setOrientation(SwingConstants.VERTICAL);
            // Channel A gets no left divider. Channels B and C get a vertical line in their
            // leading gap column, running the full height of the grid.
            if (column != 5) {
                add(separator, (column - 1) + ", 1, 1," + layout.getRowCount() + ", center, fill");
            }

            row++;
            // The Copy Channel row, row 4, exists only in full mode. In simple mode row stays at
            // 4, so every row below sits one pair higher than in full mode.
            if (!Application.display_simple) {
                // Copy Channel
                if (channel != 0) {
                    // Only channels B and C get this checkbox, stored at channel - 1. Toggling it
                    // runs DisableChannelActionListener for that channel.
                    checkCopyChannel[channel - 1] = new CheckBox("Y/N", SwingConstants.CENTER, Application.VALUE_FONT_BOLD, new ActionListener[]{new DisableChannelActionListener(channel)});
                    checkCopyChannel[channel - 1].addActionListener(new DisableChannelActionListener(channel));
                    add(checkCopyChannel[channel - 1], String.format(column + ", 4, 3, 1, fill, fill"));
                }

                separator = new JSeparator();
                if (column == 5) {
                    // Drawn once, on channel A's pass, from column 4 to the right edge. With 15
                    // columns the span is (15 - 4) + 1 = 12, covering columns 4 to 15.
                    add(separator, String.format((column - 1) + ", " + (row + 1) + ", " + ((layout.getColumnCount() - (column - 1)) + 1) + ", 1,fill, center"));
                }
                row = row + 2;
            }

            separator = new JSeparator();
            separator.setOrientation(SwingConstants.VERTICAL);
            // Divider between the value and flag columns, starting at row - 1 and 34 rows high.
            // Starting at row 5 in full mode it ends at row 38, and starting at row 3 in simple
            // mode it ends at row 36; in both cases that is the last row.
            add(separator, String.format((column + 1) + ", " + (row - 1) + ", 1, 34, center, fill"));

            // Value
            Label v = new Label("Value", SwingConstants.CENTER, new Font("SansSerif", Font.BOLD, 13), true);
            // Caption row: Value sits above the spinners and Diagnostic error above the
            // checkboxes. This is row 6 in full mode and row 4 in simple mode.
            add(v, String.format(column + ", " + row + ", fill, fill"));

            // Diagnostic error
            Label de = new Label("Diagnostic error", SwingConstants.CENTER, new Font("SansSerif", Font.BOLD, 13), true);
            add(de, String.format((column + 2) + ", " + row + ", fill, fill"));

            row = row + 2;
            // ================= S E N S O R S ========================================
            if (column == 5) {
                separator = new JSeparator();
                // The span is the full column count (15 in full mode, 7 in simple mode), so the
                // line crosses the labels and every channel.
                add(separator, String.format("1, " + (row - 1) + "," + layout.getColumnCount() + ", 1, fill, center"));

                // Sensor
                final Label lblSensor = new Label("Sensor", SwingConstants.LEFT, Application.HEADER_FONT, true);
                add(lblSensor, "1, " + row + ", fill, fill");
            }
            // Skips the section title row. In full mode the first setting, current min, lands on
            // row 10, the same row initHeaders uses for its label.
            row = row + 2;
            // Sensor OK current min
            add(valueSensorOKCurrentMin[channel], String.format(column + ", " + row + ", fill, fill"));
            add(checkSensorOKCurrentMin[channel], String.format((column + 2) + ", " + row + ", fill, fill"));
            row = row + 2;

            // Sensor OK current max
            add(valueSensorOKCurrentMax[channel], String.format(column + ", " + row + ", fill, fill"));
            add(checkSensorOKCurrentMax[channel], String.format((column + 2) + ", " + row + ", fill, fill"));
            // The same listener type is attached to both spinners of the min/max pair and receives
            // both of them, so a change to either end is handled together with the other end. The
            // voltage, 5 V and CPU temperature pairs below are wired the same way.
            valueSensorOKCurrentMin[channel].addChangeListener(new LimitChangeListener(valueSensorOKCurrentMin[channel], valueSensorOKCurrentMax[channel]));
            valueSensorOKCurrentMax[channel].addChangeListener(new LimitChangeListener(valueSensorOKCurrentMin[channel], valueSensorOKCurrentMax[channel]));

            row = row + 2;
            // Sensor OK voltage min
            add(valueSensorOKVoltageMin[channel], String.format(column + ", " + row + ", fill, fill"));
            add(checkSensorOKVoltageMin[channel], String.format((column + 2) + ", " + row + ", fill, fill"));
            row = row + 2;

            // Sensor OK voltage max
            add(valueSensorOKVoltageMax[channel], String.format(column + ", " + row + ", fill, fill"));
            add(checkSensorOKVoltageMax[channel], String.format((column + 2) + ", " + row + ", fill, fill"));
            valueSensorOKVoltageMin[channel].addChangeListener(new LimitChangeListener(valueSensorOKVoltageMin[channel], valueSensorOKVoltageMax[channel]));
            valueSensorOKVoltageMax[channel].addChangeListener(new LimitChangeListener(valueSensorOKVoltageMin[channel], valueSensorOKVoltageMax[channel]));
            row = row + 2;

            // Wire breakage current threshold [mA]
            add(this.valueCurrentThreshold[channel], String.format(column + ", " + row + ", fill, fill"));
            add(this.checkCurrentThreshold[channel], String.format((column + 2) + ", " + row + ", fill, fill"));
            row = row + 2;

            // ================= D I A G N O S I S ========================================
            if (column == 5) {
                separator = new JSeparator();
                add(separator, "1, " + (row - 1) + "," + layout.getColumnCount() + ", 1, fill, center");

                // Diagnosis
                final Label lblDiagnosticStatusIndication = new Label("Diagnostic status indication", SwingConstants.LEFT, Application.HEADER_FONT, true);
                add(lblDiagnosticStatusIndication, "1, " + row + ", fill, fill");
            }
            row = row + 2;

            // ERROR code latching
            add(checkERRORCodeLatching[channel], String.format((column + 2) + ", " + row + ", fill, fill"));
            row = row + 2;

            // ERROR LED latching
            add(checkERRORLedLatching[channel], String.format((column + 2) + ", " + row + ", fill, fill"));
            row = row + 2;

            // ================= S Y S T E M ========================================
            if (column == 5) {
                separator = new JSeparator();
                add(separator, "1, " + (row - 1) + "," + layout.getColumnCount() + ", 1, fill, center");

                final Label lblSystem = new Label("System", SwingConstants.LEFT, Application.HEADER_FONT, true);
                add(lblSystem, "1, " + row + ", fill, fill");
            }
            row = row + 2;

            // V 5Volt min ok
            valueMinOkValue[channel] = new Spinner(new SpinnerNumberModel(4.7, 4.7, 5.3, 0.1), "0.0");
            // The spinner above starts at 4.7, ranges from 4.7 to 5.3 in steps of 0.1 and shows
            // one decimal. Unlike the sensor arrays, these widgets are created here, once per
            // channel.
            add(valueMinOkValue[channel], String.format(column + ", " + row + ", fill, fill"));
            checkMinOkValue[channel] = new CheckBox("Y/N", SwingConstants.CENTER, Application.VALUE_FONT_BOLD);
            add(checkMinOkValue[channel], String.format((column + 2) + ", " + row + ", fill, fill"));
            row = row + 2;

            // V 5Volt max ok
            valueMaxOkValue[channel] = new Spinner(new SpinnerNumberModel(5.3, 4.7, 5.3, 0.1), "0.0");

            // The max spinner starts at the top of the same 4.7 to 5.3 range, so the pair opens at
            // the limits of that range.
            add(valueMaxOkValue[channel], String.format(column + ", " + row + ", fill, fill"));
            checkMaxOkValue[channel] = new CheckBox("Y/N", SwingConstants.CENTER, Application.VALUE_FONT_BOLD);
            add(checkMaxOkValue[channel], String.format((column + 2) + ", " + row + ", fill, fill"));
            valueMinOkValue[channel].addChangeListener(new LimitChangeListener(valueMinOkValue[channel], valueMaxOkValue[channel]));
            valueMaxOkValue[channel].addChangeListener(new LimitChangeListener(valueMinOkValue[channel], valueMaxOkValue[channel]));
            row = row + 2;

            // CPU temp min
            valueCPUTempMin[channel] = new Spinner(new SpinnerNumberModel(5.0, -20.0, 110.0, 1.0), "0.#");
            // Both CPU temperature spinners share a range of -20 to 110 in steps of 1. The pattern
            // 0.# shows at most one decimal, so 5.0 is displayed as 5.
            add(valueCPUTempMin[channel], String.format(column + ", " + row + ", fill, fill"));
            checkCPUTempMin[channel] = new CheckBox("Y/N", SwingConstants.CENTER, Application.VALUE_FONT_BOLD);
            add(checkCPUTempMin[channel], String.format((column + 2) + ", " + row + ", fill, fill"));
            row = row + 2;

            // CPU temp max
            valueCPUTempMax[channel] = new Spinner(new SpinnerNumberModel(90.0, -20.0, 110.0, 1.0), "0.#");
            add(valueCPUTempMax[channel], String.format(column + ", " + row + ", fill, fill"));
            checkCPUTempMax[channel] = new CheckBox("Y/N", SwingConstants.CENTER, Application.VALUE_FONT_BOLD);
            add(checkCPUTempMax[channel], String.format((column + 2) + ", " + row + ", fill, fill"));
            valueCPUTempMin[channel].addChangeListener(new LimitChangeListener(valueCPUTempMin[channel], valueCPUTempMax[channel]));
            valueCPUTempMax[channel].addChangeListener(new LimitChangeListener(valueCPUTempMin[channel], valueCPUTempMax[channel]));
            row = row + 2;

            // ================= D E L A Y ========================================
            if (column == 5) {

                separator = new JSeparator();
                add(separator, "1, " + (row - 1) + "," + layout.getColumnCount() + ", 1, fill, center");

                final Label lblDelay = new Label("Delay", SwingConstants.LEFT, Application.HEADER_FONT, true);
                add(lblDelay, "1, " + row + ", fill, fill");
            }
            row = row + 2;

            // Alarms Delays
            valueAlarmsDelay[channel] = new Spinner(new SpinnerNumberModel(0, 0, 100, 1), "0");
            // Integer model from 0 to 100 in steps of 1. This row has no flag checkbox and, unlike
            // the limit pairs, no change listener.
            add(valueAlarmsDelay[channel], String.format(column + ", " + row + ", fill, fill"));

            // Moves to the next channel's four columns and restarts at row 2, so every channel
            // lines up with the shared labels in column 1.
            channel++;
            column = column + 4;
            row = 2;
        }
    }

    /**
     * Loads each channel the connected device reports from Registers into its widgets, then resets
     * any further displayed channels to defaults. The index passed to getDiagnosticCheck matches
     * the bit position writeValues uses for the same flag; for example, index 0 is current max
     * (bit value 1) and index 8 is wire breakage (256). Parsing the firmware version throws
     * NumberFormatException if the version text is not a number.
     */
    @Override
    public void readValues() {
        for (int channel = 0; channel < DeviceManager.device.getChannels(); channel++) {

            //<editor-fold defaultstate="collapsed" desc="Sensor OK current max [mA]">
            valueSensorOKCurrentMax[channel].setValue(Registers.getSensorCurrentMax(channel));
            boolean v = Registers.getDiagnosticCheck(channel, 0);
            checkSensorOKCurrentMax[channel].setSelected(v);
//</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Sensor OK current min [mA]">
            valueSensorOKCurrentMin[channel].setValue(Registers.getSensorCurrentMin(channel));
            v = Registers.getDiagnosticCheck(channel, 1);
            checkSensorOKCurrentMin[channel].setSelected(v);
//</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Sensor OK voltage max [V]">
            valueSensorOKVoltageMax[channel].setValue(Registers.getSensorVoltageMax(channel));
            v = Registers.getDiagnosticCheck(channel, 2);
            checkSensorOKVoltageMax[channel].setSelected(v);
//</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Sensor OK voltage min [V]">
            valueSensorOKVoltageMin[channel].setValue(Registers.getSensorVoltageMin(channel));
            v = Registers.getDiagnosticCheck(channel, 3);
            checkSensorOKVoltageMin[channel].setSelected(v);
//</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Wire breakage Current threshold [mA]">
            valueCurrentThreshold[channel].setValue(Registers.getCurrentThreshold(channel));
            // The wire-breakage flag is forced off when the sensor type combo is at index 0,
            // whatever the register holds. For any other index the register's check index 8 is
            // used.
            checkCurrentThreshold[channel].setSelected(comboBoxSensorType.get(channel).getSelectedIndex() == 0 ? false : Registers.getDiagnosticCheck(channel, 8));
//</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Diagnostic Status Indication">
            if (Float.parseFloat(Registers.getFirmwareVersion(0)) >= 4.44f) {
                // Firmware 4.44 or later keeps latching in the diagnostic config: index 1 feeds
                // code latching and index 0 feeds LED latching, the same order as bits 2 and 1 in
                // writeValues. Versions are compared as floats, so 4.5 counts as newer than 4.44.
                this.checkERRORCodeLatching[channel].setSelected(Registers.getDiagnosticConfig(channel, 1));
                this.checkERRORLedLatching[channel].setSelected(Registers.getDiagnosticConfig(channel, 0));
            } else {
                // On older firmware both boxes are locked and shown ticked, so the user cannot
                // change latching.
                this.checkERRORCodeLatching[channel].setEnabled(false);
                this.checkERRORLedLatching[channel].setEnabled(false);
                this.checkERRORCodeLatching[channel].setSelected(true);
                this.checkERRORLedLatching[channel].setSelected(true);
            }
//</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="V 5Volt max ok value">
            valueMaxOkValue[channel].setValue(Registers.getMaxOkValue(channel));
            checkMaxOkValue[channel].setSelected(Registers.getDiagnosticCheck(channel, 4));
//</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="V 5Volt min ok value">
            valueMinOkValue[channel].setValue(Registers.getMinOkValue(channel));
            checkMinOkValue[channel].setSelected(Registers.getDiagnosticCheck(channel, 5));
//</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="CPU temp max">
            valueCPUTempMax[channel].setValue(Registers.getCPUTempMax(channel));
            checkCPUTempMax[channel].setSelected(Registers.getDiagnosticCheck(channel, 6));
//</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="CPU temp min">
            valueCPUTempMin[channel].setValue(Registers.getCPUTempMin(channel));
            checkCPUTempMin[channel].setSelected(Registers.getDiagnosticCheck(channel, 7));
//</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Alarms Delay">
            final Float fw = Float.parseFloat(Registers.getFirmwareVersion(0));
            // The alarm delay needs firmware 5.95 or later; older devices show 0. Casting to
            // Number accepts whatever numeric type the register getter returns before it is turned
            // into a float.
            if (fw >= 5.95f) {
                valueAlarmsDelay[channel].setValue(((Number) Registers.getAlarmsDelay(channel)).floatValue());
            } else {
                valueAlarmsDelay[channel].setValue(0f);
            }
//</editor-fold>
        }
        // Starts at the device's channel count. With a one-channel device, channels B and C are
        // reset; with three channels this loop does nothing. The defaults match the ones clean
        // writes, given here as doubles.
        for (int channel = DeviceManager.device.getChannels(); channel < (Application.display_simple ? 1 : 3); channel++) {
            if (channel > 0) {
                // The copy checkbox of channel n is at n - 1, and channel A has none.
                checkCopyChannel[channel - 1].setSelected(false);
            }
            checkSensorOKCurrentMin[channel].setSelected(false);
            checkSensorOKCurrentMax[channel].setSelected(false);
            checkSensorOKVoltageMin[channel].setSelected(false);
            checkSensorOKVoltageMax[channel].setSelected(false);
            checkMinOkValue[channel].setSelected(false);
            checkMaxOkValue[channel].setSelected(false);
            checkCurrentThreshold[channel].setSelected(false);
            checkERRORCodeLatching[channel].setSelected(false);
            checkERRORLedLatching[channel].setSelected(false);
            checkCPUTempMax[channel].setSelected(false);
            checkCPUTempMin[channel].setSelected(false);
            valueSensorOKCurrentMin[channel].setValue(0.1d);
            valueSensorOKCurrentMax[channel].setValue(25d);
            valueSensorOKVoltageMin[channel].setValue(22d);
            valueSensorOKVoltageMax[channel].setValue(26d);
            valueMinOkValue[channel].setValue(4.7d);
            valueMaxOkValue[channel].setValue(5.3d);
            valueCurrentThreshold[channel].setValue(2d);
            valueCPUTempMax[channel].setValue(90d);
            valueCPUTempMin[channel].setValue(5d);
            valueAlarmsDelay[channel].setValue(0);
        }
    }

    /**
     * Builds the register words for one channel: a 30-word first block and a 6-word second block.
     * Each float setting is stored as its IEEE 754 bits, split into two 16-bit words with the low
     * word first, and within each limit pair the max comes before the min. If the channel's Copy
     * Channel A box is ticked, channel A's widgets are read instead, so that channel receives A's
     * values.
     */
    @Override
    public int[][] writeValues(int channel) {
        // Copy channel A
        if (channel > 0 && checkCopyChannel[channel - 1].isSelected()) {
            // Reassigning the parameter makes every array lookup below use index 0.
            channel = 0;
        }

        //<editor-fold defaultstate="collapsed" desc="Sensor OK current min [mA]">
        Float floatValue = Float.parseFloat(valueSensorOKCurrentMin[channel].getValue().toString());
        // Reading the value as text and parsing it works whether the spinner holds a Double or a
        // Float. Example: 0.1 becomes 0.1f with raw bits 0x3DCCCCCD, giving a low word of 0xCCCD
        // and a high word of 0x3DCC.
        int rawBits = Float.floatToRawIntBits(floatValue);
        final int low_min_sens_i = rawBits & 0x0000FFFF;
        // The >> operator keeps the sign bit. A positive float gives a high word from 0 to 0x7FFF,
        // while a negative one such as -20.0f (0xC1A00000) gives 0xFFFFC1A0 as an int.
        final int high_min_sens_i = rawBits >> 16;
//</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Sensor OK current max [mA]">
        floatValue = Float.parseFloat(valueSensorOKCurrentMax[channel].getValue().toString());
        // Example: 25.0f has raw bits 0x41C80000, so its low word is 0 and its high word is
        // 0x41C8.
        rawBits = Float.floatToRawIntBits(floatValue);
        final int low_max_sens_i = rawBits & 0x0000FFFF;
        final int high_max_sens_i = rawBits >> 16;
//</editor-fold>

        // Sensor OK voltage min [V]
        floatValue = Float.parseFloat(valueSensorOKVoltageMin[channel].getValue().toString());
        rawBits = Float.floatToRawIntBits(floatValue);
        final int low_min_sens_v = rawBits & 0x0000FFFF;
        final int high_min_sens_v = rawBits >> 16;

        // Sensor OK voltage max [V]
        floatValue = Float.parseFloat(valueSensorOKVoltageMax[channel].getValue().toString());
        rawBits = Float.floatToRawIntBits(floatValue);
        final int low_max_sens_v = rawBits & 0x0000FFFF;
        final int high_max_sens_v = rawBits >> 16;

        // Current threshold
        floatValue = Float.parseFloat(valueCurrentThreshold[channel].getValue().toString());
        // Example: the default 2.0f has raw bits 0x40000000, giving a low word of 0 and a high
        // word of 0x4000.
        rawBits = Float.floatToRawIntBits(floatValue);
        int low_wire_threshold = rawBits & 0x0000FFFF;
        int high_wire_threshold = rawBits >> 16;

        // V 5Volt min ok
        floatValue = Float.parseFloat(valueMinOkValue[channel].getValue().toString());
        rawBits = Float.floatToRawIntBits(floatValue);
        int low_min_ok_val = rawBits & 0x0000FFFF;
        int high_min_ok_val = rawBits >> 16;

        // V 5Volt max ok
        floatValue = Float.parseFloat(valueMaxOkValue[channel].getValue().toString());
        rawBits = Float.floatToRawIntBits(floatValue);
        int low_max_ok_val = rawBits & 0x0000FFFF;
        int high_max_ok_val = rawBits >> 16;

        // CPU temp
        // Min
        floatValue = Float.parseFloat(valueCPUTempMin[channel].getValue().toString());
        rawBits = Float.floatToRawIntBits(floatValue);
        int low_min_cpu_temp = rawBits & 0x0000FFFF;
        // The CPU temperature range reaches down to -20, so this high word can be sign-extended as
        // described above.
        int high_min_cpu_temp = rawBits >> 16;

        // Max
        floatValue = Float.parseFloat(valueCPUTempMax[channel].getValue().toString());
        rawBits = Float.floatToRawIntBits(floatValue);
        int low_max_cpu_temp = rawBits & 0x0000FFFF;
        int high_max_cpu_temp = rawBits >> 16;

        // Diagnostic
        int low_diagnostic_enable = 0;
        // Each enabled check sets one bit: current max 1, current min 2, voltage max 4, voltage
        // min 8, 5 V max 16, 5 V min 32, CPU max 64, CPU min 128, wire breakage 256. For example,
        // ticking only current max and CPU min gives 1 | 128 = 129.
        low_diagnostic_enable |= (checkSensorOKCurrentMax[channel].isSelected() ? 1 : 0);
        low_diagnostic_enable |= (checkSensorOKCurrentMin[channel].isSelected() ? 2 : 0);
        low_diagnostic_enable |= (checkSensorOKVoltageMax[channel].isSelected() ? 4 : 0);
        low_diagnostic_enable |= (checkSensorOKVoltageMin[channel].isSelected() ? 8 : 0);
        low_diagnostic_enable |= (checkMaxOkValue[channel].isSelected() ? 16 : 0);
        low_diagnostic_enable |= (checkMinOkValue[channel].isSelected() ? 32 : 0);
        low_diagnostic_enable |= (checkCPUTempMax[channel].isSelected() ? 64 : 0);
        low_diagnostic_enable |= (checkCPUTempMin[channel].isSelected() ? 128 : 0);
        low_diagnostic_enable |= (checkCurrentThreshold[channel].isSelected() ? 256 : 0);
        // The upper word of the enable mask is always written as 0, since every bit used fits in
        // the low word.
        int high_diagnostic_enable = 0;

        // Diagnostic config (latching)
        final int low_diagnostic_config = (checkERRORLedLatching[channel].isSelected() ? 1 : 0) | (checkERRORCodeLatching[channel].isSelected() ? 2 : 0);
        // Alarms delay
        final int low_alarms_delay = Math.round(Float.parseFloat(valueAlarmsDelay[channel].getValue().toString()));

        // The config word above has LED latching as bit value 1 and code latching as bit value 2,
        // so both ticked gives 3. The delay is rounded to the nearest whole number; 12.6 would
        // give 13.
        int[][] blocks = new int[2][];
        // Word order: current max, current min, voltage max, voltage min, 5 V max, 5 V min, CPU
        // max, CPU min and wire-breakage threshold as low/high pairs at indices 0 to 17, then
        // zeros at 18 to 27, then the enable mask at 28 and 29.
        int[] firstBlock = {
            low_max_sens_i, high_max_sens_i, low_min_sens_i, high_min_sens_i, low_max_sens_v, high_max_sens_v, low_min_sens_v, high_min_sens_v, low_max_ok_val, high_max_ok_val,
            low_min_ok_val, high_min_ok_val, low_max_cpu_temp, high_max_cpu_temp, low_min_cpu_temp, high_min_cpu_temp, low_wire_threshold, high_wire_threshold, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, low_diagnostic_enable, high_diagnostic_enable
        };
        blocks[0] = firstBlock;
        // Config word at index 2 and alarm delay at index 3, with zeros in the other four places.
        int[] secondBlock = {
            0, 0, low_diagnostic_config, low_alarms_delay, 0, 0
        };
        blocks[1] = secondBlock;

        return blocks;
    }

    /**
     * Enables or disables the inputs of every channel the device has, and always disables the
     * rest. Channel A depends only on state. For B and C, the copy checkbox is set first, and each
     * other widget then needs state, that checkbox enabled, and the checkbox not ticked. The
     * threshold row also needs sensor type index 1, latching needs firmware 4.44 and the alarm
     * delay needs 5.95.
     */
    @Override
    public void allowEdit(boolean state) {
        for (int channel = 0; channel < DeviceManager.device.getChannels(); channel++) {
            if (channel > 0) {
                // Must run before the lines below, which read isEnabled back; after this call that
                // value equals state.
                checkCopyChannel[channel - 1].setEnabled(state);
                valueSensorOKCurrentMin[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                checkSensorOKCurrentMin[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                valueSensorOKCurrentMax[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                checkSensorOKCurrentMax[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                valueSensorOKVoltageMin[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                checkSensorOKVoltageMin[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                valueSensorOKVoltageMax[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                checkSensorOKVoltageMax[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                // Wire breakage is editable only for sensor type index 1, while readValues clears
                // its flag only for index 0. Any other index keeps the stored flag but locks the
                // widgets.
                final boolean a = (state & comboBoxSensorType.get(channel).getSelectedIndex() == 1 & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                valueCurrentThreshold[channel].setEnabled(a);
                checkCurrentThreshold[channel].setEnabled(a);
                // The & operator does not short-circuit, so the firmware version is parsed even
                // when state is false; a non-numeric version string throws whether editing is
                // being switched on or off.
                checkERRORCodeLatching[channel].setEnabled((state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()) & Float.parseFloat(Registers.getFirmwareVersion(0)) >= 4.44f));
                checkERRORLedLatching[channel].setEnabled((state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()) & Float.parseFloat(Registers.getFirmwareVersion(0)) >= 4.44f));
                valueMinOkValue[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                checkMinOkValue[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                valueMaxOkValue[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                checkMaxOkValue[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                valueCPUTempMax[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                checkCPUTempMax[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                valueCPUTempMin[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                checkCPUTempMin[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()));
                valueAlarmsDelay[channel].setEnabled(state & (checkCopyChannel[channel - 1].isEnabled() & !checkCopyChannel[channel - 1].isSelected()) & Float.parseFloat(Registers.getFirmwareVersion(0)) >= 5.95f);
            } else {
                valueSensorOKCurrentMin[channel].setEnabled(state);
                checkSensorOKCurrentMin[channel].setEnabled(state);
                valueSensorOKCurrentMax[channel].setEnabled(state);
                checkSensorOKCurrentMax[channel].setEnabled(state);
                valueSensorOKVoltageMin[channel].setEnabled(state);
                checkSensorOKVoltageMin[channel].setEnabled(state);
                valueSensorOKVoltageMax[channel].setEnabled(state);
                checkSensorOKVoltageMax[channel].setEnabled(state);
                valueCurrentThreshold[channel].setEnabled(state & comboBoxSensorType.get(channel).getSelectedIndex() == 1);
                checkCurrentThreshold[channel].setEnabled(state & comboBoxSensorType.get(channel).getSelectedIndex() == 1);
                checkERRORCodeLatching[channel].setEnabled((state & Float.parseFloat(Registers.getFirmwareVersion(0)) >= 4.44f));
                checkERRORLedLatching[channel].setEnabled((state & Float.parseFloat(Registers.getFirmwareVersion(0)) >= 4.44f));
                valueMinOkValue[channel].setEnabled(state);
                checkMinOkValue[channel].setEnabled(state);
                valueMaxOkValue[channel].setEnabled(state);
                checkMaxOkValue[channel].setEnabled(state);
                valueCPUTempMax[channel].setEnabled(state);
                checkCPUTempMax[channel].setEnabled(state);
                valueCPUTempMin[channel].setEnabled(state);
                checkCPUTempMin[channel].setEnabled(state);
                valueAlarmsDelay[channel].setEnabled((state & Float.parseFloat(Registers.getFirmwareVersion(0)) >= 5.95f));
            }
        }
        // Channels the panel shows but the device lacks are always locked, whatever state is.
        for (int channel = DeviceManager.device.getChannels(); channel < (Application.display_simple ? 1 : 3); channel++) {
            if (channel > 0) {
                checkCopyChannel[channel - 1].setEnabled(false);
            }
            valueSensorOKCurrentMin[channel].setEnabled(false);
            checkSensorOKCurrentMin[channel].setEnabled(false);
            valueSensorOKCurrentMax[channel].setEnabled(false);
            checkSensorOKCurrentMax[channel].setEnabled(false);
            valueSensorOKVoltageMin[channel].setEnabled(false);
            checkSensorOKVoltageMin[channel].setEnabled(false);
            valueSensorOKVoltageMax[channel].setEnabled(false);
            checkSensorOKVoltageMax[channel].setEnabled(false);
            valueCurrentThreshold[channel].setEnabled(false);
            checkCurrentThreshold[channel].setEnabled(false);
            checkERRORCodeLatching[channel].setEnabled(false);
            checkERRORLedLatching[channel].setEnabled(false);
            valueMinOkValue[channel].setEnabled(false);
            checkMinOkValue[channel].setEnabled(false);
            valueMaxOkValue[channel].setEnabled(false);
            checkMaxOkValue[channel].setEnabled(false);
            valueCPUTempMax[channel].setEnabled(false);
            checkCPUTempMax[channel].setEnabled(false);
            valueCPUTempMin[channel].setEnabled(false);
            checkCPUTempMin[channel].setEnabled(false);
            valueAlarmsDelay[channel].setEnabled(false);
        }
    }

    /**
     * Writes each device channel's settings into the jsoup document by element id, using the
     * 1-based channel number as the suffix; channel B's current min value, for example, goes to
     * diagnostics-sensor-ok-current-min-value-2. Values are written as the spinner value's
     * toString text, and flags as Yes or No. Objects.requireNonNull throws NullPointerException
     * for any missing id, which stops the report partway. The same document is edited in place and
     * returned.
     */
    @Override
    public Document report(Document document) {
        for (int channel = 0; channel < DeviceManager.device.getChannels(); channel++) {
            final int i = channel + 1;

            // Channel copy ?
            if (channel > 0) {
                // Only channels B and C have a copy element; channel A is never looked up.
                Objects.requireNonNull(document.getElementById("diagnostics-copy-channel-" + i)).text(checkCopyChannel[channel - 1].isSelected() ? "Yes" : "No");
            }
            // Sensor OK current min [mA]
            Objects.requireNonNull(document.getElementById("diagnostics-sensor-ok-current-min-value-" + i)).text(valueSensorOKCurrentMin[channel].getValue().toString());
            Objects.requireNonNull(document.getElementById("diagnostics-sensor-ok-current-min-error-" + i)).text(checkSensorOKCurrentMin[channel].isSelected() ? "Yes" : "No");
            // Sensor OK current max [mA]
            Objects.requireNonNull(document.getElementById("diagnostics-sensor-ok-current-max-value-" + i)).text(valueSensorOKCurrentMax[channel].getValue().toString());
            Objects.requireNonNull(document.getElementById("diagnostics-sensor-ok-current-max-error-" + i)).text(checkSensorOKCurrentMax[channel].isSelected() ? "Yes" : "No");
            // Sensor OK voltage min [V]
            Objects.requireNonNull(document.getElementById("diagnostics-sensor-ok-voltage-min-value-" + i)).text(valueSensorOKVoltageMin[channel].getValue().toString());
            Objects.requireNonNull(document.getElementById("diagnostics-sensor-ok-voltage-min-error-" + i)).text(checkSensorOKVoltageMin[channel].isSelected() ? "Yes" : "No");
            // Sensor OK voltage max [V]
            Objects.requireNonNull(document.getElementById("diagnostics-sensor-ok-voltage-max-value-" + i)).text(valueSensorOKVoltageMax[channel].getValue().toString());
            Objects.requireNonNull(document.getElementById("diagnostics-sensor-ok-voltage-max-error-" + i)).text(checkSensorOKVoltageMax[channel].isSelected() ? "Yes" : "No");
            // Wire breakage currente threshold
            Objects.requireNonNull(document.getElementById("diagnostics-wire-breakage-threshold-value-" + i)).text(valueCurrentThreshold[channel].getValue().toString());
            Objects.requireNonNull(document.getElementById("diagnostics-wire-breakage-threshold-error-" + i)).text(checkCurrentThreshold[channel].isSelected() ? "Yes" : "No");
            // Diagnostic status indication
            if (Float.parseFloat(Registers.getFirmwareVersion(0)) >= 4.44f) {
                // ERROR code latching
                Objects.requireNonNull(document.getElementById("diagnostics-error-code-latching-" + i)).text(checkERRORCodeLatching[channel].isSelected() ? "Yes" : "No");
                // ERROR LED latching
                Objects.requireNonNull(document.getElementById("diagnostics-error-led-latching-" + i)).text(checkERRORLedLatching[channel].isSelected() ? "Yes" : "No");
            }
            // System
            // V 5Volt min okay value
            Objects.requireNonNull(document.getElementById("diagnostics-5volt-min-ok-value-" + i)).text(valueMinOkValue[channel].getValue().toString());
            Objects.requireNonNull(document.getElementById("diagnostics-5volt-min-ok-error-" + i)).text(checkMinOkValue[channel].isSelected() ? "Yes" : "No");
            // V 5Volt max okay value
            Objects.requireNonNull(document.getElementById("diagnostics-5volt-max-ok-value-" + i)).text(valueMaxOkValue[channel].getValue().toString());
            Objects.requireNonNull(document.getElementById("diagnostics-5volt-max-ok-error-" + i)).text(checkMaxOkValue[channel].isSelected() ? "Yes" : "No");
            // CPU temp min
            Objects.requireNonNull(document.getElementById("diagnostics-cpu-temp-min-value-" + i)).text(valueCPUTempMin[channel].getValue().toString());
            Objects.requireNonNull(document.getElementById("diagnostics-cpu-temp-min-error-" + i)).text(checkCPUTempMin[channel].isSelected() ? "Yes" : "No");
            // CPU temp max
            Objects.requireNonNull(document.getElementById("diagnostics-cpu-temp-max-value-" + i)).text(valueCPUTempMax[channel].getValue().toString());
            Objects.requireNonNull(document.getElementById("diagnostics-cpu-temp-max-error-" + i)).text(checkCPUTempMax[channel].isSelected() ? "Yes" : "No");
            // Delay
            if (Float.parseFloat(Registers.getFirmwareVersion(0)) >= 5.95f) { // Alarms Delay
                // Written only for firmware 5.95 or later, like the latching rows above for 4.44,
                // matching the gates in readValues and allowEdit.
                Objects.requireNonNull(document.getElementById("diagnostics-alarms-delay-" + i)).text(valueAlarmsDelay[channel].getValue().toString());
            }
        }
        return document;
    }

    /**
     * Returns the stored array itself, so changes made through it act on this panel's widgets.
     */
    public CheckBox[] getCheckCurrentThreshold() {
        return checkCurrentThreshold;
    }

    /**
     * Returns the same spinner array the constructor received and laid out.
     */
    public Spinner[] getValueCurrentThreshold() {
        return valueCurrentThreshold;
    }

    /**
     * After OutputForm's own clean, resets every displayed channel, not just those on the device.
     * Defaults: current 0.1 to 25, voltage 22 to 26, 5 V 4.7 to 5.3, wire breakage 2, CPU 5 to 90,
     * delay 0, and all flags cleared.
     */
    @Override
    public void clean() {
        super.clean();
        for (int channel = 0; channel < (Application.display_simple ? 1 : 3); channel++) {
            // Copy channel
            if (channel > 0) {
                checkCopyChannel[channel - 1].setSelected(false);
            }
            checkSensorOKCurrentMin[channel].setSelected(false);
            checkSensorOKCurrentMax[channel].setSelected(false);
            checkSensorOKVoltageMin[channel].setSelected(false);
            checkSensorOKVoltageMax[channel].setSelected(false);
            checkMinOkValue[channel].setSelected(false);
            checkMaxOkValue[channel].setSelected(false);
            checkCurrentThreshold[channel].setSelected(false);
            checkERRORCodeLatching[channel].setSelected(false);
            checkERRORLedLatching[channel].setSelected(false);
            checkCPUTempMax[channel].setSelected(false);
            checkCPUTempMin[channel].setSelected(false);
            valueSensorOKCurrentMin[channel].setValue(0.1f);
            valueSensorOKCurrentMax[channel].setValue(25f);
            valueSensorOKVoltageMin[channel].setValue(22f);
            valueSensorOKVoltageMax[channel].setValue(26f);
            valueMinOkValue[channel].setValue(4.7f);
            valueMaxOkValue[channel].setValue(5.3f);
            valueCurrentThreshold[channel].setValue(2f);
            // Each CPU temperature reset is wrapped on its own, so an exception from one spinner
            // is logged with its message and cause and the remaining fields are still reset.
            try {
                valueCPUTempMax[channel].setValue(90D);
            } catch (Exception e) {
                MainWindow.logger.error(e.getMessage() + ": " + e.getCause());
            }
            try {
                valueCPUTempMin[channel].setValue(5D);
            } catch (Exception e) {
                MainWindow.logger.error(e.getMessage() + ": " + e.getCause());
            }
            valueAlarmsDelay[channel].setValue(0F);
        }
    }

    /**
     * Adds the row labels in column 1 and their information icons in column 3. The starting row
     * and the steps (+2 per field, +4 across a section title) must match the constructor's channel
     * loop. In full mode current min lands on row 10 and the alarm delay on row 38; in simple mode
     * every row is one pair higher.
     */
    private void initHeaders() {
        int row = 4;
        // Copy Channel
        if (!Application.display_simple) {
            final Label lblCopyChannel = new Label("Copy Channel A", SwingConstants.RIGHT, Application.LABEL_FONT, true);
            // Shares row 4 with the copy checkboxes of channels B and C; channel A's columns stay
            // empty on this row.
            add(lblCopyChannel, "1, " + row + ", fill, center");
            final InformationIcon iconCopyChannel = new InformationIcon("<html>[INPUT]<br><br>{SpeedSys T20 and T30 only}.<br><br>Allows to copy the parameters from channel A into Channel B and/or Channel C, after copying the parameters can be modified and stored or downloaded to the device.</html>");
            add(iconCopyChannel, "3," + row);
            row = row + 2;
        }
        // Skips the Value caption row and the Sensor title row.
        row = row + 4;
        // Sensor OK current min [mA]
        final Label lblSensorOKCurrentMin = new Label("Sensor OK current min [mA]", SwingConstants.RIGHT, Application.LABEL_FONT, true);
        add(lblSensorOKCurrentMin, "1, " + row + ", fill, center");
        final InformationIcon iconSensorOKCurrentMin = new InformationIcon("<html>[INPUT]<br><br>[Range Min 0.1mA / Max 25 mA]<br>[Default 1.0 mA]<br><br>The Sensor Ok detection is used for powered sensors with these settings the sensor can be monitored for wire breakage, short circuit and under load and overload conditions.</html>");
        add(iconSensorOKCurrentMin, "3, " + row + ", right, default");
        row = row + 2;
        // Sensor OK current max [mA]
        final Label lblSensorOKCurrentMax = new Label("Sensor OK current max [mA]", SwingConstants.RIGHT, Application.LABEL_FONT, true);
        add(lblSensorOKCurrentMax, "1, " + row + ", fill, center");
        final InformationIcon iconSensorOKCurrentMax = new InformationIcon("<html>[INPUT]<br><br>[Range Min 0.1mA / Max 25 mA]<br>[Default 20.0 mA]<br><br>The Sensor Ok detection is used for powered sensors with these settings the sensor can be monitored for wire breakage, short circuit and under load and overload conditions.</html>");
        add(iconSensorOKCurrentMax, "3, " + row + ", right, default");
        row = row + 2;
        // Sensor OK voltage min [V]
        final Label lblSensorOKVoltageMin = new Label("Sensor OK voltage min [V]", SwingConstants.RIGHT, Application.LABEL_FONT, true);
        add(lblSensorOKVoltageMin, "1, " + row + ", fill, center");
        final InformationIcon iconSensorOKVoltageMin = new InformationIcon("<html>\r\n"
                + "[INPUT]\r\n"
                + "<br><br>\r\n"
                + "[Range Min 22 V / Max 26 V]\r\n"
                + "<br>\r\n"
                + "[Default 23 V]\r\n"
                + "<br><br>\r\n"
                + "The Sensor Ok detection is used for powered sensors with these settings the sensor can be monitored for wire breakage, short circuit and under load and overload conditions.\r\n"
                + "</html>");
        add(iconSensorOKVoltageMin, "3, " + row + ", right, default");
        row = row + 2;
        // Sensor OK voltage max [V]
        final Label lblSensorOKVoltageMax = new Label("Sensor OK voltage max [V]", SwingConstants.RIGHT, Application.LABEL_FONT, true);
        add(lblSensorOKVoltageMax, "1, " + row + ", fill, center");
        final InformationIcon iconSensorOKVoltageMax = new InformationIcon("<html>\r\n"
                + "[INPUT]\r\n"
                + "<br><br>\r\n"
                + "[Range Min 22 V / Max 26 V ]\r\n"
                + "<br>\r\n"
                + "[Default 25 V]\r\n"
                + "<br><br>\r\n"
                + "The Sensor Ok detection is used for powered sensors with these settings the sensor can be monitored for wire breakage, short circuit and under load and overload conditions.\r\n"
                + "</html>");
        add(iconSensorOKVoltageMax, "3, " + row + ", right, default");
        row = row + 2;
        // Wire breakage Current threshold [mA]
        final Label lblCurrentThreshold = new Label("Wire breakage Current threshold [mA]", SwingConstants.RIGHT, Application.LABEL_FONT, true);
        add(lblCurrentThreshold, "1, " + row + ", fill, center");
        final InformationIcon iconCurrentThreshold = new InformationIcon("<html>\r\n"
                + "[INPUT]\r\n"
                + "<br><br>\r\n"
                + "[Range Min 0.1mA / Max 2.2 mA]\r\n"
                + "<br>\r\n"
                + "[Default 2.0 mA]\r\n"
                + "<br><br>\r\n"
                + "The wire breakage current threshold is used to detect the wire breakage or other sensor connection failure. A small current is flowing through the sensor when connected. In case of a connection failure, the current will drop to zero.\r\n"
                + "<br>\r\n"
                + "The wire breakage detection is only active at zero speed.\r\n"
                + "</html>");
        add(iconCurrentThreshold, "3, " + row + ", right, default");
        // Skips over the Diagnostic status indication title row to the first latching row.
        row = row + 4;
        // ERROR code latching
        final Label lblERRORCodeLatching = new Label("ERROR CODE Latching", SwingConstants.RIGHT, Application.LABEL_FONT, true);
        add(lblERRORCodeLatching, "1, " + row + ", fill, center");
        final InformationIcon iconERRORCodeLatching = new InformationIcon("<html>\r\n"
                + "[INPUT]\r\n"
                + "<br><br>\r\n"
                + "When selected the error code in the [Device Status] tab will only disappear after a HW or SW reset. <br>\r\n"
                + "When not selected, the error will disappear when the cause is removed.\r\n"
                + "</html>");
        add(iconERRORCodeLatching, "3, " + row);
        row = row + 2;
        // ERROR LED latching
        final Label lblERRORLedLatching = new Label("ERROR LED Latching", SwingConstants.RIGHT, Application.LABEL_FONT, true);
        add(lblERRORLedLatching, "1, " + row + ", fill, center");
        final InformationIcon iconERRORLedLatching = new InformationIcon("<html>\r\n"
                + "[INPUT]\r\n"
                + "<br><br>\r\n"
                + "When selected the error LED on the front of the units will keep flashing  until the cause is removed and after a HW or SW reset.<br> \r\n"
                + "When not selected, the error will disappear when the cause is removed.\r\n"
                + "</html>");
        add(iconERRORLedLatching, "3, " + row);
        // Skips over the System title row to the 5 V min row.
        row = row + 4;
        // V 5Volt min okay value
        final Label lblMinOkValue = new Label("V 5Volt min okay value", SwingConstants.RIGHT, Application.LABEL_FONT, true);
        add(lblMinOkValue, "1, " + row + ", fill, fill");
        final InformationIcon iconMinOkValue = new InformationIcon("<html>\r\n"
                + "[INPUT]\r\n"
                + "<br><br>\r\n"
                + "[Range Min  4.7V / Max  5.3 V]\r\n"
                + "<br>\r\n"
                + "[Default  4.8 V]\r\n"
                + "<br><br>\r\n"
                + "The V 5 Volt is an indication of the stability of the internal voltages. When drifting, the system is regarded unreliable. The min. and max. value can be monitored.\r\n"
                + "</html>");
        add(iconMinOkValue, "3, " + row);
        row = row + 2;
        // V 5Volt max okay value
        final Label lblMaxOkValue = new Label("V 5Volt max okay value", SwingConstants.RIGHT, Application.LABEL_FONT, true);
        add(lblMaxOkValue, "1, " + row + ", fill, fill");
        final InformationIcon iconMaxOkValue = new InformationIcon("<html>\r\n"
                + "[INPUT]\r\n"
                + "<br><br>\r\n"
                + "[Range Min 4.7V / Max 5.3V]\r\n"
                + "<br>\r\n"
                + "[Default  5.2 V]\r\n"
                + "<br><br>\r\n"
                + "The V 5 Volt is an indication of the stability of the internal voltages. When drifting the system is regarded unreliable. The min. and max. value can be monitored.\r\n"
                + "</html>");
        add(iconMaxOkValue, "3, " + row);
        row = row + 2;
        // CPU temp min
        final Label lblCPUTempMin = new Label("CPU temp min", SwingConstants.RIGHT, Application.LABEL_FONT, true);
        add(lblCPUTempMin, "1, " + row + ", fill, fill");
        final InformationIcon iconCPUTempMin = new InformationIcon("<html>[INPUT]<br><br>[Range Min -20\u00baC / Max + 110 \u00baC]<br>[Default + 5 \u00baC]<br><br>The CPU temperature is an indication of the ambient temperature. In case the ambient temperature is increasing the CPU temperature will increase. <br>90 degrees should be regarded as the highest allowable CPU temperature and 5 degrees as minimum value The and Min and Max value can be monitored.</html>");
        add(iconCPUTempMin, "3, " + row);
        row = row + 2;
        // CPU temp max
        final Label lblCPUTempMax = new Label("CPU temp max", SwingConstants.RIGHT, Application.LABEL_FONT, true);
        add(lblCPUTempMax, "1, " + row + ", fill, fill");
        final InformationIcon iconCPUTempMax = new InformationIcon("<html>[INPUT]<br><br>[Range Min -20\u00baC / Max + 110 \u00baC]<br>[Default + 90 \u00baC]<br><br>The CPU temperature is an indication of the ambient temperature. In case the ambient temperature is increasing the CPU temperature will increase.<br>90 degrees should be regarded as the highest allowable CPU temperature and 5 degrees as minimum value The and Min and Max value can be monitored.</html>");
        add(iconCPUTempMax, "3, " + row);
        // Skips over the Delay title row to the last row of the grid.
        row = row + 4;
        // Alarms Delay
        final Label lblAlarmsDelay = new Label("Alarms Delay [s]", SwingConstants.RIGHT, Application.LABEL_FONT, true);
        add(lblAlarmsDelay, "1, " + row + ", fill, fill");
        final InformationIcon iconAlarmsDelay = new InformationIcon("<html>\r\n"
                + "[INPUT]\r\n"
                + "<br><br>\r\n"
                + "[Range Min 0s / Max  100 s]<br>\r\n"
                + "[Default  0 s]<br><br>\r\n"
                + "The alarm delay function will delay  activating the diagnostic error.  Further  after the delay time is initiated by a <br>\r\n"
                + "diagnostic error, the error still needs to persist at the end of the set alarm delay error. If the condition is not met, <br>\r\n"
                + "the diagnostic alarm will be ignored.<br>\r\n"
                + "When set to zero, there will be no alarm delay, neither will a verification take place.\r\n"
                + "</html>");
        add(iconAlarmsDelay, "3, " + row);
    }

    /**
     * Attached to the Copy Channel A checkbox of channel B or C, so the channel it holds is 1 or 2
     * and its checkbox sits at channel - 1.
     */
    private class DisableChannelActionListener implements ActionListener {

        private final int channel;

        public DisableChannelActionListener(int channel) {
            this.channel = channel;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Unlike allowEdit, this ignores the panel's edit state: unticking the box enables the
            // channel's inputs, subject only to the sensor type and firmware checks, and ticking
            // it disables them.
            boolean state = !checkCopyChannel[channel - 1].isSelected();
            // Sensor OK current min [mA]
            valueSensorOKCurrentMin[channel].setEnabled(state);
            checkSensorOKCurrentMin[channel].setEnabled(state);
            // Sensor OK current max [mA]
            valueSensorOKCurrentMax[channel].setEnabled(state);
            checkSensorOKCurrentMax[channel].setEnabled(state);
            // Sensor OK voltage min [V]
            valueSensorOKVoltageMin[channel].setEnabled(state);
            checkSensorOKVoltageMin[channel].setEnabled(state);
            // Sensor OK voltage max [V]
            valueSensorOKVoltageMax[channel].setEnabled(state);
            checkSensorOKVoltageMax[channel].setEnabled(state);
            // Current threshold
            valueCurrentThreshold[channel].setEnabled(state & comboBoxSensorType.get(channel).getSelectedIndex() == 1);
            checkCurrentThreshold[channel].setEnabled(state & comboBoxSensorType.get(channel).getSelectedIndex() == 1);
            // ERROR code latching
            checkERRORCodeLatching[channel].setEnabled((state & Float.parseFloat(Registers.getFirmwareVersion(0)) >= 4.44f));
            // ERROR LED latching
            checkERRORLedLatching[channel].setEnabled((state & Float.parseFloat(Registers.getFirmwareVersion(0)) >= 4.44f));
            // V 5Volt min okay value
            valueMinOkValue[channel].setEnabled(state);
            checkMinOkValue[channel].setEnabled(state);
            // V 5Volt max okay value
            valueMaxOkValue[channel].setEnabled(state);
            checkMaxOkValue[channel].setEnabled(state);
            // CPU temp max
            valueCPUTempMax[channel].setEnabled(state);
            checkCPUTempMax[channel].setEnabled(state);
            // CPU temp min
            valueCPUTempMin[channel].setEnabled(state);
            checkCPUTempMin[channel].setEnabled(state);
            // Alarms Delay
            valueAlarmsDelay[channel].setEnabled(state & Float.parseFloat(Registers.getFirmwareVersion(0)) >= 5.95f);
        }
    }
}
