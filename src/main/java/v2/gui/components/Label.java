/*
 * JLabel whose text, horizontal alignment, font and enabled state are all fixed at construction.
 */
package v2.gui.components;

import java.awt.Font;

import javax.swing.JLabel;

public class Label extends JLabel {
	private static final long serialVersionUID = 1L;
	public Label(String text, int alignment, Font font, boolean enabled) {
		super(text);
		this.setHorizontalAlignment(alignment);
		this.setFont(font);
		this.setEnabled(enabled);
	}
}
