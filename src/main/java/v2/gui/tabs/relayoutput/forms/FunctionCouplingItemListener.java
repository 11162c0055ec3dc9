/*
 * Reacts to a change in one relay's voting combo box. The seven alarm-source check boxes are
 * enabled only when voting index 0 is chosen. Each enabled box has its selection reloaded from the
 * stored relay configuration in Registers, and each disabled box is cleared. Nothing happens while
 * Application.display_simple is set.
 */
package v2.gui.tabs.relayoutput.forms;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import v2.Application;
import v2.services.DeviceService.Registers;

public class FunctionCouplingItemListener implements ItemListener{

	private final JCheckBox overspeed;
	private final JCheckBox underspeed;
	private final JCheckBox acceleration;
	private final JCheckBox zerospeed;
	private final JCheckBox speedDeviation;
	private final JCheckBox reverseRotation;
	private final JCheckBox diagnostics;
	private final JComboBox<String> inputCrossConnection;
	/**
	 * Relay index passed to Registers.getRelayConfig, so each listener reads only its own relay's
	 * stored settings.
	 */
	private final int relay;
	
	public FunctionCouplingItemListener(int relay, JCheckBox overspeed, JCheckBox underspeed, JCheckBox acceleration, JCheckBox zerospeed, JCheckBox speedDeviation, 
			JCheckBox reverseRotation, JCheckBox diagnostics, JComboBox<String> inputCrossConnection) {
		this.relay = relay;
		this.overspeed = overspeed;
		this.underspeed = underspeed;
		this.acceleration = acceleration;
		this.zerospeed = zerospeed;
		this.speedDeviation = speedDeviation;
		this.reverseRotation = reverseRotation;
		this.diagnostics = diagnostics;
		this.inputCrossConnection = inputCrossConnection;
	}
	
	public void itemStateChanged(ItemEvent e) {
		if (!Application.display_simple) {
			// The cast requires the event source to be a JComboBox, namely the voting box this
			// listener was added to.
			JComboBox<?> votingComboBox = (JComboBox<?>)e.getSource();
			overspeed.setEnabled(votingComboBox.getSelectedIndex()==0);
			// setEnabled must come first because this line reads isEnabled. A disabled box is
			// forced off, and an enabled one takes the stored value instead of keeping its
			// previous tick.
			overspeed.setSelected(overspeed.isEnabled() ? Registers.getRelayConfig(relay, 2) : false);
			underspeed.setEnabled(votingComboBox.getSelectedIndex()==0);
			underspeed.setSelected(underspeed.isEnabled() ? Registers.getRelayConfig(relay, 3) : false);
			acceleration.setEnabled(votingComboBox.getSelectedIndex()==0);
			acceleration.setSelected(acceleration.isEnabled() ? Registers.getRelayConfig(relay, 4) : false);
			zerospeed.setEnabled(votingComboBox.getSelectedIndex()==0);
			zerospeed.setSelected(zerospeed.isEnabled() ? Registers.getRelayConfig(relay, 10) : false);
			// Speed deviation and reverse rotation also need input cross-connection at index 0, so
			// switching voting to 0 still leaves them cleared and disabled when cross-connection
			// is not 0.
			speedDeviation.setEnabled(votingComboBox.getSelectedIndex()==0 & inputCrossConnection.getSelectedIndex()==0);
			speedDeviation.setSelected(speedDeviation.isEnabled() ? Registers.getRelayConfig(relay, 15) : false);
			reverseRotation.setEnabled(votingComboBox.getSelectedIndex()==0 & inputCrossConnection.getSelectedIndex()==0);
			reverseRotation.setSelected(reverseRotation.isEnabled() ? Registers.getRelayConfig(relay, 11) : false);
			diagnostics.setEnabled(votingComboBox.getSelectedIndex()==0);
			diagnostics.setSelected(diagnostics.isEnabled() ? Registers.getRelayConfig(relay, 8) : false);
		}
	}
}
