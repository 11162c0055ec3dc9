package v2.gui.sidepanel;

import java.awt.Color;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import v2.Application;
import v2.services.DeviceService.DeviceManager;

public class DeviceInformation extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Serial Number Panel
	 * Displays the device serial number with a copy to clipboard button.
	 * Uses a custom layout to position the button and label appropriately.
     */
	private final SerialNumberLabel snLabel = new SerialNumberLabel();

	/**
	 * Class constructor
     * Initializes the device information with the given DeviceManager.
	 * Sets up the layout and adds the serial number label.
     *
     * @param manager The DeviceManager instance to manage device information.
     */
	public DeviceInformation(DeviceManager manager){

		// Children stack vertically, and each centers by its own alignmentX.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder(new TitledBorder(new EmptyBorder(0, 0, 0, 0), "DEVICE", TitledBorder.CENTER, TitledBorder.TOP, null, null));

		manager.deviceLabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
		manager.deviceLabel.setForeground(new Color(0,168,142,255));
		// The font is changed only when a font path is known. Otherwise the label keeps its
		// current font.
		if(Application.ubuntu_font_path != null) manager.deviceLabel.setFont(Application.ubuntuFont);
		// Adding the manager's label here takes it out of any earlier parent.
		add(manager.deviceLabel);

		snLabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
		add(snLabel);
	}
}
