/*
 * Creates the report form, publishes it through manager.formReport for other code, and shows it in
 * this panel.
 */
package v2.gui.tabs.report;

import javax.swing.JPanel;

import v2.gui.tabs.report.forms.FormReport;
import v2.services.DeviceService.DeviceManager;

public class TabReport extends JPanel {


	private static final long serialVersionUID = 1L;
	
	public TabReport(DeviceManager manager) {
		manager.formReport = new FormReport(manager);
		add(manager.formReport);		
	}
}
