/*
 * Label showing the shared info icon, with the help text as its tooltip unless the text is empty.
 */
package v2.gui.components;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import v2.Application;

public class InformationIcon extends JLabel {
	private static final long serialVersionUID = 1L;

	public InformationIcon(String helpText) {
		super();
		super.setIcon(new ImageIcon(Application.info_icon));
		if(!"".equals(helpText)) {super.setToolTipText(helpText);}
	}
}
