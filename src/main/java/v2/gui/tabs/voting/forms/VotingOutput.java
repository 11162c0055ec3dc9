package v2.gui.tabs.voting.forms;

import java.util.LinkedList;
import java.util.Queue;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Builds the HTML text describing one voting set from the current state of its function and voting
 * controls.
 */
public class VotingOutput {

	private final JComboBox<String> comboAndOr;
	private final String[] labels;
	/**
	 * Function and voting components, stored in the same order in two separate queues.
	 * The check boxes have no separate voting component and appear in both queues.
	 */
	private final Queue<JComponent> functionString = new LinkedList<>();
	private final Queue<JComponent> votingString = new LinkedList<>();
	private final Integer index;

	/**
	 * labels is read in queue order and must hold at least nine entries, one per queued pair.
	 */
	public VotingOutput(int index, String[] labels, JComboBox<String> comboAndOr, JComboBox<String> function1OSP, JComboBox<String> voting1OSP,
			JComboBox<String> function2OSP, JComboBox<String> voting2OSP, JComboBox<String> function1USP, JComboBox<String> voting1USP,
			JComboBox<String> function2USP, JComboBox<String> voting2USP, JComboBox<String> functionACC, JComboBox<String> votingACC,
			JComboBox<String> functionZSP, JComboBox<String> votingZSP, JCheckBox functionSDEV, JCheckBox functionREVR,
			JComboBox<String> functionDIAG, JComboBox<String> votingDIAG) {
		super();
		this.index = index;
		this.comboAndOr = comboAndOr;
		this.labels = labels;
		this.functionString.add(function1OSP);
		this.functionString.add(function2OSP);
		this.functionString.add(function1USP);
		this.functionString.add(function2USP);
		this.functionString.add(functionACC);
		this.functionString.add(functionZSP);
		this.functionString.add(functionSDEV);
		this.functionString.add(functionREVR);
		this.functionString.add(functionDIAG);
		this.votingString.add(voting1OSP);
		this.votingString.add(voting2OSP);
		this.votingString.add(voting1USP);
		this.votingString.add(voting2USP);
		this.votingString.add(votingACC);
		this.votingString.add(votingZSP);
		this.votingString.add(functionSDEV);
		this.votingString.add(functionREVR);
		this.votingString.add(votingDIAG);
	}

	@Override
	public String toString() {
		// index picks the letter from 'X' on: 0 gives "Voting X" and 1 gives "Voting Y".
		String str = "<html><body><b style=\" font-size:9px \">Voting " + (char)('X' + this.index) + ": </b>";
		// Works on copies, so polling does not empty the fields and the text can be rebuilt on
		// every call.
		Queue<JComponent> copyFunctionString = new LinkedList<>(this.functionString);
		Queue<JComponent> copyVotingString = new LinkedList<>(this.votingString);
		String s = "";
		boolean flag = true; // flag needed for and/or operator: if true divide an operation, else next
		int i = 0;
		// Append to a string all entries of these two queues:
		while(!copyVotingString.isEmpty()) {
			JComponent votingComponent = copyVotingString.peek();
			JComponent functionComponent = copyFunctionString.peek();
			if (votingComponent instanceof JComboBox) {
				@SuppressWarnings("unchecked")
				JComboBox<String> voter = (JComboBox<String>)votingComponent;
				// Voting index 0 counts as off. Otherwise the function-queue component at the same
				// position is cast to a combo and its 1ooN choice is expanded.
				if (voter.getSelectedIndex() != 0) {
					// the selected option determines which function to process and print out:
					@SuppressWarnings("unchecked")
					JComboBox<String> functioner = (JComboBox<String>)functionComponent;
					s += this.labels[i] + " (" + parseOption(functioner) + ")";
					flag = false;
				}
			} else if (votingComponent instanceof JCheckBox) {
				JCheckBox function = (JCheckBox)votingComponent;
				if (function.isSelected()) {
					// in this case, this "function" has no special operator and its name needs to be in voting:
					s += " " + this.labels[i];
					flag = false;
				}
			}
			LinkedList<JComponent> temp = new LinkedList<>(this.votingString); // to get access to get
			// now append an and or operator, if needed:
			for (int j = i+1; (j < temp.size()) & !flag; j++) {
				try {
					// in the case this does not throw an exception, it is a JComboBox
					@SuppressWarnings("unchecked")
					JComboBox<String> next = (JComboBox<String>) temp.get(j);
					if (next.getSelectedIndex() != 0) {
						s += (this.comboAndOr.getSelectedIndex() == 0) ? " & "  : " | ";
						flag = true;
					}
				} catch (ClassCastException cce) {
					// ... its a JCheckBox
					JCheckBox next = (JCheckBox) temp.get(j);
					if (next.isSelected()) {
						s += (this.comboAndOr.getSelectedIndex() == 0) ? " & "  : " | ";
						flag = true;
					}
				}
			}
			copyVotingString.poll();
			copyFunctionString.poll();
			i++;
			str += s;
			s = "";
		}
		str += "</body></html>";
		return str;
	}

	private String parseOption(JComboBox<String> votingOption) {
		String option = "";
		// Unknown items yield an empty string. A null selection throws NullPointerException at the
		// switch.
		switch ((String)votingOption.getSelectedItem()) {
			case "1oo2":
				option = "A|B";
				break;
			case "1oo3":
				option = "A|B|C";
				break;
			case "2oo2":
				option = "A&B";
				break;
			case "2oo3":
				option = "A&B|A&C|B&C";
				break;
			case "3oo3":
				option = "A&B&C";
		}
		return option;
	}

}
