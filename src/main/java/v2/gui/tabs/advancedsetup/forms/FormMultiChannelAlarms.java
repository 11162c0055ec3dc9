/*
 * Builds a Swing panel of speed deviation and reverse rotation alarm settings on a five-column
 * FormLayout. Labels sit in column 1, info icons in column 3 and editable values in column 5.
 * readValues copies values from Registers into the controls, and writeValues turns the controls
 * back into two integer rows. report writes the shown values into an HTML report document, and
 * clean restores the defaults. allowEdit enables each control from the edit state, the device type
 * held by DeviceManager and the caller's input cross-connection combo. Only index 0 of the
 * per-column lists and the array is ever filled, read or written.
 */
package v2.gui.tabs.advancedsetup.forms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jsoup.nodes.Document;

import v2.Application;
import v2.gui.components.ComboBox;
import v2.gui.components.Spinner;
import v2.gui.tabs.OutputForm;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;
import v2.services.DeviceService.Type;

public class FormMultiChannelAlarms extends OutputForm {

    public FormMultiChannelAlarms(
        ComboBox valueSpeedDeviationChannels, 
        ArrayList<ComboBox> valueReverseRotationChannels,
        ComboBox comboBoxInputCrossConnection, 
        int startAddress, Integer[] numberOfRegisters, Integer[] regionGap) {
        // writeValues returns one row per register region, so the lengths of its rows must match
        // numberOfRegisters. TabAdvancedSetup passes 4 and 5.
        super(startAddress, numberOfRegisters, regionGap);

        this.comboBoxInputCrossConnection = comboBoxInputCrossConnection;

        this.valueSpeedDeviationChannels = valueSpeedDeviationChannels;
        this.valueReverseRotationChannels = valueReverseRotationChannels;

        // layout is a field initializer, so it is already built when this constructor body runs.
        // initHeaders and the loop below both read its column count.
        this.setLayout(layout);
        this.setBorder(new TitledBorder(null, "Multi Channel Alarm Settings for direct and voting alarms", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));

        // initHeaders places labels in column 1, icons in column 3 and separators in the odd rows.
        // The value controls below take column 5, rows 4 to 20.
        initHeaders();

        {
            // The model starts at 100, with a minimum of 5, a maximum of 1000 and a step of 1.
            // clean restores the same 100.
            valueSpeedDeviationLimit = new Spinner(new SpinnerNumberModel(100, 5, 1000, 1), "0");
            this.add(valueSpeedDeviationLimit, String.format("5, 4, fill, fill"));
        }
        {
            // The model starts at 10 and runs from 2 to 100. clean restores 10.
            valueSpeedDeviationHysteresis = new Spinner(new SpinnerNumberModel(10, 2, 100, 1), "0");
            this.add(valueSpeedDeviationHysteresis, String.format("5, 6, fill, fill"));
        }
        {
            // The model starts at 100 and runs from 0 to 10000, matching the millisecond label.
            // clean restores 100.
            valueSpeedDeviationDelay = new Spinner(new SpinnerNumberModel(100, 0, 10000, 1), "0");
            valueSpeedDeviationDelay.setMaximumSize(new Dimension(valueSpeedDeviationDelay.getSize().width, 20));
            this.add(valueSpeedDeviationDelay, String.format("5, 8, fill, fill"));
        }
        {
            // The order of the entries matters. writeValues sends the selected index (0 to 3), and
            // readValues selects by the register value, so reordering them would change the
            // meaning of stored settings.
            this.valueSpeedDeviationChannels.setModel(new DefaultComboBoxModel<>(new String[] { "A+B", "B+C", "C+A", "A+B+C" }));
            this.valueSpeedDeviationChannels.setFont(new Font("SansSerif", Font.PLAIN, 12));
            // The combo starts disabled. allowEdit later enables it only for devices above T20
            // while "Input C" is selected in the cross-connection combo.
            this.valueSpeedDeviationChannels.setEnabled(false);
            ((JLabel) this.valueSpeedDeviationChannels.getRenderer()).setHorizontalAlignment(SwingConstants.CENTER);
            this.add(this.valueSpeedDeviationChannels, String.format("5, 10, fill, fill"));
        }
        // One set of reverse rotation controls per value column, starting at column 5
        for (int token = 5, i = 0; token <= layout.getColumnCount(); token += 2, i++) {
            // Combo Reverse Rotation Channels
            {
                // The layout has five columns, so this loop runs once, with token 5 and i 0. The
                // caller's list must already hold at least one combo, or get(0) throws
                // IndexOutOfBoundsException.
                valueReverseRotationChannels.get(i).setModel(new DefaultComboBoxModel<>(new String[] { "A+B", "B+C", "C+A" }));
                ((JLabel)(valueReverseRotationChannels.get(i).getRenderer())).setHorizontalAlignment(SwingConstants.CENTER);
                valueReverseRotationChannels.get(i).setFont(new Font("SansSerif", Font.PLAIN, 12));
                valueReverseRotationChannels.add(valueReverseRotationChannels.get(i));
                valueReverseRotationChannels.get(i).setEnabled(false);
                // Rows 14, 16, 18 and 20 of value column token hold the four reverse rotation
                // controls.
                this.add(valueReverseRotationChannels.get(i), String.format(token + ", 14, fill, fill"));

                // Combo Reverse Rotation Window
                ComboBox rotationWindow = new ComboBox(new DefaultComboBoxModel<>(new String[] { "30 - 150", "210 - 330" }));
                // The window combo is created here rather than supplied. It is kept in
                // valueRotationWindow so the other methods can reach it by column index.
                valueRotationWindow.add(rotationWindow);
                this.add(rotationWindow, String.format(token + ", 16, fill, fill"));

                // Combo Reverse Rotation Direction Setting
                ComboBox directionSetting = new ComboBox(new DefaultComboBoxModel<>(new String[] { "Forward", "Reverse" }));
                valueDirectionSettings.add(directionSetting);
                this.add(directionSetting, String.format(token + ", 18, fill, fill"));

                // Spinner Rotation Direction Cutout Window
                valueRotationDirectionCutoutWindow[i] = new Spinner(new SpinnerNumberModel(120, 20, 500, 1), "0");
                this.add(valueRotationDirectionCutoutWindow[i], String.format(token + ", 20, fill, fill"));
            }
        }
    }

    /**
     * Each spinner value is parsed through its text and rounded. A Float of 100.6 gives "100.6"
     * and then 101, while an Integer 100 from clean gives "100" and then 100. Combos contribute
     * their selected index. The first row holds four speed deviation values and the second holds
     * five reverse rotation values, with a fixed 0 as its third entry.
     */
    @Override
    public int[][] writeValues(int channel) {
        //! Speed Deviation Values
        int spd_dev_limit = Math.round(Float.parseFloat(valueSpeedDeviationLimit.getValue().toString()));
        int spd_dev_hyst = Math.round(Float.parseFloat(valueSpeedDeviationHysteresis.getValue().toString()));
        int spd_dev_delay = Math.round(Float.parseFloat(valueSpeedDeviationDelay.getValue().toString()));
        int spd_dev_channels = valueSpeedDeviationChannels.getSelectedIndex(); // (A+B, B+C, C+A, A+B+C)
        
        //! Reverse Rotation Values
        int rev_rot_channels = valueReverseRotationChannels.get(0).getSelectedIndex(); // (A+B, B+C, C+A)
        int rev_rot_window = valueRotationWindow.get(0).getSelectedIndex();
        int rev_rot_setting = valueDirectionSettings.get(0).getSelectedIndex(); // (Forward, Reverse)
        int rev_rot_cutout = Math.round(Float.parseFloat(valueRotationDirectionCutoutWindow[0].getValue().toString()));
        return new int[][]{
            {spd_dev_limit, spd_dev_hyst, spd_dev_delay, spd_dev_channels},
            { rev_rot_channels, rev_rot_window,  0, rev_rot_setting, rev_rot_cutout }
        };
    }

    /**
     * The bitwise & evaluates every operand, so greaterThan is called on DeviceManager.device even
     * when state is false. A null device therefore throws here in either case.
     */
    @Override
    public void allowEdit(boolean state) {
        boolean inputCross;
        // getSelectedItem returns null when the cross-connection combo has nothing selected, and
        // calling equals on it throws. The catch treats that case as not cross-connected.
        try {
            inputCross = comboBoxInputCrossConnection.getSelectedItem().equals("Input C");
        }
        catch (NullPointerException e){
            inputCross = false;
        }
        // The three speed deviation spinners and the reverse rotation window, direction and cutout
        // controls need a device above T11. Both channel combos need a device above T20.
        valueSpeedDeviationLimit.setEnabled(state & DeviceManager.device.greaterThan(Type.T11));
        valueSpeedDeviationHysteresis.setEnabled(state & DeviceManager.device.greaterThan(Type.T11));
        valueSpeedDeviationDelay.setEnabled(state & DeviceManager.device.greaterThan(Type.T11));
        // For example, with a device above T20 and any selection other than "Input C", this combo
        // stays disabled even when state is true.
        valueSpeedDeviationChannels.setEnabled(state & DeviceManager.device.greaterThan(Type.T20) & inputCross);

        valueRotationWindow.get(0).setEnabled(state & DeviceManager.device.greaterThan(Type.T11));
        valueDirectionSettings.get(0).setEnabled(state & DeviceManager.device.greaterThan(Type.T11));
        valueRotationDirectionCutoutWindow[0].setEnabled(state & DeviceManager.device.greaterThan(Type.T11));
        // Only the column-0 controls are toggled. That covers all of them, because the constructor
        // fills just one column.
        valueReverseRotationChannels.get(0).setEnabled(state & DeviceManager.device.greaterThan(Type.T20));
    }

    /**
     * Spinners receive Float values, so their text later reads like "100.0" and writeValues parses
     * it back as a float. Combos are selected by the register value, which must lie within the
     * combo's entries, or setSelectedIndex throws IllegalArgumentException.
     */
    @Override
    public void readValues() {

        valueSpeedDeviationLimit.setValue(Registers.getSpeedDeviationLimit().floatValue());
        valueSpeedDeviationHysteresis.setValue(Registers.getSpeedDeviationHysteresis().floatValue());
        valueSpeedDeviationDelay.setValue(Registers.getSpeedDeviationDelay().floatValue());
        valueRotationWindow.get(0).setSelectedIndex(Registers.getReverseRotationWindow(0));
        valueDirectionSettings.get(0).setSelectedIndex(Registers.getDirectionSetting(0));
        valueRotationDirectionCutoutWindow[0].setValue((float) Registers.getRotationDirectionCutoutWindow(0));
        // For devices at T20 or below, the channel registers are not read and the first entry is
        // selected. This matches allowEdit keeping both channel combos disabled for those devices.
        valueSpeedDeviationChannels.setSelectedIndex(DeviceManager.device.greaterThan(Type.T20) ?
            Registers.getSpeedDeviationChannels() : 0);
        valueReverseRotationChannels.get(0).setSelectedIndex(DeviceManager.device.greaterThan(Type.T20) ?
            Registers.getReverseRotationChannels(0) : 0);
    }
    
    /**
     * Writes each control's shown text into the report element with the matching id and returns
     * the same document after changing it in place. requireNonNull makes a template that lacks any
     * of these ids fail with NullPointerException instead of silently skipping the field.
     */
    @Override
    public Document report(Document report_doc) {
	    // The loop body runs only for i = 0, so every reverse rotation id ends in "-1". The speed
	    // deviation ids use a fixed "-1" suffix regardless of i.
	    for (int i = 0; i < 1; i++) {

	        Objects.requireNonNull(report_doc.getElementById("multichannel-speed-deviation-limit-1"))
	        		.text(Objects.requireNonNull(valueSpeedDeviationLimit.getValue().toString()));    
	        Objects.requireNonNull(report_doc.getElementById("multichannel-speed-deviation-hysteresis-1"))
	        		.text(Objects.requireNonNull(valueSpeedDeviationHysteresis.getValue().toString()));    
	        Objects.requireNonNull(report_doc.getElementById("multichannel-speed-deviation-delay-1"))
	        		.text(Objects.requireNonNull(valueSpeedDeviationDelay.getValue().toString()));    
	        // The selected item, not the index, is written, so the report shows text such as
	        // "A+B+C". A combo with no selection throws NullPointerException at toString.
	        Objects.requireNonNull(report_doc.getElementById("multichannel-speed-deviation-channels-1"))
	        		.text(Objects.requireNonNull(valueSpeedDeviationChannels.getSelectedItem().toString()));    

	        Objects.requireNonNull(report_doc.getElementById("multichannel-reverse-rotation-channels-" + (i + 1)))
	        		.text(Objects.requireNonNull(valueReverseRotationChannels.get(i).getSelectedItem().toString()));    
	        Objects.requireNonNull(report_doc.getElementById("multichannel-reverse-rotation-window-" + (i + 1)))
	        		.text(Objects.requireNonNull(valueRotationWindow.get(i).getSelectedItem().toString()));    
	        Objects.requireNonNull(report_doc.getElementById("multichannel-reverse-rotation-direction-setting-" + (i + 1)))
	        		.text(Objects.requireNonNull(valueDirectionSettings.get(i).getSelectedItem().toString()));    
	        Objects.requireNonNull(report_doc.getElementById("multichannel-reverse-rotation-cutout-speed-window-" + (i + 1)))
	        		.text(Objects.requireNonNull(valueRotationDirectionCutoutWindow[i].getValue().toString()));  
	    }

	    return report_doc;
	}
    @Override
    public void clean() {
        // super.clean runs first. The values set here match the initial values of the spinner
        // models and the first entry of each combo, so a cleaned form looks the same as a newly
        // built one.
        super.clean();
        valueSpeedDeviationLimit.setValue(100);
        valueSpeedDeviationHysteresis.setValue(10);
        valueSpeedDeviationDelay.setValue(100);
        valueSpeedDeviationChannels.setSelectedIndex(0);
        valueReverseRotationChannels.get(0).setSelectedIndex(0);
        valueRotationWindow.get(0).setSelectedIndex(0);
        valueDirectionSettings.get(0).setSelectedIndex(0);
        // Integers are set here while readValues sets Floats. writeValues handles both because it
        // parses the text of either form.
        valueRotationDirectionCutoutWindow[0].setValue(120);
    }

    /**
     * Fills column 1 with right-aligned labels and column 3 with info icons that carry HTML
     * tooltips, on the even rows 4 to 20. Section titles and separators span every column.
     */
    public void initHeaders() {
        //* CONSTRUCTION - Strategic Headers
        JLabel speedDeviation = new JLabel("Speed Deviation (SDEV)");
        speedDeviation.setFont(new Font("SansSerif", Font.BOLD, 14));
        speedDeviation.setHorizontalAlignment(SwingConstants.CENTER);
        // The title spans all columns and rows 1 and 2, so it covers the first gap row as well as
        // the first button row.
        this.add(speedDeviation, "1, 1, " + layout.getColumnCount() + ", 2, fill, fill");

        JLabel lblSpeedDeviationLimit = new JLabel("Speed Deviation Limit [RPM]");
        lblSpeedDeviationLimit.setFont(new Font("SansSerif", Font.BOLD, 13));
        lblSpeedDeviationLimit.setHorizontalAlignment(SwingConstants.RIGHT);
        this.add(lblSpeedDeviationLimit, "1, 4, fill, fill");
        //* ICON
        JLabel iconSpeedDeviationLimit = new JLabel();
        iconSpeedDeviationLimit.setIcon(new ImageIcon(Application.info_icon));
        iconSpeedDeviationLimit.setToolTipText("<html>\r\n"
                + "    [INPUT] \r\n"
                + "    <br><br>\r\n"
                + "    The limit defines the maximum spread between the channels selected under the Channels.\r\n"
                + "</html>\r\n");
        this.add(iconSpeedDeviationLimit, "3, 4, center, center");

        JLabel lblSpeedDeviationHysteresis = new JLabel("Hysteresis [RPM]");
        lblSpeedDeviationHysteresis.setFont(new Font("SansSerif", Font.BOLD, 13));
        lblSpeedDeviationHysteresis.setHorizontalAlignment(SwingConstants.RIGHT);
        this.add(lblSpeedDeviationHysteresis, "1, 6, fill, fill");
        //* ICON
        JLabel iconSpeedDeviationHysteresis = new JLabel();
        iconSpeedDeviationHysteresis.setIcon(new ImageIcon(Application.info_icon));
        iconSpeedDeviationHysteresis.setToolTipText("<html>\r\n"
                + "    [INPUT] \r\n"
                + "    <br><br>\r\n"
                + "    A un-latched Speed Deviation Limit will be reset when the deviation drops below the limit value minus the hysteresis value.\r\n"
                + "</html>");
        this.add(iconSpeedDeviationHysteresis, "3, 6, center, center");

        JLabel lblSpeedDeviationDelay = new JLabel("Delay [ms]");
        lblSpeedDeviationDelay.setFont(new Font("SansSerif", Font.BOLD, 13));
        lblSpeedDeviationDelay.setHorizontalAlignment(SwingConstants.RIGHT);
        this.add(lblSpeedDeviationDelay, "1, 8, fill, fill");
        //* ICON
        JLabel iconSpeedDeviationDelay = new JLabel();
        iconSpeedDeviationDelay.setIcon(new ImageIcon(Application.info_icon));
        iconSpeedDeviationDelay.setToolTipText("<html>\r\n"
                + "    [INPUT] \r\n"
                + "    <br><br>\r\n"
                + "    The delay slows down the response of the output of the function by the duration of the programmed time, this time is added to the total reaction time of this function. <br>\r\n"
                + "    Note: that the alarm is only initiated if the alarm conditions are continuously met during this time frame of the delay.\r\n"
                + "</html>");
        this.add(iconSpeedDeviationDelay, "3, 8, center, center");

        JLabel lblSpeedDeviationChannels = new JLabel("Channels");
        lblSpeedDeviationChannels.setFont(new Font("SansSerif", Font.BOLD, 13));
        lblSpeedDeviationChannels.setHorizontalAlignment(SwingConstants.RIGHT);
        this.add(lblSpeedDeviationChannels, "1, 10, fill, fill");
        //* ICON
        JLabel iconSpeedDeviationChannels = new JLabel();
        iconSpeedDeviationChannels.setIcon(new ImageIcon(Application.info_icon));
        iconSpeedDeviationChannels.setToolTipText("<html>\r\n"
                + "    [INPUT]\r\n"
                + "    <br><br>\r\n"
                + "    The selected channels are used to compare the speed and establish if a speed deviation \r\n"
                + "</html>");
        this.add(iconSpeedDeviationChannels, "3, 10, center, center");

        JLabel reverseRotation = new JLabel("Reverse Rotation (REVR)");
        reverseRotation.setFont(new Font("SansSerif", Font.BOLD, 14));
        reverseRotation.setHorizontalAlignment(SwingConstants.CENTER);
        // This title is one row high, on row 12, between the separators at rows 11 and 13.
        this.add(reverseRotation, "1, 12," + layout.getColumnCount() + ", 1, fill, fill");

        JLabel reverseRotationChannels = new JLabel("Channels");
        reverseRotationChannels.setFont(new Font("SansSerif", Font.BOLD, 13));
        reverseRotationChannels.setHorizontalAlignment(SwingConstants.RIGHT);
        this.add(reverseRotationChannels, "1, 14, fill, fill");
        //* ICON
        JLabel iconReverseRotationChannels = new JLabel();
        iconReverseRotationChannels.setIcon(new ImageIcon(Application.info_icon));
        iconReverseRotationChannels.setToolTipText("<html>\r\n"
                + "[INPUT]\r\n"
                + "<br><br>\r\n"
                + "T20 \u2013 T30 Only<br>\r\n"
                + "With the field channels, the inputs for comparing are selected. T20, A+B, T30 A+B, B+C, C+A\r\n"
                + "</html>");
        this.add(iconReverseRotationChannels, "3, 14, center, center");

        JLabel reverseRotationWindow = new JLabel("Rotation Window [DEG]");
        reverseRotationWindow.setFont(new Font("SansSerif", Font.BOLD, 13));
        reverseRotationWindow.setHorizontalAlignment(SwingConstants.RIGHT);
        this.add(reverseRotationWindow, "1, 16, fill, fill");
        //* ICON
        JLabel iconReverseRotationWindow = new JLabel();
        iconReverseRotationWindow.setIcon(new ImageIcon(Application.info_icon));
        iconReverseRotationWindow.setToolTipText("<html>\r\n"
                + "[INPUT]\r\n"
                + "<br><br>\r\n"
                + "Selection (30-150) or (210-330)\r\n"
                + "<br><br>\r\n"
                + "T20-T30 only<br>\r\n"
                + "The Rotating Window defines the difference between the angles that are allowed for detecting Reverse Rotation. When<br>\r\n"
                + "the Angels are outside the selected window, Reverse Rotation can not be detected.\r\n"
                + "</html>");
        this.add(iconReverseRotationWindow, "3, 16, center, center");

        JLabel directionSetting = new JLabel("Direction setting (FORWARD/REVERSE)");
        directionSetting.setFont(new Font("SansSerif", Font.BOLD, 13));
        directionSetting.setHorizontalAlignment(SwingConstants.RIGHT);
        this.add(directionSetting, "1, 18, fill, fill");
        //* ICON
        JLabel iconReverseRotationDirectionSetting = new JLabel();
        iconReverseRotationDirectionSetting.setIcon(new ImageIcon(Application.info_icon));
        iconReverseRotationDirectionSetting.setToolTipText("<html>\r\n"
                + "[INPUT]\r\n"
                + "<br><br>\r\n"
                + "Selection (FORWARD) or (REVERSE)\r\n"
                + "<br><br>\r\n"
                + "T20-T30 only<br>\r\n"
                + "Forward or reverse is a label that is attached to define which rotation direction is regarded as the safe<br>\r\n"
                + "condition (forward) and the alarm (reverse) condition.\r\n"
                + "</html>");
        this.add(iconReverseRotationDirectionSetting, "3, 18, center, center");

        JLabel rotationDirectionCutOutWindow = new JLabel("Rotation Direction cut out speed window [RPM]");
        rotationDirectionCutOutWindow.setFont(new Font("SansSerif", Font.BOLD, 13));
        rotationDirectionCutOutWindow.setHorizontalAlignment(SwingConstants.RIGHT);
        this.add(rotationDirectionCutOutWindow, "1, 20, fill, fill");
        //* ICON
        JLabel iconReverseRotationCutOutWindow = new JLabel();
        iconReverseRotationCutOutWindow.setIcon(new ImageIcon(Application.info_icon));
        iconReverseRotationCutOutWindow.setToolTipText("<html>\r\n"
                + "[INPUT]\r\n"
                + "<br><br>\r\n"
                + "T20 \u2013 T30 Only<br>\r\n"
                + "The cut out speed defines above which speed the function is frozen.\r\n"
                + "</html>");
        this.add(iconReverseRotationCutOutWindow, "3, 20, center, center");

        //* CONSTRUCTION - Separated Spots
        JSeparator separator = new JSeparator();
        // This separator is on row 3, between the speed deviation title and the first input row at
        // row 4.
        this.add(separator, "1, 3, " + layout.getColumnCount() + ", 1, fill, center");

        separator = new JSeparator();
        this.add(separator, "1, 11, " + layout.getColumnCount() + ", 1, fill, bottom");

        separator = new JSeparator();
        this.add(separator, "1, 13, " + layout.getColumnCount() + ", 1, fill, center");

    }

    /**
     * There are five columns: label, gap, icon, gap, and a growing value column. The twenty rows
     * alternate between gap rows (odd) and button-height rows (even), so every control sits on an
     * even row. Adding two columns makes the constructor loop run once more. The cutout array
     * holds two spinners, so a third value column would throw ArrayIndexOutOfBoundsException.
     */
    private final FormLayout layout = new FormLayout(new ColumnSpec[] {
        ColumnSpec.decode("max(98dlu;default)"),
        FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
        FormSpecs.DEFAULT_COLSPEC,
        FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
        FormSpecs.GROWING_BUTTON_COLSPEC,}, new RowSpec[] {
        FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
        FormSpecs.BUTTON_ROWSPEC,
        FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
        FormSpecs.BUTTON_ROWSPEC,
        FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
        FormSpecs.BUTTON_ROWSPEC,
        FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
        FormSpecs.BUTTON_ROWSPEC,
        FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
        FormSpecs.BUTTON_ROWSPEC,
        FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
        FormSpecs.BUTTON_ROWSPEC,
        FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
        FormSpecs.BUTTON_ROWSPEC,
        FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
        FormSpecs.BUTTON_ROWSPEC,
        FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
        FormSpecs.BUTTON_ROWSPEC,
        FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
        FormSpecs.BUTTON_ROWSPEC,});

    // Combos
    private final ComboBox comboBoxInputCrossConnection, valueSpeedDeviationChannels;
    /**
     * This list is supplied by the caller. The constructor replaces the model, font and renderer
     * alignment of its first combo.
     */
    private final ArrayList<ComboBox> valueReverseRotationChannels;
    /**
     * Each list gets one combo per loop pass, so with the current layout only index 0 exists.
     */
    private final ArrayList<ComboBox> valueRotationWindow = new ArrayList<>(2), valueDirectionSettings = new ArrayList<>(2);

    // Value Spinners
    private final Spinner valueSpeedDeviationLimit, valueSpeedDeviationHysteresis, valueSpeedDeviationDelay;
    /**
     * The array is sized for two value columns. With the current layout only index 0 is filled,
     * and the others stay null.
     */
    private final Spinner[] valueRotationDirectionCutoutWindow = new Spinner[2];
    private static final long serialVersionUID = 1L;
}
