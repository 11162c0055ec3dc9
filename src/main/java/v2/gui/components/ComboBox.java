/*
 * String combo box that starts disabled, centres its rendered items, uses the shared value font
 * and registers any item listeners. A null model keeps the default one.
 */
package v2.gui.components;

import java.awt.event.ItemListener;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import v2.Application;

public class ComboBox extends JComboBox<String> {
	private static final long serialVersionUID = 1L;

	public ComboBox(ComboBoxModel<String> aModel, ItemListener... listeners) {
		if (aModel != null)
			this.setModel(aModel);
		
		super.setEnabled(false);

		// The cast assumes the look and feel's renderer is a JLabel.
		JLabel renderer = (JLabel) this.getRenderer();
		renderer.setHorizontalAlignment(JLabel.CENTER);
		
		super.setFont(Application.VALUE_FONT);
		
		addListeners(listeners);
	}
	
	private void addListeners(ItemListener[] itemListeners) {
		if (itemListeners != null) {
			for (ItemListener l : itemListeners) {
				super.addItemListener(l);
			}
		}
	}
}
