/*
 * Builds the relay-output tab around one FormRelayOutput that shares the caller's combo boxes and
 * check boxes, tags it with the relay-output report slug and adds it to the manager's writable
 * forms before placing it in the layout.
 */
package v2.gui.tabs.relayoutput;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.util.ArrayList;

import v2.gui.components.CheckBox;
import v2.gui.components.ComboBox;
import v2.gui.tabs.FormReader;
import v2.gui.tabs.Tab;
import v2.gui.tabs.relayoutput.forms.FormRelayOutput;
import v2.services.DeviceService.DeviceManager;

public class TabRelayOutput extends Tab {	
	
	private static final long serialVersionUID = 1L;

	/**
	 * Create the panel.
	 */
	public TabRelayOutput(DeviceManager manager, ArrayList<ComboBox> votingFunctionsRelayOutput, 
			CheckBox[] speedDeviationRelayOutput, CheckBox[] reverseRotationRelayOutput, 
			ComboBox comboBoxInputCrossConnection, CheckBox[] copyChannel) {
		
		// A single growing column over three rows: a button-height row, a top-aligned row for the
		// form, and a growing row that absorbs spare height.
		super(new FormLayout(
				new ColumnSpec[] {
					ColumnSpec.decode("pref:grow"),},
				new RowSpec[] {
					FormSpecs.BUTTON_ROWSPEC,
					RowSpec.decode("top:default"),
					RowSpec.decode("default:grow"),}
			)
		);
		
		FormRelayOutput formRelayOutput = new FormRelayOutput(comboBoxInputCrossConnection, copyChannel, votingFunctionsRelayOutput, 
				speedDeviationRelayOutput, reverseRotationRelayOutput, 5500, new Integer[] { 10 }, new Integer[] { 90 });
		formRelayOutput.slug = FormReader.REPORT_RELAY_OUTPUT;
		
		// Register the form with the device manager
		manager.writableForms.add(formRelayOutput);
		
		// Cell "1, 2" puts the form in the top-aligned second row, centred horizontally.
		add(formRelayOutput, "1, 2, center, top");
	}
}
