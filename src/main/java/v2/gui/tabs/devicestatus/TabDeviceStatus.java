/*
 * Builds the device status tab: a one-column, three-row layout whose second row holds the status
 * form, which is registered for reports and with the device manager's read-only forms.
 */
package v2.gui.tabs.devicestatus;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import v2.gui.tabs.FormReader;
import v2.gui.tabs.Tab;
import v2.gui.tabs.devicestatus.forms.FormDeviceStatus;
import v2.services.DeviceService.DeviceManager;

public class TabDeviceStatus extends Tab {
	
	private static final long serialVersionUID = 1L;

	public TabDeviceStatus(DeviceManager deviceManager) {
		super(new FormLayout(
				new ColumnSpec[] {ColumnSpec.decode("pref:grow")},
				new RowSpec[] {FormSpecs.BUTTON_ROWSPEC, RowSpec.decode("top:default"),RowSpec.decode("default:grow")}));

                // Start address 0, one region of 27 registers and a gap of 5 go unchanged to
                // InputForm; the slug names this form in the report.
                FormDeviceStatus formDeviceStatus = new FormDeviceStatus(0, new Integer[]{27}, new Integer[]{5});
                formDeviceStatus.slug = FormReader.REPORT_DEVICE_STATUS;
                reportableForms.add(formDeviceStatus);
                deviceManager.readOnlyForms.add(formDeviceStatus);
                add(formDeviceStatus, "1, 2, center, top");

	}
}
