/*
 * Keeps dependent controls consistent when a channel's input combo box switches between Input
 * B/Input C and a cross connection to Input A. Choosing Input B or Input C re-enables the relay
 * checkboxes, based on device type, voting selection and stored relay config, and brings back the
 * sensor trigger controls. Choosing Input A on channel 1 or 2 greys those controls out and turns
 * the box orange. Two static flags record whether each side is free, and the Voting tab is enabled
 * only while both are. While a device is connected, a dialog reports the enabled states read back
 * from the controls after the update.
 */
package v2.gui.tabs.singlechannel.forms;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

import v2.gui.components.CheckBox;
import v2.gui.components.ComboBox;
import v2.gui.components.Label;
import v2.gui.components.Spinner;
import v2.gui.windows.MainWindow;
import v2.services.DeviceService.Connection;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;
import v2.services.DeviceService.Type;

public class InputCrossConnectionItemListener implements ItemListener {
	private final ComboBox valueSpeedDeviationChannels;
	/**
	 * Indexed per relay as channel * 2 + relay number, so channel 1, relay 1 is index 3; the
	 * reverse rotation array below uses the same indexing.
	 */
	private final CheckBox[] speedDeviationRelayOutput; // Fuer die Relaisausgaenge
	private final CheckBox[] reverseRotationRelayOutput; // Fuer die Relaisausgaenge
	/**
	 * One voting combo per channel, read with get(channel); only index 0 lets that channel's relay
	 * checkboxes be enabled.
	 */
	private final ArrayList<ComboBox> votingFunctionsRelayOutput; // Fuer die Relaisausgaenge
	/**
	 * Compared with 1 and 2 in the Input A branches; added to 65 it gives the letter in the dialog
	 * title, so 1 shows "Ch-B".
	 */
	private final int channel; // Selected Channel
	/**
	 * While selected, every trigger control stays disabled whatever input is chosen.
	 */
	private final CheckBox copyChannel;
	/**
	 * While selected, the Input B/C branch leaves all relay checkboxes disabled.
	 */
	private final CheckBox copyChannelRelayOutput;

	// Sensor Settings
	private final ComboBox comboBoxSensorType;
	private final JRadioButton radioTriggerEdge_Rising;
	private final JRadioButton radioTriggerEdge_Falling;
	private final JRadioButton radioStaticTriggerLevel;
	private final Spinner spinnerStaticTriggerLevel;
	private final JRadioButton radioDynamicTrigger;
	private final Label lblFrequency, lblVoltage;

	private final JRadioButton radioFrequency;
	private final Spinner[] spinnerFrequencyZoneChannel;
	private final Spinner[] spinnerVoltageZoneChannel;

	/**
	 * Static, so shared by every instance: Input A on channel 1 clears iCCB and on channel 2
	 * clears iCCC, while Input B or Input C sets the matching flag again.
	 */
	private static boolean iCCB, iCCC; // True = Frei | False = Gesperrt

	// Listener fuer den JComboBoxen
	public InputCrossConnectionItemListener(int channel, CheckBox copyChannel, ComboBox valueSpeedDeviationChannels, CheckBox copyChannelRelayOutput, CheckBox[] speedDeviationRelayOutput, CheckBox[] reverseRotationRelayOutput, ArrayList<ComboBox> votingFunctionsRelayOutput, ComboBox comboBoxSensorType,
			JRadioButton radioTriggerEdge_Rising, JRadioButton radioTriggerEdge_Falling, JRadioButton radioStaticTriggerLevel, Spinner spinnerStaticTriggerLevel, JRadioButton radioDynamicTrigger, Label lblFrequency, Label lblVoltage, JRadioButton radioFrequency,
			Spinner[] spinnerFrequencyZoneChannel, Spinner[] spinnerVoltageZoneChannel) {
		this.channel = channel;
		this.copyChannel = copyChannel;
		this.valueSpeedDeviationChannels = valueSpeedDeviationChannels;
		this.copyChannelRelayOutput = copyChannelRelayOutput;
		this.speedDeviationRelayOutput = speedDeviationRelayOutput;
		this.reverseRotationRelayOutput = reverseRotationRelayOutput;
		this.votingFunctionsRelayOutput = votingFunctionsRelayOutput;

		this.comboBoxSensorType = comboBoxSensorType;
		this.radioTriggerEdge_Rising = radioTriggerEdge_Rising;
		this.radioTriggerEdge_Falling = radioTriggerEdge_Falling;
		this.radioStaticTriggerLevel = radioStaticTriggerLevel;
		this.spinnerStaticTriggerLevel = spinnerStaticTriggerLevel;
		this.radioDynamicTrigger = radioDynamicTrigger;
		this.lblFrequency = lblFrequency;
		this.lblVoltage = lblVoltage;
		this.radioFrequency = radioFrequency;
		this.spinnerFrequencyZoneChannel = spinnerFrequencyZoneChannel;
		this.spinnerVoltageZoneChannel = spinnerVoltageZoneChannel;

		// Runs on each construction, so a new listener frees both sides even if another instance
		// had blocked one; the Voting tab is only recomputed on the next selection.
		iCCB = iCCC = true;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		ComboBox comboBox = (ComboBox) event.getSource();
		// Deselection events are ignored, so each switch is handled once, through the newly
		// selected item.
		if (event.getStateChange() == ItemEvent.SELECTED) {
			if (event.getItem().equals("Input B") | event.getItem().equals("Input C")) {
				comboBox.setBackground(new Color(238, 238, 238));
				for (int c = 0; c < DeviceManager.device.getChannels(); c++) {
					for (int r = 0; r < DeviceManager.device.getRelays(); r++) {
						// Assumes a stride of two relays per channel, so channel 1, relay 0 maps
						// to index 2.
						int relay = c * 2 + r;
						// Enabled only on device types above T11, with no voting function chosen
						// for the channel and relay copying turned off.
						speedDeviationRelayOutput[relay].setEnabled(DeviceManager.device.greaterThan(Type.T11) & votingFunctionsRelayOutput.get(c).getSelectedIndex() == 0 & !copyChannelRelayOutput.isSelected());
						// Ticked only if the checkbox is enabled and entry 15 of the relay's
						// stored config is set; entry 11 plays the same role for reverse rotation.
						speedDeviationRelayOutput[relay].setSelected(speedDeviationRelayOutput[relay].isEnabled() & Registers.getRelayConfig(relay, 15));
						reverseRotationRelayOutput[relay].setEnabled(DeviceManager.device.greaterThan(Type.T11) & votingFunctionsRelayOutput.get(c).getSelectedIndex() == 0 & !copyChannelRelayOutput.isSelected());
						reverseRotationRelayOutput[relay].setSelected(reverseRotationRelayOutput[relay].isEnabled() & Registers.getRelayConfig(relay, 11));
					}
				}
				enableTriggerOptions(true);
				if (event.getItem().equals("Input B"))
					iCCB = true;
				else if (event.getItem().equals("Input C")) {
					// Restores the stored selection that the channel 2 Input A branch forces to
					// index 0.
					valueSpeedDeviationChannels.setSelectedIndex(Registers.getSpeedDeviationChannels());
					valueSpeedDeviationChannels.setEnabled(true);
					iCCC = true;
				}
				// The dialog text is built here, after the controls were updated, so it shows
				// their new states.
				if (DeviceManager.connection == Connection.CONNECTED) {
					JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
							dataToString(0),
							event.getItem().toString() + " on Ch-" + (char) (65 + channel) + " Selected",
							JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null,
							new Object[] { "Ok" }, "Ok");
				}
			} else if (event.getItem().equals("Input A") & channel == 1) {
				comboBox.setBackground(Color.ORANGE);
				// Disables and unticks the relay checkboxes of all channels, not just this one, so
				// no ticked box remains hidden behind a disabled one.
				for (int i = 0; i < DeviceManager.device.getChannels() * 2; i++) {
					speedDeviationRelayOutput[i].setEnabled(false);
					speedDeviationRelayOutput[i].setSelected(false);
					reverseRotationRelayOutput[i].setEnabled(false);
					reverseRotationRelayOutput[i].setSelected(false);
				}
				iCCB = false;
				enableTriggerOptions(false);
				if (DeviceManager.connection == Connection.CONNECTED) {
					JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
							dataToString(1),
							event.getItem().toString() + " on Ch-" + (char) (65 + channel) + " Selected",
							JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null,
							new Object[] { "Ok" }, "Ok");
				}
			} else if (event.getItem().equals("Input A") & channel == 2) {
				comboBox.setBackground(Color.ORANGE);
				// Index 0 is set before disabling, so the greyed box shows its first entry until
				// Input C restores the stored one.
				valueSpeedDeviationChannels.setSelectedIndex(0);
				valueSpeedDeviationChannels.setEnabled(false);
				iCCC = false;
				enableTriggerOptions(false);
				if (DeviceManager.connection == Connection.CONNECTED) {
					JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
							dataToString(2),
							event.getItem().toString() + " on Ch-" + (char) (65 + channel) + " Selected",
							JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null,
							new Object[] { "Ok" }, "Ok");
				}
			}

			// Voting TAB
			// Get Voting tab index from Main Window
			if (DeviceManager.votingTabIndex == -1)
				for (int counter = 0; counter < MainWindow.tabbedPane.getTabCount() && DeviceManager.votingTabIndex == -1; counter++)
					if (MainWindow.tabbedPane.getTitleAt(counter).equals("Voting")) {
						// Cached in DeviceManager, so the title search runs only until the tab has
						// been found once.
						DeviceManager.votingTabIndex = counter;
						break;
					}
			// Set after the dialog has been shown, which is why dataToString reads the flags
			// directly rather than the tab's state.
			DeviceManager.votingTabEnabled = iCCB & iCCC;
			MainWindow.tabbedPane.setEnabledAt(DeviceManager.votingTabIndex, DeviceManager.votingTabEnabled);
		}
	}

	/**
	 * Every control follows one rule, enabled only when state is true and copyChannel is
	 * unselected; state true with copyChannel selected still leaves all of them disabled.
	 */
	private void enableTriggerOptions(boolean state) {
		comboBoxSensorType.setEnabled(state & !copyChannel.isSelected());
		radioTriggerEdge_Rising.setEnabled(state & !copyChannel.isSelected());
		radioTriggerEdge_Falling.setEnabled(state & !copyChannel.isSelected());
		radioStaticTriggerLevel.setEnabled(state & !copyChannel.isSelected());
		spinnerStaticTriggerLevel.setEnabled(state & !copyChannel.isSelected());
		radioDynamicTrigger.setEnabled(state & !copyChannel.isSelected());
		lblFrequency.setEnabled(state & !copyChannel.isSelected());
		lblVoltage.setEnabled(state & !copyChannel.isSelected());
		radioFrequency.setEnabled(state & !copyChannel.isSelected());
		// The loop bound is the voltage array's length, so the frequency array must be at least as
		// long; frequency zone 0 is never changed here.
		for (int zone = 0; zone < spinnerVoltageZoneChannel.length; zone++) {
			if (zone > 0) {
				spinnerFrequencyZoneChannel[zone].setEnabled(state & !copyChannel.isSelected());
			}
			spinnerVoltageZoneChannel[zone].setEnabled(state & !copyChannel.isSelected());
		}
	}

	/**
	 * Ausgabe, welche Einstellungen nach der Aenderung aktiviert sind
	 * 
	 * @param option wird nicht ausgewertet
	 * @return HTML-Text
	 */
	private String dataToString(int option) {
		// Reads isEnabled from the controls, so it has to run after they are updated; for relay
		// output it reports only index 0, which belongs to channel 0's first relay.
		return "<html>The following configurations changed:"
				+ "<div>" + "    Channel setup:" + "    <ul>"
				+ "        <li>Sensor Type: " + ((comboBoxSensorType.isEnabled()) ? "ENABLED" : "DISABLED") + "</li>"
				+ "        <li>Trigger Edge: " + ((radioTriggerEdge_Rising.isEnabled()) ? "ENABLED" : "DISABLED") + "</li>"
				+ "        <li>Static Trigger Level: " + ((spinnerStaticTriggerLevel.isEnabled()) ? "ENABLED" : "DISABLED") + "</li>"
				+ "        <li>Adaptative Trigger: " +  ((radioDynamicTrigger.isEnabled()) ? "ENABLED" : "DISABLED") + "</li>"
				+ "        <li>Speed Dependent Trigger: " + ((radioFrequency.isEnabled()) ? "ENABLED" : "DISABLED") + "</li>"
				+ "    </ul>"
				+ "</div>"

				+ "<div>"
				+ "    Advanced setup:"
				+ "    <ul>"
				+ "        <li>Speed Deviation Channels: " + ((valueSpeedDeviationChannels.isEnabled()) ? "ENABLED" : "DISABLED") + "</li>"
				+ "    </ul>"
				+ "</div>"

				+ "<div>"
				+ "    Voting: TAB " + ((iCCB & iCCC) ? "ENABLED" : "DISABLED")	// the state this change gives it
				+ "</div>"

				+ "<div>"
				+ "    Relay Output:"
				+ "    <ul>"
				+ "        <li>Speed Deviation: " + ((speedDeviationRelayOutput[0].isEnabled()) ? "ENABLED" : "DISABLED") + "</li>"
				+ "        <li>Reverse Rotation: " + ((reverseRotationRelayOutput[0].isEnabled()) ? "ENABLED" : "DISABLED") + "</li>"
				+ "    </ul>"
				+ "</div>"
				+ "</html>";
	}
}
