/*
 * Shows and edits the channel A settings of a T11 display: decimal digits, scrolling, max and
 * standby brightness, max brightness on IR-sensor trigger with its hold time, and the display
 * update rate. readValues copies values from Registers into the widgets. writeValues packs the
 * widgets into one row of seven register words, report writes them into an HTML document, and
 * clean resets them. readValues, allowEdit and report each check that the connected device type is
 * T11; with any other type the fields are disabled, reads are skipped and the report table is
 * marked no-print.
 */
package v2.gui.tabs.processoutput.forms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JSeparator;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;

import org.jsoup.nodes.Document;

import v2.Application;
import v2.gui.components.CheckBox;
import v2.gui.components.ComboBox;
import v2.gui.components.InformationIcon;
import v2.gui.components.Label;
import v2.gui.components.Spinner;
import v2.gui.tabs.OutputForm;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;
import v2.services.DeviceService.Type;

public class FormDispayControlT11 extends OutputForm {
    private static final long serialVersionUID = 1L;

    /**
     * There are five columns: labels in 1, information icons in 3 and value widgets in 5, with gap
     * columns 2 and 4 between them. Rows alternate between gap and button rows, so content sits on
     * the even rows 2 to 16 and the odd rows are spacing.
     */
    private final FormLayout layout = new FormLayout(
            new ColumnSpec[]{
                    ColumnSpec.decode("max(118dlu;default)"),
                    FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                    FormSpecs.DEFAULT_COLSPEC,
                    FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                    FormSpecs.GROWING_BUTTON_COLSPEC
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
            }
    );

    public FormDispayControlT11(
            int startAddress,
            Integer[] numberOfRegisters,
            Integer[] regionGap
    ) {
        super(startAddress, numberOfRegisters, regionGap);
        setBorder(new TitledBorder(null, "Display Control T11", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));
        setLayout(layout);
        revalidate();

        // Labels and icons go into columns 1 and 3 first. The value widgets below then fill column
        // 5 on the same rows.
        initHeaders();

        // Each widget sits on the row of its label in initHeaders, for example decimal digits on
        // row 4 and update rate on row 16, so moving one means moving both.
        add(valueDecimalDigitsAuto, (String.format("5, 4, fill, fill")));
        add(valueScrolling, (String.format("5, 6, fill, fill")));
        add(max, (String.format("5, 8, fill, fill")));
        add(standby, (String.format("5, 10, fill, fill")));
        add(maxOnSensorTrigger, (String.format("5, 12, fill, fill")));
        add(maxTimeOnTrigger, (String.format("5, 14, fill, fill")));
        add(displaySpeedUpdateTime, (String.format("5, 16, fill, fill")));


    }

    /**
     * These field initialisers run after super(...) returns but before the rest of the constructor
     * body, so the widgets exist when they are added above. The combo index doubles as the
     * register value: Auto is 0, and the digit counts 0, 1 and 2 are indexes 1, 2 and 3.
     */
    private final ComboBox valueDecimalDigitsAuto = new ComboBox(new DefaultComboBoxModel<>(new String[]{"Auto", "0","1","2"}));
    private final CheckBox valueScrolling = new CheckBox("Y/N",  0, Application.VALUE_FONT);
    /**
     * The brightness spinners use double models, stepping by 1. Max runs from 20 to 100 and starts
     * at 50; standby runs from 0 to 80 and starts at 1.
     */
    private final Spinner max = new Spinner(new SpinnerNumberModel((double) 50, (double) 20, (double) 100, (double) 1), "0");
    private final Spinner standby = new Spinner(new SpinnerNumberModel((double) 1, (double) 0, (double) 80, (double) 1), "0");
    private final CheckBox maxOnSensorTrigger = new CheckBox("Y/N",  0, Application.VALUE_FONT, true);
    private final Spinner maxTimeOnTrigger = new Spinner(new SpinnerNumberModel(5,5, 100, 1), "0");
    /**
     * The update time runs from 0.2 to 5 in steps of 0.1, starts at 1 and shows one decimal place.
     */
    private final Spinner displaySpeedUpdateTime = new Spinner(new SpinnerNumberModel((double) 1, (double) 0.2f, (double) 5, (double) 0.1f), "0.0");


    @Override
    public int[][] writeValues(int channel) {
        // The selected index is sent unchanged, so Auto sends 0.
        int decimal_digits = valueDecimalDigitsAuto.getSelectedIndex() ;
        // Each spinner value is turned into text, parsed as a float and rounded, so int and double
        // models are handled the same way; for example 37.0 becomes 37.
        int max_brightness = Math.round(Float.parseFloat(max.getValue().toString()));
        int standby_brightness = Math.round(Float.parseFloat(standby.getValue().toString()));
        int scrolling = (valueScrolling.isSelected() ? 0x01 : 0);
        int max_bright_on_sensor_trigger = (maxOnSensorTrigger.isSelected() ? 0x01 : 0);
        int max_time_brightness = Math.round(Float.parseFloat(maxTimeOnTrigger.getValue().toString()));
        // Packs both check boxes into one word, with scrolling in bit 1 and the IR trigger in bit
        // 0. Both selected gives 3, scrolling only gives 2 and trigger only gives 1.
        int scrolling_ir_sensor = ((scrolling << 1) | max_bright_on_sensor_trigger);
        // the update time is sent as the raw float bits split into two 16-bit words
        Float default_val = Float.parseFloat(displaySpeedUpdateTime.getValue().toString()) ;
        // For 1.0 the raw bits are 0x3F800000, which gives a low word of 0x0000 and a high word of
        // 0x3F80. For 0.2 they are 0x3E4CCCCD, which gives 0xCCCD and 0x3E4C.
        int inted_val =   Float.floatToRawIntBits(default_val);
        int low_display_speed_update_time = inted_val & 0x0000ffff;
        // The shift keeps the sign, but every value the spinner allows is positive, so the sign
        // bit is 0 and the high word fits in 16 bits.
        int high_display_speed_update_time = inted_val >> 16;


        // The single row is written in this word order: digits, update time low then high word,
        // max brightness, standby brightness, packed flags and trigger time. Its seven entries
        // equal the register count of 7 that TabProcessOutput passes in.
        return new int[][]{
                {decimal_digits, low_display_speed_update_time, high_display_speed_update_time,max_brightness,standby_brightness, scrolling_ir_sensor,max_time_brightness}

        };
    }

    /**
     * enable/disable all field of th form
     */
    @Override
    public void allowEdit(boolean state) {
        // A field is enabled only when state is true and the device type is T11, so a non-T11
        // device leaves the whole form disabled whatever state is passed.
        valueDecimalDigitsAuto.setEnabled(state & DeviceManager.device.equals(Type.T11));
        valueScrolling.setEnabled(state & DeviceManager.device.equals(Type.T11));
        max.setEnabled(state & DeviceManager.device.equals(Type.T11));
        standby.setEnabled(state & DeviceManager.device.equals(Type.T11));
        maxOnSensorTrigger.setEnabled(state & DeviceManager.device.equals(Type.T11));
        maxTimeOnTrigger.setEnabled(state & DeviceManager.device.equals(Type.T11));
        displaySpeedUpdateTime.setEnabled(state & DeviceManager.device.equals(Type.T11));
    }

    /**
     * Read values from the device registers
     */
    @Override
    public void readValues() {
        // For a non-T11 device the widgets keep whatever values they already hold.
        if (!DeviceManager.device.is(Type.T11)) return;

        int decimalDigitsAuto = Registers.getDecimalDigitsAuto();
        valueDecimalDigitsAuto.setSelectedIndex(decimalDigitsAuto);

        boolean scrolling = Registers.getScrolling();
        valueScrolling.setSelected(scrolling);

        max.setValue(Registers.getMaxBrightness());
        standby.setValue(Registers.getStandbyBrightness());

        boolean maxIROnSensorTrigger = Registers.getMaxIROnSensorTrigger();
        maxOnSensorTrigger.setSelected(maxIROnSensorTrigger);

        maxTimeOnTrigger.setValue(Registers.getTimeOnTrigger());

        displaySpeedUpdateTime.setValue(Registers.getDisplaySpeedUpdateTime());
    }


    @Override
    public Document report(Document document) {

        if (DeviceManager.device.equals(Type.T11)) {
            // The combo's visible text is written, so Auto appears as Auto rather than 0, and the
            // check boxes become Yes or No.
            document.getElementById("t11-display-decimal-digits").text(valueDecimalDigitsAuto.getSelectedItem().toString());
            document.getElementById("t11-display-scrolling").text(valueScrolling.isSelected() ? "Yes" : "No");
            document.getElementById("t11-display-max-brightness").text(max.getValue().toString());
            document.getElementById("t11-display-standby-brightness").text(standby.getValue().toString());
            document.getElementById("t11-display-max-ir-sensor-trigger").text(maxOnSensorTrigger.isSelected() ? "Yes" : "No");
            document.getElementById("t11-display-time-on-trigger").text(maxTimeOnTrigger.getValue().toString());
        } else {
            // For any other device type no values are written, and the whole T11 table gets the
            // no-print class instead.
            document.getElementById("t11-display-table").addClass("no-print");
        }
        return document;
    }

    @Override
    public void clean() {
        // The parent resets its own state first, then each widget is reset here. Index 0 selects
        // Auto, and both check boxes are cleared.
        super.clean();
        valueDecimalDigitsAuto.setSelectedIndex(0);
        valueScrolling.setSelected(false);
        // Each reset value lies inside its spinner's range: 20 and 0 are the lower bounds for max
        // and standby, 5 is the lower bound for the trigger time, and 1 lies between 0.2 and 5.
        max.setValue((int)20);
        standby.setValue((int)0);
        maxOnSensorTrigger.setSelected(false);
        maxTimeOnTrigger.setValue((int)5);
        displaySpeedUpdateTime.setValue((int)1);
    }


    /*
     * INITIALISE LABELS COLUMN HEADERS
     */
    private void initHeaders() {
        // Despite the names labelMax and iconMax, this label and icon belong to the decimal-digits
        // row, row 4.
        Label labelMax = new Label("Decimal digits", Label.RIGHT, Application.LABEL_FONT, true);
        add(labelMax, "1, 4, right, fill");

        InformationIcon iconMax = new InformationIcon("<html>[INPUT]<br><br>[Range Auto, 0,1,2]<br><br>Allows to automatically range the display scale or have a fixed decimal.</html>");
        add(iconMax,"3, 4, fill, fill");

        Label labelScrolling = new Label("Scrolling", Label.RIGHT, Application.LABEL_FONT, true);
        add(labelScrolling,"1, 6, right, fill");

        InformationIcon iconScrolling = new InformationIcon("<html>[INPUT}<br><br>Allows to activate scrolling to prevent burn in of pixels and thus extending the life span of the display.</html>");
        add(iconScrolling,"3, 6, fill, fill");

        Label labelBrightnessIntensityMax = new Label("Brightness intensity MAX [%]", Label.RIGHT, Application.LABEL_FONT, true);
        add(labelBrightnessIntensityMax,"1, 8, right, fill");

        InformationIcon iconBrightnessIntensityMax = new InformationIcon("<html>[INPUT}<br><br>[Range 20-100 %]<br><br>Specifies the default MAX brightness, default value when the trigger mode is not activated.<br>When the Brightness MAX IR sensor trigger is activated  Brightness Intensity MAX will be active during the set period.</html>");
        add(iconBrightnessIntensityMax,"3, 8, fill, fill");

        Label labelBrightnessIntensityStandby = new Label("Brightness intensity standby [%]", Label.RIGHT, Application.LABEL_FONT, true);
        add(labelBrightnessIntensityStandby,"1, 10, right, fill");

        InformationIcon iconBrightnessIntensityStandby = new InformationIcon("<html>[INPUT}<br><br>[Range 0-80 %]<br><br>Specifies the default standby brightness, default value when the trigger mode is activated.</html>");
        add(iconBrightnessIntensityStandby,"3, 10, fill, fill");

        Label labelBrightnessMaxIRSensorTrigger = new Label("Brightness MAX IR Sensor Trigger", Label.RIGHT, Application.LABEL_FONT, true);
        add(labelBrightnessMaxIRSensorTrigger,"1, 12, right, fill");

        InformationIcon iconBrightnessMaxIRSensorTrigger = new InformationIcon("<html>[INPUT]<br><br>When active the Infrared Sensor status will define the selected brightness mode, standby or MAX. for the set period.</html>");
        add(iconBrightnessMaxIRSensorTrigger,"3, 12, fill, fill");

        Label labelBrightnessMaxTimeTrigger = new Label("Brightness MAX time on triggering [s]", Label.RIGHT, Application.LABEL_FONT, true);
        add(labelBrightnessMaxTimeTrigger,"1, 14, right, fill");

        InformationIcon iconBrightnessMaxTimeTrigger = new InformationIcon("<html>[INPUT]<br><br>When the Infrared Sensor status is active, the  Brightness intensity  MAX will be on during the set period.</html>");
        add(iconBrightnessMaxTimeTrigger,"3, 14, fill, fill");

        Label labelDisplayUpdateRate = new Label("Display Update Rate[s]", Label.RIGHT, Application.LABEL_FONT, true);
        // This label fills its cell instead of aligning right like the other labels.
        add(labelDisplayUpdateRate,"1, 16, fill, fill");

        InformationIcon iconDisplayUpdateRate = new InformationIcon("");
        add(iconDisplayUpdateRate,"3, 16, fill, fill");


        // The Channel A heading sits above the value column on row 2, and a separator sits under
        // it on gap row 3.
        Label channel = new Label("Channel A", 0, Application.HEADER_FONT, true);
        add(channel, "5, 2, fill, fill");

        JSeparator separator = new JSeparator();
        add(separator, "5, 3, 1, 1, fill, center");
    }

}
