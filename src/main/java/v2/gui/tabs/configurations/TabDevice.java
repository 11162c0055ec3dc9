package v2.gui.tabs.configurations;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import v2.Application;
import v2.gui.tabs.FormReader;
import v2.gui.tabs.Tab;
import v2.gui.tabs.configurations.forms.FormConfiguration;
import v2.gui.tabs.configurations.forms.FormNetwork;
import v2.services.DeviceService.DeviceManager;

/** <b>Device</b>
 * 
 *	<p>Parameters available to configure the basics of the device, including the network information
 *	and tags to identify the device and its location.</p>
 *	
 * @category GUI
 */
public class TabDevice extends Tab {

	
	private static final long serialVersionUID = 1L;

	/** Default Constructor.
	 * Instantiates the panel with the Network and Config parameters available.
	 * */
	public TabDevice(DeviceManager manager) {
		
		// One stretching column; rows 2 and 4 hold the two forms, rows 1 and 3 are button-height
		// spacers, and the last row grows to absorb spare height.
		super(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("pref:grow"),
			},
			new RowSpec[] {
				FormSpecs.BUTTON_ROWSPEC,
				RowSpec.decode("top:default"),
				FormSpecs.BUTTON_ROWSPEC,
				RowSpec.decode("top:default"),
				RowSpec.decode("default:grow"),
		}));
		
		FormNetwork formNetwork = (Application.display_simple) ? new FormNetwork(2043, new Integer[] {7},new Integer[] {-7}): new FormNetwork(2043, new Integer[] {7}, new Integer[] {-7});
		// One register region of 40 registers, which matches the 40 values
		// FormConfiguration.writeValues returns for a channel.
		FormConfiguration formConfiguration = new FormConfiguration(FormConfiguration.START_ADDRESS, new Integer[] {40}, new Integer[] {160});
		formConfiguration.slug = FormReader.REPORT_CONFIGURATION;
		formNetwork.slug = FormReader.REPORT_NETWORK;
		/* Register the forms with the manager as writable forms */
		manager.writableForms.add(formNetwork);
		// Both forms are added to the manager's writableForms as well as being shown on this tab.
		manager.writableForms.add(formConfiguration);
		
		add(formNetwork, "1, 2, center, top");
		
		add(formConfiguration, "1, 4, center, top");
	}


}
