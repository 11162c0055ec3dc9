/*
 * Lets the user pick the folder and base name for a PDF report through a file chooser, writes the
 * choice back into two text fields, and remembers the folder in user preferences. The constructor
 * builds the chooser under the system look and feel and then switches to the cross-platform one,
 * so only the chooser gets native styling. Each click seeds the chooser from the current field
 * contents before showing it.
 */
package v2.services.ReportService;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.io.FilenameUtils;

import v2.Application;
import v2.gui.windows.MainWindow;

public class ChangeReportSettingsActionListener implements ActionListener {

	private Preferences prefs;
	private JFileChooser chooser;
	private JFormattedTextField choosenPath;
	private JFormattedTextField choosenFilename;

	public ChangeReportSettingsActionListener(JFormattedTextField choosenPath, JFormattedTextField choosenFilename) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			try {
				// The preferences node is named after the working directory. If that path is not a
				// legal node name, node throws IllegalArgumentException and the home directory is
				// used instead.
				prefs = Preferences.userRoot().node(System.getProperty("user.dir"));
		    } catch (IllegalArgumentException iae) {
		    	prefs = Preferences.userRoot().node(System.getProperty("user.home"));
		    }
			// Opens in the last saved folder, or in the current directory if none is stored.
			chooser = new JFileChooser(prefs.get(Application.LAST_USED_FOLDER, new File(".").getAbsolutePath()));
			chooser.setAcceptAllFileFilterUsed(false);
			chooser.setFileFilter(new FileFilter() {

				@Override
				public String getDescription() {
					return "PDF Documents (*.pdf)";
				}

				@Override
				public boolean accept(File f) {
					return f.getName().toLowerCase().endsWith(".pdf");
				}
			});
			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
			this.choosenPath = choosenPath;
			this.choosenFilename = choosenFilename;
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException
				| UnsupportedLookAndFeelException e) {
			// If a look and feel cannot be set, the remaining setup steps are skipped and the
			// error is shown and logged.
			String message = e.getMessage();
			JOptionPane.showOptionDialog(MainWindow.getFrames()[0], message, "Report Settings",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[] { "Ok" }, "Ok");
			MainWindow.logger.error(e);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		filePathHandler();
		fileNameHandler();
		if (chooser.showOpenDialog(MainWindow.getFrames()[0]) == JFileChooser.APPROVE_OPTION) {
			// The path field gets the chooser's directory plus a separator. The name field gets
			// the chosen file name without its extension, so report.pdf becomes report.
			String path = chooser.getCurrentDirectory().getAbsolutePath();
			prefs.put(Application.LAST_USED_FOLDER, path);	
			choosenPath.setText(path + File.separator);
			String name = FilenameUtils.removeExtension(chooser.getSelectedFile().getName());
			choosenFilename.setText(name);
		}
	}

	private void filePathHandler() {
		File path = new File(choosenPath.getText());
		chooser.setCurrentDirectory(path);
	}

	private void fileNameHandler() {
		File filename = new File(choosenFilename.getText());
		chooser.setSelectedFile(filename);
	}
}
