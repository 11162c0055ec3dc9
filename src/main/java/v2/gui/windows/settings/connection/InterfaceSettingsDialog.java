package v2.gui.windows.settings.connection;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

import v2.Application;
import v2.gui.windows.accessLevel.CancelActionListener;
import v2.services.DeviceService.Connection;
import v2.services.DeviceService.DeviceManager;

/**
 * Dialog holding the device's IP address and the Connect/Disconnect button
 * ({@link DeviceManager#buttonConnection}).
 */
public class InterfaceSettingsDialog extends JDialog implements ActionListener {
	private static final long serialVersionUID = 1L;

	/** preferences key of the last address used */
	public static final String LAST_IP_ADDRESS = "last_ip_address";

	/** parent frame of this dialog */
	private final JFrame frame;

	/** Device Manager */
	private final DeviceManager manager;

	/** dimensions */
	private final Dimension dimensionDialog;

	/** device address */
	private final JTextField valueIpAddress;

	/**
	 * Create the interface settings dialog
	 *
	 * @param frame    Parent frame of this dialog
	 * @param manager  managed devices
	 */
	public InterfaceSettingsDialog(JFrame frame, DeviceManager manager) {
		super(frame, "Interface settings", true);
		this.frame = frame;
		this.manager = manager;

		// set dimension
		dimensionDialog = new Dimension(300, 120);

		// init dialog
		setSize(dimensionDialog);
		setResizable(false);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		// form
		JPanel formInterface = new JPanel();
		formInterface.setBorder(new EmptyBorder(5, 5, 5, 5));
		formInterface.setLayout(new FormLayout(
				new ColumnSpec[] { FormSpecs.BUTTON_COLSPEC, // address label
						FormSpecs.LABEL_COMPONENT_GAP_COLSPEC, // gap
						FormSpecs.GROWING_BUTTON_COLSPEC, }, // address text field
				new RowSpec[] { FormSpecs.GLUE_ROWSPEC, // glue - first row
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, // gap row
						FormSpecs.BUTTON_ROWSPEC, // address row
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, // gap row
						FormSpecs.GLUE_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC // button row
				}));

		// address label
		JLabel lblIpAddress = new JLabel("IP Address:");
		lblIpAddress.setHorizontalAlignment(SwingConstants.RIGHT);
		formInterface.add(lblIpAddress, "1,3,fill,fill");

		// init value with the last address used
		valueIpAddress = new JTextField(Application.preferences.get(LAST_IP_ADDRESS, ""));
		valueIpAddress.setHorizontalAlignment(SwingConstants.LEFT);
		formInterface.add(valueIpAddress, "3,3,fill,fill");

		// connect / disconnect button, its text is kept by DeviceManager.updateUI()
		manager.buttonConnection = new JButton("Connect");
		manager.buttonConnection.setHorizontalAlignment(SwingConstants.CENTER);
		manager.buttonConnection.setFont(new Font("SansSerif", Font.PLAIN, 12));
		formInterface.add(manager.buttonConnection, "3, 7, fill, fill");

		// action listener
		ActionListener listener = e -> connect();
		valueIpAddress.addActionListener(listener);
		manager.buttonConnection.addActionListener(listener);

		// handling close button
		JButton buttonClose = new JButton("Close");
		buttonClose.setHorizontalAlignment(SwingConstants.CENTER);
		buttonClose.setFont(new Font("SansSerif", Font.PLAIN, 12));
		formInterface.add(buttonClose, "1, 7, fill, fill");
		buttonClose.addActionListener(new CancelActionListener(this));

		// set content pane
		setContentPane(formInterface);
	}

	/**
	 * Connects to the address entered, or disconnects when connected
	 */
	private void connect() {
		String ip = valueIpAddress.getText().trim();
		if (ip.isEmpty() && DeviceManager.connection == Connection.DISCONNECTED) {
			JOptionPane.showOptionDialog(this, "Please enter the IP address of the SpeedSys.", "Interface settings",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[] { "Ok" }, "Ok");
			return;
		}
		Application.preferences.put(LAST_IP_ADDRESS, ip);
		manager.connect(ip);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		display();
		setVisible(true);
	}

	/**
	 * Display this dialog
	 */
	public void display() {
		// calculate top left point
		int x = frame.getLocationOnScreen().x + (frame.getSize().width / 2) - (dimensionDialog.width / 2);
		int y = frame.getLocationOnScreen().y + (frame.getSize().height / 2) - (dimensionDialog.height / 2);

		// set location
		this.setLocation(x, y);
	}
}
