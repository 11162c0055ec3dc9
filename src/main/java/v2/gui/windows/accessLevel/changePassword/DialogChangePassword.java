package v2.gui.windows.accessLevel.changePassword;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.text.PlainDocument;

import v2.Application;
import v2.gui.utils.LimitedDocumentFilter;
import v2.gui.windows.accessLevel.CancelActionListener;
import v2.services.DeviceService.DeviceManager;

/**
 * This class represents the frame displayed when intending to change the
 * password protecting the Administrator mode. It holds a field for the current
 * password and a field for the new password.
 * 
 * @see java.awt.Frame
 * 
 * @see javax.swing.JPanel
 * @see javax.swing.border.EmptyBorder
 * 
 * @see javax.swing.JButton
 * @see javax.swing.JLabel
 * 
 * @see javax.swing.JPasswordField
 * 
 * @see FormLayout
 * 
 * @see ActionListener
 * 
 * @see ChangePasswordActionListener
 * 
 * @see CancelActionListener
 */
public class DialogChangePassword extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Placement strings such as "5,3" are 1-based indices into these specs. Columns 1, 3 and 5 and
	 * rows 3, 5 and 9 hold components, and the rest are gaps or glue, so reordering specs shifts
	 * every placement below.
	 */
	private final LayoutManager form = new FormLayout(
			new ColumnSpec[] { FormSpecs.BUTTON_COLSPEC, FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					FormSpecs.DEFAULT_COLSPEC, FormSpecs.LABEL_COMPONENT_GAP_COLSPEC, FormSpecs.GROWING_BUTTON_COLSPEC, },
			new RowSpec[] { FormSpecs.GLUE_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
					FormSpecs.BUTTON_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.BUTTON_ROWSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.GLUE_ROWSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.BUTTON_ROWSPEC, });

	private final JFrame frame;
	private final Dimension dimensionDialogAdminAccess;
	private final JPasswordField valuePassword;
	private final JLabel lblNewPassword;
	private final JPasswordField valueNewPassword;

	public static final JCheckBox lockAdminMode = new JCheckBox("Password Required");

	public DialogChangePassword(JFrame frame, DeviceManager manager) {
		// Call to super (Frame init) and setting of the title and the modal state
		// (forcing the user to pick one option)
		super(frame, "Change admin password", true);
		this.frame = frame;
		// Setting of the window/frame info
		this.dimensionDialogAdminAccess = new Dimension(300, 155);
		this.setSize(dimensionDialogAdminAccess);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		// Creation of the panel
		JPanel formChangePassword = new JPanel();
		// Set a small border around the frame
		formChangePassword.setBorder(new EmptyBorder(5, 5, 5, 5));

		// Set the panel's layout to be the form created at the beginning of the class
		formChangePassword.setLayout(form);

		/** Adding a label and a textfield to this panel to hold the password. */
		JLabel lblPassword = new JLabel("Current Password:");
		lblPassword.setHorizontalAlignment(SwingConstants.RIGHT);
		formChangePassword.add(lblPassword, "1,3,fill,fill");

		valuePassword = new JPasswordField();
		valuePassword.setHorizontalAlignment(SwingConstants.LEFT);
		formChangePassword.add(valuePassword, "5,3,fill,fill");

		valueNewPassword = new JPasswordField();
		valueNewPassword.setHorizontalAlignment(SwingConstants.LEFT);
		formChangePassword.add(valueNewPassword, "5,5,fill,fill");


		// Cast the password element to a PlainDocument and set a filter on it
		PlainDocument password = (PlainDocument) valuePassword.getDocument();
		PlainDocument newPassword = (PlainDocument) valueNewPassword.getDocument();
		// One filter instance is shared by both fields. Its limit of 16 matches the 16 characters
		// the listener packs into eight words per password.
		LimitedDocumentFilter filter = new LimitedDocumentFilter(16);
		password.setDocumentFilter(filter);
		newPassword.setDocumentFilter(filter);

		/** Creation of an icon with information about the password specifications */
		JLabel iconPassword = new JLabel();
		iconPassword.setIcon(new ImageIcon(Application.info_icon));
		iconPassword.setToolTipText(
				"<html><body>Password Restrictions:<br><ul><li>At least 6 characters</li><li>Spaces and tabs aren't allowed</li><li>Special chars. allowed: <b>!@#&()\u2013[{}]:;',?/*$^+=<></b></li></ul></body></html>");
		// Column 3, row 3, spanning one column and three rows, so the icon sits beside both
		// password fields.
		formChangePassword.add(iconPassword, "3,3,1,3, fill, fill");

		lblNewPassword = new JLabel("New Password:");
		lblNewPassword.setHorizontalAlignment(SwingConstants.RIGHT);
		formChangePassword.add(lblNewPassword, "1,5,fill,fill");

		/** Listener submitting the current and new password, shared by the new
		 * password field and the submit button. */
		ActionListener listener = new ChangePasswordActionListener(this, manager, valuePassword, valueNewPassword);
		// Pressing Enter in the new-password field submits. The current-password field has no
		// listener, so Enter there does nothing.
		valueNewPassword.addActionListener(listener);

		JButton buttonSubmit = new JButton("Change password");
		// Clicks within 2000 ms of the previous press fire no further action event, which keeps a
		// double click from sending the request twice.
		buttonSubmit.setMultiClickThreshhold(2000L);
		buttonSubmit.setHorizontalAlignment(SwingConstants.CENTER);
		buttonSubmit.setFont(new Font("SansSerif", Font.PLAIN, 12));
		buttonSubmit.addActionListener(listener);
		formChangePassword.add(buttonSubmit, "5,9,fill,center");

		// Cancel button closing the dialog
		JButton buttonCancel = new JButton("Cancel");
		buttonCancel.setHorizontalAlignment(SwingConstants.CENTER);
		buttonCancel.setFont(new Font("SansSerif", Font.PLAIN, 12));
		// Spans columns 1 to 3 so the button lines up under the label and icon.
		formChangePassword.add(buttonCancel, "1, 9,3,1, fill, center");
		buttonCancel.addActionListener(new CancelActionListener(this));

		this.setContentPane(formChangePassword);

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		display();
		// The dialog is modal, so this call blocks until the dialog is disposed; the position must
		// be set before it.
		this.setVisible(true);
	}
	
	public void display() {
		// Centres on the owner. For example, a frame at x=100 with width 800 and a dialog width of
		// 300 gives 100+400-150=350. getLocationOnScreen throws if the owner is not showing.
		int x = frame.getLocationOnScreen().x + (frame.getSize().width / 2) - (dimensionDialogAdminAccess.width / 2);
		int y = frame.getLocationOnScreen().y + (frame.getSize().height / 2) - (dimensionDialogAdminAccess.height / 2);

		this.setLocation(x, y);
	}
}
