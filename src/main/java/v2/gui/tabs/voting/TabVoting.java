/*
 * Builds the voting tab: a one-column FormLayout whose second row holds one voting-structure form,
 * tagged with the voting report slug, flagged with isT20plus set to true, and registered as a
 * reportable form of this tab and a writable form of the device manager.
 */
package v2.gui.tabs.voting;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import v2.gui.tabs.FormReader;
import v2.gui.tabs.Tab;
import v2.gui.tabs.voting.forms.FormVotingStructure;
import v2.services.DeviceService.DeviceManager;

public class TabVoting extends Tab {

	private static final long serialVersionUID = 1L;

	public TabVoting(DeviceManager dm) {
		super(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("pref:grow"), }, new RowSpec[] {
				FormSpecs.BUTTON_ROWSPEC, RowSpec.decode("top:default"), RowSpec.decode("default:grow"), }));
		// Tab Voting
		FormVotingStructure formVotingStructure = new FormVotingStructure(7000, new Integer[] { 33 }, new Integer[] { 67 });
		formVotingStructure.slug = FormReader.REPORT_VOTING;
		formVotingStructure.isT20plus = true;
		reportableForms.add(formVotingStructure);
		dm.writableForms.add(formVotingStructure);
		// Centered in column 1, row 2.
		add(formVotingStructure, "1, 2, center, top");

	}

}
