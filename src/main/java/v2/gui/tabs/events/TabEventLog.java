/*
 * A plain panel with no components or behaviour of its own.
 */
package v2.gui.tabs.events;

import javax.swing.JPanel;

public class TabEventLog extends JPanel {
    private static final long serialVersionUID = 1L;
}
