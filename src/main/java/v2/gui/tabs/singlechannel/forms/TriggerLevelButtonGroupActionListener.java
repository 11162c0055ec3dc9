/*
 * Switches which trigger-level inputs of one channel are editable, based on the action command of
 * the button that fired, but only while the device manager reports a connected state. The first
 * command string enables the static level spinner and locks the zone editors, the second does the
 * reverse, and "Dynamically calculated" locks both; any other command, or a disconnected device,
 * leaves every input as it was.
 */
package v2.gui.tabs.singlechannel.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import v2.services.DeviceService.Connection;
import v2.services.DeviceService.DeviceManager;

public class TriggerLevelButtonGroupActionListener implements ActionListener {

	private final FormMeasurement form;
	private final int channel;

	public TriggerLevelButtonGroupActionListener(FormMeasurement form, int channel) {
		this.form = form;
		this.channel = channel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Both operands of the non-short-circuit & are always evaluated, so the connection state
		// is read even when the command does not match.
		if ("\t".equals(e.getActionCommand())
				& DeviceManager.connection == Connection.CONNECTED) {
			this.form.spinnerStaticTriggerLevel[this.channel].setEnabled(true);
			this.form.lblFrequency[this.channel].setEnabled(false);
			this.form.lblVoltage[this.channel].setEnabled(false);
			// The voltage array's length bounds the loop, so each channel's frequency row needs at
			// least as many entries; zone 0's frequency spinner is never touched.
			for (int zone = 0; zone < this.form.spinnerVoltageZoneChannel[this.channel].length; zone++) {
				if (zone != 0) {
					this.form.spinnerFrequencyZoneChannel[this.channel][zone].setEnabled(false);
				}
				this.form.spinnerVoltageZoneChannel[this.channel][zone].setEnabled(false);
			}
		} else if ("\r".equals(e.getActionCommand())
				& DeviceManager.connection == Connection.CONNECTED) {
			this.form.spinnerStaticTriggerLevel[this.channel].setEnabled(false);
			this.form.lblFrequency[this.channel].setEnabled(true);
			this.form.lblVoltage[this.channel].setEnabled(true);
			for (int zone = 0; zone < this.form.spinnerVoltageZoneChannel[this.channel].length; zone++) {
				if (zone != 0) {
					this.form.spinnerFrequencyZoneChannel[this.channel][zone].setEnabled(true);
				}
				this.form.spinnerVoltageZoneChannel[this.channel][zone].setEnabled(true);
			}
		} else if ("Dynamically calculated".equals(e.getActionCommand())
				& DeviceManager.connection == Connection.CONNECTED) {
			this.form.spinnerStaticTriggerLevel[this.channel].setEnabled(false);
			this.form.lblFrequency[this.channel].setEnabled(false);
			this.form.lblVoltage[this.channel].setEnabled(false);
			for (int zone = 0; zone < this.form.spinnerVoltageZoneChannel[this.channel].length; zone++) {
				if (zone != 0) {
					this.form.spinnerFrequencyZoneChannel[this.channel][zone].setEnabled(false);
				}
				this.form.spinnerVoltageZoneChannel[this.channel][zone].setEnabled(false);
			}
		}
	}

}
