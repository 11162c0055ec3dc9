/*
 * Radio button that starts centred and disabled with the given text and selection, and attaches
 * any action listeners passed in. Grouping is left to callers or subclasses.
 */
package v2.gui.components;

import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

public class RadioButton extends JRadioButton {
	private static final long serialVersionUID = 1L;
	
	public RadioButton(String text, boolean selected, ActionListener... listeners) {
		super(text, selected);
		
		this.setHorizontalAlignment(JRadioButton.CENTER);
		this.setEnabled(false);
		
		addListeners(listeners);
	}
	
	private void addListeners(ActionListener[] listeners) {
		if (listeners != null) {
			for (ActionListener l : listeners)
				this.addActionListener(l);
		}
	}
}
