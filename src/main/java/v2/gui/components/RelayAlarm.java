/*
 * Relay indicator that starts with the unused icon. It then maps the selected, disabled and
 * disabled-selected states to the unused, not-active and active icons respectively.
 */
package v2.gui.components;

import java.awt.Font;
import java.net.URL;

import javax.swing.ImageIcon;

public class RelayAlarm extends RelayAlarmLabel {
	
	private static final long serialVersionUID = 1L;

	public RelayAlarm(String text, int alignment, Font font, URL unusedIconPath, URL notActiveIconPath, URL activeIconPath) {
		super(text, alignment, font, unusedIconPath);

		super.updateUI();
		
		super.setSelectedIcon(new ImageIcon(unusedIconPath));
		super.setDisabledIcon(new ImageIcon(notActiveIconPath));
		super.setDisabledSelectedIcon(new ImageIcon(activeIconPath));	
	}
}
