/*
 * Shows an open dialog filtered to .sscfg files. On approval it records the folder in the
 * application preferences, sets the chosen file on the device manager and asks the manager to load
 * it. The chooser is passed in, so the filter set here stays on it for later uses.
 */
package v2.gui.windows.file.configuration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

import v2.Application;
import v2.services.DeviceService.DeviceManager;

/**
 * File > Load Configuration: picks a SpeedSys configuration file and loads it
 * into the forms.
 */
public class LoadConfigurationFileActionListener implements ActionListener {

	/** SpeedSys configuration files */
	public static final FileNameExtensionFilter CONFIGURATION_FILES = new FileNameExtensionFilter(
			"SpeedSys Configuration Files (*.sscfg)", "sscfg");

	private final JFrame frame;
	private final DeviceManager manager;
	private final JFileChooser chooser;

	public LoadConfigurationFileActionListener(JFrame frame, DeviceManager manager, JFileChooser chooser) {
		this.frame = frame;
		this.manager = manager;
		this.chooser = chooser;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		chooser.setFileFilter(CONFIGURATION_FILES);
		if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
			// This only runs when the dialog is approved, so cancelling leaves the stored
			// last-used folder unchanged.
			Application.preferences.put(Application.LAST_USED_FOLDER, chooser.getCurrentDirectory().getAbsolutePath());
			manager.setConfigurationFile(chooser.getSelectedFile());
			// loadConfigurationFile takes no argument, so the file must be set on the manager
			// first.
			manager.loadConfigurationFile();
		}
	}
}
