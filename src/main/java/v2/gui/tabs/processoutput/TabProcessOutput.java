/*
 * Builds a process-output tab that stacks two output forms in one column: an analog-output form
 * above a T11 display-control form. Each form gets a report slug from FormReader and is added both
 * to the device manager's writableForms list and to the tab, so the manager and the screen share
 * the same form instances.
 */
package v2.gui.tabs.processoutput;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import v2.gui.tabs.FormReader;
import v2.gui.tabs.Tab;
import v2.gui.tabs.processoutput.forms.FormAnalogOutput;
import v2.gui.tabs.processoutput.forms.FormDispayControlT11;
import v2.services.DeviceService.DeviceManager;

public class TabProcessOutput extends Tab {
    private static final long serialVersionUID = 1L;

    public TabProcessOutput(DeviceManager deviceManager) {
        // Rows 2 and 4 hold the two forms. The last row grows to take spare height, so both forms
        // stay at the top of the tab.
        super(
                new FormLayout(
                        new ColumnSpec[]{
                                ColumnSpec.decode("pref:grow")
                        },
                        new RowSpec[]{
                                FormSpecs.BUTTON_ROWSPEC,
                                RowSpec.decode("top:default"),
                                FormSpecs.BUTTON_ROWSPEC,
                                RowSpec.decode("top:default"),
                                RowSpec.decode("default:grow")
                        }
                )
        );

        FormAnalogOutput formAnalogOutput = new FormAnalogOutput(5572, new Integer[]{12}, new Integer[]{88});
        FormDispayControlT11 formT11 = new FormDispayControlT11(5586, new Integer[]{7}, new Integer[]{93});

        formAnalogOutput.slug = FormReader.REPORT_ANALOG_OUTPUT;
        formT11.slug = FormReader.REPORT_DISPLAY_T11;

        deviceManager.writableForms.add(formAnalogOutput);
        deviceManager.writableForms.add(formT11);

        add(formAnalogOutput, "1, 2, center, top");
        add(formT11, "1, 4, center, top");
    }
}
