/*
 * Edits the per-channel measurement time, and in the full display shows a reaction-time label, in
 * a grid with one column per channel (one in the simple display, three otherwise). The constructor
 * appends all columns and rows before initHeaders and the channel loop run, because both read the
 * layout's counts to size separators. Channels after the first are tied to the shared copy-channel
 * checkboxes: a checked box disables that channel's spinner, and writeValues sends channel A's
 * value instead.
 */
package v2.gui.tabs.singlechannel.forms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;

import java.util.Objects;

import javax.swing.JSeparator;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jsoup.nodes.Document;

import v2.Application;
import v2.gui.components.CheckBox;
import v2.gui.components.InformationIcon;
import v2.gui.components.Label;
import v2.gui.components.Spinner;
import v2.gui.tabs.OutputForm;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;

public class FormAdvancedSettings extends OutputForm {

    private static final long serialVersionUID = 1L;
    public static final int START_ADDRESS = 4013;
    public static final int[] N_REGISTERS = new int[]{1};
    public static final int[] REGION_GAP = new int[]{99};
    /**
     * One field row in the simple display (measurement time), two otherwise (plus reaction time);
     * the row loop appends one extra pair for the header.
     */
    private static final int NUMBER_OF_FIELDS = Application.display_simple ? 1 : 2;
    private static final int NUMBER_OF_ROWS_WITH_HEADERS = 1;

    private final FormLayout layout = new FormLayout();
    /**
     * Sized for three channels in either mode; the simple display fills only index 0 and creates
     * no reaction-time labels.
     */
    final Spinner[] spinnerMeasuringTime = new Spinner[3];
    final Label[] valueCalcReactionTime = new Label[3];
    private CheckBox[] copyChannel;

    public FormAdvancedSettings(CheckBox[] copyChannel) {
        super(START_ADDRESS, new Integer[]{1}, new Integer[]{99});
        this.copyChannel = copyChannel;

        setBorder(new TitledBorder(null, "Advanced Settings", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));

        // Columns 1 to 3 hold the row label, a gap and the information icon; each channel then
        // adds a gap and a data column, so channel data lands in columns 5, 7 and 9, for a total
        // of 5 or 9 columns.
        layout.appendColumn(ColumnSpec.decode("max(103dlu;default)"));
        layout.appendColumn(FormSpecs.LABEL_COMPONENT_GAP_COLSPEC);
        layout.appendColumn(FormSpecs.DEFAULT_COLSPEC);

        for (int channel = 0; channel < (Application.display_simple ? 1 : 3); channel++) {
            layout.appendColumn(FormSpecs.LABEL_COMPONENT_GAP_COLSPEC);
            layout.appendColumn(ColumnSpec.decode("max(100dlu;default)"));
        }

        // Each pass adds a gap row and a button-height row, giving 4 rows in the simple display
        // and 6 in the full one.
        for (int row = 0; row < NUMBER_OF_FIELDS + 1; row++) {
            layout.appendRow(FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC);
            layout.appendRow(FormSpecs.BUTTON_ROWSPEC);
        }

        setLayout(layout);
        revalidate();

        initHeaders();

        // Channel section
        int col = 5;
        int row = 2;
        for (int channel = 0; channel < (Application.display_simple ? 1 : 3); channel++) {
            // The header sits at row 1 spanning rows 1 and 2; 'A' + channel gives Channel A, B and
            // C.
            Label lblChannel = new Label(String.format("Channel " + ((char) ('A' + channel))), 0, Application.HEADER_FONT, true);
            add(lblChannel, String.format(col + "," + (row - 1) + ", 1, 2, fill, fill"));

            if (channel > 0) {
                JSeparator s = new JSeparator();
                s.setOrientation(SwingConstants.VERTICAL);
                // A vertical separator in the gap column left of each channel after the first
                // (columns 6 and 8), spanning every row from row 1.
                add(s, String.format(col - 1 + ", " + (row - 1) + ", 1, " + layout.getRowCount() + ", center, fill"));
            }
            row += 2;
            /* [1] Measurement Time */
            spinnerMeasuringTime[channel] = new Spinner(new SpinnerNumberModel(2, 2, 1000, 1), "0");
            // Starts at 2 and steps by 1 within 2 to 1000; it lands on row 4, the row labelled in
            // initHeaders.
            spinnerMeasuringTime[channel].setName("FrequencyCalculationAveraging");
            add(spinnerMeasuringTime[channel], String.format(col + ", " + row + ", fill, fill"));
            row += 2;

            /* [2] Calc. Reaction Time */
            if (!Application.display_simple) {
                valueCalcReactionTime[channel] = new Label("NaN     ", 0, Application.VALUE_FONT_BOLD, false);
                add(valueCalcReactionTime[channel], String.format(col + ", " + row + ", fill, fill"));
            }

            spinnerMeasuringTime[channel].addChangeListener(
                    new UpdateReactionTimeOnChangeListener(valueCalcReactionTime[channel]));

            // Only the full display reaches this, since the simple loop stops after channel 0.
            if (channel > 0) {
                this.copyChannel[channel - 1].addActionListener(new DisableChannelActionListener(
                        spinnerMeasuringTime[channel], valueCalcReactionTime[channel]));
            }
            col += 2;

            row = 2;
        }
    }

    @Override
    public void allowEdit(boolean state) {
        // Channel 0 follows state alone; later channels also need their copy box unchecked.
        // Channels the device lacks are disabled: a two-channel device in the full display
        // disables spinner 2.
        for (int channel = 0; channel < DeviceManager.device.getChannels(); channel++) {
            if (channel == 0) {
                spinnerMeasuringTime[channel].setEnabled(state);
            } else {
                spinnerMeasuringTime[channel].setEnabled(state & !copyChannel[channel - 1].isSelected());
            }
        }
        for (int channel = DeviceManager.device.getChannels(); channel < (Application.display_simple ? 1 : 3); channel++) {
            spinnerMeasuringTime[channel].setEnabled(false);
        }
    }

    @Override
    public void readValues() {
        // Existing channels take the stored averaging value; absent ones get the same defaults
        // clean uses.
        for (int channel = 0; channel < DeviceManager.device.getChannels(); channel++) {
            spinnerMeasuringTime[channel].setValue(Registers.getFreqCalcAvr(channel));
        }
        for (int channel = DeviceManager.device.getChannels(); channel < (Application.display_simple ? 1 : 3); channel++) {
            spinnerMeasuringTime[channel].setValue(2);
            valueCalcReactionTime[channel].setText("NaN     ");
        }
    }

    @Override
    public int[][] writeValues(int channel) {
        // A channel whose copy box is checked writes channel 0's value. The value goes through
        // toString, parseFloat and round, so 12 stays 12 and comes back as a one-by-one array.
        if (channel > 0) {
            if (copyChannel[channel - 1].isSelected()) channel = 0;
        }
        int freq_avr = Math.round(Float.parseFloat(spinnerMeasuringTime[channel].getValue().toString()));
        return new int[][]{{freq_avr}};
    }

    @Override
    public Document report(Document document) {
        // Covers only channels both on the device and on screen; ids are 1-based, so channel 0
        // fills advanced-settings-meas-time-1. A missing element makes requireNonNull throw
        // NullPointerException.
        for (int channel = 0; channel < Math.min(DeviceManager.device.getChannels(), Application.display_simple ? 1 : 3); channel++) {
            int i = channel + 1;
            Objects.requireNonNull(document.getElementById("advanced-settings-meas-time-" + i))
                    .text(spinnerMeasuringTime[channel].getValue().toString());
            if (!Application.display_simple) { // the simple display has no reaction time
                Objects.requireNonNull(document.getElementById("advanced-settings-reaction-time-" + i))
                        .text(valueCalcReactionTime[channel].getText());
            }
        }

        return document;
    }

    @Override
    public void clean() {
        super.clean();
        for (int channel = 0; channel < (Application.display_simple ? 1 : 3); channel++) {
            if (!Application.display_simple) {
                valueCalcReactionTime[channel].setText("NaN     ");
            }
            spinnerMeasuringTime[channel].setValue(2);
        }
    }

    /**
     * Runs from the constructor once the grid is built; places a separator on row 3 and the row
     * labels with their icons on rows 4 and 6, the rows the channel loop uses.
     */
    protected void initHeaders() {
        int row = NUMBER_OF_ROWS_WITH_HEADERS + 2; //+2 because for the header title

        JSeparator s2 = new JSeparator();
        // Starts at column 4 and spans getColumnCount() - 3 columns, reaching the last column: 4
        // to 9 in the full display, 4 to 5 in the simple one.
        add(s2, String.format("4, " + row + ", " + (layout.getColumnCount() - 3) + ", 1, fill, center"));

        row++;

        /* Header 1 */
        Label lblMeasuringTime = new Label("Measurement Time [ms]", 4, Application.LABEL_FONT, true);
        add(lblMeasuringTime, "1, " + row + ", fill, fill");
        InformationIcon iconMeasuringTime = new InformationIcon("<html>[INPUT]<br>" +
                "<br>[Range Min 2ms / Max 1000 ms]<br>[Default: 10 ms]<br>" +
                "<br>The measurement time can be programmed from 2 to 1000 ms. " +
                " When the measurement time exceeds the period of the wave signal, <br>" +
                "automatically an averaging is started equal to the number of periods fully fitting within the set measurement time.</html>");
        add(iconMeasuringTime, "3, " + row + ", fill, fill");
        row += 2;

        /* Header 2 */
        if (!Application.display_simple) {
            Label lblCalcReactionTime = new Label("<html><body style=\"text-align:right\">Calc. Reaction Time " +
                    "<br>(T_Hw + T_Meas) [ms]</body></html>", 4, Application.LABEL_FONT, true);
            add(lblCalcReactionTime, "1, " + row + ", fill, fill");
            InformationIcon iconCalcReactionTime = new InformationIcon("<html>[OUTPUT]<br>" +
                    "<br>This value is an estimation of the SpeedSys response time. It is the sum of the hardware, and measurement reaction time (Th + Tm+ ). <br>" +
                    "Th is a fixed value (4 ms). Tm is a predefined value in the settings and explained above.</html>");
            add(iconCalcReactionTime, "3, " + row + ", fill, fill");
        }
    }
}
