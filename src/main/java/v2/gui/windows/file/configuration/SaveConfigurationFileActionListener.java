/*
 * Shows a save dialog with the load action's .sscfg filter and adds the .sscfg extension when the
 * typed name lacks it. It then sets the file on the device manager and asks the manager to save,
 * storing the folder in the preferences on approval.
 */
package v2.gui.windows.file.configuration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import v2.Application;
import v2.services.DeviceService.DeviceManager;

/**
 * File > Save Configuration: picks a SpeedSys configuration file and saves the
 * forms' configuration in it.
 */
public class SaveConfigurationFileActionListener implements ActionListener {

	private final JFrame frame;
	private final DeviceManager manager;
	private final JFileChooser chooser;

	public SaveConfigurationFileActionListener(JFrame frame, DeviceManager manager, JFileChooser chooser) {
		this.frame = frame;
		this.manager = manager;
		this.chooser = chooser;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		chooser.setFileFilter(LoadConfigurationFileActionListener.CONFIGURATION_FILES);
		if (chooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
			Application.preferences.put(Application.LAST_USED_FOLDER, chooser.getCurrentDirectory().getAbsolutePath());
			File file = chooser.getSelectedFile();
			// The test ignores case, so "setup.SSCFG" is kept as is, "setup" becomes "setup.sscfg"
			// and "setup.txt" becomes "setup.txt.sscfg".
			if (!file.getName().toLowerCase().endsWith(".sscfg")) {
				file = new File(file.getPath() + ".sscfg");
				// This keeps the chooser's selection equal to the file actually handed to the
				// manager.
				chooser.setSelectedFile(file);
			}
			manager.setConfigurationFile(file);
			// saveConfigurationFile takes no argument, so the file is set first.
			manager.saveConfigurationFile();
		}
	}
}
