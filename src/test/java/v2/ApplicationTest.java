/*
 * Checks that building MainWindow gives exactly these twelve tabs and three menus, in this order.
 */
package v2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import v2.gui.windows.MainWindow;
import v2.services.DeviceService.DeviceManager;

class ApplicationTest {

	@Test
	void startBuildsTheMainWindowWithEveryTabAndMenu() throws Exception {
		List<String> tabs = new ArrayList<>();
		List<String> menus = new ArrayList<>();
		// Components are built and read on the event thread; invokeAndWait blocks until the lambda
		// ends, so both lists are filled before the assertions. Disposing the window inside the
		// lambda keeps it from outliving the test.
		SwingUtilities.invokeAndWait(() -> {
			MainWindow window = new MainWindow(new DeviceManager());
			for (int i = 0; i < MainWindow.tabbedPane.getTabCount(); i++)
				tabs.add(MainWindow.tabbedPane.getTitleAt(i));
			JMenuBar bar = window.getJMenuBar();
			for (int i = 0; i < bar.getMenuCount(); i++)
				menus.add(bar.getMenu(i).getText());
			window.dispose();
		});
		// Whole lists are compared, so adding, removing, renaming or reordering any tab or menu
		// fails this assertion.
		assertEquals(List.of("Device", "Channel setup", "Single Channel Alarms", "Multichannel setup", "Diagnostics",
				"Voting", "Relay Output", "Process Output", "Process Data", "Sensor Data", "Device Status", "Report"), tabs);
		assertEquals(List.of("File", "Access level", "Settings"), menus);
	}
}
