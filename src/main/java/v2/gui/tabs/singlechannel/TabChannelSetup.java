/*
 * Builds the single-channel setup tab, stacking a measurement form above an advanced-settings form
 * in one column. Most controls come from the caller, but the two copy-channel checkboxes are
 * created here and handed to both forms, so both forms react to the same instances. Each form gets
 * a report slug, then is added to the DeviceManager's writable forms and to this tab's reportable
 * forms before being laid out.
 */
package v2.gui.tabs.singlechannel;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.util.ArrayList;

import v2.Application;
import v2.gui.components.CheckBox;
import v2.gui.components.ComboBox;
import v2.gui.components.Spinner;
import v2.gui.tabs.FormReader;
import v2.gui.tabs.Tab;
import v2.gui.tabs.singlechannel.forms.FormAdvancedSettings;
import v2.gui.tabs.singlechannel.forms.FormMeasurement;
import v2.services.DeviceService.DeviceManager;

public class TabChannelSetup extends Tab {

    private static final long serialVersionUID = 1L;

    public TabChannelSetup(DeviceManager deviceManager,
                           CheckBox[] checkCurrentThreshold, Spinner[] spinnerCurrentThreshold,
                           CheckBox[] checkSensorOKCurrentMin, Spinner[] spinnerSensorOKCurrentMin,
                           CheckBox[] checkSensorOKCurrentMax, Spinner[] spinnerSensorOKCurrentMax,
                           CheckBox[] checkSensorOKVoltageMin, Spinner[] spinnerSensorOKVoltageMin,
                           CheckBox[] checkSensorOKVoltageMax, Spinner[] spinnerSensorOKVoltageMax,
                           CheckBox[] checkERRORCodeLatching, CheckBox[] checkERRORLedLatching,
                           ArrayList<ComboBox> sensorTypes, ArrayList<ComboBox> comboBoxInputCrossConnection,
                           ComboBox comboBoxSpeedDeviationChannels,
                           CheckBox[] copyChannelRelayOutput, CheckBox[] speedDeviationRelayOutput,
                           CheckBox[] reverseRotationRelayOutput, ArrayList<ComboBox> votingFunctionsRelayOutput) {
        // Rows 1 and 3 are button-height spacers, rows 2 and 4 hold the two forms top-aligned, and
        // row 5 grows to absorb extra height so the forms keep their preferred size.
        super(new FormLayout(
                new ColumnSpec[] {
                        ColumnSpec.decode("pref:grow"),
                },
                new RowSpec[] {
                        FormSpecs.BUTTON_ROWSPEC,
                        RowSpec.decode("top:default"),
                        FormSpecs.BUTTON_ROWSPEC,
                        RowSpec.decode("top:default"),
                        RowSpec.decode("default:grow"),
                }));
        // Two boxes, one for each channel after the first: FormAdvancedSettings reads
        // copyChannel[channel - 1], so channel 1 uses index 0 and channel 2 uses index 1.
        CheckBox[] checkCopyChannel = new CheckBox[]{
                new CheckBox("Y/N", 0, Application.VALUE_FONT_BOLD),
                new CheckBox("Y/N", 0, Application.VALUE_FONT_BOLD)
        };

        FormAdvancedSettings formAdvancedSettings = new FormAdvancedSettings(checkCopyChannel);
        FormMeasurement formMeasurement =
                new FormMeasurement(checkCopyChannel, checkCurrentThreshold, spinnerCurrentThreshold,
                        checkSensorOKCurrentMin, spinnerSensorOKCurrentMin,
                        checkSensorOKCurrentMax, spinnerSensorOKCurrentMax,
                        checkSensorOKVoltageMin, spinnerSensorOKVoltageMin,
                        checkSensorOKVoltageMax, spinnerSensorOKVoltageMax,
                        checkERRORCodeLatching, checkERRORLedLatching,
                        sensorTypes, comboBoxInputCrossConnection,
                        comboBoxSpeedDeviationChannels,
                        copyChannelRelayOutput,
                        speedDeviationRelayOutput,
                        reverseRotationRelayOutput,
                        votingFunctionsRelayOutput,
                        4000,
                        new Integer[]{13, 1, 26, 6},
                        new Integer[]{1, 1, 0, 52});
        // Slugs are set before registration, so both lists receive already-tagged forms; the
        // measurement form is registered ahead of the advanced-settings form in both lists.
        formMeasurement.slug = FormReader.REPORT_MEASUREMENT;
        deviceManager.writableForms.add(formMeasurement);
        reportableForms.add(formMeasurement);

        formAdvancedSettings.slug = FormReader.REPORT_ADVANCED_SETTINGS;
        deviceManager.writableForms.add(formAdvancedSettings);
        reportableForms.add(formAdvancedSettings);

        // Measurement goes in row 2 and advanced settings in row 4, both centered and top-aligned,
        // matching the row specs above.
        add(formMeasurement, "1, 2, center, top");
        add(formAdvancedSettings, "1, 4, center, top");
    }
}
