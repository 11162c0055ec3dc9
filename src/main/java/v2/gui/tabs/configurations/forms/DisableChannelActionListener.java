/*
 * Enables or disables four text fields together from a checkbox. A selected checkbox disables all
 * four and a cleared one enables them again. The fields are fixed when the listener is built.
 */
package v2.gui.tabs.configurations.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

public class DisableChannelActionListener implements ActionListener {

	private final JTextField location, machine, device, comment;
	
	public DisableChannelActionListener(JTextField location, JTextField machine, JTextField device, JTextField comment) {
		
		this.location = location;
		this.machine = machine;
		this.device = device;
		this.comment = comment;
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		
			// The cast assumes the listener is attached only to a JCheckBox; any other event
			// source throws ClassCastException.
			JCheckBox checkbox = (JCheckBox) e.getSource();
			
			if(checkbox.isSelected()) {
				
				location.setEnabled(false);
				machine.setEnabled(false);
				device.setEnabled(false);
				comment.setEnabled(false);
			}
			else {
	
				location.setEnabled(true);
				machine.setEnabled(true);
				device.setEnabled(true);
				comment.setEnabled(true);
			}
	}

}
