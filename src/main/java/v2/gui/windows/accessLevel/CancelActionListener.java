package v2.gui.windows.accessLevel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * This class represents the Cancel {@link java.awt.event.ActionListener}
 * attached to cancel buttons from dialog windows. When triggered, it disposes
 * the {@link JDialog} it was created with.
 *
 * @see java.awt.event.ActionListener
 *
 * @see javax.swing.JButton
 */
public class CancelActionListener implements ActionListener {
	private final JDialog window;

	public CancelActionListener(JDialog frame) {
		this.window = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Disposing releases the dialog's native resources, but the same dialog can still be shown
		// again with setVisible.
		window.dispose();
	}

}
