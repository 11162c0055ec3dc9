/*
 * Enables the form's IP address, subnet mask and default gateway fields on the action command
 * "Static" and disables them on "DHCP"; any other command leaves them as they are.
 */
package v2.gui.tabs.configurations.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DynamicOrStaticNetworkActionListener implements ActionListener {

private final FormNetwork form;
	
	public DynamicOrStaticNetworkActionListener(FormNetwork form) {
		
		this.form = form;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

				if ("Static".equals(e.getActionCommand())) {
				form.valueIpAddress.setEnabled(true);
				form.valueIpSubnetMask.setEnabled(true);
				form.valueDefaultGateway.setEnabled(true);
			}
		
			else if ("DHCP".equals(e.getActionCommand())) {
				form.valueIpAddress.setEnabled(false);
				form.valueIpSubnetMask.setEnabled(false);
				form.valueDefaultGateway.setEnabled(false);
			}
	}
	
}
