/*
 * Component that wraps a ButtonGroup, so the buttons passed to the constructor or to add become
 * mutually exclusive. A null varargs array adds none.
 */
package v2.gui.components;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

public class RadioButtonGroup extends JComponent {

	private static final long serialVersionUID = 1L;

	private final ButtonGroup buttons = new ButtonGroup();
	
	public RadioButtonGroup(RadioButton... buttons) {
		if(buttons != null)
		{
			for(RadioButton b : buttons)
				this.buttons.add(b);
		}
	}
	
	public void add(AbstractButton b) { buttons.add(b); }
}
