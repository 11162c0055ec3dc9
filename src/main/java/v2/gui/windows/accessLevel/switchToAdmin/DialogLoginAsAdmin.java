package v2.gui.windows.accessLevel.switchToAdmin;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

import v2.Application;
import v2.gui.windows.accessLevel.CancelActionListener;
import v2.services.DeviceService.DeviceManager;

/**
 * Modal dialog asking for the admin password. It is also an ActionListener, so a menu item can
 * open this same instance again through actionPerformed.
 */
public class DialogLoginAsAdmin extends JDialog implements ActionListener{
	private static final long serialVersionUID = 1L;

	/** parent frame of this dialog */
	private final JFrame frame;

	/** Device Manager */
	private final DeviceManager manager;

	/** dimensions */
	private final Dimension dimensionDialogChangePassword;

	/** password */
	private final JPasswordField valuePassword;

	/**
	 * Create the login as admin dialog
	 *
	 * @param frame    Parent frame of this dialog
	 * @param manager  managed devices
	 */
	public DialogLoginAsAdmin(JFrame frame, DeviceManager manager) {
		// Passing true makes the dialog modal, so setVisible(true) blocks until the dialog is
		// closed or disposed.
		super(frame, "Login as admin", true);
		this.frame = frame;
		this.manager = manager;

		// set dimension
		dimensionDialogChangePassword = new Dimension(300, 155);

		// init dialog
		setSize(dimensionDialogChangePassword);
		setResizable(false);
		// Closing disposes the window but keeps the object, and a later setVisible(true) shows it
		// again.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		// form
		JPanel formChangePassword = new JPanel();
		formChangePassword.setBorder(new EmptyBorder(5, 5, 5, 5));
		formChangePassword.setLayout(new FormLayout(

				new ColumnSpec[] { FormSpecs.BUTTON_COLSPEC, // password label
						FormSpecs.LABEL_COMPONENT_GAP_COLSPEC, // gap
						FormSpecs.DEFAULT_COLSPEC, // info icon
						FormSpecs.LABEL_COMPONENT_GAP_COLSPEC, // gap
						FormSpecs.GROWING_BUTTON_COLSPEC, }, // password text field

				new RowSpec[] { FormSpecs.GLUE_ROWSPEC, // glue - first row
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, // gap row
						FormSpecs.BUTTON_ROWSPEC, // password row
						FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, // gap row
						FormSpecs.GLUE_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC // button row
				}));

		// info label
		JLabel lblInfo = new JLabel();
		lblInfo.setFont(new Font("SansSerif", Font.PLAIN, 11));
		lblInfo.setHorizontalAlignment(SwingConstants.TRAILING);

		// info icon handling
		JLabel iconPassword = new JLabel();
		// The tooltip restates the rules checked by LoginAsAdminActionListener.REGEX, which also
		// caps the length at 16; keep the two in step.
		iconPassword.setIcon(new ImageIcon(Application.info_icon));
		iconPassword.setToolTipText("<html><body>"
				+ "Password Restrictions:"
				+ "<br>"
				+ "<ul>"
				+ "<li>At least 6 characters</li>"
				+ "<li>Spaces and tabs aren't allowed</li>"
				+ "<li>Special chars. allowed: <b>!@#&()\u2013[{}]:;',?/*$^+=<></b></li>"
				+ "</ul>"
				+ "</body></html>");

		// add to form
		formChangePassword.add(iconPassword, "3,3, fill, fill");

		// password label
		JLabel lblPassword = new JLabel("Admin Password:");

		// add label
		lblPassword.setHorizontalAlignment(SwingConstants.RIGHT);
		formChangePassword.add(lblPassword, "1,3,fill,fill");

		// init value
		valuePassword = new JPasswordField();
		valuePassword.setHorizontalAlignment(SwingConstants.LEFT);
		formChangePassword.add(valuePassword, "5,3,fill,fill");

		// handling submit button
		JButton buttonSubmit = new JButton(
				"Login as admin");
		// Clicks within 2000 ms of the previous one are ignored, so a double click does not send
		// the password twice.
		buttonSubmit.setMultiClickThreshhold(2000);
		buttonSubmit.setHorizontalAlignment(SwingConstants.CENTER);
		buttonSubmit.setFont(new Font("SansSerif", Font.PLAIN, 12));

		// add submit button
		formChangePassword.add(buttonSubmit, "5, 7, fill, fill");

		// action listener
		ActionListener listener = new LoginAsAdminActionListener(this, this.manager, valuePassword);
		// One listener serves both Enter in the password field and the submit button, so both
		// paths validate and send the same way.
		valuePassword.addActionListener(listener);
		buttonSubmit.addActionListener(listener);

		// handling cancel button
		JButton buttonCancel = new JButton("Cancel");
		buttonCancel.setHorizontalAlignment(SwingConstants.CENTER);
		buttonCancel.setFont(new Font("SansSerif", Font.PLAIN, 12));

		// add cancel button
		formChangePassword.add(buttonCancel, "1, 7, 3, 1, fill, fill");

		// action listener
		buttonCancel.addActionListener(new CancelActionListener(this));

		// set content pane
		setContentPane(formChangePassword);
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		// The location is set before showing because setVisible(true) blocks on this modal dialog.
		display();
		setVisible(true);
	}

	/**
	 * Display this dialog
	 */
	public void display() {
		// calculate top left point
		int x = frame.getLocationOnScreen().x + (frame.getSize().width / 2) - (dimensionDialogChangePassword.width / 2);
		// This centres the dialog on the parent. For example, a frame at (100,100) sized 800x600
		// gives x = 100+400-150 = 350 and y = 100+300-77 = 323. The frame must be showing, or
		// getLocationOnScreen throws.
		int y = frame.getLocationOnScreen().y + (frame.getSize().height / 2) - (dimensionDialogChangePassword.height / 2);

		// set location
		this.setLocation(x,y);
	}

}
