package v2.gui.tabs.singlechannel.forms;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import v2.Application;
import v2.gui.windows.MainWindow;
import v2.services.DeviceService.Connection;
import v2.services.DeviceService.DeviceManager;

/**
 * Applies per-sensor-type defaults to a channel's trigger and diagnostic controls when the sensor
 * type changes. When connected and not reading, it also lists them in a dialog.
 */
public class SensorTypeItemListener implements ItemListener {
	private final JSpinner spinnerStaticTriggerLevel;
	private final JRadioButton radioStaticTriggerLevel;
	private final JRadioButton radioDynamicTrigger;
	private final JRadioButton radioFrequency;
	private final JLabel lblFrequency;
	private final JLabel lblVoltage;
	private final JSpinner[] spinnerFrequencyZoneChannel;
	private final JSpinner[] spinnerVoltageZoneChannel;
	private final JCheckBox checkCurrentThreshold;
	private final JSpinner spinnerCurrentThreshold;
	private final JCheckBox checkSensorOKCurrentMin;
	private final JSpinner spinnerSensorOKCurrentMin;
	private final JCheckBox checkSensorOKCurrentMax;
	private final JSpinner spinnerSensorOKCurrentMax;
	private final JCheckBox checkSensorOKVoltageMin;
	private final JCheckBox checkSensorOKVoltageMax;
	private final JCheckBox checkERRORCodeLatching;
	private final JCheckBox checkERRORLedLatching;
	private final int channel; // Selected Channel

	private BigDecimal minimum; // Kleinster Wert
	private BigDecimal maximum; // Groesster wert
	/**
	 * dataToString reads this for the trigger level text. Only the 3-wire branches assign it. The
	 * 2-wire branch uses a local of the same name and leaves this field unchanged.
	 */
	private BigDecimal value;

	// Listener fuer die JComboBox
	public SensorTypeItemListener(int channel, JSpinner spinnerStaticTriggerLevel, JRadioButton radioStaticTriggerLevel,
			JRadioButton radioDynamicTrigger, JRadioButton radioFrequency, JLabel lblFrequency, JLabel lblVoltage, JSpinner[] spinnerFrequencyZoneChannel,
			JSpinner[] spinnerVoltageZoneChannel, JCheckBox checkCurrentThreshold, JSpinner spinnerCurrentThreshold, JCheckBox checkSensorOKCurrentMin,
			JSpinner spinnerSensorOKCurrentMin, JCheckBox checkSensorOKCurrentMax, JSpinner spinnerSensorOKCurrentMax,
			JCheckBox checkSensorOKVoltageMin, JSpinner spinnerSensorOKVoltageMin,
			JCheckBox checkSensorOKVoltageMax, JSpinner spinnerSensorOKVoltageMax, JCheckBox checkERRORCodeLatching,
			JCheckBox checkERRORLedLatching) {
		this.channel = channel;

		this.spinnerStaticTriggerLevel = spinnerStaticTriggerLevel;
		this.radioStaticTriggerLevel = radioStaticTriggerLevel;
		this.radioDynamicTrigger = radioDynamicTrigger;
		this.radioFrequency = radioFrequency;
		this.lblFrequency = lblFrequency;
		this.lblVoltage = lblVoltage;
		this.spinnerFrequencyZoneChannel = spinnerFrequencyZoneChannel;
		this.spinnerVoltageZoneChannel = spinnerVoltageZoneChannel;

		this.checkCurrentThreshold = checkCurrentThreshold;
		this.spinnerCurrentThreshold = spinnerCurrentThreshold;

		this.checkSensorOKCurrentMin = checkSensorOKCurrentMin;
		this.spinnerSensorOKCurrentMin = spinnerSensorOKCurrentMin;

		this.checkSensorOKCurrentMax = checkSensorOKCurrentMax;
		this.spinnerSensorOKCurrentMax = spinnerSensorOKCurrentMax;

		this.checkSensorOKVoltageMin = checkSensorOKVoltageMin;
		this.checkSensorOKVoltageMax = checkSensorOKVoltageMax;
		this.checkERRORCodeLatching = checkERRORCodeLatching;
		this.checkERRORLedLatching = checkERRORLedLatching;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		if (event.getStateChange() == ItemEvent.SELECTED) {
			if (event.getItem().equals("3-Wire Voltage")) {
				// new BigDecimal(3.0) has scale 0, and clamping to [0.00, 12.00] returns it
				// unchanged, so the dialog shows "Trigger Level: 3V".
				value = new BigDecimal(3.0);
				minimum = new BigDecimal("0.00");
				maximum = new BigDecimal("12.00");
				BigDecimal step = new BigDecimal("0.01");
				// Nicht kleiner als Minimum
				value = minimum.max(value);
				// Nicht groesser als Maximum
				value = maximum.min(value);

				// Value, minimum, maximum and step are all passed as Float so the model compares
				// like types. The value is set before the bounds because
				// SpinnerNumberModel.setValue does not check them.
				spinnerStaticTriggerLevel.setValue(value.floatValue());
				((SpinnerNumberModel) spinnerStaticTriggerLevel.getModel()).setMinimum(minimum.floatValue());
				((SpinnerNumberModel) spinnerStaticTriggerLevel.getModel()).setMaximum(maximum.floatValue());
				((SpinnerNumberModel) spinnerStaticTriggerLevel.getModel()).setStepSize(step.floatValue());

				// The dialog for this type says "Wire Breakage Threshold: Deactivated". The texts
				// in dataToString are fixed strings, so changing a default here needs a matching
				// change there.
				checkCurrentThreshold.setSelected(false);
				checkCurrentThreshold.setEnabled(false);
				spinnerCurrentThreshold.setEnabled(false);

				checkERRORCodeLatching.setSelected(true);
				checkERRORLedLatching.setSelected(true);

				checkSensorOKCurrentMin.setSelected(true);
				spinnerSensorOKCurrentMin.setValue(new BigDecimal(4.0).floatValue());
				checkSensorOKCurrentMax.setSelected(true);
				spinnerSensorOKCurrentMax.setValue(new BigDecimal(20.0).floatValue());

				spinnerStaticTriggerLevel.setEnabled(true);
				radioStaticTriggerLevel.setSelected(true);
				radioDynamicTrigger.setEnabled(false);
				
				// In the simple display the speed dependent trigger controls are left as they are.
				if (!Application.display_simple) {
					radioFrequency.setEnabled(false);
					lblFrequency.setEnabled(false);
					lblVoltage.setEnabled(false);
					// Zone 0's frequency spinner is skipped. The loop length comes from the
					// frequency array but also indexes the voltage array, which must be at least
					// as long.
					for (int zone = 0; zone < spinnerFrequencyZoneChannel.length; zone++) {
						if (zone != 0)
							spinnerFrequencyZoneChannel[zone].setEnabled(false);
						spinnerVoltageZoneChannel[zone].setEnabled(false);
					}
				}
				// No dialog is shown while DeviceManager.reading is set or when not connected.
				if ((DeviceManager.connection == Connection.CONNECTED) & (!DeviceManager.reading))
					JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
							"<html>The following configuration changed: " + dataToString(0),
							event.getItem().toString() + " on Ch-" + (char) (65 + channel) + " Selected",
							JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null,
							new Object[] { "Ok" }, "Ok");
			} else if (event.getItem().equals("2-Wire Voltage")) {
				// 2-wire keeps the current trigger level and clamps it into the wider range: 15.0
				// becomes 12.0, while -3.5 stays -3.5.
				String strValue = spinnerStaticTriggerLevel.getValue().toString();
				BigDecimal value = new BigDecimal(strValue);
				minimum = new BigDecimal("-12.0");
				maximum = new BigDecimal("12.0");
				BigDecimal step = new BigDecimal("0.01");
				// Nicht kleiner als Minimum
				value = minimum.max(value);
				// Nicht groesser als Maximum
				value = maximum.min(value);
				spinnerStaticTriggerLevel.setValue(value.floatValue());
				((SpinnerNumberModel) spinnerStaticTriggerLevel.getModel()).setMinimum(minimum.floatValue());
				((SpinnerNumberModel) spinnerStaticTriggerLevel.getModel()).setMaximum(maximum.floatValue());
				((SpinnerNumberModel) spinnerStaticTriggerLevel.getModel()).setStepSize(step.floatValue());

				checkCurrentThreshold.setSelected(true);
				checkCurrentThreshold.setEnabled(true);
				spinnerCurrentThreshold.setEnabled(true);
				// Matches the "(1 mA)" text shown by dataToString(1).
				spinnerCurrentThreshold.setValue(1.0);

				checkSensorOKCurrentMin.setSelected(false);
				checkSensorOKCurrentMax.setSelected(false);
				checkSensorOKVoltageMin.setSelected(false);
				checkSensorOKVoltageMax.setSelected(false);

				checkERRORCodeLatching.setSelected(true);
				checkERRORLedLatching.setSelected(true);

				// Switches to the dynamic trigger. The static level spinner is not disabled here.
				radioDynamicTrigger.setEnabled(true);
				radioDynamicTrigger.setSelected(true);
				
				if (!Application.display_simple) {
					radioFrequency.setEnabled(true);
					// The labels follow the frequency radio button only; the zone spinners are not
					// re-enabled here.
					lblFrequency.setEnabled(radioFrequency.isEnabled() & radioFrequency.isSelected());
					lblVoltage.setEnabled(radioFrequency.isEnabled() & radioFrequency.isSelected());
				}
				if ((DeviceManager.connection == Connection.CONNECTED) & (!DeviceManager.reading))
					JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
							"<html>The following configuration changed: " + dataToString(1),
							event.getItem().toString() + " on Ch-" + (char) (65 + channel) + " Selected",
							JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null,
							new Object[] { "Ok" }, "Ok");
			} else if (event.getItem().equals("3-Wire NPN")) {
				value = new BigDecimal(3.0);
				minimum = new BigDecimal("0.00");
				maximum = new BigDecimal("12.00");
				BigDecimal step = new BigDecimal("0.01");
				// Nicht kleiner als Minimum
				value = minimum.max(value);
				// Nicht groesser als Maximum
				value = maximum.min(value);

				spinnerStaticTriggerLevel.setValue(value.floatValue());
				((SpinnerNumberModel) spinnerStaticTriggerLevel.getModel()).setMinimum(minimum.floatValue());
				((SpinnerNumberModel) spinnerStaticTriggerLevel.getModel()).setMaximum(maximum.floatValue());
				((SpinnerNumberModel) spinnerStaticTriggerLevel.getModel()).setStepSize(step.floatValue());

				// NPN selects the current threshold but locks it. This matches "Wire Breakage
				// Threshold: Activated", which shows no value.
				checkCurrentThreshold.setSelected(true);
				checkCurrentThreshold.setEnabled(false);
				spinnerCurrentThreshold.setEnabled(false);

				checkERRORCodeLatching.setSelected(true);
				checkERRORLedLatching.setSelected(true);

				radioStaticTriggerLevel.setSelected(true);
				spinnerStaticTriggerLevel.setEnabled(true);
				radioDynamicTrigger.setEnabled(false);
				
				if (!Application.display_simple) {
					radioFrequency.setEnabled(false);
					lblFrequency.setEnabled(false);
					lblVoltage.setEnabled(false);
					for (int zone = 0; zone < spinnerFrequencyZoneChannel.length; zone++) {
						if (zone != 0)
							spinnerFrequencyZoneChannel[zone].setEnabled(false);
						spinnerVoltageZoneChannel[zone].setEnabled(false);
					}
				}
			

				if ((DeviceManager.connection == Connection.CONNECTED) & (!DeviceManager.reading))
					JOptionPane.showOptionDialog(MainWindow.getFrames()[0],
							"<html>The following configuration changed: " + dataToString(2),
							event.getItem().toString() + " on Ch-" + (char) (65 + channel) + " Selected",
							JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null,
							new Object[] { "Ok" }, "Ok");
			}
		}
	}

	/**
	 * Ausgabe fuer die verschiednenen Channel-Settings
	 * 
	 * @param option 0 = 3-Wire Voltage | 1 = 2-Wire Voltage | 2 = 3-Wire NPN
	 * @return HTML-Text, bei unbekannter Option null
	 */
	private String dataToString(int option) {

		// Callers prepend "<html>...", so each case closes with "</html>" but does not open it.
		// Any other option returns null, which the caller concatenates as the text "null".
		switch (option) {
			case 0: // 3-Wire Voltage
				// The 4 mA and 20 mA limits are fixed text matching the spinner values set by the
				// 3-Wire Voltage branch.
				return "<div>Channel setup:"
							+ "<ul>"
							+ "<li>Trigger type: Static</li>"
							+ "<li>Trigger Level: " + value + "V</li>"
							+ "</ul>"
						+ "</div>"
						
						+ "<div>"
						+ "Diagnostics:"
						+ "<ul>"
						+ "<li>Sensor OK current min(4 mA): Activated</li>" // Set Current Min
						+ "<li>Sensor OK current max (20 mA): Activated</li>" // Set Current Max
						+ "<li>Wire Breakage Threshold: Deactivated</li>"
						+ "<li>Error Led latching: Activated</li>"
						+ "<li>Error code latching: Activated</li>"
						+ "</ul>"
						+ "</div>"
						+ "</html>";
			case 1: // 2-Wire Voltage
				return "<div>Channel setup:" 
							+ "<ul>"
							+ "<li>Trigger type: Adaptative</li>"
							+ "</ul>"
						+ "</div>"
						
						+ "<div>"
						+ "Diagnostics:" 
						+ "<ul>" 
						+ "<li>Wire Breakage Threshold (1 mA): Activated </li>" // Set Current Threshold (1mA)
						+ "<li>Error Led latching: Activated</li>"
						+ "<li>Error code latching: Activated</li>"
						+ "</ul>" 
						+ "</div>" 

						+ "</html>";
			case 2: // NPN
				return "<div>Channel setup:" 
							+ "<ul>"
							+ "<li>Trigger type: Static</li>"
							+ "<li>Trigger Level: " + value + "V</li>"
							+ "</ul>" 
						+ "</div>" 
						
						+ "<div>"
						+ "Diagnostics:" 
						+ "<ul>" 
						+ "<li>Wire Breakage Threshold: Activated</li>" // Set Current Threshold
						+ "<li>Error Led latching: Activated</li>"
						+ "<li>Error code latching: Activated</li>"
						+ "</ul>" 
						+ "</div>" 
					
						+ "</html>";
			default:
				return null;
		}
	}
}
