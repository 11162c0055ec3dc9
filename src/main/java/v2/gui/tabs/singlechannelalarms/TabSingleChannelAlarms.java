/*
 * Builds the single-channel alarms tab: a one-column FormLayout with three rows holding one alarms
 * form, which is tagged with its report slug and registered both as a reportable form of this tab
 * and as a writable form of the given device manager.
 */
package v2.gui.tabs.singlechannelalarms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import v2.gui.tabs.FormReader;
import v2.gui.tabs.Tab;
import v2.gui.tabs.singlechannelalarms.forms.FormSingleChannelAlarms;
import v2.services.DeviceService.DeviceManager;

public class TabSingleChannelAlarms extends Tab {

	private static final long serialVersionUID = 1L;

	public TabSingleChannelAlarms(DeviceManager dm) {
		super(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("pref:grow"), }, new RowSpec[] {
				FormSpecs.BUTTON_ROWSPEC, RowSpec.decode("top:default"), RowSpec.decode("default:grow"), }));
		// Tab Single Channel Alarms
		FormSingleChannelAlarms formSingleChannelAlarms = new FormSingleChannelAlarms(4015, new Integer[] { 1, 62 },
				new Integer[] { 1494, -1457 });
		formSingleChannelAlarms.slug = FormReader.REPORT_SINGLE_C_ALARMS;
		reportableForms.add(formSingleChannelAlarms);
		dm.writableForms.add(formSingleChannelAlarms);
		// Column 1, row 2 (the top-aligned row), centered horizontally.
		add(formSingleChannelAlarms, "1, 2, center, top");

	}

}
