/*
 * Keeps a running count of selected report-page checkboxes and enables the path, filename,
 * change-path and generate controls only while that count is above zero.
 */
package v2.services.ReportService;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import v2.gui.tabs.report.forms.FormReport;

public class IncrementNumberOfPagesActionListener implements ActionListener {

	/**
	 * Starts at 11. It is static, so every checkbox using this listener shares one count.
	 */
	public static int pages = 5 + 6;

	@Override
	public void actionPerformed(ActionEvent e) {
		if (((JCheckBox) e.getSource()).isSelected()) {
			pages++;
		} else {
			pages--;
		}
		if (pages > 0) {
			FormReport.valueChoosenPath.setEnabled(true);
			FormReport.valueChoosenFilename.setEnabled(true);
			FormReport.buttonChangePath.setEnabled(true);
			FormReport.buttonGenerate.setEnabled(true);
		} else {
			FormReport.valueChoosenPath.setEnabled(false);
			FormReport.valueChoosenFilename.setEnabled(false);
			FormReport.buttonChangePath.setEnabled(false);
			FormReport.buttonGenerate.setEnabled(false);
		}
	}

}
