package v2.services.ReportService;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JCheckBox;

import v2.gui.tabs.report.forms.FormReport;
import v2.services.DeviceService.DeviceManager;

/**
 * Report tab's "Generate Report" button: writes the PDF report of the ticked
 * sections into the chosen folder and file name.
 */
public class GenerateReportActionListener implements ActionListener {

	/** the checkbox of each reportable, in FormReader.EXPECTED_REPORTABLE_ORDER */
	private final JCheckBox[] includes;
	private final DeviceManager manager;

	public GenerateReportActionListener(JCheckBox valueDevice, JCheckBox valueChannelSetup,
			JCheckBox valueSingleChannelAlarms, JCheckBox valueMultiChannel, JCheckBox valueVoting,
			JCheckBox valueDiagnostics, JCheckBox valueRelayOutput, JCheckBox valueProcessOutput,
			JCheckBox valueProcessing, JCheckBox valueSensorData, JCheckBox valueDeviceStatus, DeviceManager manager) {
		this.includes = new JCheckBox[] {
				valueDevice, valueDevice, // network, configuration
				valueChannelSetup, valueChannelSetup, // measurement, advanced-settings
				valueSingleChannelAlarms, valueMultiChannel, valueDiagnostics, valueVoting, valueRelayOutput,
				valueProcessOutput, valueProcessOutput, // analog-output, t11-display
				valueProcessing, valueProcessing, valueProcessing, // process-output, relay-alarm-status, voting-alarm-status
				valueSensorData, valueDeviceStatus };
		this.manager = manager;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		boolean[] flags = new boolean[includes.length];
		for (int i = 0; i < includes.length; i++)
			flags[i] = includes[i].isSelected();

		Report report = new Report();
		report.setManager(manager);
		report.process(flags);
		report.generate(new File(FormReport.valueChoosenPath.getText(),
				FormReport.valueChoosenFilename.getText() + ".pdf").getPath());
	}
}
