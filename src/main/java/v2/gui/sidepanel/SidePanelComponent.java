/*
 * Plain panel whose only setup is applying the layout manager passed in by the caller.
 */
package v2.gui.sidepanel;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public class SidePanelComponent extends JPanel {

	private static final long serialVersionUID = 1L;

	public SidePanelComponent(LayoutManager layout) {
		setLayout(layout);
	}
}
