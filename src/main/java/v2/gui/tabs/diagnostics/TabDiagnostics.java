/*
 * Builds the diagnostics tab: a one-column form layout that holds a single FormDiagnostics panel.
 * That panel is built from the caller's per-channel combo boxes, check boxes and spinners, plus
 * the number 4500 and two paired integer arrays. The form is tagged with the diagnostics report
 * slug and placed in the manager's writableForms list, not readOnlyForms. Because of this, the
 * manager's list and this tab hold the same form instance.
 */
package v2.gui.tabs.diagnostics;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.util.ArrayList;

import v2.gui.components.CheckBox;
import v2.gui.components.ComboBox;
import v2.gui.components.Spinner;
import v2.gui.tabs.FormReader;
import v2.gui.tabs.Tab;
import v2.gui.tabs.diagnostics.forms.FormDiagnostics;
import v2.services.DeviceService.DeviceManager;

public class TabDiagnostics extends Tab {
    private static final long serialVersionUID = 1L;

    public TabDiagnostics(DeviceManager manager,
                          ArrayList<ComboBox> sensorTypes,
                          CheckBox[] checkCurrentThreshold,
                          Spinner[] spinnerCurrentThreshold,
                          CheckBox[] checkSensorOKCurrentMin,
                          Spinner[] spinnerSensorOKCurrentMin,
                          CheckBox[] checkSensorOKCurrentMax,
                          Spinner[] spinnerSensorOKCurrentMax,
                          CheckBox[] checkSensorOKVoltageMin,
                          Spinner[] spinnerSensorOKVoltageMin,
                          CheckBox[] checkSensorOKVoltageMax,
                          Spinner[] spinnerSensorOKVoltageMax,
                          CheckBox[] checkERRORCodeLatching,
                          CheckBox[] checkERRORLedLatching
    ) {
        // Row 1 is a button-height spacer and row 2 holds the form aligned to its top. Row 3 grows
        // to take any spare height, so the form stays pinned near the top.
        super(new FormLayout(new ColumnSpec[]{
                ColumnSpec.decode("pref:grow"),},
                new RowSpec[]{
                        FormSpecs.BUTTON_ROWSPEC,
                        RowSpec.decode("top:default"),
                        RowSpec.decode("default:grow"),}
        ));

        // The component arrays are passed through in the order the caller gave them. They are
        // followed by 4500 and two arrays whose entries pair up by index: 30 with 0, and 6 with
        // 64.
        FormDiagnostics formDiagnostics = new FormDiagnostics(
                sensorTypes,
                checkCurrentThreshold,
                spinnerCurrentThreshold,
                checkSensorOKCurrentMin,
                spinnerSensorOKCurrentMin,
                checkSensorOKCurrentMax,
                spinnerSensorOKCurrentMax,
                checkSensorOKVoltageMin,
                spinnerSensorOKVoltageMin,
                checkSensorOKVoltageMax,
                spinnerSensorOKVoltageMax,
                checkERRORCodeLatching,
                checkERRORLedLatching,
                4500,
                new Integer[]{30, 6},
                new Integer[]{0, 64}
        );
        // The slug ties this form to the diagnostics entry among FormReader's report identifiers.
        formDiagnostics.slug = FormReader.REPORT_DIAGNOSTICS;

        manager.writableForms.add(formDiagnostics);

        // "1, 2, center, top" puts the form in column 1, row 2, centred horizontally and aligned
        // to the top of the row.
        add(formDiagnostics, "1, 2, center, top");
    }
}
