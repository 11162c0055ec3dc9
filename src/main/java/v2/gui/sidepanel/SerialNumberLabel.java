package v2.gui.sidepanel;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import v2.Application;
import v2.services.DeviceService.DeviceManager;

/**
 * A custom JPanel that displays a serial number with a copy-to-clipboard button.
 * The panel uses a form layout to position a copy button on the left side,
 * followed by the "SN:" label and the serial number value.
 */
public class SerialNumberLabel extends JPanel{
	/**
	 * Columns: copy button, "SN:", then a growing value column. Gap rows surround a single content
	 * row, so everything sits in row 2.
	 */
	private static final long serialVersionUID = 1L;

	/** Layout manager configuration */
	private final LayoutManager form = new FormLayout(
			new ColumnSpec[] {
					FormSpecs.DEFAULT_COLSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					FormSpecs.DEFAULT_COLSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					FormSpecs.GROWING_BUTTON_COLSPEC,
			},
			new RowSpec[] {
					FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
					FormSpecs.DEFAULT_ROWSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			});

	/**
	 * Constructs a new SerialNumberLabel with copy functionality.
	 */
	public SerialNumberLabel() {
		// Set up the panel layout
		setLayout(form);
		// Stops the vertical BoxLayout in DeviceInformation from stretching this panel.
		setMaximumSize(new Dimension(300, 30));

		/* Create and configure the copy-to-clipboard button */
		JButton copyButton = new JButton(new ImageIcon(Application.copy_clipboard_icon));
		// Border and fill are removed so only the icon shows. The focus ring is still painted.
		copyButton.setBorder(null);
		copyButton.setBorderPainted(false);
		copyButton.setContentAreaFilled(false);
		copyButton.setFocusPainted(true);
		copyButton.setOpaque(false);
		copyButton.setToolTipText("Copy SN to Clipboard");
		copyButton.setMargin(new Insets(0, 0, 0, 0));

		// Add click listener to handle clipboard copy operation
		copyButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Copy the serial number to system clipboard
				StringSelection stringSelection = new StringSelection(DeviceManager.valueSerialNumber.getText());
				// The text is read at click time, so the copy matches the label's current content.
				Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
				clipboard.setContents(stringSelection, null);
			}
		});

		// Add the button to the left side of the panel
		add(copyButton, "1, 2, fill, fill");

		/* Create and configure the "SN:" label */
		JLabel labelSerialNumber = new JLabel("SN:");
		labelSerialNumber.setFont(new Font("SansSerif", Font.BOLD, 13));
		labelSerialNumber.setHorizontalAlignment(SwingConstants.CENTER);
		add(labelSerialNumber, "3,2,fill,fill");

		/* Configure the serial number display label */
		DeviceManager.valueSerialNumber.setFont(new Font("SansSerif", Font.BOLD, 13));
		DeviceManager.valueSerialNumber.setHorizontalAlignment(SwingConstants.CENTER);
		add(DeviceManager.valueSerialNumber, "5,2,fill,fill");
	}
}
