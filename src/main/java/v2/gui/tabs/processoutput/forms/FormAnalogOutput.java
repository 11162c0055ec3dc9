/*
 * A Swing panel for viewing and editing analog output settings for up to three channels, A to C.
 * It lays controls out in a JGoodies FormLayout grid: labels go in column 1, info icons in column
 * 3, and each channel's controls in columns 5, 7 and 9. readValues fills the controls from
 * Registers for the channels the device reports and resets the rest to defaults, and allowEdit
 * enables only those reported channels. writeValues packs one channel into twelve 16-bit words,
 * report copies values into an HTML document by element id, and clean resets every built channel.
 * Ticking a copy box for B or C disables that channel's controls and makes writeValues send
 * channel A's values instead.
 */
package v2.gui.tabs.processoutput.forms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jsoup.nodes.Document;

import v2.Application;
import v2.gui.tabs.OutputForm;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;

public class FormAnalogOutput extends OutputForm {

	private static final long serialVersionUID = 1L;
	public final static int START_ADDRESS = 5572;
    /**
     * N_REGISTERS holds a single entry, 12, which equals the number of words in the one row that
     * writeValues returns.
     */
    public final static int[] N_REGISTERS = new int[]{12};
    public final static int[] REGION_GAP = new int[]{88};

    /**
     * Holds one header label per channel column, plus two vertical separators and one horizontal
     * separator, all filled by initHeaders.
     */
    private final JLabel[] channels = new JLabel[3];
    private final JSeparator[] separators = new JSeparator[3];

    /**
     * Has only two slots because channel A has no copy option: index channel - 1 maps channel B to
     * 0 and channel C to 1.
     */
    private final JCheckBox[] checkCopyChannel = new JCheckBox[2];
    /**
     * These per-channel arrays are indexed by channel, so 0 is A, 1 is B and 2 is C; in simple
     * display mode only index 0 is ever created and the other slots stay null.
     */
    private final JSpinner[] spinnerSpeedValueFor4mA = new JSpinner[3];
    private final JSpinner[] spinnerSpeedValueFor20mA = new JSpinner[3];
    private final JSpinner[] spinnerAnalogOutputRangeLow = new JSpinner[3];
    private final JSpinner[] spinnerAnalogOutputRangeHigh = new JSpinner[3];
    private final JCheckBox[] checkDiagnosticActive = new JCheckBox[3];
    private final JCheckBox[] checkDiagnosticLatching = new JCheckBox[3];
    private final JSpinner[] spinnerAnalogOutputErrorValue = new JSpinner[3];

    /**
     * The three arguments go straight to OutputForm. Every input control is created disabled, and
     * stays that way until allowEdit turns on the ones the connected device has.
     */
    public FormAnalogOutput(int startAddress, Integer[] numberOfRegisters, Integer[] regionGap) {
        super(startAddress, numberOfRegisters, regionGap);
        setBorder(new TitledBorder(null, "Analog Output", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));
        // Odd columns hold content: 1 for labels, 3 for icons, and 5, 7, 9 for channels A to C,
        // with gap columns between them. Even rows hold content: 2 for headers, 4 for copy boxes,
        // and 6 to 18 for the settings. Odd rows are gaps, and row 3 also carries the horizontal
        // separator.
        setLayout(
                new FormLayout(
                        new ColumnSpec[]{
                                ColumnSpec.decode("max(118dlu;default)"),
                                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                                FormSpecs.DEFAULT_COLSPEC,
                                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                                FormSpecs.GROWING_BUTTON_COLSPEC,
                                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                                FormSpecs.GROWING_BUTTON_COLSPEC,
                                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                                FormSpecs.GROWING_BUTTON_COLSPEC,
                        },
                        new RowSpec[]{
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
                        }
                )
        );

        // Places the channel headers in row 2 and the separators. FormLayout positions come from
        // the constraint strings, so the order of add calls does not change the layout.
        initHeaders();

        JLabel lblCopyChannel = new JLabel("Copy Channel A");
        lblCopyChannel.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCopyChannel.setFont(new Font("SansSerif", Font.BOLD, 13));
        add(lblCopyChannel, "1, 4, right, fill");
        JLabel iconCopyChannel = new JLabel();
        iconCopyChannel.setIcon(new ImageIcon(Application.info_icon));
        iconCopyChannel.setToolTipText("<html>" +
        		"[INPUT]<br><br>" +
                "Allows to copy the parameters from channel A into Channel B and/or Channel C, " +
                "after copying the parameters can be modified.</html>");
        add(iconCopyChannel, "3, 4, fill, fill");

        JLabel lblSpeedValueFor4mA = new JLabel("Speed Value for 4 mA [RPM]");
        lblSpeedValueFor4mA.setHorizontalAlignment(SwingConstants.RIGHT);
        lblSpeedValueFor4mA.setFont(new Font("SansSerif", Font.BOLD, 13));
        add(lblSpeedValueFor4mA, "1, 6, right, fill");
        JLabel iconSpeedValueFor4mA = new JLabel();
        iconSpeedValueFor4mA.setIcon(new ImageIcon(Application.info_icon));
        iconSpeedValueFor4mA.setToolTipText("<html>\r\n" +
        		"[OUTPUT]\r\n" +
                "<br><br>\r\n" +
                "Calibrates the minimum value of the output.\r\n" +
                "<br>\r\n" +
                "Note that the output can be configured for the complete range of the application or a split range (e.g., 1,000 \u2013 2,500 RPM).\r\n" +
                "</html>");
        add(iconSpeedValueFor4mA, "3, 6, fill, fill");

        JLabel lblSpeedValueFor20mA = new JLabel("Speed Value for 20 mA [RPM]");
        lblSpeedValueFor20mA.setHorizontalAlignment(SwingConstants.RIGHT);
        lblSpeedValueFor20mA.setFont(new Font("SansSerif", Font.BOLD, 13));
        add(lblSpeedValueFor20mA, "1, 8, right, fill");
        JLabel iconSpeedValueFor20mA = new JLabel();
        iconSpeedValueFor20mA.setIcon(new ImageIcon(Application.info_icon));
        iconSpeedValueFor20mA.setToolTipText("<html>\r\n" +
        		"[OUTPUT]\r\n" +
                "<br><br>\r\n" +
                "Calibrates the maximum value of the output.\r\n" +
                "<br>\r\n" +
                "Note that the output can be configured for the complete range of the application or a split range (e.g., 1,000 \u2013 2,500 RPM).\r\n" +
                "</html>");
        add(iconSpeedValueFor20mA, "3, 8, fill, fill");

        JLabel lblAnalogOutputRangeLow = new JLabel("Analog output range low [mA]");
        lblAnalogOutputRangeLow.setHorizontalAlignment(SwingConstants.RIGHT);
        lblAnalogOutputRangeLow.setFont(new Font("SansSerif", Font.BOLD, 13));
        add(lblAnalogOutputRangeLow, "1, 10, right, fill");
        JLabel iconAnalogOutputRange = new JLabel();
        iconAnalogOutputRange.setIcon(new ImageIcon(Application.info_icon));
        iconAnalogOutputRange.setToolTipText("<html>\r\n" +
        		"[INPUT]\r\n" +
                "<br><br>\r\n" +
                "The output range defines the possible range of the 4-20 mA output. " +
                "When exceeding the defined values for the 4-20 range, the output will be limited to the output range values\r\n" +
                "</html>");
        // The constraint spans one column and three rows, 10 to 12, so this single icon sits
        // beside both the range low and range high labels; that is why row 12 gets no icon of its
        // own.
        add(iconAnalogOutputRange, "3, 10, 1, 3, fill, fill");

        JLabel lblAnalogOutputRangeHigh = new JLabel("Analog output range high [mA]");
        lblAnalogOutputRangeHigh.setHorizontalAlignment(SwingConstants.RIGHT);
        lblAnalogOutputRangeHigh.setFont(new Font("SansSerif", Font.BOLD, 13));
        add(lblAnalogOutputRangeHigh, "1, 12, right, fill");

        JLabel lblDiagnosticActive = new JLabel("Diagnostic Active");
        lblDiagnosticActive.setHorizontalAlignment(SwingConstants.RIGHT);
        lblDiagnosticActive.setFont(new Font("SansSerif", Font.BOLD, 13));
        add(lblDiagnosticActive, "1, 14, right, fill");
        JLabel iconDiagnosticActive = new JLabel();
        iconDiagnosticActive.setIcon(new ImageIcon(Application.info_icon));
        iconDiagnosticActive.setToolTipText("<html>\r\n" +
        		"[INPUT]\r\n" +
                "<br><br>\r\n" +
                "When enabled, a diagnostic error  will drive the A-out current to the set Error Output Range value.\r\n" +
                "</html>");
        add(iconDiagnosticActive, "3, 14, fill, fill");

        JLabel lblDiagnosticLatching = new JLabel("Diagnostic Latching");
        lblDiagnosticLatching.setHorizontalAlignment(SwingConstants.RIGHT);
        lblDiagnosticLatching.setFont(new Font("SansSerif", Font.BOLD, 13));
        add(lblDiagnosticLatching, "1, 16, right, fill");
        JLabel iconDiagnosticLatching = new JLabel();
        iconDiagnosticLatching.setIcon(new ImageIcon(Application.info_icon));
        iconDiagnosticLatching.setToolTipText("<html>\r\n" +
        		"[INPUT]\r\n" +
                "<br><br>\r\n" +
                "When enabling Latching, the error state will be hold until the error is removed and a reset is performed.\r\n" +
                "</html>");
        add(iconDiagnosticLatching, "3, 16, fill, fill");

        JLabel lblAnalogOutputErrorValue = new JLabel("Analog output error value [mA]");
        lblAnalogOutputErrorValue.setHorizontalAlignment(SwingConstants.RIGHT);
        lblAnalogOutputErrorValue.setFont(new Font("SansSerif", Font.BOLD, 13));
        add(lblAnalogOutputErrorValue, "1, 18, right, fill");
        JLabel iconAnalogOutputErrorValue = new JLabel();
        iconAnalogOutputErrorValue.setIcon(new ImageIcon(Application.info_icon));
        iconAnalogOutputErrorValue.setToolTipText("<html>\r\n" +
        		"[INPUT]\r\n" +
                "<br><br>\r\n" +
                "The error output current is the output current when a diagnostic error occurs. " +
                "This can be configured from 2.4 till 3.6 mA.\r\n" +
                "</html>");
        add(iconAnalogOutputErrorValue, "3, 18, fill, fill");

        // col starts at 5 and rises by 2, so channel 0 goes to column 5, 1 to column 7 and 2 to
        // column 9. In simple display mode only channel A is built.
        for (int channel = 0, col = 5; channel < (Application.display_simple ? 1 : 3); ++channel, col += 2) {
            // Only channels B and C get a copy box, placed in row 4 of their own column.
            if (channel != 0) {
                checkCopyChannel[channel - 1] = new JCheckBox("Y/N");
                checkCopyChannel[channel - 1].setHorizontalAlignment(SwingConstants.CENTER);
                checkCopyChannel[channel - 1].setEnabled(false);
                // Each listener keeps its own channel number, so toggling B's box only affects
                // column 7 and toggling C's box only affects column 9.
                checkCopyChannel[channel - 1].addActionListener(new DisableChannelActionListener(channel));
                // The concatenation already builds the full constraint, for example "7, 4, fill,
                // fill" for channel B. It has no format specifiers, so String.format returns it
                // unchanged.
                add(checkCopyChannel[channel - 1], String.format(col + ", 4, fill, fill"));
            }
            // SpinnerNumberModel takes value, minimum, maximum and step: here the default is 0,
            // the range is 0 to 2,100,000 and the step is 0.1. The values are Doubles, which later
            // code parses through toString.
            spinnerSpeedValueFor4mA[channel] = new JSpinner(new SpinnerNumberModel(0., 0., 2100000., 0.1));
            spinnerSpeedValueFor4mA[channel].setFont(new Font("SansSerif", Font.PLAIN, 12));
            // The "#,##0.0" pattern groups thousands, so 2500 shows as "2,500.0".
            spinnerSpeedValueFor4mA[channel].setEditor(new JSpinner.NumberEditor(spinnerSpeedValueFor4mA[channel], "#,##0.0"));
            spinnerSpeedValueFor4mA[channel].setEnabled(false);
            ((JSpinner.DefaultEditor) spinnerSpeedValueFor4mA[channel].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
            add(spinnerSpeedValueFor4mA[channel], String.format(col + ", 6, fill, fill"));

            // The default of 5000 is repeated in readValues and clean; all three places must
            // change together.
            spinnerSpeedValueFor20mA[channel] = new JSpinner(new SpinnerNumberModel(5000., 0., 2100000., 0.1));
            spinnerSpeedValueFor20mA[channel].setFont(new Font("SansSerif", Font.PLAIN, 12));
            spinnerSpeedValueFor20mA[channel].setEditor(new JSpinner.NumberEditor(spinnerSpeedValueFor20mA[channel], "#,##0.0"));
            spinnerSpeedValueFor20mA[channel].setEnabled(false);
            ((JSpinner.DefaultEditor) spinnerSpeedValueFor20mA[channel].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
            add(spinnerSpeedValueFor20mA[channel], String.format(col + ", 8, fill, fill"));

            // The default of 3.8 mA and the bounds of 3.6 to 21 mA are shared with range high. The
            // defaults are also restated in readValues and clean.
            spinnerAnalogOutputRangeLow[channel] = new JSpinner(new SpinnerNumberModel(3.8, 3.6, 21., 0.1));
            spinnerAnalogOutputRangeLow[channel].setFont(new Font("SansSerif", Font.PLAIN, 12));
            spinnerAnalogOutputRangeLow[channel].setEditor(new JSpinner.NumberEditor(spinnerAnalogOutputRangeLow[channel], "#0.0"));
            spinnerAnalogOutputRangeLow[channel].setEnabled(false);
            ((JSpinner.DefaultEditor) spinnerAnalogOutputRangeLow[channel].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
            add(spinnerAnalogOutputRangeLow[channel], String.format(col + ", 10, fill, fill"));

            // The default is 20.5 mA, with the same 3.6 to 21 mA bounds as range low. Nothing here
            // forces low to stay below high.
            spinnerAnalogOutputRangeHigh[channel] = new JSpinner(new SpinnerNumberModel(20.5, 3.6, 21., 0.1));
            spinnerAnalogOutputRangeHigh[channel].setFont(new Font("SansSerif", Font.PLAIN, 12));
            spinnerAnalogOutputRangeHigh[channel].setEditor(new JSpinner.NumberEditor(spinnerAnalogOutputRangeHigh[channel], "#0.0"));
            spinnerAnalogOutputRangeHigh[channel].setEnabled(false);
            ((JSpinner.DefaultEditor) spinnerAnalogOutputRangeHigh[channel].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
            add(spinnerAnalogOutputRangeHigh[channel], String.format(col + ", 12, fill, fill"));

            checkDiagnosticActive[channel] = new JCheckBox("Y/N");
            checkDiagnosticActive[channel].setHorizontalAlignment(SwingConstants.CENTER);
            checkDiagnosticActive[channel].setEnabled(false);
            add(checkDiagnosticActive[channel], String.format(col + ", 14, fill, fill"));

            checkDiagnosticLatching[channel] = new JCheckBox("Y/N");
            checkDiagnosticLatching[channel].setHorizontalAlignment(SwingConstants.CENTER);
            checkDiagnosticLatching[channel].setEnabled(false);
            add(checkDiagnosticLatching[channel], String.format(col + ", 16, fill, fill"));

            // The bounds of 2.4 to 3.6 mA match the range given in the tooltip, and the default
            // sits at the upper bound.
            spinnerAnalogOutputErrorValue[channel] = new JSpinner(new SpinnerNumberModel(3.6, 2.4, 3.6, 0.1));
            spinnerAnalogOutputErrorValue[channel].setFont(new Font("SansSerif", Font.PLAIN, 12));
            spinnerAnalogOutputErrorValue[channel].setEditor(new JSpinner.NumberEditor(spinnerAnalogOutputErrorValue[channel], "0.0"));
            spinnerAnalogOutputErrorValue[channel].setEnabled(false);
            ((JSpinner.DefaultEditor) spinnerAnalogOutputErrorValue[channel].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
            add(spinnerAnalogOutputErrorValue[channel], String.format(col + ", 18, fill, fill"));
        }
    }

    /**
     * Called once from the constructor. It adds one header per built channel, and computes the
     * letter as (char)(channel + 'A'), so 0, 1 and 2 give A, B and C.
     */
    protected void initHeaders() {
        for (int channel = 0, col = 5; channel < (Application.display_simple ? 1 : 3); ++channel, col += 2) {
            channels[channel] = new JLabel("Channel " + (char) (channel + 'A'));
            channels[channel].setHorizontalAlignment(SwingConstants.CENTER);
            channels[channel].setFont(new Font("SansSerif", Font.BOLD, 14));
            add(channels[channel], String.format(col + ", 2, fill, fill"));
        }

        // The vertical separators sit in gap columns 6 and 8 and span 17 rows, 2 to 18, dividing
        // the three channel columns. They are added even when only channel A is built.
        separators[0] = new JSeparator();
        separators[0].setOrientation(SwingConstants.VERTICAL);
        add(separators[0], "6,2,1,17,center,fill");

        separators[1] = new JSeparator();
        separators[1].setOrientation(SwingConstants.VERTICAL);
        add(separators[1], "8,2,1,17,center,fill");

        // With the default horizontal orientation, this separator spans five columns, 5 to 9, in
        // gap row 3, underlining the headers.
        separators[2] = new JSeparator();
        add(separators[2], "5,3,5,1,fill,center");
    }

    /**
     * Two loops share one channel counter. The first reads every channel the device reports from
     * Registers, and the second resumes where the first stopped and resets the remaining built
     * channels to the constructor defaults. For example, a one-channel device on the full display
     * reads A and resets B and C. Copy boxes are cleared only for channels that are reset.
     */
    @Override
    public void readValues() {
        int channel = 0;

        for (; channel < DeviceManager.device.getChannels(); ++channel) {
            // Each Registers value is turned into a Double through its string form before it is
            // set, because the spinner models hold Doubles.
            spinnerSpeedValueFor4mA[channel].setValue(Double.valueOf(Registers.getAOutV4mA(channel).toString()));
            spinnerSpeedValueFor20mA[channel].setValue(Double.valueOf(Registers.getAOutV20mA(channel).toString()));
            spinnerAnalogOutputRangeLow[channel].setValue(Double.valueOf(Registers.getAOutMin(channel).toString()));
            spinnerAnalogOutputRangeHigh[channel].setValue(Double.valueOf(Registers.getAOutMax(channel).toString()));
            // The second argument is 0 here and 1 for latching on the next line, the same two
            // positions that writeValues uses when it packs these flags.
            checkDiagnosticActive[channel].setSelected(Registers.getDiagnosticActive(channel, 0));
            checkDiagnosticLatching[channel].setSelected(Registers.getDiagnosticActive(channel, 1));
            spinnerAnalogOutputErrorValue[channel].setValue(Double.valueOf(Registers.getAOutError(channel).toString()));
        }
        // The bound matches the number of channels the constructor built, so reset never touches a
        // null slot.
        for (; channel < (Application.display_simple ? 1 : 3); ++channel) {
            if (channel > 0)
                checkCopyChannel[channel - 1].setSelected(false);
            spinnerSpeedValueFor4mA[channel].setValue(0.);
            spinnerSpeedValueFor20mA[channel].setValue(5000.);
            spinnerAnalogOutputRangeLow[channel].setValue(3.8);
            spinnerAnalogOutputRangeHigh[channel].setValue(20.5);
            checkDiagnosticActive[channel].setSelected(false);
            checkDiagnosticLatching[channel].setSelected(false);
            spinnerAnalogOutputErrorValue[channel].setValue(3.6);
        }
    }

    /**
     * Returns one row of twelve ints for the requested channel. Each float occupies two entries,
     * low word first, in this order: 4 mA speed, 20 mA speed, range max, range min and error
     * value. Those are followed by the flag word and a zero word.
     */
    @Override
    public int[][] writeValues(int channel) {
        // When the channel's copy box is ticked, every field below is read from channel A's
        // controls instead. The chosen channel's own hidden values are ignored.
        if (channel > 0 && checkCopyChannel[channel - 1].isSelected()) channel = 0;

        // The Double is parsed as a float, so it is rounded to the nearest float value; 3.8, for
        // instance, is sent as the float closest to 3.8.
        Float default_val = Float.parseFloat(spinnerSpeedValueFor4mA[channel].getValue().toString());
        // floatToRawIntBits gives the IEEE 754 bit pattern. For 5000.0 that is 0x459C4000, which
        // splits into a low word of 0x4000 (16384) and a high word of 0x459C (17820).
        int inted_val = Float.floatToRawIntBits(default_val);
        int low_aout_v_4ma = (inted_val & 0xffff);
        // >> is a signed shift, so the high word stays within 16 bits only while the sign bit is
        // clear. Every spinner's minimum is zero or more, which keeps it clear.
        int high_aout_v_4ma = (inted_val >> 16);

        default_val = Float.parseFloat(spinnerSpeedValueFor20mA[channel].getValue().toString());
        inted_val = Float.floatToRawIntBits(default_val);
        int low_aout_v_20ma = (inted_val & 0xffff);
        int high_aout_v_20ma = (inted_val >> 16);

        // Range high is packed before range low, the reverse of the on-screen order, and readers
        // of the register block depend on this position.
        default_val = Float.parseFloat(spinnerAnalogOutputRangeHigh[channel].getValue().toString());
        inted_val = Float.floatToRawIntBits(default_val);
        int low_aout_max = (inted_val & 0xffff);
        int high_aout_max = (inted_val >> 16);

        default_val = Float.parseFloat(spinnerAnalogOutputRangeLow[channel].getValue().toString());
        inted_val = Float.floatToRawIntBits(default_val);
        int low_aout_min = (inted_val & 0xffff);
        int high_aout_min = (inted_val >> 16);

        default_val = Float.parseFloat(spinnerAnalogOutputErrorValue[channel].getValue().toString());
        inted_val = Float.floatToRawIntBits(default_val);
        int low_aout_error = (inted_val & 0xffff);
        int high_aout_error = (inted_val >> 16);

        /*
        Analog Output Settings
        --
        Bit 0: Diagnostic Active
        Bit 1: Diagnostic Latching Active
         */
        int value = 0;
        // Bit 0 is set from the active box and bit 1 from the latching box, so both ticked gives 3
        // and only latching gives 2.
        value |= checkDiagnosticActive[channel].isSelected() ? (1 << 0) : 0;
        value |= checkDiagnosticLatching[channel].isSelected() ? (1 << 1) : 0;
        int low_diagnostic_active = value;

        // The flags fit in the low word, so the high word is always 0.
        int high_diagnostic_active = 0;

        return new int[][]{
                new int[]{
                        low_aout_v_4ma,
                        high_aout_v_4ma,
                        low_aout_v_20ma,
                        high_aout_v_20ma,
                        low_aout_max,
                        high_aout_max,
                        low_aout_min,
                        high_aout_min,
                        low_aout_error,
                        high_aout_error,
                        low_diagnostic_active,
                        high_diagnostic_active,
                }
        };
    }

    /**
     * The first loop handles channels the device reports: A follows state directly, while B and C
     * first set their copy box to state. Their fields are then enabled only if state is true and
     * that box is not ticked. The second loop disables every built channel the device does not
     * report.
     */
    @Override
    public void allowEdit(boolean state) {
        int channel = 0;

        for (; channel < DeviceManager.device.getChannels(); ++channel) {
            if (channel > 0) {
                checkCopyChannel[channel - 1].setEnabled(state);
                // The copy box was just set to state, so its isEnabled() equals state. The
                // expression therefore means that when state is true a ticked box disables the
                // fields, and when state is false everything is disabled.
                spinnerSpeedValueFor4mA[channel].setEnabled(state & !(checkCopyChannel[channel - 1].isEnabled() & checkCopyChannel[channel - 1].isSelected()));
                spinnerSpeedValueFor20mA[channel].setEnabled(state & !(checkCopyChannel[channel - 1].isEnabled() & checkCopyChannel[channel - 1].isSelected()));
                spinnerAnalogOutputRangeLow[channel].setEnabled(state & !(checkCopyChannel[channel - 1].isEnabled() & checkCopyChannel[channel - 1].isSelected()));
                spinnerAnalogOutputRangeHigh[channel].setEnabled(state & !(checkCopyChannel[channel - 1].isEnabled() & checkCopyChannel[channel - 1].isSelected()));
                checkDiagnosticActive[channel].setEnabled(state & !(checkCopyChannel[channel - 1].isEnabled() & checkCopyChannel[channel - 1].isSelected()));
                checkDiagnosticLatching[channel].setEnabled(state & !(checkCopyChannel[channel - 1].isEnabled() & checkCopyChannel[channel - 1].isSelected()));
                spinnerAnalogOutputErrorValue[channel].setEnabled(state & !(checkCopyChannel[channel - 1].isEnabled() & checkCopyChannel[channel - 1].isSelected()));
            } else {
                spinnerSpeedValueFor4mA[channel].setEnabled(state);
                spinnerSpeedValueFor20mA[channel].setEnabled(state);
                spinnerAnalogOutputRangeLow[channel].setEnabled(state);
                spinnerAnalogOutputRangeHigh[channel].setEnabled(state);
                checkDiagnosticActive[channel].setEnabled(state);
                checkDiagnosticLatching[channel].setEnabled(state);
                spinnerAnalogOutputErrorValue[channel].setEnabled(state);
            }
        }
        // Continues from the first loop's counter, up to the number of channels the constructor
        // built.
        for (; channel < (Application.display_simple ? 1 : 3); ++channel) {
            if (channel > 0) {
                checkCopyChannel[channel - 1].setEnabled(false);
            }
            spinnerSpeedValueFor4mA[channel].setEnabled(false);
            spinnerSpeedValueFor20mA[channel].setEnabled(false);
            spinnerAnalogOutputRangeLow[channel].setEnabled(false);
            spinnerAnalogOutputRangeHigh[channel].setEnabled(false);
            checkDiagnosticActive[channel].setEnabled(false);
            checkDiagnosticLatching[channel].setEnabled(false);
            spinnerAnalogOutputErrorValue[channel].setEnabled(false);
        }
    }

    /**
     * Reacts to clicks on a copy box for channel B or C by locking or unlocking that channel's
     * fields. writeValues reads the same box to decide whether to send channel A's values.
     */
    private class DisableChannelActionListener implements ActionListener {
        private int channel;

        public DisableChannelActionListener(int channel) {
            this.channel = channel;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // A ticked box means the channel copies A, so its fields are disabled; unticking it
            // enables them again.
            boolean state = !checkCopyChannel[channel - 1].isSelected();
            spinnerSpeedValueFor4mA[channel].setEnabled(state);
            spinnerSpeedValueFor20mA[channel].setEnabled(state);
            spinnerAnalogOutputRangeLow[channel].setEnabled(state);
            spinnerAnalogOutputRangeHigh[channel].setEnabled(state);
            checkDiagnosticActive[channel].setEnabled(state);
            checkDiagnosticLatching[channel].setEnabled(state);
            spinnerAnalogOutputErrorValue[channel].setEnabled(state);
        }
    }

    /**
     * Writes each reported channel's values into elements whose ids end with a 1-based channel
     * number, such as "analog-output-speed-value-4ma-1" for channel A. The document must contain
     * every such id, because jsoup's getElementById returns null for a missing id and the chained
     * text call would then throw.
     */
    @Override
    public Document report(Document document) {
        int channel = 0;

        for (; channel < DeviceManager.device.getChannels(); ++channel) {
            // i is the 1-based suffix used in the element ids: channel 0 maps to 1, channel 1 to
            // 2.
            int i = channel + 1;
            //Channel A has no copy option, only the other channels are reported
            if (channel > 0) document.getElementById("analog-output-copy-channel-" + i).text(checkCopyChannel[channel - 1].isSelected() ? "Yes" : "No");
            // Spinner values are written through Double.toString, so 5000 appears as "5000.0", not
            // with the grouped "5,000.0" shown in the editor.
            document.getElementById("analog-output-speed-value-4ma-" + i).text(spinnerSpeedValueFor4mA[channel].getValue().toString());
            document.getElementById("analog-output-speed-value-20ma-" + i).text(spinnerSpeedValueFor20mA[channel].getValue().toString());
            document.getElementById("analog-output-analog-range-min-" + i).text(spinnerAnalogOutputRangeLow[channel].getValue().toString());
            document.getElementById("analog-output-analog-range-max-" + i).text(spinnerAnalogOutputRangeHigh[channel].getValue().toString());
            document.getElementById("analog-output-diagnostic-active-" + i).text(checkDiagnosticActive[channel].isSelected() ? "Yes" : "No");
            document.getElementById("analog-output-diagnostic-latching-" + i).text(checkDiagnosticLatching[channel].isSelected() ? "Yes" : "No");
            document.getElementById("analog-output-error-range-" + i).text(spinnerAnalogOutputErrorValue[channel].getValue().toString());
        }
        return document;
    }

    /**
     * Resets every built channel to the constructor defaults, whatever the device reports, and
     * clears the copy boxes. super.clean runs first so its own reset comes before these values are
     * set.
     */
    @Override
    public void clean() {
        super.clean();

        for (int channel = 0; channel < (Application.display_simple ? 1 : 3); ++channel) {
            if (channel > 0)
                checkCopyChannel[channel - 1].setSelected(false);
            spinnerSpeedValueFor4mA[channel].setValue(0.);
            spinnerSpeedValueFor20mA[channel].setValue(5000.);
            spinnerAnalogOutputRangeLow[channel].setValue(3.8);
            spinnerAnalogOutputRangeHigh[channel].setValue(20.5);
            checkDiagnosticActive[channel].setSelected(false);
            checkDiagnosticLatching[channel].setSelected(false);
            spinnerAnalogOutputErrorValue[channel].setValue(3.6);
        }
    }
}
