/*
 * Each click copies the current text of DeviceManager.valueSerialNumber into the file-name field
 * given at construction, replacing whatever it held.
 */
package v2.gui.tabs.report.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFormattedTextField;

import v2.services.DeviceService.DeviceManager;

class SetSNActionListener implements ActionListener{

	private final JFormattedTextField field;
	
	public SetSNActionListener(JFormattedTextField field) {
		super();
		this.field = field;
	}

	public void actionPerformed(ActionEvent e) {
		field.setText(DeviceManager.valueSerialNumber.getText());
	}

}
