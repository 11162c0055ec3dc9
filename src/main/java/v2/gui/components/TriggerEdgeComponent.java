/*
 * Empty panel type that adds nothing to JPanel itself.
 */
package v2.gui.components;

import javax.swing.JPanel;

public class TriggerEdgeComponent extends JPanel {
	
	private static final long serialVersionUID = 1L;
}
