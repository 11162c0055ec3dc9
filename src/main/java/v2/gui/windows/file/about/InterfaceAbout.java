/*
 * Builds an About dialog with a read-only, centered text pane and a Close button, and shows it
 * each time it receives an action event, such as from a menu item it is registered on. The
 * constructor only lays out the components. Placement and visibility happen in actionPerformed,
 * which centers the fixed 600 by 350 size over the parent frame every time. Close disposes the
 * dialog, and a later action shows it again.
 */
package v2.gui.windows.file.about;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**About View*/
public class InterfaceAbout extends JDialog implements ActionListener {

	public static final long serialVersionUID = 1L;

	/** This dialog's parent frame */
	public final JFrame frame;

	/** dialog's dimension*/
	private final Dimension dimensionDialogAbout = new Dimension(600, 350);

	/**
	 * No owner or modality is passed to the superclass, so the dialog is non-modal, and frame is
	 * kept only for centering it later.
	 */
	public InterfaceAbout(JFrame frame) {

		this.frame = frame;
		setTitle("About SpeedSysTool Software");
		setResizable(false);

		JPanel panelAbout = new JPanel();
		panelAbout.setBorder(null);
		// One column and three rows: row 1 holds the text, row 2 stays empty as spacing, and row 3
		// holds the button.
		panelAbout.setLayout(new FormLayout(
				new ColumnSpec[] {
						FormSpecs.DEFAULT_COLSPEC,
						},
				new RowSpec[] {
						FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC,
						FormSpecs.DEFAULT_ROWSPEC,}));

		JTextPane textPane = new JTextPane();
		textPane.setBorder(new TitledBorder(null, "About SpeedSysTool", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));

		// Alignment is a paragraph attribute, so it is set on the document's default style, which
		// the pane's paragraphs resolve through, to center the whole text.
		Style style = textPane.getStyledDocument().getStyle("default");
		StyleConstants.setAlignment(style, StyleConstants.ALIGN_CENTER);
		StyledDocument document = textPane.getStyledDocument();
		try {
			// The document is still empty here, so inserting at its length places the text at
			// offset 0.
			document.insertString(document.getLength(), "This software application is developed for configuration of Northwind SpeedSys Tx0 devices.\n" +
					"It is designed to be user friendly and accessible. SpeedSys Tx0 should be handled as specified int the manual." +
					"Usage of this software not specified by the manufacturer might invalidate certifications of the SpeedSys Tx0 device." +
					"Therefore, the manuals must be read completely, carefully. All safety instructions should be followed.\n\n" +
					"Operating personnel is assumed to have the necessary technical training and proven competence to enable them to configure the product correctly and safely." +
					"Training courses for your SpeedSys products are available on members.northwind.example/academy.\n\n" +
					"In case of unsafe, inexpert, or irregular use, Northwind will decline any liability or warranty claims.\n\n" +
					"This software may be updated from time to time. Please register your device on members.northwind.example/product-registration to receive important notices. " +
					"For the latest version of this software and other information about this product and other NORTHWIND products, please visit northwind.example" +
					" \u00a9 2023 NORTHWIND LTD" +
					" / all rights reserved" ,
					style);
		} catch (BadLocationException e1) {
			// Only a stack trace is printed, and the dialog is still built with whatever text was
			// inserted.
			e1.printStackTrace();
		}
		textPane.setEditable(false);
		panelAbout.add(textPane, "1, 1, fill, fill");

		// handling close button
		JButton button = new JButton();
		button.setText("Close");
		panelAbout.add(button, "1,3,center,center");

		// close button action listener
		button.addActionListener(e -> dispose());

		// set content pane
		setContentPane(panelAbout);
	}
	/**
	 * show a dialog displaying information on this tool
	 * @param e ActionEvent triggered by menu item
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Centers the dialog by subtracting half its size from the frame's on-screen center: a
		// frame at (100, 50) sized 1000 by 700 gives x = 100 + 500 - 300 = 300 and y = 50 + 350 -
		// 175 = 225.
		setBounds(frame.getLocationOnScreen().x + (frame.getSize().width / 2) - (dimensionDialogAbout.width / 2),
				frame.getLocationOnScreen().y + (frame.getSize().height / 2) - (dimensionDialogAbout.height / 2), dimensionDialogAbout.width, dimensionDialogAbout.height);
		setVisible(true);
	}
}
