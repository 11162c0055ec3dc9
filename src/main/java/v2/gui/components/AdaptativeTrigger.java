/*
 * Radio button that joins one static ButtonGroup shared by every instance, so selecting any
 * trigger deselects all the others.
 */
package v2.gui.components;

import javax.swing.ButtonGroup;

public class AdaptativeTrigger extends RadioButton {
	private static final long serialVersionUID = 1L;
	private static ButtonGroup radioSelected = new ButtonGroup();

	protected AdaptativeTrigger(String text) {
		super(text, false);
		radioSelected.add(this);
		setHorizontalAlignment(LEFT);
	}
	
	public AdaptativeTrigger() { this("Dynamically calculated"); }

	public void select() { setSelected(true); }
}
