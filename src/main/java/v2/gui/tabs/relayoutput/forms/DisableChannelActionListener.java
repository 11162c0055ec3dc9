/*
 * Switches the editability of the relay output settings from a check box. When the box is checked,
 * every listed control for both relays is disabled. When it is cleared, the voting combo,
 * latching, inverted and one-shot controls come back, and the alarm-source boxes return only if
 * the current voting and cross-connection choices allow them. The listener holds references to the
 * controls and reads their selections at click time.
 */
package v2.gui.tabs.relayoutput.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JSpinner;

public class DisableChannelActionListener implements ActionListener{
	
	private final JComboBox<String> votingFunction;
	private final JCheckBox[] checkLatching;
	private final JCheckBox[] checkInverted;
	private final JSpinner[] spinnerOneShotTime;
	private final JCheckBox[] checkOverspeed;
	private final JCheckBox[] checkUnderspeed;
	private final JCheckBox[] checkAcceleration;
	private final JCheckBox[] checkZerospeed;
	private final JCheckBox[] checkSpeedDeviation;
	private final JCheckBox[] checkReverseRotation;
	private final JCheckBox[] checkDiagnostics;
	private final JComboBox<String> inputCrossConnection;
	
	public DisableChannelActionListener(JComboBox<String> votingFunction, JComboBox<String> inputCrossConnection, JCheckBox[] checkLatching, JCheckBox[] checkInverted, 
			JSpinner[] spinnerOneShotTime, JCheckBox[] checkOverspeed, JCheckBox[] checkUnderspeed, JCheckBox[] checkAcceleration, JCheckBox[] checkZerospeed,
			JCheckBox[] checkSpeedDeviation, JCheckBox[] checkReverseRotation, JCheckBox[] checkDiagnostics) {
		this.votingFunction = votingFunction;
		this.inputCrossConnection = inputCrossConnection;
		this.checkLatching = checkLatching;
		this.checkInverted = checkInverted;
		this.spinnerOneShotTime = spinnerOneShotTime;
		this.checkOverspeed = checkOverspeed;
		this.checkUnderspeed = checkUnderspeed;
		this.checkAcceleration = checkAcceleration;
		this.checkZerospeed = checkZerospeed;
		this.checkSpeedDeviation = checkSpeedDeviation;
		this.checkReverseRotation = checkReverseRotation;
		this.checkDiagnostics = checkDiagnostics;
	}

	public void actionPerformed(ActionEvent e) {
		// copySelected is true when the source check box has just been cleared; the source must be
		// a JCheckBox or the cast throws.
		boolean copySelected = !((JCheckBox)e.getSource()).isSelected();
		// Each array must hold at least two entries, one per relay; the shared voting combo is set
		// on each pass to the same value.
		for(int relay=0; relay<2; relay++) {			
			votingFunction.setEnabled(copySelected);
	        checkLatching[relay].setEnabled(copySelected);
	        checkInverted[relay].setEnabled(copySelected);
	        spinnerOneShotTime[relay].setEnabled(copySelected);
	        // Alarm-source boxes need voting index 0; for example, with the box cleared and voting
	        // at index 1, latching stays editable but overspeed is disabled.
	        checkOverspeed[relay].setEnabled(copySelected & votingFunction.getSelectedIndex()==0);
	        checkUnderspeed[relay].setEnabled(copySelected & votingFunction.getSelectedIndex()==0);
	        checkAcceleration[relay].setEnabled(copySelected & votingFunction.getSelectedIndex()==0);
	        checkZerospeed[relay].setEnabled(copySelected & votingFunction.getSelectedIndex()==0);
	        // Speed deviation and reverse rotation additionally need input cross-connection at
	        // index 0.
	        checkSpeedDeviation[relay].setEnabled(copySelected & votingFunction.getSelectedIndex()==0 & inputCrossConnection.getSelectedIndex()==0);
			checkReverseRotation[relay].setEnabled(copySelected & votingFunction.getSelectedIndex()==0 & inputCrossConnection.getSelectedIndex()==0);
			checkDiagnostics[relay].setEnabled(copySelected & votingFunction.getSelectedIndex()==0);
		}
	}
}
