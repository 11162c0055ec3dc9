/*
 * Builds and refreshes a Swing grid panel of per-channel device readings. It shows speed,
 * acceleration, input frequency and analog output, plus speed deviation and reverse rotation, with
 * current, minimum and maximum where the row has them, and it holds the device manager's three
 * reset buttons. The constructor and initHeaders lay out a JGoodies FormLayout grid in which each
 * channel owns three value columns. readValues fills those labels with strings from Registers,
 * blanks channels the connected device lacks, and switches which of the overlapping deviation and
 * rotation label sets is visible, based on device type and the configured channel pair. clean
 * empties the labels, and report copies their current texts into a jsoup HTML document by element
 * id, so a report reflects whatever readValues last displayed. Every loop covers one channel when
 * Application.display_simple is set and three otherwise, so in simple mode only index 0 of each
 * size-3 array is filled.
 */
package v2.gui.tabs.processdata.forms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Font;
import java.util.AbstractMap;
import java.util.Objects;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import v2.Application;
import v2.gui.tabs.InputForm;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;
import v2.services.DeviceService.Type;

/**
 * The input form of the Process Data tab.
 * <p> This tab displays real-time values such as speed, acceleration,
 * input frequency and analog output and, depending on the device type,
 * speed deviation and reverse rotation.
 * <p> It also holds the reset button of each channel.
 */
public class FormProcessData extends InputForm {

    /**
     * Fixed serial id for this Swing panel. The three public constants that follow are not read
     * anywhere in this class; the constructor receives its own offset, counts and gaps, so the
     * grid built here does not depend on them.
     */
    private static final long serialVersionUID = 1L;

    /** The form's start address. */
    public static final int START_ADDRESS = 500;

    /** The form's number of registers. */
    public static final int[] N_REGISTERS = new int[]{22, 56};

    /** The form's gap between regions. */
    public static final int[] REGION_GAP = new int[]{40, 82};

    /* for each channel */

    /** Channel labels.
     */
    private final JLabel[] channel = new JLabel[3];

    /** Form separators.
     */
    private final JSeparator[] separators = new JSeparator[10];


    // RPM

    /** The current speed values for each channel index.
     */
    private final JLabel[] valueCurrentSpeed = new JLabel[3];

    /** The minimum speed values for each channel index.
     */
    private final JLabel[] valueMinimumSpeed = new JLabel[3];

    /** The maximum speed values for each channel index.
     */
    private final JLabel[] valueMaximumSpeed = new JLabel[3];


    // ACCELERATION

    /** The current acceleration values for each channel index.
     */
    private final JLabel[] valueCurrentAcceleration = new JLabel[3];

    /** The minimum acceleration values for each channel index.
     */
    private final JLabel[] valueMinimumAcceleration = new JLabel[3];

    /** The maximum acceleration values for each channel index.
     */
    private final JLabel[] valueMaximumAcceleration = new JLabel[3];

    // INPUT FREQUENCY

    /** The current frequency values for each channel index.
     */
    private final JLabel[] valueCurrentInputFrequency = new JLabel[3];

    // CURRENT ANALOG OUTPUT

    /** The current analog output values for each channel index.
     */
    private final JLabel[] valueCurrentAnalogOutput = new JLabel[3];

    // SPEED DEVIATION

    /** The minimum, maximum and current values for speed deviation
     * for each channel combination, each array holding one label
     * per channel index.
     */
    private final JLabel[] valueMinSpeedDeviationAB = new JLabel[3];
    /**
     * Each speed deviation array holds one label per channel column, index 0 to 2. The AB, BC and
     * CA labels of one channel all sit in the same row-14 cell of that column, so visibility alone
     * decides which pair the user sees, while readValues writes text into all three.
     */
    private final JLabel[] valueMaxSpeedDeviationAB = new JLabel[3];
    /**
     * Filled from Registers.getSpeedDeviationAB(ch, 0); the second argument picks current (0), max
     * (1) or min (2), and the AB, BC and CA getters all use that same order.
     */
    private final JLabel[] valueCurrentSpeedDeviationAB = new JLabel[3];

    /**
     * The BC labels are created hidden; readValues shows them for combination 1, or only in column
     * index 1 when combination 3 is selected.
     */
    private final JLabel[] valueMinSpeedDeviationBC = new JLabel[3];
    private final JLabel[] valueMaxSpeedDeviationBC = new JLabel[3];
    private final JLabel[] valueCurrentSpeedDeviationBC = new JLabel[3];

    /**
     * The CA labels are created hidden; readValues shows them for combination 2, or only in column
     * index 2 under combination 3.
     */
    private final JLabel[] valueMinSpeedDeviationCA = new JLabel[3];
    private final JLabel[] valueMaxSpeedDeviationCA = new JLabel[3];
    private final JLabel[] valueCurrentSpeedDeviationCA = new JLabel[3];

    // ROTATION

    /** The minimum, maximum and current values for reverse rotation
     * for each channel combination, each array holding one label
     * per channel index.
     */
    private final JLabel[] valueMinReverseRotationAB = new JLabel[3];
    /**
     * Reverse rotation mirrors the speed deviation layout on row 16: the AB, BC and CA labels
     * overlap in each channel column, and AB is the only set visible when the form is built.
     */
    private final JLabel[] valueMaxReverseRotationAB = new JLabel[3];
    private final JLabel[] valueCurrentReverseRotationAB = new JLabel[3];

    /**
     * Shown by readValues only when getReverseRotationChannels(0) returns 1.
     */
    private final JLabel[] valueMinReverseRotationBC = new JLabel[3];
    private final JLabel[] valueMaxReverseRotationBC = new JLabel[3];
    private final JLabel[] valueCurrentReverseRotationBC = new JLabel[3];

    /**
     * Shown by readValues only when getReverseRotationChannels(0) returns 2.
     */
    private final JLabel[] valueMinReverseRotationCA = new JLabel[3];
    private final JLabel[] valueMaxReverseRotationCA = new JLabel[3];
    private final JLabel[] valueCurrentReverseRotationCA = new JLabel[3];

    // ROW LABELS

    /** The speed deviation row labels for each channel combination,
     * and the row's info icon.
     */
    private JLabel lblSpeedDeviationAB;
    /**
     * Info icon in column 3 of row 14. readValues hides it for devices below T20, and nothing in
     * this class makes it visible again after that.
     */
    private JLabel iconSpeedDeviationAB;

    /**
     * Stacked on the AB title in cell 1, 14 and created hidden; it becomes visible only for
     * combination 1.
     */
    private JLabel lblSpeedDeviationBC;

    /**
     * Also placed in cell 1, 14 and hidden at start; it becomes visible only for combination 2.
     */
    private JLabel lblSpeedDeviationCA;

    /**
     * Title used for combination 3, where each channel column shows a different pair; it shares
     * cell 1, 14 with the other three titles and starts hidden.
     */
    private JLabel lblSpeedDeviationABC;

    /** The reverse rotation row labels for each channel combination,
     * and the row's info icon.
     */
    private JLabel lblReverseRotationAB;
    /**
     * Info icon for row 16, given an empty tooltip; readValues hides it for devices below T20 in
     * the same way as the speed deviation icon.
     */
    private JLabel iconReverseRotationAB;

    /**
     * Shares cell 1, 16 with the AB rotation title; it stays hidden until the rotation setting
     * reads 1.
     */
    private JLabel lblReverseRotationBC;

    /**
     * Shares cell 1, 16 as well; it stays hidden until the rotation setting reads 2.
     */
    private JLabel lblReverseRotationCA;

    /**
     * Constructor.
     *
     * @param offset the starting address offset
     * @param count the number of registers defining the block
     * @param gap the size of the gap between regions
     */
    public FormProcessData(final int offset,
                           final Integer[] count,
                           final Integer[] gap,
                           final DeviceManager deviceManager,
                           final JComboBox<String> speedDeviationChannels,
                           final JComboBox<String> reverseRotationChannels) {
        // Java requires the superclass constructor to run first; offset, count and gap are passed
        // to InputForm exactly as received.
        super(offset, count, gap);

        // A TitledBorder with an empty title and the default border draws the frame with no
        // heading text.
        setBorder(new TitledBorder(null, "", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));
        // The grid has 22 columns. Column 1 holds the row titles (at least 95 dlu wide), column 3
        // the info icons, and odd columns 5 to 21 are nine growing value columns with gap columns
        // between them. It has 19 rows: gap rows alternate with content rows 2 to 16, then row 18
        // holds the reset buttons. Every constraint string below names a 1-based column and row
        // from these lists; for example "11, 6" is channel B's Current column on the speed row.
        setLayout(
                new FormLayout(
                        new ColumnSpec[]{
                                ColumnSpec.decode("max(95dlu;default)"),
                                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                                FormSpecs.DEFAULT_COLSPEC,
                                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                                FormSpecs.GROWING_BUTTON_COLSPEC,
                                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                                FormSpecs.GROWING_BUTTON_COLSPEC,
                                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                                FormSpecs.GROWING_BUTTON_COLSPEC,
                                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                                FormSpecs.GROWING_BUTTON_COLSPEC,
                                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                                FormSpecs.GROWING_BUTTON_COLSPEC,
                                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                                FormSpecs.GROWING_BUTTON_COLSPEC,
                                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                                FormSpecs.GROWING_BUTTON_COLSPEC,
                                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                                FormSpecs.GROWING_BUTTON_COLSPEC,
                                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                                FormSpecs.GROWING_BUTTON_COLSPEC,
                                FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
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
                                FormSpecs.LINE_GAP_ROWSPEC,
                                FormSpecs.BUTTON_ROWSPEC,
                                FormSpecs.LINE_GAP_ROWSPEC,
                        }));

        // Row 18 [RESET]

        // RESET CHANNEL BUTTONS
        this.add(deviceManager.resetA, "6, 18, 3, 1");
        // Each reset button spans three columns starting one past its channel's first value
        // column, so A covers 6 to 8, B 12 to 14 and C 18 to 20, centring each under that
        // channel's Min column. All three are added even in simple display mode.
        this.add(deviceManager.resetB, "12, 18, 3, 1");
        this.add(deviceManager.resetC, "18, 18, 3, 1");

        // initHeaders creates the speed deviation and reverse rotation title labels and icons that
        // readValues dereferences later, so the constructor must call it before the form is ever
        // refreshed.
        initHeaders();   // row 1 = channel labels

        /* CHANNEL COLUMNS: each channel uses three columns (current, min, max),
           starting at column 5 and shifted by 6 per channel */
        for (int i = 0, col_mul = 5; i < (Application.display_simple ? 1 : 3); i++, col_mul += 6) {

            // Row 4: [SPEED]

            // SPEED
            valueCurrentSpeed[i] = new JLabel("Current");

            // This first label is only the bold "Current" column heading on row 4. Its array slot
            // is overwritten further down by the row-6 value label, and the heading stays in the
            // panel with no field referring to it.
            valueCurrentSpeed[i].setFont(new Font("SansSerif", Font.BOLD, 13));

            valueCurrentSpeed[i].setHorizontalAlignment(SwingConstants.CENTER);

            // col_mul is 5, 11 or 17 for channels A, B and C. String.format receives no arguments
            // here, so the concatenated string passes through unchanged as long as it contains no
            // percent sign.
            add(valueCurrentSpeed[i], String.format("" + col_mul + ", 4, fill, fill"));


            // The "Min" heading for the same channel, which goes two columns to the right of
            // Current.
            valueMinimumSpeed[i] = new JLabel("Min");

            valueMinimumSpeed[i].setFont(new Font("SansSerif", Font.BOLD, 13));

            valueMinimumSpeed[i].setHorizontalAlignment(SwingConstants.CENTER);

            // For channel B, where col_mul is 11, the Min heading lands in column 13 and the Max
            // heading in column 15.
            add(valueMinimumSpeed[i],
                    String.format("" + (col_mul + 2) + ", 4, fill, fill"));

            valueMaximumSpeed[i] = new JLabel("Max");

            valueMaximumSpeed[i].setFont(new Font("SansSerif", Font.BOLD, 13));
            valueMaximumSpeed[i].setHorizontalAlignment(SwingConstants.CENTER);

            // Max is four columns past Current, which puts it in the last value column of the
            // block: 9, 15 or 21.
            add(valueMaximumSpeed[i],
                    String.format("" + (col_mul + 4) + ", 4, fill, fill"));

            // SPEED - VALUES

            // ROW 6

            valueCurrentSpeed[i] = new JLabel("");
            // Once the slot has been reassigned, readValues, clean and report all address this
            // plain row-6 value label, not the bold heading created above.
            valueCurrentSpeed[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueCurrentSpeed[i].setFont(new Font("SansSerif", Font.PLAIN, 13));

            add(valueCurrentSpeed[i],
                    String.format("" + col_mul + ", 6, fill, fill"));

            // This replaces the Min heading reference with the row-6 minimum speed value label in
            // the same column.
            valueMinimumSpeed[i] = new JLabel("");
            valueMinimumSpeed[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMinimumSpeed[i].setFont(new Font("SansSerif", Font.PLAIN, 13));

            add(valueMinimumSpeed[i],
                    String.format("" + (col_mul + 2) + ", 6, fill, fill"));

            // This replaces the Max heading reference the same way, so none of the three heading
            // labels can be reached through the arrays.
            valueMaximumSpeed[i] = new JLabel("");
            valueMaximumSpeed[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMaximumSpeed[i].setFont(new Font("SansSerif", Font.PLAIN, 13));

            add(valueMaximumSpeed[i],
                    String.format("" + (col_mul + 4) + ", 6, fill, fill"));

            // ROW 8

            // ACCELERATION - VALUES

            valueCurrentAcceleration[i] = new JLabel("");
            // Acceleration uses the same three columns as speed, on row 8, aligned under the row-4
            // headings.
            valueCurrentAcceleration[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueCurrentAcceleration[i].setFont(new Font("SansSerif", Font.PLAIN, 13));

            add(valueCurrentAcceleration[i],
                    String.format("" + col_mul + ", 8, fill, fill"));

            valueMinimumAcceleration[i] = new JLabel("");
            valueMinimumAcceleration[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMinimumAcceleration[i].setFont(new Font("SansSerif", Font.PLAIN, 13));

            add(valueMinimumAcceleration[i],
                    String.format("" + (col_mul + 2) + ", 8, fill, fill"));

            valueMaximumAcceleration[i] = new JLabel("");
            valueMaximumAcceleration[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMaximumAcceleration[i].setFont(new Font("SansSerif", Font.PLAIN, 13));

            add(valueMaximumAcceleration[i],
                    String.format("" + (col_mul + 4) + ", 8, fill, fill"));

            // ROW 10

            // INPUT FREQUENCY - VALUES

            valueCurrentInputFrequency[i] = new JLabel("");

            // Input frequency has only a current value, so only the first column of each channel
            // block is used on row 10.
            valueCurrentInputFrequency[i].setHorizontalAlignment(SwingConstants.CENTER);

            valueCurrentInputFrequency[i].setFont(new Font("SansSerif", Font.PLAIN, 13));


            add(valueCurrentInputFrequency[i],
                    String.format("" + col_mul + ", 10, fill, fill"));

            // ROW 12

            // ANALOG OUTPUT - VALUES

            valueCurrentAnalogOutput[i] = new JLabel("");

            // Analog output likewise fills only the current column, on row 12.
            valueCurrentAnalogOutput[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueCurrentAnalogOutput[i].setFont(new Font("SansSerif", Font.PLAIN, 13));

            add(valueCurrentAnalogOutput[i],
                    String.format("" + (col_mul) + ", 12, fill, fill"));


            // ROW 14

            // SPEED DEVIATION - VALUES

            // Channel AB

            valueCurrentSpeedDeviationAB[i] = new JLabel("");
            // The AB deviation labels are left visible, so before the first refresh row 14 shows
            // the AB set.
            valueCurrentSpeedDeviationAB[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueCurrentSpeedDeviationAB[i].setFont(new Font("SansSerif", Font.PLAIN, 13));

            // The BC and CA current labels below are added to this same cell, so the three overlap
            // and readValues switches between them by visibility alone.
            add(valueCurrentSpeedDeviationAB[i],
                    String.format("" + (col_mul) + ", 14, fill, fill"));  // align with column

            valueMinSpeedDeviationAB[i] = new JLabel("");
            valueMinSpeedDeviationAB[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMinSpeedDeviationAB[i].setFont(new Font("SansSerif", Font.PLAIN, 13));

            add(valueMinSpeedDeviationAB[i],
                    String.format("" + (col_mul + 2) + ", 14, fill, fill"));

            valueMaxSpeedDeviationAB[i] = new JLabel("");
            valueMaxSpeedDeviationAB[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMaxSpeedDeviationAB[i].setFont(new Font("SansSerif", Font.PLAIN, 13));

            add(valueMaxSpeedDeviationAB[i],
                    String.format("" + (col_mul + 4) + ", 14, fill, fill"));


            // Channel BC

            valueCurrentSpeedDeviationBC[i] = new JLabel("");
            valueCurrentSpeedDeviationBC[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueCurrentSpeedDeviationBC[i].setFont(new Font("SansSerif", Font.PLAIN, 13));
            // BC starts hidden, so the overlapping AB label is the one shown until readValues
            // picks another combination.
            valueCurrentSpeedDeviationBC[i].setVisible(false);

            add(valueCurrentSpeedDeviationBC[i],
                    String.format("" + (col_mul) + ", 14, fill, fill"));  // align with column

            valueMinSpeedDeviationBC[i] = new JLabel("");
            valueMinSpeedDeviationBC[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMinSpeedDeviationBC[i].setFont(new Font("SansSerif", Font.PLAIN, 13));
            valueMinSpeedDeviationBC[i].setVisible(false);

            add(valueMinSpeedDeviationBC[i],
                    String.format("" + (col_mul + 2) + ", 14, fill, fill"));

            valueMaxSpeedDeviationBC[i] = new JLabel("");
            valueMaxSpeedDeviationBC[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMaxSpeedDeviationBC[i].setFont(new Font("SansSerif", Font.PLAIN, 13));
            valueMaxSpeedDeviationBC[i].setVisible(false);

            add(valueMaxSpeedDeviationBC[i],
                    String.format("" + (col_mul + 4) + ", 14, fill, fill"));


            // Channel CA

            valueCurrentSpeedDeviationCA[i] = new JLabel("");
            valueCurrentSpeedDeviationCA[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueCurrentSpeedDeviationCA[i].setFont(new Font("SansSerif", Font.PLAIN, 13));
            // CA also starts hidden. Like BC, it only appears once readValues reads a setting that
            // selects it.
            valueCurrentSpeedDeviationCA[i].setVisible(false);

            add(valueCurrentSpeedDeviationCA[i],
                    String.format("" + (col_mul) + ", 14, fill, fill"));  // align with column

            valueMinSpeedDeviationCA[i] = new JLabel("");
            valueMinSpeedDeviationCA[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMinSpeedDeviationCA[i].setFont(new Font("SansSerif", Font.PLAIN, 13));
            valueMinSpeedDeviationCA[i].setVisible(false);

            add(valueMinSpeedDeviationCA[i],
                    String.format("" + (col_mul + 2) + ", 14, fill, fill"));

            valueMaxSpeedDeviationCA[i] = new JLabel("");
            valueMaxSpeedDeviationCA[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMaxSpeedDeviationCA[i].setFont(new Font("SansSerif", Font.PLAIN, 13));
            valueMaxSpeedDeviationCA[i].setVisible(false);

            add(valueMaxSpeedDeviationCA[i],
                    String.format("" + (col_mul + 4) + ", 14, fill, fill"));

            // ROW 16

            // REVERSE ROTATION - VALUES

            // Channel AB
            valueCurrentReverseRotationAB[i] = new JLabel("");
            // Row 16 repeats the row-14 pattern for reverse rotation, with AB visible by default.
            valueCurrentReverseRotationAB[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueCurrentReverseRotationAB[i].setFont(new Font("SansSerif", Font.PLAIN, 13));

            add(valueCurrentReverseRotationAB[i],
                    String.format("" + col_mul + ", 16, fill, fill"));

            valueMinReverseRotationAB[i] = new JLabel("");
            valueMinReverseRotationAB[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMinReverseRotationAB[i].setFont(new Font("SansSerif", Font.PLAIN, 13));

            add(valueMinReverseRotationAB[i],
                    String.format("" + (col_mul + 2) + ", 16, fill, fill"));

            valueMaxReverseRotationAB[i] = new JLabel("");
            valueMaxReverseRotationAB[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMaxReverseRotationAB[i].setFont(new Font("SansSerif", Font.PLAIN, 13));

            add(valueMaxReverseRotationAB[i],
                    String.format("" + (col_mul + 4) + ", 16, fill, fill"));

            // Channel BC
            valueCurrentReverseRotationBC[i] = new JLabel("");
            valueCurrentReverseRotationBC[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueCurrentReverseRotationBC[i].setFont(new Font("SansSerif", Font.PLAIN, 13));
            // Hidden at start; the rotation setting 1 makes readValues show it.
            valueCurrentReverseRotationBC[i].setVisible(false);

            add(valueCurrentReverseRotationBC[i],
                    String.format("" + col_mul + ", 16, fill, fill"));

            valueMinReverseRotationBC[i] = new JLabel("");
            valueMinReverseRotationBC[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMinReverseRotationBC[i].setFont(new Font("SansSerif", Font.PLAIN, 13));
            valueMinReverseRotationBC[i].setVisible(false);

            add(valueMinReverseRotationBC[i],
                    String.format("" + (col_mul + 2) + ", 16, fill, fill"));

            valueMaxReverseRotationBC[i] = new JLabel("");
            valueMaxReverseRotationBC[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMaxReverseRotationBC[i].setFont(new Font("SansSerif", Font.PLAIN, 13));
            valueMaxReverseRotationBC[i].setVisible(false);

            add(valueMaxReverseRotationBC[i],
                    String.format("" + (col_mul + 4) + ", 16, fill, fill"));

            // Channel CA
            valueCurrentReverseRotationCA[i] = new JLabel("");
            valueCurrentReverseRotationCA[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueCurrentReverseRotationCA[i].setFont(new Font("SansSerif", Font.PLAIN, 13));
            // Hidden at start; the rotation setting 2 makes readValues show it.
            valueCurrentReverseRotationCA[i].setVisible(false);

            add(valueCurrentReverseRotationCA[i],
                    String.format("" + col_mul + ", 16, fill, fill"));

            valueMinReverseRotationCA[i] = new JLabel("");
            valueMinReverseRotationCA[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMinReverseRotationCA[i].setFont(new Font("SansSerif", Font.PLAIN, 13));
            valueMinReverseRotationCA[i].setVisible(false);

            add(valueMinReverseRotationCA[i],
                    String.format("" + (col_mul + 2) + ", 16, fill, fill"));

            valueMaxReverseRotationCA[i] = new JLabel("");
            valueMaxReverseRotationCA[i].setHorizontalAlignment(SwingConstants.CENTER);
            valueMaxReverseRotationCA[i].setFont(new Font("SansSerif", Font.PLAIN, 13));
            valueMaxReverseRotationCA[i].setVisible(false);

            add(valueMaxReverseRotationCA[i],
                    String.format("" + (col_mul + 4) + ", 16, fill, fill"));
        }
    }

    /**
     * Reads the device registers and updates the form's values.
     */
    @Override
    public void readValues() {

        // update all register values in the form

        for (int ch = 0; ch < (Application.display_simple ? 1 : 3); ch++) {

            // channels the device does not have are emptied
            if (ch >= DeviceManager.device.getChannels()) {

                // A device with fewer channels than the form displays has its extra columns
                // blanked on every refresh. For example, when getChannels() returns 2 in full
                // mode, column index 2 is blanked, and when it returns 0 all three are.
                valueCurrentSpeed[ch].setText("");
                valueCurrentAcceleration[ch].setText("");
                valueCurrentInputFrequency[ch].setText("");
                valueCurrentAnalogOutput[ch].setText("");

                valueMaximumSpeed[ch].setText("");
                valueMinimumSpeed[ch].setText("");

                valueMinimumAcceleration[ch].setText("");
                valueMaximumAcceleration[ch].setText("");

                valueCurrentSpeedDeviationAB[ch].setText("");
                valueMaxSpeedDeviationAB[ch].setText("");
                valueMinSpeedDeviationAB[ch].setText("");

                valueCurrentSpeedDeviationBC[ch].setText("");
                valueMaxSpeedDeviationBC[ch].setText("");
                valueMinSpeedDeviationBC[ch].setText("");

                valueCurrentSpeedDeviationCA[ch].setText("");
                valueMaxSpeedDeviationCA[ch].setText("");
                valueMinSpeedDeviationCA[ch].setText("");

                valueCurrentReverseRotationAB[ch].setText("");
                valueMaxReverseRotationAB[ch].setText("");
                valueMinReverseRotationAB[ch].setText("");

                valueCurrentReverseRotationBC[ch].setText("");
                valueMaxReverseRotationBC[ch].setText("");
                valueMinReverseRotationBC[ch].setText("");

                valueCurrentReverseRotationCA[ch].setText("");
                valueMaxReverseRotationCA[ch].setText("");
                valueMinReverseRotationCA[ch].setText("");

                // The continue skips the register reads and every visibility change, so the hidden
                // or shown state of this column's deviation and rotation labels stays as it was.
                continue;
            }

            // Registers returns display-ready strings indexed by the 0-based channel, and the
            // labels show them as they are.
            valueCurrentSpeed[ch].setText(Registers.getCurrRPM(ch));
            valueCurrentAcceleration[ch].setText(Registers.getCurrAcc(ch));
            valueCurrentInputFrequency[ch].setText(Registers.getCurrFreq(ch));

            valueCurrentAnalogOutput[ch].setText(Registers.getCurrAOut(ch));

            // These min and max values are the ones the speed tooltip describes as recorded since
            // the last reset.
            valueMaximumSpeed[ch].setText(Registers.getMaxRPM(ch));
            valueMinimumSpeed[ch].setText(Registers.getMinRPM(ch));

            valueMinimumAcceleration[ch].setText(Registers.getMinAcc(ch));
            valueMaximumAcceleration[ch].setText(Registers.getMaxAcc(ch));

            // look for a region error on this channel
            AbstractMap.SimpleEntry<Integer, Integer> pair = null;
            // regionErrors is inherited from InputForm. An entry matches when its key equals this
            // channel index and its value equals 1. Both sides are boxed Integers compared with
            // equals, so an entry with a null key or value would throw NullPointerException here.
            for (AbstractMap.SimpleEntry<Integer, Integer> region : regionErrors) {
                if (region.getKey().equals(ch) && region.getValue().equals(1)) {
                    // Only whether a match exists matters later, so the first match is kept and
                    // the search stops.
                    pair = region;
                    break;
                }
            }

            // The deviation and rotation rows are only rearranged for device types not lower than
            // T20; older types take the else branch, which hides the row titles and icons.
            if (!DeviceManager.device.lowerThan(Type.T20)) {

                // The setting selects which pair is shown: 0 is A+B, 1 is B+C, 2 is C+A, and 3
                // shows all three pairs spread across the columns. Any other value falls to
                // default and leaves every visibility unchanged.
                switch (Registers.getSpeedDeviationChannels()) {
                    case 0:    // A+B
                        // The row titles are shared by all columns, so each pass of the channel
                        // loop sets them again, and the last pass decides their final state.
                        lblSpeedDeviationAB.setVisible(true);
                        valueCurrentSpeedDeviationAB[ch].setVisible(true);
                        valueMinSpeedDeviationAB[ch].setVisible(true);
                        valueMaxSpeedDeviationAB[ch].setVisible(true);

                        lblSpeedDeviationBC.setVisible(false);
                        valueCurrentSpeedDeviationBC[ch].setVisible(false);
                        valueMinSpeedDeviationBC[ch].setVisible(false);
                        valueMaxSpeedDeviationBC[ch].setVisible(false);

                        lblSpeedDeviationCA.setVisible(false);
                        valueCurrentSpeedDeviationCA[ch].setVisible(false);
                        valueMinSpeedDeviationCA[ch].setVisible(false);
                        valueMaxSpeedDeviationCA[ch].setVisible(false);

                        lblSpeedDeviationABC.setVisible(false);

                        break;

                    case 1:    // B+C
                        lblSpeedDeviationAB.setVisible(false);
                        valueCurrentSpeedDeviationAB[ch].setVisible(false);
                        valueMinSpeedDeviationAB[ch].setVisible(false);
                        valueMaxSpeedDeviationAB[ch].setVisible(false);

                        lblSpeedDeviationBC.setVisible(true);
                        valueCurrentSpeedDeviationBC[ch].setVisible(true);
                        valueMinSpeedDeviationBC[ch].setVisible(true);
                        valueMaxSpeedDeviationBC[ch].setVisible(true);

                        lblSpeedDeviationCA.setVisible(false);
                        valueCurrentSpeedDeviationCA[ch].setVisible(false);
                        valueMinSpeedDeviationCA[ch].setVisible(false);
                        valueMaxSpeedDeviationCA[ch].setVisible(false);

                        lblSpeedDeviationABC.setVisible(false);

                        break;

                    case 2:   // C+A
                        lblSpeedDeviationAB.setVisible(false);
                        valueCurrentSpeedDeviationAB[ch].setVisible(false);
                        valueMinSpeedDeviationAB[ch].setVisible(false);
                        valueMaxSpeedDeviationAB[ch].setVisible(false);

                        lblSpeedDeviationBC.setVisible(false);
                        valueCurrentSpeedDeviationBC[ch].setVisible(false);
                        valueMinSpeedDeviationBC[ch].setVisible(false);
                        valueMaxSpeedDeviationBC[ch].setVisible(false);

                        lblSpeedDeviationCA.setVisible(true);
                        valueCurrentSpeedDeviationCA[ch].setVisible(true);
                        valueMinSpeedDeviationCA[ch].setVisible(true);
                        valueMaxSpeedDeviationCA[ch].setVisible(true);

                        lblSpeedDeviationABC.setVisible(false);

                        break;

                    case 3:  // A+B, B+C, C+A
                        // Under combination 3 the three pair titles are hidden and the combined
                        // ABC title is shown. Each column shows the pair that starts with its own
                        // channel: index 0 shows AB, 1 shows BC and 2 shows CA.
                        lblSpeedDeviationAB.setVisible(false);

                        // In simple display only ch 0 exists, so combination 3 then shows just the
                        // AB values under the combined title.
                        if (ch == 0) {
                            valueCurrentSpeedDeviationAB[ch].setVisible(true);
                            valueMinSpeedDeviationAB[ch].setVisible(true);
                            valueMaxSpeedDeviationAB[ch].setVisible(true);
                        } else {
                            valueCurrentSpeedDeviationAB[ch].setVisible(false);
                            valueMinSpeedDeviationAB[ch].setVisible(false);
                            valueMaxSpeedDeviationAB[ch].setVisible(false);
                        }

                        lblSpeedDeviationBC.setVisible(false);

                        if (ch == 1) {
                            valueCurrentSpeedDeviationBC[ch].setVisible(true);
                            valueMinSpeedDeviationBC[ch].setVisible(true);
                            valueMaxSpeedDeviationBC[ch].setVisible(true);
                        } else {
                            valueCurrentSpeedDeviationBC[ch].setVisible(false);
                            valueMinSpeedDeviationBC[ch].setVisible(false);
                            valueMaxSpeedDeviationBC[ch].setVisible(false);
                        }

                        lblSpeedDeviationCA.setVisible(false);

                        if (ch == 2) {
                            valueCurrentSpeedDeviationCA[ch].setVisible(true);
                            valueMinSpeedDeviationCA[ch].setVisible(true);
                            valueMaxSpeedDeviationCA[ch].setVisible(true);
                        } else {
                            valueCurrentSpeedDeviationCA[ch].setVisible(false);
                            valueMinSpeedDeviationCA[ch].setVisible(false);
                            valueMaxSpeedDeviationCA[ch].setVisible(false);
                        }

                        // This is the only case that makes the combined title visible; cases 0 to
                        // 2 hide it again.
                        lblSpeedDeviationABC.setVisible(true);

                        break;

                    default:
                        break;
                }

                // Rotation Frame
                switch (Registers.getReverseRotationChannels(0)) {
                    // Every channel reads getReverseRotationChannels(0), so one setting drives all
                    // columns. Only the three pair cases exist; any other value, including 3,
                    // reaches default and leaves visibility unchanged.
                    case 0:   // A + B
                        lblReverseRotationAB.setVisible(true);
                        valueCurrentReverseRotationAB[ch].setVisible(true);
                        valueMinReverseRotationAB[ch].setVisible(true);
                        valueMaxReverseRotationAB[ch].setVisible(true);

                        lblReverseRotationBC.setVisible(false);
                        valueCurrentReverseRotationBC[ch].setVisible(false);
                        valueMinReverseRotationBC[ch].setVisible(false);
                        valueMaxReverseRotationBC[ch].setVisible(false);

                        lblReverseRotationCA.setVisible(false);
                        valueCurrentReverseRotationCA[ch].setVisible(false);
                        valueMinReverseRotationCA[ch].setVisible(false);
                        valueMaxReverseRotationCA[ch].setVisible(false);

                        break;

                    case 1:   // B + C

                        lblReverseRotationAB.setVisible(false);
                        valueCurrentReverseRotationAB[ch].setVisible(false);
                        valueMinReverseRotationAB[ch].setVisible(false);
                        valueMaxReverseRotationAB[ch].setVisible(false);

                        lblReverseRotationBC.setVisible(true);
                        valueCurrentReverseRotationBC[ch].setVisible(true);
                        valueMinReverseRotationBC[ch].setVisible(true);
                        valueMaxReverseRotationBC[ch].setVisible(true);

                        lblReverseRotationCA.setVisible(false);
                        valueCurrentReverseRotationCA[ch].setVisible(false);
                        valueMinReverseRotationCA[ch].setVisible(false);
                        valueMaxReverseRotationCA[ch].setVisible(false);

                        break;

                    case 2:  // C + A

                        lblReverseRotationAB.setVisible(false);
                        valueCurrentReverseRotationAB[ch].setVisible(false);
                        valueMinReverseRotationAB[ch].setVisible(false);
                        valueMaxReverseRotationAB[ch].setVisible(false);

                        lblReverseRotationBC.setVisible(false);
                        valueCurrentReverseRotationBC[ch].setVisible(false);
                        valueMinReverseRotationBC[ch].setVisible(false);
                        valueMaxReverseRotationBC[ch].setVisible(false);

                        lblReverseRotationCA.setVisible(true);
                        valueCurrentReverseRotationCA[ch].setVisible(true);
                        valueMinReverseRotationCA[ch].setVisible(true);
                        valueMaxReverseRotationCA[ch].setVisible(true);

                        break;

                    default:
                        break;
                }
            } else {
                // Below T20 only the row titles and the two info icons are hidden. The value
                // labels' visibility is not changed in this branch.
                lblSpeedDeviationAB.setVisible(false);
                iconSpeedDeviationAB.setVisible(false);

                lblSpeedDeviationBC.setVisible(false);

                lblSpeedDeviationCA.setVisible(false);

                lblSpeedDeviationABC.setVisible(false);

                lblReverseRotationAB.setVisible(false);
                iconReverseRotationAB.setVisible(false);

                lblReverseRotationBC.setVisible(false);

                lblReverseRotationCA.setVisible(false);
            }

            // UPDATE VALUES

            // skip the values when the channel's region has an error
            if (pair != null) {
                // With a region error on this channel, the deviation and rotation texts are not
                // refreshed and keep what they last showed. Speed, acceleration, frequency and
                // analog output above have already been updated, and the visibility switching has
                // already run.
                continue;
            }

            // Speed Deviation
            valueCurrentSpeedDeviationAB[ch].setText(DeviceManager.device.greaterThan(Type.T11) ?
                    Registers.getSpeedDeviationAB(ch, 0) : "");

            // Speed Deviation (Max)
            valueMaxSpeedDeviationAB[ch].setText(DeviceManager.device.greaterThan(Type.T11) ?
                    Registers.getSpeedDeviationAB(ch, 1) : "");

            // Speed Deviation (Min)
            valueMinSpeedDeviationAB[ch].setText(DeviceManager.device.greaterThan(Type.T11) ?
                    Registers.getSpeedDeviationAB(ch, 2) : "");

            // Speed Deviation
            valueCurrentSpeedDeviationBC[ch].setText(DeviceManager.device.greaterThan(Type.T11) ?
                    Registers.getSpeedDeviationBC(ch, 0) : "");

            // Speed Deviation (Max)
            valueMaxSpeedDeviationBC[ch].setText(DeviceManager.device.greaterThan(Type.T11) ?
                    Registers.getSpeedDeviationBC(ch, 1) : "");

            // Speed Deviation (Min)
            valueMinSpeedDeviationBC[ch].setText(DeviceManager.device.greaterThan(Type.T11) ?
                    Registers.getSpeedDeviationBC(ch, 2) : "");

            // Speed Deviation
            valueCurrentSpeedDeviationCA[ch].setText(DeviceManager.device.greaterThan(Type.T11) ?
                    Registers.getSpeedDeviationCA(ch, 0) : "");

            // Speed Deviation (Max)
            valueMaxSpeedDeviationCA[ch].setText(DeviceManager.device.greaterThan(Type.T11) ?
                    Registers.getSpeedDeviationCA(ch, 1) : "");

            // Speed Deviation (Min)
            valueMinSpeedDeviationCA[ch].setText(DeviceManager.device.greaterThan(Type.T11) ?
                    Registers.getSpeedDeviationCA(ch, 2) : "");

            // Reverse Rotation
            valueCurrentReverseRotationAB[ch].setText(DeviceManager.device.greaterThan(Type.T11) ? Registers.getReverseRotationAB(ch, 0) : "");

            // Reverse Rotation (Max)
            valueMaxReverseRotationAB[ch].setText(DeviceManager.device.greaterThan(Type.T11) ? Registers.getReverseRotationAB(ch, 1) : "");

            // Reverse Rotation (Min)
            valueMinReverseRotationAB[ch].setText(DeviceManager.device.greaterThan(Type.T11) ? Registers.getReverseRotationAB(ch, 2) : "");

            // Reverse Rotation
            valueCurrentReverseRotationBC[ch].setText(DeviceManager.device.greaterThan(Type.T11) ? Registers.getReverseRotationBC(ch, 0) : "");

            // Reverse Rotation (Max)
            valueMaxReverseRotationBC[ch].setText(DeviceManager.device.greaterThan(Type.T11) ? Registers.getReverseRotationBC(ch, 1) : "");

            // Reverse Rotation (Min)
            valueMinReverseRotationBC[ch].setText(DeviceManager.device.greaterThan(Type.T11) ? Registers.getReverseRotationBC(ch, 2) : "");

            // Reverse Rotation
            valueCurrentReverseRotationCA[ch].setText(DeviceManager.device.greaterThan(Type.T11) ? Registers.getReverseRotationCA(ch, 0) : "");

            // Reverse Rotation (Max)
            valueMaxReverseRotationCA[ch].setText(DeviceManager.device.greaterThan(Type.T11) ? Registers.getReverseRotationCA(ch, 1) : "");

            // Reverse Rotation (Min)
            valueMinReverseRotationCA[ch].setText(DeviceManager.device.greaterThan(Type.T11) ? Registers.getReverseRotationCA(ch, 2) : "");
        }
    }

    /**
     * Cleans the form's values.
     */
    @Override
    public void clean() {

        // Unlike the blanking inside readValues, this clears every displayed column whatever the
        // device's channel count, and it leaves label visibility alone.
        super.clean();

        // clean all register values in the form

        for (int ch = 0; ch < (Application.display_simple ? 1 : 3); ch++) {
            // The loop bound must match the constructor's. In simple display only index 0 was
            // created, so touching indexes 1 and 2 would throw NullPointerException.
            valueCurrentSpeed[ch].setText("");
            valueCurrentAcceleration[ch].setText("");
            valueCurrentInputFrequency[ch].setText("");
            valueCurrentAnalogOutput[ch].setText("");

            valueMaximumSpeed[ch].setText("");
            valueMinimumSpeed[ch].setText("");

            valueMinimumAcceleration[ch].setText("");
            valueMaximumAcceleration[ch].setText("");

            valueCurrentSpeedDeviationAB[ch].setText("");
            valueMaxSpeedDeviationAB[ch].setText("");
            valueMinSpeedDeviationAB[ch].setText("");

            valueCurrentSpeedDeviationBC[ch].setText("");
            valueMaxSpeedDeviationBC[ch].setText("");
            valueMinSpeedDeviationBC[ch].setText("");

            valueCurrentSpeedDeviationCA[ch].setText("");
            valueMaxSpeedDeviationCA[ch].setText("");
            valueMinSpeedDeviationCA[ch].setText("");

            valueCurrentReverseRotationAB[ch].setText("");
            valueMaxReverseRotationAB[ch].setText("");
            valueMinReverseRotationAB[ch].setText("");

            valueCurrentReverseRotationBC[ch].setText("");
            valueMaxReverseRotationBC[ch].setText("");
            valueMinReverseRotationBC[ch].setText("");

            valueCurrentReverseRotationCA[ch].setText("");
            valueMaxReverseRotationCA[ch].setText("");
            valueMinReverseRotationCA[ch].setText("");
        }
    }

    /**
     * Writes this form fields' values to the HTML Document.
     *
     * @param doc the HTML document
     * @return the same document
     */
    @Override
    public Document report(final Document doc) {

        // the simple display holds the labels of the first channel only
        for (int i = 0; i < Math.min(DeviceManager.device.getChannels(), Application.display_simple ? 1 : 3); i++) {

            // Speed - values
            Objects.requireNonNull(doc.getElementById("process-output-speed-current-" + (i + 1))).text(valueCurrentSpeed[i].getText());
            // Element ids use the 1-based channel number; for example, index 0 writes
            // process-output-speed-min-1. The loop stops at the smaller of the device's channel
            // count and the displayed columns, so a two-channel device in full mode fills ids
            // ending in 1 and 2 only. requireNonNull aborts the report with NullPointerException
            // if the template lacks an id.
            Objects.requireNonNull(doc.getElementById("process-output-speed-min-" + (i + 1))).text(valueMinimumSpeed[i].getText());
            Objects.requireNonNull(doc.getElementById("process-output-speed-max-" + (i + 1))).text(valueMaximumSpeed[i].getText());

            // Acceleration - values
            Objects.requireNonNull(doc.getElementById("process-output-acceleration-current-" + (i + 1))).text(valueCurrentAcceleration[i].getText());
            // Acceleration values are copied from the labels as shown, so any text left by an
            // earlier refresh is what gets reported.
            Objects.requireNonNull(doc.getElementById("process-output-acceleration-min-" + (i + 1))).text(valueMinimumAcceleration[i].getText());
            Objects.requireNonNull(doc.getElementById("process-output-acceleration-max-" + (i + 1))).text(valueMaximumAcceleration[i].getText());

            // Frequency - values
            Objects.requireNonNull(doc.getElementById("process-output-frequency-current-" + (i + 1))).text(valueCurrentInputFrequency[i].getText());

            // Analog Output - values
            Objects.requireNonNull(doc.getElementById("process-output-analog-output-current-" + (i + 1))).text(valueCurrentAnalogOutput[i].getText());

            // Which deviation label and values are reported follows
            // Registers.getSpeedDeviationChannels() at report time, not the visibility of the
            // labels on screen.
            switch (Registers.getSpeedDeviationChannels()) {
                case 0:
                    // text("") empties the element before append inserts the HTML, so writing the
                    // label again on each channel pass leaves a single copy.
                    Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-label")).text("");
                    Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-label")).append("Speed Deviation [RPM]<br/>" +
                            "<span style=\"font-size: 10px\">CH-A(A+B)</span>");

                    // Speed Deviation - values
                    Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-current-" + (i + 1))).text(valueCurrentSpeedDeviationAB[i].getText());
                    // For combination 0 every reported channel takes its values from the AB
                    // labels.
                    Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-min-" + (i + 1))).text(valueMinSpeedDeviationAB[i].getText());
                    Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-max-" + (i + 1))).text(valueMaxSpeedDeviationAB[i].getText());

                    break;

                case 1:
                    Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-label")).text("");
                    Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-label")).append("Speed Deviation [RPM]<br/>" +
                            "<span style=\"font-size: 10px\">CH-B(B+C)</span>");

                    // Speed Deviation - values
                    Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-current-" + (i + 1))).text(valueCurrentSpeedDeviationBC[i].getText());
                    Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-min-" + (i + 1))).text(valueMinSpeedDeviationBC[i].getText());
                    Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-max-" + (i + 1))).text(valueMaxSpeedDeviationBC[i].getText());

                    break;

                case 2:
                    Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-label")).text("");
                    Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-label")).append("Speed Deviation [RPM]<br/>" +
                            "<span style=\"font-size: 10px\">CH-C(C+A)</span>");

                    // Speed Deviation - values
                    Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-current-" + (i + 1))).text(valueCurrentSpeedDeviationCA[i].getText());
                    Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-min-" + (i + 1))).text(valueMinSpeedDeviationCA[i].getText());
                    Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-max-" + (i + 1))).text(valueMaxSpeedDeviationCA[i].getText());

                    break;

                case 3:
                    // In combination 3 the label is written only on the first pass, and each
                    // channel index reports its own pair (0 AB, 1 BC, 2 CA), matching what
                    // readValues shows.
                    if (i == 0) {

                        // set label text
                        Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-label")).text("");
                        // elm is used without its own null check, but the requireNonNull on the
                        // same id just above has already thrown if the element is missing.
                        Element elm = doc.getElementById("process-output-speed-deviation-label");
                        Objects.requireNonNull(elm.append("Speed Deviation [RPM]<br/>" +
                                "<span style=\"font-size: 10px\">CH-A(A+B), CH-B(B+C), CH-C(C+A)</span>"));


                        // Speed Deviation - values
                        Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-current-" + (i + 1))).text(valueCurrentSpeedDeviationAB[i].getText());
                        Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-min-" + (i + 1))).text(valueMinSpeedDeviationAB[i].getText());
                        Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-max-" + (i + 1))).text(valueMaxSpeedDeviationAB[i].getText());
                    }

                    // Channel index 1 reports the BC pair in combination 3.
                    if (i == 1) {
                        // Speed Deviation - values
                        Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-current-" + (i + 1))).text(valueCurrentSpeedDeviationBC[i].getText());
                        Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-min-" + (i + 1))).text(valueMinSpeedDeviationBC[i].getText());
                        Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-max-" + (i + 1))).text(valueMaxSpeedDeviationBC[i].getText());
                    }

                    // Channel index 2 reports the CA pair in combination 3.
                    if (i == 2) {
                        // Speed Deviation - values
                        Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-current-" + (i + 1))).text(valueCurrentSpeedDeviationCA[i].getText());
                        Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-min-" + (i + 1))).text(valueMinSpeedDeviationCA[i].getText());
                        Objects.requireNonNull(doc.getElementById("process-output-speed-deviation-max-" + (i + 1))).text(valueMaxSpeedDeviationCA[i].getText());
                    }
                    break;

                // For any other value neither the label nor the deviation cells are written, so
                // they keep the template's content.
                default:
                    break;
            }

            // Cleared on every pass so that the append below leaves only one copy. When the
            // setting matches none of the cases, the label stays empty.
            Objects.requireNonNull(doc.getElementById("process-output-reverse-rotation-label")).text("");

            // Reads the same index-0 setting that readValues uses for rotation visibility.
            switch (Registers.getReverseRotationChannels(0)) {
                case 0:
                    Objects.requireNonNull(doc.getElementById("process-output-reverse-rotation-label")).append("Reverse Rotation [RPM]<br/>" +
                            "<span style=\"font-size: 10px\">CH-A(A+B)");

                    // Reverse Rotation - values
                    Objects.requireNonNull(doc.getElementById("process-output-reverse-rotation-current-" + (i + 1))).text(valueCurrentReverseRotationAB[i].getText());
                    Objects.requireNonNull(doc.getElementById("process-output-reverse-rotation-min-" + (i + 1))).text(valueMinReverseRotationAB[i].getText());
                    Objects.requireNonNull(doc.getElementById("process-output-reverse-rotation-max-" + (i + 1))).text(valueMaxReverseRotationAB[i].getText());

                    break;

                case 1:
                    Objects.requireNonNull(doc.getElementById("process-output-reverse-rotation-label")).append("Reverse Rotation [RPM]<br/>" +
                            "<span style=\"font-size: 10px\">CH-B(B+C)</span>");

                    // Reverse Rotation - values
                    Objects.requireNonNull(doc.getElementById("process-output-reverse-rotation-current-" + (i + 1))).text(valueCurrentReverseRotationBC[i].getText());
                    Objects.requireNonNull(doc.getElementById("process-output-reverse-rotation-min-" + (i + 1))).text(valueMinReverseRotationBC[i].getText());
                    Objects.requireNonNull(doc.getElementById("process-output-reverse-rotation-max-" + (i + 1))).text(valueMaxReverseRotationBC[i].getText());

                    break;

                case 2:
                    Objects.requireNonNull(doc.getElementById("process-output-reverse-rotation-label")).append("Reverse Rotation [RPM]<br/>" +
                            "<span style=\"font-size: 10px\">CH-C(C+A)</span>");

                    // Reverse Rotation - values
                    Objects.requireNonNull(doc.getElementById("process-output-reverse-rotation-current-" + (i + 1))).text(valueCurrentReverseRotationCA[i].getText());
                    Objects.requireNonNull(doc.getElementById("process-output-reverse-rotation-min-" + (i + 1))).text(valueMinReverseRotationCA[i].getText());
                    Objects.requireNonNull(doc.getElementById("process-output-reverse-rotation-max-" + (i + 1))).text(valueMaxReverseRotationCA[i].getText());

                    break;
            }
        }
        // The same document instance is returned after being changed in place.
        return doc;
    }

    /**
     * Initialize grid headers (top row labels + column).
     */
    private void initHeaders() {
        // Starting at -1 and adding 6 before each use gives columns 5, 11 and 17, the first value
        // column of each channel.
        int initial_col = -1;

        // CHANNEL

        for (int i = 0; i < (Application.display_simple ? 1 : 3); i++) {
            // channel label
            channel[i] = new JLabel(String.format("Channel " + ((char) (65 + i))));
            // 65 + i gives the letters A, B and C, so the titles read "Channel A" to "Channel C".
            channel[i].setHorizontalAlignment(SwingConstants.CENTER);
            channel[i].setFont(new Font("SansSerif", Font.BOLD, 14));

            // Each title spans five columns and two rows; channel A covers columns 5 to 9 across
            // rows 1 and 2, above its three value columns.
            add(channel[i], String.format("" + (initial_col += 6) + ", 1, 5, 2, fill, fill"));
        }

        // [SPEED]
        JLabel lblSpeed;
        lblSpeed = new JLabel("Speed [RPM]");
        lblSpeed.setHorizontalAlignment(SwingConstants.RIGHT);
        lblSpeed.setFont(new Font("SansSerif", Font.BOLD, 13));
        // Row titles sit in column 1 on the value rows. Row 4, which carries the Current, Min and
        // Max headings, has no title.
        add(lblSpeed, "1, 6");

        // [SPEED][SIDE]
        JLabel iconSpeed = new JLabel();
        // Every info icon loads the image from Application.info_icon and explains its row through
        // a tooltip.
        iconSpeed.setIcon(new ImageIcon(Application.info_icon));
        iconSpeed.setToolTipText("<html>" +
                "[OUTPUT]" +
                "<br>" +
                "<br>" +
                "The values are representing the actual, min and max values of the speed measurements." +
                " The representation of the min and max values are the values registered after the last reset command." +
                "</html>");
        // Icons go in column 3, the default-width column between the titles and the first value
        // column.
        add(iconSpeed, "3, 6, fill, fill");


        // [ACCELERATION]
        JLabel lblAcceleration = new JLabel("Acceleration [RPM/s]");
        lblAcceleration.setHorizontalAlignment(SwingConstants.RIGHT);
        lblAcceleration.setFont(new Font("SansSerif", Font.BOLD, 13));
        // The acceleration title is placed on row 8, in line with its values.
        add(lblAcceleration, "1, 8");

        // [ACCELERATION][SIDE]
        JLabel iconAcceleration = new JLabel();
        iconAcceleration.setIcon(new ImageIcon(Application.info_icon));
        iconAcceleration.setToolTipText("<html>" +
                "[OUTPUT]" +
                "<br>" +
                "<br>" +
                "The values are representing the actual, min. and max. values. of the speed acceleration measurements." +
                " The representation of the min. and max. values are the values registered after the last reset command." +
                "</html>");
        add(iconAcceleration, "3, 8, fill, fill");


        // [FREQUENCY]
        JLabel lblInputFrequency = new JLabel("Input Frequency [Hz]");
        lblInputFrequency.setHorizontalAlignment(SwingConstants.RIGHT);
        lblInputFrequency.setFont(new Font("SansSerif", Font.BOLD, 13));
        add(lblInputFrequency, "1, 10");

        // [FREQUENCY][SIDE]
        JLabel iconInputFrequency = new JLabel();
        iconInputFrequency.setIcon(new ImageIcon(Application.info_icon));
        iconInputFrequency.setToolTipText("<html>" +
                "[OUTPUT]" +
                "<br>" +
                "<br>" +
                "The values are representing the actual frequency measurements." +
                "</html>");
        add(iconInputFrequency, "3, 10, fill, fill");


        // [CURRENT]
        JLabel lblAnalogOutput = new JLabel("Analog Output [mA]");
        lblAnalogOutput.setHorizontalAlignment(SwingConstants.RIGHT);
        lblAnalogOutput.setFont(new Font("SansSerif", Font.BOLD, 13));
        // The analog output title is placed on row 12, next to the single current-value column.
        add(lblAnalogOutput, "1, 12");

        // [CURRENT][SIDE]
        JLabel iconAnalogOutput = new JLabel();
        iconAnalogOutput.setIcon(new ImageIcon(Application.info_icon));
        iconAnalogOutput.setToolTipText("<html>" +
                "[OUTPUT]" +
                "<br>" +
                "<br>" +
                "The values are representing the actual values of the analog output signal." +
                "</html>");
        add(iconAnalogOutput, "3, 12, fill, fill");


        // [SPEED DEVIATION]

        lblSpeedDeviationAB = new JLabel("<html><div style=\" text-align: right;\">    <span style=\"font-size: 10px\">Speed Deviation [RPM]</span>    <br/>    <span style=\"font-size: 7px;\">CH-A(A+B)</span></div></html>");
        lblSpeedDeviationAB.setHorizontalAlignment(SwingConstants.RIGHT);
        lblSpeedDeviationAB.setFont(new Font("SansSerif", Font.BOLD, 13));
        // All four speed deviation titles share cell 1, 14; only the AB title starts visible, and
        // readValues swaps them.
        add(lblSpeedDeviationAB, "1, 14");

        lblSpeedDeviationBC = new JLabel("<html>" +
                "<div style=\" text-align: right\">" +
                "    <span style=\"font-size: 10px\">Speed Deviation [RPM]</span>" +
                "    <br/>" +
                "    <span style=\"font-size: 6px;\">CH-B(B+C)" +
                "</span>" +
                "</div>" +
                "" +
                "</html>");
        lblSpeedDeviationBC.setHorizontalAlignment(SwingConstants.RIGHT);
        lblSpeedDeviationBC.setFont(new Font("SansSerif", Font.BOLD, 13));
        lblSpeedDeviationBC.setVisible(false);
        // Created hidden so that it does not overlap the AB title until the setting selects B+C.
        add(lblSpeedDeviationBC, "1, 14");

        lblSpeedDeviationCA = new JLabel("<html>" +
                "<div style=\" text-align: right\">" +
                "    <span style=\"font-size: 10px\">Speed Deviation [RPM]</span>" +
                "    <br/>" +
                "    <span style=\"font-size: 6px;\">CH-C(C+A)" +
                "</span>" +
                "</div>" +
                "" +
                "</html>");
        lblSpeedDeviationCA.setHorizontalAlignment(SwingConstants.RIGHT);
        lblSpeedDeviationCA.setFont(new Font("SansSerif", Font.BOLD, 13));
        lblSpeedDeviationCA.setVisible(false);
        add(lblSpeedDeviationCA, "1, 14");

        lblSpeedDeviationABC = new JLabel("<html>" +
                "<div style=\" text-align: right\">" +
                "    <span style=\"font-size: 10px\">Speed Deviation [RPM]</span>" +
                "    <br/>" +
                "    <span style=\"font-size: 7px;\">CH-A(A+B), CH-B(B+C), CH-C(C+A)" +
                "</span>" +
                "</div>" +
                "" +
                "</html>");
        lblSpeedDeviationABC.setHorizontalAlignment(SwingConstants.RIGHT);
        lblSpeedDeviationABC.setVisible(false);
        // This is the only title here without an explicit font; it starts hidden and appears only
        // for combination 3.
        add(lblSpeedDeviationABC, "1, 14");

        // [REVERSE ROTATION]

        lblReverseRotationAB = new JLabel("<html>\r\n" + 
        		"<div style=\" text-align: right\">\r\n" + 
        		"    <span style=\"font-size: 10px\">Reverse Rotation [º]</span>\r\n" + 
        		"    <br/>\r\n" + 
        		"    <span style=\"font-size: 7px;\">CH-A(A+B)</span>\r\n" + 
        		"</div>\r\n" + 
        		"</html>");
        lblReverseRotationAB.setHorizontalAlignment(SwingConstants.RIGHT);
        lblReverseRotationAB.setFont(new Font("SansSerif", Font.BOLD, 13));
        // The reverse rotation titles likewise share cell 1, 16, with AB visible at start.
        add(lblReverseRotationAB, "1, 16");

        lblReverseRotationBC = new JLabel("<html>\r\n" + 
        		"<div style=\" text-align: right\">\r\n" + 
        		"    <span style=\"font-size: 10px\">Reverse Rotation [º]</span>\r\n" + 
        		"    <br/>\r\n" + 
        		"    <span style=\"font-size: 7px;\">CH-B(B+C)</span>\r\n" + 
        		"</div>\r\n" + 
        		"</html>");
        lblReverseRotationBC.setHorizontalAlignment(SwingConstants.RIGHT);
        lblReverseRotationBC.setFont(new Font("SansSerif", Font.BOLD, 13));
        lblReverseRotationBC.setVisible(false);
        // Added hidden to the same cell as the AB title.
        add(lblReverseRotationBC, "1, 16");

        lblReverseRotationCA = new JLabel("<html>\r\n" + 
        		"<div style=\" text-align: right\">\r\n" + 
        		"    <span style=\"font-size: 10px\">Reverse Rotation [º]</span>\r\n" + 
        		"    <br/>\r\n" + 
        		"    <span style=\"font-size: 7px;\">CH-C(C+A)</span>\r\n" + 
        		"</div>\r\n" + 
        		"</html>");
        lblReverseRotationCA.setHorizontalAlignment(SwingConstants.RIGHT);
        lblReverseRotationCA.setFont(new Font("SansSerif", Font.BOLD, 13));
        lblReverseRotationCA.setVisible(false);
        add(lblReverseRotationCA, "1, 16");

        // [SPEED DEVIATION][SIDE]

        iconSpeedDeviationAB = new JLabel();
        iconSpeedDeviationAB.setIcon(new ImageIcon(Application.info_icon));
        // A single icon explains the whole deviation row, whichever pair title is currently
        // visible.
        iconSpeedDeviationAB.setToolTipText("<html>" +
                "[OUTPUT]" +
                "<br>" +
                "<br>" +
                "T20-T30 Only <br>The values represent the actual difference speed difference between the A and B, B and C, C and A, or A and B and C channels and Min and Max value for T20-T30 functions e.g., Speed Deviation." +
                "</html>");
        add(iconSpeedDeviationAB, "3, 14, fill, fill");

        iconReverseRotationAB = new JLabel();
        iconReverseRotationAB.setIcon(new ImageIcon(Application.info_icon));
        // The rotation row's icon gets an empty tooltip text.
        iconReverseRotationAB.setToolTipText("");
        add(iconReverseRotationAB, "3, 16, fill, fill");

        JLabel iconReset = new JLabel();
        iconReset.setIcon(new ImageIcon(Application.info_icon));
        iconReset.setToolTipText("Clicking the Reset button will clear the min. / max. memories and reset the relays. ");
        // Placed beside the row-18 reset buttons that the constructor adds.
        add(iconReset, "3, 18, fill, fill");

        separators[0] = new JSeparator();
        // The two horizontal separators on rows 3 and 5 span columns 5 to 21, framing the row-4
        // Current, Min and Max headings.
        add(separators[0], "5, 3, 17, 1, fill, center");

        separators[1] = new JSeparator();
        add(separators[1], "5, 5, 17, 1, fill, center");

        separators[2] = new JSeparator();
        separators[2].setOrientation(SwingConstants.VERTICAL);
        // The vertical separators in even gap columns 6, 8, 12, 14, 18 and 20 divide the Current,
        // Min and Max columns within a channel, spanning rows 3 to 16. All ten separators are
        // added even in simple display mode.
        add(separators[2], "6, 3, 1, 14, center, fill");

        separators[3] = new JSeparator();
        separators[3].setOrientation(SwingConstants.VERTICAL);
        add(separators[3], "8, 3, 1, 14, center, fill");

        separators[4] = new JSeparator();
        separators[4].setOrientation(SwingConstants.VERTICAL);
        // The separators at columns 10 and 16 lie between channel blocks and span rows 2 to 18, so
        // they also run between the reset buttons.
        add(separators[4], "10, 2, 1, 17, center, fill");

        separators[5] = new JSeparator();
        separators[5].setOrientation(SwingConstants.VERTICAL);
        add(separators[5], "12, 3, 1, 14, center, fill");

        separators[6] = new JSeparator();
        separators[6].setOrientation(SwingConstants.VERTICAL);
        add(separators[6], "14, 3, 1, 14, center, fill");

        separators[7] = new JSeparator();
        separators[7].setOrientation(SwingConstants.VERTICAL);
        add(separators[7], "16, 2, 1, 17, center, fill");

        separators[8] = new JSeparator();
        separators[8].setOrientation(SwingConstants.VERTICAL);
        add(separators[8], "18, 3, 1, 14, center, fill");

        separators[9] = new JSeparator();
        separators[9].setOrientation(SwingConstants.VERTICAL);
        // The last separator divides channel C's Min and Max columns (19 and 21).
        add(separators[9], "20, 3, 1, 14, center, fill");
    }
}
