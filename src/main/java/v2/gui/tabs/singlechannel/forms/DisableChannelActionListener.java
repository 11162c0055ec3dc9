/*
 * Enables the widgets it holds while the toggled checkbox is unchecked and disables them while it
 * is checked. One constructor binds a channel's sensor, trigger and zone controls; the other binds
 * only a measuring-time spinner and its reaction-time label. A null measuringTime is what
 * actionPerformed uses to pick the group. For the sensor group, enabling also depends on the
 * cross-connection selection, the sensor type, the firmware version and sibling radio buttons.
 */
package v2.gui.tabs.singlechannel.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;

import v2.services.DeviceService.Registers;

public class DisableChannelActionListener implements ActionListener {

    private final JComboBox<String> measurementDirection;
    private final JComboBox<String> speedSensingSurface;
    private final JSpinner speedWheelModule;
    private final JSpinner numberOfPulsesPerRevolution;
    private final JSpinner speedRatio;
    private final JComboBox<String> sensorType;
    private final JRadioButton triggerEdgeRising;
    private final JRadioButton triggerEdgeFalling;
    private final JRadioButton optionStaticTriggerLevel;
    private final JSpinner valueStaticTriggerLevel;
    private final JRadioButton dynamicTrigger;
    private final JRadioButton radioFrequency;
    private final JLabel labelFrequency;
    private final JLabel labelVoltage;
    private final JSpinner[] frequencyZoneChannel;
    private final JSpinner[] voltageZoneChannel;
    private final JComboBox<String> comboBoxInputCrossConnection;
    private final JSpinner measuringTime;
    private final JLabel calcReactionTime;

    /**
     * Sensor variant: stores every sensor, trigger and zone widget and nulls the two
     * advanced-settings fields, which sends actionPerformed down its first branch.
     */
    public DisableChannelActionListener(int channel, JComboBox<String> measurementDirection,
                                        JComboBox<String> speedSensingSurface, JSpinner speedWheelModule,
                                        JSpinner numberOfPulsesPerRevolution, JSpinner speedRatio,
                                        JComboBox<String> sensorType, JRadioButton triggerEdgeRising,
                                        JRadioButton triggerEdgeFalling, JRadioButton optionStaticTriggerLevel,
                                        JSpinner valueStaticTriggerLevel, JRadioButton dynamicTrigger,
                                        JRadioButton radioFrequency, JLabel labelFrequency,
                                        JLabel labelVoltage, JSpinner[] frequencyZoneChannel,
                                        JSpinner[] voltageZoneChannel, JComboBox<String> comboBoxInputCrossConnection) {
        this.measurementDirection = measurementDirection;
        this.speedSensingSurface = speedSensingSurface;
        this.speedWheelModule = speedWheelModule;
        this.numberOfPulsesPerRevolution = numberOfPulsesPerRevolution;
        this.speedRatio = speedRatio;
        this.sensorType = sensorType;
        this.triggerEdgeRising = triggerEdgeRising;
        this.triggerEdgeFalling = triggerEdgeFalling;
        this.optionStaticTriggerLevel = optionStaticTriggerLevel;
        this.valueStaticTriggerLevel = valueStaticTriggerLevel;
        this.dynamicTrigger = dynamicTrigger;
        this.radioFrequency = radioFrequency;
        this.labelFrequency = labelFrequency;
        this.labelVoltage = labelVoltage;
        this.frequencyZoneChannel = frequencyZoneChannel;
        this.voltageZoneChannel = voltageZoneChannel;
        this.comboBoxInputCrossConnection = comboBoxInputCrossConnection;
        this.measuringTime = null;
        this.calcReactionTime = null;
    }

    /**
     * Advanced-settings variant: only the spinner and label are kept, and a non-null measuringTime
     * sends actionPerformed to its else branch.
     */
    public DisableChannelActionListener(JSpinner measuringTime, JLabel calcReactionTime) {
        this.measuringTime = measuringTime;
        this.calcReactionTime = calcReactionTime;
        this.measurementDirection = null;
        this.speedSensingSurface = null;
        this.speedWheelModule = null;
        this.numberOfPulsesPerRevolution = null;
        this.speedRatio = null;
        this.sensorType = null;
        this.triggerEdgeRising = null;
        this.triggerEdgeFalling = null;
        this.optionStaticTriggerLevel = null;
        this.valueStaticTriggerLevel = null;
        this.dynamicTrigger = null;
        this.radioFrequency = null;
        this.labelFrequency = null;
        this.labelVoltage = null;
        this.frequencyZoneChannel = null;
        this.voltageZoneChannel = null;
        this.comboBoxInputCrossConnection = null;
    }

    /**
     * The event source must be a JCheckBox or the cast throws ClassCastException. copySelected is
     * the inverse of the box's state: checked gives false and disables everything below, unchecked
     * gives true and lets the other conditions decide.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        boolean copySelected = !((JCheckBox) e.getSource()).isSelected();

        if (measuringTime == null) {
            measurementDirection.setEnabled(copySelected);
            speedSensingSurface.setEnabled(copySelected);
            speedWheelModule.setEnabled(copySelected);
            numberOfPulsesPerRevolution.setEnabled(copySelected);
            // Also requires the firmware version for index 0 to parse as a float above 4.14: with
            // the box unchecked, "4.15" enables the spinner and "4.14" keeps it disabled. A
            // non-numeric version makes parseFloat throw NumberFormatException.
            speedRatio.setEnabled(copySelected & Float.parseFloat(Registers.getFirmwareVersion(0)) > 4.14f);
            // Sensor and trigger controls are editable only while the cross-connection combo is at
            // index 0; any other selection disables them whatever the checkbox says.
            sensorType.setEnabled(comboBoxInputCrossConnection.getSelectedIndex() == 0 & copySelected);
            triggerEdgeRising.setEnabled(comboBoxInputCrossConnection.getSelectedIndex() == 0 & copySelected);
            triggerEdgeFalling.setEnabled(comboBoxInputCrossConnection.getSelectedIndex() == 0 & copySelected);
            optionStaticTriggerLevel.setEnabled(comboBoxInputCrossConnection.getSelectedIndex() == 0 & copySelected);
            // Reads optionStaticTriggerLevel's enabled flag, so it must run after that button is
            // updated above; the level is editable only when its option is both enabled and
            // selected.
            valueStaticTriggerLevel.setEnabled(
                    comboBoxInputCrossConnection.getSelectedIndex() == 0 &
                    (optionStaticTriggerLevel.isEnabled() & optionStaticTriggerLevel.isSelected()) &
                            copySelected);
            // Dynamic trigger and frequency only apply to the "2-Wire Voltage" sensor type;
            // Objects.equals turns a null selection into false instead of throwing.
            dynamicTrigger.setEnabled(comboBoxInputCrossConnection.getSelectedIndex() == 0 &
                    Objects.equals(sensorType.getSelectedItem(), "2-Wire Voltage") &
                    copySelected);
            radioFrequency.setEnabled(comboBoxInputCrossConnection.getSelectedIndex() == 0 &
                    Objects.equals(sensorType.getSelectedItem(), "2-Wire Voltage") &
                    copySelected);
            // Depends on radioFrequency.isEnabled(), which was just set, so these lines must stay
            // after it.
            labelFrequency.setEnabled(comboBoxInputCrossConnection.getSelectedIndex() == 0 &
                    (radioFrequency.isEnabled() & radioFrequency.isSelected()) &
                    Objects.equals(sensorType.getSelectedItem(), "2-Wire Voltage") &
                    copySelected);
            labelVoltage.setEnabled(comboBoxInputCrossConnection.getSelectedIndex() == 0 &
                    (radioFrequency.isEnabled() & radioFrequency.isSelected()) &
                    Objects.equals(sensorType.getSelectedItem(), "2-Wire Voltage") &
                    copySelected);
            // The loop length comes from frequencyZoneChannel, so voltageZoneChannel must be at
            // least as long. Frequency zone 0 is skipped and keeps its state, while voltage zone 0
            // is updated. Example: cross-connection 0, sensor "2-Wire Voltage", frequency radio
            // enabled and selected, box unchecked: every zone updated here is enabled.
            for (int zone = 0; zone < frequencyZoneChannel.length; zone++) {
                if (zone != 0) {
                    frequencyZoneChannel[zone].setEnabled(comboBoxInputCrossConnection.getSelectedIndex() == 0 &
                            (radioFrequency.isEnabled() & radioFrequency.isSelected()) &
                            Objects.equals(sensorType.getSelectedItem(), "2-Wire Voltage") &
                            copySelected);
                }
                voltageZoneChannel[zone].setEnabled(comboBoxInputCrossConnection.getSelectedIndex() == 0 &
                        (radioFrequency.isEnabled() & radioFrequency.isSelected()) &
                        Objects.equals(sensorType.getSelectedItem(), "2-Wire Voltage") &
                        copySelected);
            }
        } else {
            // The reaction-time label follows the spinner, so both grey out together when the box
            // is checked.
            measuringTime.setEnabled(copySelected);
            calcReactionTime.setEnabled(copySelected);
        }
    }
}
