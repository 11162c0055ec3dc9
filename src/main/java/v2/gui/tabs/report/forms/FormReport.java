/*
 * Builds the report panel: eleven section check boxes in a six-column grid, then a file-settings
 * panel with folder and file-name fields, a serial-number paste button, a change button and a
 * generate button. Every control starts disabled. enableFields later switches the controls on or
 * off by connected device type and by the page count held in
 * IncrementNumberOfPagesActionListener.pages. The generate listener receives all eleven check
 * boxes plus the manager. The path, file-name and button fields are static, so each construction
 * replaces them and they refer to the most recently built form.
 */
package v2.gui.tabs.report.forms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileSystemView;

import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Type;
import v2.services.ReportService.ChangeReportSettingsActionListener;
import v2.services.ReportService.GenerateReportActionListener;
import v2.services.ReportService.IncrementNumberOfPagesActionListener;

public class FormReport extends JPanel {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The eleven section check boxes, each created selected and disabled and later handed to the
	 * generate listener.
	 */
	private final JCheckBox valueDevice;
	private final JCheckBox valueChannelSetup;
	private final JCheckBox valueSingleChannelAlarms;
	private final JCheckBox valueMultiChannel;
	private final JCheckBox valueVoting;
	private final JCheckBox valueDiagnostics;
	private final JCheckBox valueRelayOutput;
	private final JCheckBox valueProcessOutput;
	private final JCheckBox valueProcessing;
	private final JCheckBox valueSensorData;
	private final JCheckBox valueDeviceStatus;
	/**
	 * Static, so it is assigned on every construction; with several FormReport instances it points
	 * at the last one's button.
	 */
	public static JButton buttonGenerate;
	private JButton pasteSerialNumberButton;
	
	public static JFormattedTextField valueChoosenPath;

	public static JButton buttonChangePath;

	public static JFormattedTextField valueChoosenFilename;
	
	public FormReport(DeviceManager manager) {
		
		setBorder(new TitledBorder(null, "Include", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));
		// Odd columns 1 to 11 are growing button columns separated by gap columns, giving six
		// check-box slots. Rows 1 and 3 hold check boxes, and row 5 holds the file settings panel.
		setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.GROWING_BUTTON_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				FormSpecs.GROWING_BUTTON_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				FormSpecs.GROWING_BUTTON_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				FormSpecs.GROWING_BUTTON_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				FormSpecs.GROWING_BUTTON_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				FormSpecs.GROWING_BUTTON_COLSPEC,},
			new RowSpec[] {
				FormSpecs.BUTTON_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				FormSpecs.BUTTON_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				FormSpecs.BUTTON_ROWSPEC,
				FormSpecs.BUTTON_ROWSPEC,
				FormSpecs.BUTTON_ROWSPEC,
				FormSpecs.BUTTON_ROWSPEC,
				FormSpecs.BUTTON_ROWSPEC,}
			));
		
		// One listener instance is shared by all eleven check boxes, so every toggle reaches the
		// same object.
		ActionListener pageCounter = new IncrementNumberOfPagesActionListener();
		
		valueDevice = new JCheckBox("Device");
		valueDevice.setHorizontalAlignment(SwingConstants.CENTER);
		valueDevice.setFont(new Font("SansSerif", Font.BOLD, 13));
		// Starts disabled and ticked; enableFields decides later whether the box becomes editable.
		valueDevice.setEnabled(false);
		valueDevice.setSelected(true);
		valueDevice.addActionListener(pageCounter);
		add(valueDevice, "1, 1, left, fill");
		
		valueChannelSetup = new JCheckBox("Channel Setup");
		valueChannelSetup.setHorizontalAlignment(SwingConstants.CENTER);
		valueChannelSetup.setEnabled(false);
		valueChannelSetup.setSelected(true);
		valueChannelSetup.setFont(new Font("SansSerif", Font.BOLD, 13));
		valueChannelSetup.addActionListener(pageCounter);
		add(valueChannelSetup, "3, 1, left, fill");
		
		valueSingleChannelAlarms = new JCheckBox("Single Channel Alarms");
		valueSingleChannelAlarms.setHorizontalAlignment(SwingConstants.CENTER);
		valueSingleChannelAlarms.setEnabled(false);
		valueSingleChannelAlarms.setSelected(true);
		valueSingleChannelAlarms.setFont(new Font("SansSerif", Font.BOLD, 13));
		valueSingleChannelAlarms.addActionListener(pageCounter);
		add(valueSingleChannelAlarms, "5, 1, left, fill");
		
		valueMultiChannel = new JCheckBox("Advanced Setup");
		valueMultiChannel.setHorizontalAlignment(SwingConstants.CENTER);
		valueMultiChannel.setEnabled(false);
		valueMultiChannel.setSelected(true);
		valueMultiChannel.setFont(new Font("SansSerif", Font.BOLD, 13));
		valueMultiChannel.addActionListener(pageCounter);
		add(valueMultiChannel, "7, 1, left, fill");
		
		valueVoting = new JCheckBox("Voting");
		valueVoting.setHorizontalAlignment(SwingConstants.CENTER);
		valueVoting.setEnabled(false);
		valueVoting.setSelected(true);
		valueVoting.setFont(new Font("SansSerif", Font.BOLD, 13));
		valueVoting.addActionListener(pageCounter);
		add(valueVoting, "9, 1, left, fill");
		
		valueDiagnostics = new JCheckBox("Diagnostics");
		valueDiagnostics.setHorizontalAlignment(SwingConstants.CENTER);
		valueDiagnostics.setEnabled(false);
		valueDiagnostics.setSelected(true);
		valueDiagnostics.setFont(new Font("SansSerif", Font.BOLD, 13));
		valueDiagnostics.addActionListener(pageCounter);
		add(valueDiagnostics, "11, 1, left, fill");
		
		valueRelayOutput = new JCheckBox("Relay Output");
		valueRelayOutput.setHorizontalAlignment(SwingConstants.CENTER);
		valueRelayOutput.setEnabled(false);
		valueRelayOutput.setSelected(true);
		valueRelayOutput.setFont(new Font("SansSerif", Font.BOLD, 13));
		valueRelayOutput.addActionListener(pageCounter);
		// Row 3 starts the second line of check boxes; column 11 of this row stays empty.
		add(valueRelayOutput, "1, 3, left, fill");
		
		valueProcessOutput = new JCheckBox("Process Output");
		valueProcessOutput.setHorizontalAlignment(SwingConstants.CENTER);
		valueProcessOutput.setEnabled(false);
		valueProcessOutput.setSelected(true);
		valueProcessOutput.setFont(new Font("SansSerif", Font.BOLD, 13));
		valueProcessOutput.addActionListener(pageCounter);
		add(valueProcessOutput, "3, 3, left, fill");
		
		valueProcessing = new JCheckBox("Process Data");
		valueProcessing.setHorizontalAlignment(SwingConstants.CENTER);
		valueProcessing.setEnabled(false);
		valueProcessing.setSelected(true);
		valueProcessing.setFont(new Font("SansSerif", Font.BOLD, 13));
		valueProcessing.addActionListener(pageCounter);
		add(valueProcessing, "5, 3, left, fill");
		
		valueSensorData = new JCheckBox("Sensor Data");
		valueSensorData.setHorizontalAlignment(SwingConstants.CENTER);
		valueSensorData.setEnabled(false);
		valueSensorData.setSelected(true);
		valueSensorData.setFont(new Font("SansSerif", Font.BOLD, 13));
		valueSensorData.addActionListener(pageCounter);
		add(valueSensorData, "7, 3, left, fill");
		
		valueDeviceStatus = new JCheckBox("Device Status");
		valueDeviceStatus.setHorizontalAlignment(SwingConstants.CENTER);
		valueDeviceStatus.setEnabled(false);
		valueDeviceStatus.setSelected(true);
		valueDeviceStatus.setFont(new Font("SansSerif", Font.BOLD, 13));
		valueDeviceStatus.addActionListener(pageCounter);
		add(valueDeviceStatus, "9, 3, left, fill");
		
		// Must run after all check boxes are assigned, because the generate listener is built from
		// these fields and would receive null for any not yet set.
		createFileSettingsPanel(manager);

	}
	
	/**
	 * Builds the nested settings grid. Column 1 holds Change and column 3 the folder field. Column
	 * 5 holds the paste button, the file-name field below it and Generate below that, and column 7
	 * the fixed ".pdf" suffix. This also reassigns the static path, file-name and button fields.
	 */
	public void createFileSettingsPanel(DeviceManager manager) {

		JPanel settings = new JPanel();
		settings.setBorder(new TitledBorder(null, "File Settings", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));
		settings.setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.BUTTON_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				FormSpecs.GROWING_BUTTON_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				FormSpecs.BUTTON_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
			},
			new RowSpec[] {
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				FormSpecs.BUTTON_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
				FormSpecs.BUTTON_ROWSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC}
			));
		
		// Starts with the platform's default user directory as reported by FileSystemView.
		valueChoosenPath = new JFormattedTextField(FileSystemView.getFileSystemView().getDefaultDirectory().getPath());
		valueChoosenPath.setHorizontalAlignment(SwingConstants.LEFT);
		valueChoosenPath.setEnabled(false);
		settings.add(valueChoosenPath, "3, 3, fill, fill");
		
		// Empty until the user types a name or the paste button copies the serial number in.
		valueChoosenFilename = new JFormattedTextField("");
		valueChoosenFilename.setEnabled(false);
		valueChoosenFilename.setInheritsPopupMenu(true);
		valueChoosenFilename.setHorizontalAlignment(SwingConstants.LEFT);
		settings.add(valueChoosenFilename, "5, 3,  fill, fill");
		
		pasteSerialNumberButton = new JButton("paste Serial Number");
		pasteSerialNumberButton.setBorder(null);
		pasteSerialNumberButton.setBackground(Color.white);
		pasteSerialNumberButton.setBorderPainted(false);
		pasteSerialNumberButton.setContentAreaFilled(false);
		pasteSerialNumberButton.setFocusPainted(true);
		pasteSerialNumberButton.setEnabled(false);
		pasteSerialNumberButton.setForeground(Color.BLUE);
		pasteSerialNumberButton.setMargin(new Insets(0, 0, 0, 0));
		// The listener keeps this same field and overwrites its whole text on each click.
		pasteSerialNumberButton.addActionListener(new SetSNActionListener(valueChoosenFilename));
		settings.add(pasteSerialNumberButton, "5, 1, fill, fill");
		
		JLabel valueFileExtension = new JLabel(".pdf     ");
		valueFileExtension.setHorizontalAlignment(SwingConstants.LEFT);
		settings.add(valueFileExtension, "7, 3, fill, fill");
		
		buttonChangePath = new JButton("Change");
		buttonChangePath.setEnabled(false);
		buttonChangePath.addActionListener(new ChangeReportSettingsActionListener(valueChoosenPath, valueChoosenFilename));
		settings.add(buttonChangePath, "1, 3, fill, fill");
		
		buttonGenerate = new JButton("Generate Report");
		buttonGenerate.setEnabled(false);
		// Receives references to the eleven check boxes and the manager, not their current states,
		// so later ticks and unticks stay visible to it.
		buttonGenerate.addActionListener(new GenerateReportActionListener(valueDevice, valueChannelSetup, valueSingleChannelAlarms, 
				valueMultiChannel, valueVoting, valueDiagnostics, valueRelayOutput, valueProcessOutput, valueProcessing, valueSensorData, valueDeviceStatus, manager));
		settings.add(buttonGenerate, "5, 5, fill, fill");
		
		// Spans columns 1 to 11 of row 5, the full width of the check-box grid.
		add(settings, "1, 5, 11, 5, fill, fill");
	}
	
	
	/**
	 * Enables or disables the whole form at once. DeviceManager.device must be set beforehand,
	 * since it is read even when state is false.
	 */
	public void enableFields(boolean state) {

		valueDevice.setEnabled(state);
		valueChannelSetup.setEnabled(state);
		valueSingleChannelAlarms.setEnabled(state);
		// Advanced Setup and Voting become editable only when the device compares greater than
		// Type.T11; & evaluates both sides, so device is dereferenced either way.
		valueMultiChannel.setEnabled(state & DeviceManager.device.greaterThan(Type.T11));
		valueVoting.setEnabled(state & DeviceManager.device.greaterThan(Type.T11));
		// Runs regardless of state. For a device not greater than T11 and not Type.ANY, both boxes
		// are unticked and pages is set straight to 8. setSelected fires no action events, so the
		// shared page listener is not told about these two changes.
		if (!DeviceManager.device.greaterThan(Type.T11) & DeviceManager.device != Type.ANY){
			valueMultiChannel.setSelected(false);
			valueVoting.setSelected(false);
			IncrementNumberOfPagesActionListener.pages = 8;
		}
		valueDiagnostics.setEnabled(state);
		valueRelayOutput.setEnabled(state);
		valueProcessOutput.setEnabled(state);
		valueProcessing.setEnabled(state);
		valueSensorData.setEnabled(state);
		valueDeviceStatus.setEnabled(state);
		pasteSerialNumberButton.setEnabled(state);
		// The file controls need a positive page count. For example, enableFields(true) after
		// pages became 8 above turns them on, while a page count of 0 leaves them disabled even
		// though the check boxes are enabled.
		valueChoosenPath.setEnabled(state & IncrementNumberOfPagesActionListener.pages>0);
		valueChoosenFilename.setEnabled(state & IncrementNumberOfPagesActionListener.pages>0);
		buttonChangePath.setEnabled(state & IncrementNumberOfPagesActionListener.pages>0);
		buttonGenerate.setEnabled(state & IncrementNumberOfPagesActionListener.pages>0);
	}
}
