package v2.gui.windows.accessLevel.deactivatePassword;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import v2.Application;
import v2.gui.windows.accessLevel.CancelActionListener;
import v2.services.DeviceService.DeviceManager;

/**
 * This class represents the frame displayed when intending to deactivate the
 * protection over the Administrator mode. It will hold an instance to set/get
 * the password used to access this mode, and also an instance to activate or
 * deactivate the password protection (choose to use it or not).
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
 * @see DeactivatePasswordActionListener
 *
 * @see CancelActionListener
 */
public class DialogDeactivatePassword extends JDialog implements ActionListener {

  private static final long serialVersionUID = 1L;
  // Form used for aligning the fields in the window
  private final LayoutManager form = new FormLayout(
      new ColumnSpec[] { FormSpecs.BUTTON_COLSPEC, FormSpecs.LABEL_COMPONENT_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC,
          FormSpecs.LABEL_COMPONENT_GAP_COLSPEC, FormSpecs.GROWING_BUTTON_COLSPEC, },
      new RowSpec[] { FormSpecs.GLUE_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.BUTTON_ROWSPEC,
          FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.BUTTON_ROWSPEC, FormSpecs.BUTTON_ROWSPEC,
          FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.BUTTON_ROWSPEC, });

  private final JFrame frame;
  private final DeviceManager manager;
  private final Dimension dimensionDialogAdminAccess;
  private final JPasswordField valuePassword;
  private final JRadioButton radioActivatePasswordProtection;
  private final JRadioButton radioDeactivatePasswordProtection;

  public DialogDeactivatePassword(JFrame frame, DeviceManager manager) {
    // Call to super (Frame init) and setting of the title and the modal state
    // (forcing the user
    // to pick one option)
    super(frame, "(De)activate password", true);
    this.frame = frame;
    this.manager = manager;
    // Setting of the window/frame info
    this.dimensionDialogAdminAccess = new Dimension(300, 155);
    this.setSize(dimensionDialogAdminAccess);
    // Fixed size keeps the layout and the centring in display() consistent.
    this.setResizable(false);
    this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

    // Creation of the panel
    JPanel formDeactivatePassword = new JPanel();
    // Set a small border around the frame
    formDeactivatePassword.setBorder(new EmptyBorder(5, 5, 5, 5));

    // Set the panel's layout to be the form created at the beginning of the class
    formDeactivatePassword.setLayout(form);

    /**
     * Adding a label and a textfield to this panel to hold the password.
     */
    JLabel lblPassword = new JLabel("Current Password:");
    lblPassword.setHorizontalAlignment(SwingConstants.RIGHT);
    formDeactivatePassword.add(lblPassword, "1,3,fill,fill");

    /** Creation of an icon with information about the password specifications */
    JLabel iconPassword = new JLabel();
    iconPassword.setIcon(new ImageIcon(Application.info_icon));
    iconPassword.setToolTipText(
        "<html><body>Password Restrictions:<br><ul><li>At least 6 characters</li><li>Spaces and tabs aren't allowed</li><li>Special chars. allowed: <b>!@#&()\u2013[{}]:;',?/*$^+=<></b></li></ul></body></html>");
    formDeactivatePassword.add(iconPassword, "3,3, fill, fill");

    radioActivatePasswordProtection = new JRadioButton("Activate password protection");
    radioActivatePasswordProtection.setHorizontalAlignment(SwingConstants.LEFT);
    // Spans columns 1 to 5 so the radio label can use the full width.
    formDeactivatePassword.add(radioActivatePasswordProtection, "1, 5, 5, 1, fill, fill");

    radioDeactivatePasswordProtection = new JRadioButton("De-activate password protection");
    radioDeactivatePasswordProtection.setHorizontalAlignment(SwingConstants.LEFT);
    formDeactivatePassword.add(radioDeactivatePasswordProtection, "1, 6, 5, 1, fill, fill");

    valuePassword = new JPasswordField();
    // The listener only sees the activate radio and treats "not selected" as deactivation. The
    // ButtonGroup below keeps exactly one radio selected once one has been set, which this relies
    // on.
    ActionListener listener = new DeactivatePasswordActionListener(this, this.manager, valuePassword,
        radioActivatePasswordProtection);
    valuePassword.setHorizontalAlignment(SwingConstants.LEFT);
    formDeactivatePassword.add(valuePassword, "5,3,fill,fill");
    // Pressing Enter in the password field submits, just like the button.
    valuePassword.addActionListener(listener);

    // Makes the two radios mutually exclusive; without the group both could be selected at once.
    ButtonGroup groupActivateProtection = new ButtonGroup();
    groupActivateProtection.add(radioActivatePasswordProtection);
    groupActivateProtection.add(radioDeactivatePasswordProtection);

    /**
     * Submit button, sharing the listener of the password field.
     */

    JButton buttonSubmit = new JButton("Submit change");
    // Clicks within 2000 ms of the previous press fire no further action event, so one request is
    // sent per double click.
    buttonSubmit.setMultiClickThreshhold(2000L);
    buttonSubmit.setHorizontalAlignment(SwingConstants.CENTER);
    buttonSubmit.setFont(new Font("SansSerif", Font.PLAIN, 12));
    buttonSubmit.addActionListener(listener);
    formDeactivatePassword.add(buttonSubmit, "5, 8, fill, center");

    // Cancel button closing the dialog
    JButton buttonCancel = new JButton("Cancel");
    buttonCancel.setHorizontalAlignment(SwingConstants.CENTER);
    buttonCancel.setFont(new Font("SansSerif", Font.PLAIN, 12));
    formDeactivatePassword.add(buttonCancel, "1, 8, 3, 1, fill, center");
    buttonCancel.addActionListener(new CancelActionListener(this));

    this.setContentPane(formDeactivatePassword);

  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // The radios are reset from the device's current mode each time the dialog opens, so an
    // unsubmitted choice from a previous opening is not kept. This also guarantees one radio is
    // selected before the user can submit.
    if (DeviceManager.mode.needPassword())
      radioActivatePasswordProtection.setSelected(true);
    else
      radioDeactivatePasswordProtection.setSelected(true);
    display();
    // Modal, so this call blocks until the dialog is disposed.
    this.setVisible(true);
  }

  public void display() {
    // Centres on the owner. For example, a frame at y=50 with height 600 and a dialog height of
    // 155 gives 50+300-77=273.
    int x = frame.getLocationOnScreen().x + (frame.getSize().width / 2) - (dimensionDialogAdminAccess.width / 2);
    int y = frame.getLocationOnScreen().y + (frame.getSize().height / 2) - (dimensionDialogAdminAccess.height / 2);
    this.setLocation(x, y);
  }
}
