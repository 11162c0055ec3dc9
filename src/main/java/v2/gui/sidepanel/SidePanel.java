package v2.gui.sidepanel;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import v2.Application;
import v2.services.DeviceService.DeviceManager;

/**
 * Side panel component for the application GUI.
 * Contains device information, communication status, and control buttons.
 * Provides interface for reading/writing device configuration.
 */
public class SidePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Device information panel
	 * Displays device-specific details and status
	 */
	private final DeviceInformation deviceInformation;

	/**
	 * Communication status panel
	 * Shows connection state and communication statistics
	 */
	private final CommunicationStatus communicationStatus;

	/**
	 * Initializes the side panel with device information and controls.
	 * Sets up layout with vertical box alignment and adds all UI components.
	 *
	 * @param manager The device manager instance that provides device services
	 */
	public SidePanel(DeviceManager manager) {

		/* Configure panel properties */
		setPreferredSize(new Dimension(230, 0)); // Fixed width, flexible height
		// The order of the add calls below is the top-to-bottom order.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS)); // Vertical stacking

		/* Add device information panel at the top */
		deviceInformation = new DeviceInformation(manager);
		deviceInformation.setAlignmentX(Component.CENTER_ALIGNMENT);
		add(deviceInformation);

		/* Add communication status panel */
		communicationStatus = new CommunicationStatus(manager);
		communicationStatus.setAlignmentX(Component.CENTER_ALIGNMENT);
		communicationStatus.setAlignmentY(Component.TOP_ALIGNMENT);
		add(communicationStatus);

		/* Add mode display label (shows current operation mode) */
		manager.modeLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		manager.modeLabel.setBorder(new EmptyBorder(10, 0, 10, 0)); // 10px padding on top/bottom
		manager.modeLabel.setBounds(10, 150, 180, 20); // Note: Layout might be overridden by BoxLayout
		manager.modeLabel.setHorizontalAlignment(SwingConstants.CENTER);
		add(manager.modeLabel);

		/* Create container for configuration buttons */
		JPanel panel = new JPanel();
		// Stops the vertical BoxLayout from stretching the button container.
		panel.setMaximumSize(new Dimension(300, 130)); // Constrain maximum size
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS)); // Stack buttons vertically
		// The buttons belong to the manager and leave any earlier parent when added here.
		panel.add(manager.buttonReadConfiguration);
		panel.add(manager.buttonWriteConfiguration);
		add(panel);

		/* Add version information at the bottom */
		JLabel versionLabel = new JLabel("Software Version: " + Application.version);
		versionLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		add(versionLabel);

		// These labels are static, so only one SidePanel at a time can show them.
		DeviceManager.fwVersionLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		add(DeviceManager.fwVersionLabel);

		DeviceManager.hwVersionLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		add(DeviceManager.hwVersionLabel);
	}
}
