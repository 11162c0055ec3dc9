/*
 * Locks or unlocks the whole voting configuration from one check box: selecting the box disables
 * the and/or combo and every function and voting control, and clearing it enables them again. It
 * receives the same seventeen components, in the same order, that VotingOutput's constructor takes
 * after its index and labels.
 */
package v2.gui.tabs.voting.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

public class DisableVotingActionListener implements ActionListener {

	/**
	 * Its selected index picks the joining operator in VotingOutput's text: index 0 gives &, and
	 * any other index gives |.
	 */
	private final JComboBox<String> comboAndOr;
	private final JComboBox<String> function1OSP;
	private final JComboBox<String> voting1OSP;
	private final JComboBox<String> function2OSP;
	private final JComboBox<String> voting2OSP;
	private final JComboBox<String> function1USP;
	private final JComboBox<String> voting1USP;
	private final JComboBox<String> function2USP;
	private final JComboBox<String> voting2USP;
	private final JComboBox<String> functionACC;
	private final JComboBox<String> votingACC;
	private final JComboBox<String> functionZSP;
	private final JComboBox<String> votingZSP;
	/**
	 * These are check boxes, not combos, and VotingOutput uses each of them as both its function
	 * and its voting control.
	 */
	private final JCheckBox functionSDEV;
	private final JCheckBox functionREVR;
	private final JComboBox<String> functionDIAG;
	private final JComboBox<String> votingDIAG;

	/**
	 * Only stores references; nothing is enabled or disabled until an action arrives, so the
	 * starting state is whatever the caller set.
	 */
	public DisableVotingActionListener(JComboBox<String> comboAndOr, JComboBox<String> function1OSP, JComboBox<String> voting1OSP,
			JComboBox<String> function2OSP, JComboBox<String> voting2OSP, JComboBox<String> function1USP, JComboBox<String> voting1USP,
			JComboBox<String> function2USP, JComboBox<String> voting2USP, JComboBox<String> functionACC, JComboBox<String> votingACC,
			JComboBox<String> functionZSP, JComboBox<String> votingZSP, JCheckBox functionSDEV, JCheckBox functionREVR,
			JComboBox<String> functionDIAG, JComboBox<String> votingDIAG) {
		super();
		this.comboAndOr = comboAndOr;
		this.function1OSP = function1OSP;
		this.voting1OSP = voting1OSP;
		this.function2OSP = function2OSP;
		this.voting2OSP = voting2OSP;
		this.function1USP = function1USP;
		this.voting1USP = voting1USP;
		this.function2USP = function2USP;
		this.voting2USP = voting2USP;
		this.functionACC = functionACC;
		this.votingACC = votingACC;
		this.functionZSP = functionZSP;
		this.votingZSP = votingZSP;
		this.functionSDEV = functionSDEV;
		this.functionREVR = functionREVR;
		this.functionDIAG = functionDIAG;
		this.votingDIAG = votingDIAG;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The source must be a JCheckBox; a selected box yields false and locks all 17 controls,
		// while a cleared one yields true and unlocks them.
		boolean disable = !((JCheckBox)e.getSource()).isSelected();
		this.comboAndOr.setEnabled(disable);
		this.function1OSP.setEnabled(disable);
		this.voting1OSP.setEnabled(disable);
		this.function2OSP.setEnabled(disable);
		this.voting2OSP.setEnabled(disable);
		this.function1USP.setEnabled(disable);
		this.voting1USP.setEnabled(disable);
		this.function2USP.setEnabled(disable);
		this.voting2USP.setEnabled(disable);
		this.functionACC.setEnabled(disable);
		this.votingACC.setEnabled(disable);
		this.functionZSP.setEnabled(disable);
		this.votingZSP.setEnabled(disable);
		this.functionSDEV.setEnabled(disable);
		this.functionREVR.setEnabled(disable);
		this.functionDIAG.setEnabled(disable);
		this.votingDIAG.setEnabled(disable);
	}

}
