package v2.gui.tabs.voting.forms;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import v2.gui.windows.MainWindow;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Type;

/**
 * Listener class for recalculating and printing out the new voting function.
 * There are two possible {@link ItemListener} implementations for either combo-boxes or check-boxes.
 *
 */
public class VotingFunctionItemListener implements ItemListener {

	private final JComboBox<String> comboBox;
	private final JCheckBox checkbox;
	private VotingOutput output; // takes care of processing and formating
	private JLabel outputLabel; // field on which the processed information will be outputted

	/**
	 * Constructor for the combo-box {@link ItemListener}
	 * @param comboBox
	 * @param output
	 * @param outputLabel
	 */
	public VotingFunctionItemListener(JComboBox<String> comboBox, VotingOutput output, JLabel outputLabel) {
		super();
		this.outputLabel = outputLabel;
		this.comboBox = comboBox;
		this.checkbox = null;
		this.output = output;
	}

	/**
	 * Constructor for the check-box {@link ItemListener}
	 * @param checkbox
	 * @param output
	 * @param outputLabel
	 */
	public VotingFunctionItemListener(JCheckBox checkbox, VotingOutput output, JLabel outputLabel) {
		super();
		this.outputLabel = outputLabel;
		this.outputLabel.toString();
		this.comboBox = null;
		this.checkbox = checkbox;
		this.output = output;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		// Only SELECTED events change controls. The paired DESELECTED event falls through and just
		// refreshes the label.
		if ((this.comboBox != null) && (event.getStateChange() == ItemEvent.SELECTED)) { // combo box implementation
			if (event.getItem().equals("Not used")) { // disables the selected combo box
				this.comboBox.setEnabled(false);
			} else if (event.getItem().equals("A+B")) {
				// The index is carried across the model swap. setSelectedIndex rejects an index
				// past the new list, so an old index of 2 ("3oo3") on the two-item list falls back
				// to 0.
				int oldIndex = this.comboBox.getSelectedIndex(); // if possible, get old index
				this.comboBox.setEnabled(true);
				// overwrite the enumeration that the corresponding combo box provides
				this.comboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "1oo2", "2oo2" }));
				try { // get old combo box index
					this.comboBox.setSelectedIndex(oldIndex);
				} catch (IllegalArgumentException iae) { // if index doesn't exist in new combo box, choose first option
					this.comboBox.setSelectedIndex(0);
				}
			} else if (event.getItem().equals("A+B+C") && DeviceManager.device == Type.T30) {
				int oldIndex = this.comboBox.getSelectedIndex();
				this.comboBox.setEnabled(true);
				this.comboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "1oo3", "2oo3", "3oo3" }));
				try {
					this.comboBox.setSelectedIndex(oldIndex);
				} catch (IllegalArgumentException iae) {
					this.comboBox.setSelectedIndex(0);
				}
			} else if (event.getItem().equals("A+B+C") && DeviceManager.device == Type.T20) {
				JOptionPane.showOptionDialog(MainWindow.getFrames()[0], "Cannot associate a T30 functionality to a T20.",
						"Invalid Option", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[] { "Ok" },
						"Ok");
			}
		} else if ((this.checkbox != null) && (event.getStateChange() == ItemEvent.SELECTED)) { // check box implementation
			if (event.getItem().equals("Not used")) {
				this.checkbox.setEnabled(false);
			} else if (event.getItem().equals("A+B") || event.getItem().equals("A+B+C")) {
				this.checkbox.setEnabled(true);
			}
		}
		/*
		 * In both the options, the corresponding label should be updated:
		 */
		this.outputLabel.setText(this.output.toString());
	}

}
