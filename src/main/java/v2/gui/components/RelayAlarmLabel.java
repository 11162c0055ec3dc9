/*
 * Check box used as an icon label. It is built on CheckBox but enabled again after construction,
 * and it shows the given icon, which the secondary constructors load from a file path or a URL.
 */
package v2.gui.components;

import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RelayAlarmLabel extends CheckBox {
	
	private static final long serialVersionUID = 1L;
	
	public RelayAlarmLabel(String text, int alignment, Font font, Icon icon, ActionListener... listeners) {
		super(text, alignment, font, listeners);

		super.setIcon(icon);
		super.setEnabled(true);
	}

	public RelayAlarmLabel(String text, int alignment, Font font, String iconPath, ActionListener... listeners) {
		this(text, alignment, font, new ImageIcon(iconPath), listeners);
	}

	public RelayAlarmLabel(String text, int alignment, Font font, URL iconPath, ActionListener... listeners) {
		this(text, alignment, font, new ImageIcon(iconPath), listeners);
	}

	public void scaleByWidth(int width) {
		ImageIcon icon = (ImageIcon) super.getIcon();
		// Keeps the aspect ratio with integer arithmetic. For example, a 40x20 icon scaled to
		// width 30 gets height 20*30/40 = 15. The current icon must be an ImageIcon with non-zero
		// width.
		super.setIcon(new ImageIcon(icon.getImage().getScaledInstance(width, icon.getIconHeight() * width / icon.getIconWidth(), Image.SCALE_SMOOTH)));
	}
}
