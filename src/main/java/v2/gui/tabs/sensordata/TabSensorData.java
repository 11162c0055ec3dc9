/*
 * Builds the tab that shows one FormSensorData in a single growing column: a button-height first
 * row, a top-aligned second row holding the form, and a third row that takes leftover height. The
 * form gets its report slug and is registered with the DeviceManager as read-only.
 */
package v2.gui.tabs.sensordata;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import v2.gui.tabs.FormReader;
import v2.gui.tabs.Tab;
import v2.gui.tabs.sensordata.forms.FormSensorData;
import v2.services.DeviceService.DeviceManager;

public class TabSensorData extends Tab {

    private static final long serialVersionUID = 1L;

    public TabSensorData(DeviceManager deviceManager) {
        super(new FormLayout(
                new ColumnSpec[] {
                        ColumnSpec.decode("pref:grow"),
                },
                new RowSpec[] {
                        FormSpecs.BUTTON_ROWSPEC,
                        RowSpec.decode("top:default"),
                        RowSpec.decode("default:grow"),
                }));
        FormSensorData formSensorData = new FormSensorData(522, new Integer[]{34}, new Integer[]{166});
        formSensorData.slug = FormReader.REPORT_SENSOR_DATA;
        deviceManager.readOnlyForms.add(formSensorData);
        // Places the form at column 1, row 2, centered horizontally and pinned to the top.
        add(formSensorData, "1, 2, center, top");
    }
}
