/*
 * Check box that starts disabled with the given font, alignment and selection, and registers any
 * action listeners passed in. Its enabled state is later set through updateState, which an
 * optional callable set via setUpdateFunction can veto.
 */
package v2.gui.components;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.concurrent.Callable;

import javax.swing.JCheckBox;

public class CheckBox extends JCheckBox {
	private static final long serialVersionUID = 1L;
	
	public CheckBox(String text, int alignment, Font font, ActionListener... listeners) {
		super(text);
		initialize(alignment, font, false);
		addListeners(listeners);
	}

	public CheckBox(String text, int alignment, Font font, boolean selected, ActionListener... listeners) {
		super(text);
		initialize(alignment, font, selected);
		addListeners(listeners);
	}

	private void initialize(int alignment, Font font, boolean selected) {
		super.setFont(font);
		super.setEnabled(false);
		super.setSelected(selected);
		super.setHorizontalAlignment(alignment);
	}

	private void addListeners(ActionListener[] itemListeners) {
		// A null varargs array adds no listeners.
		if (itemListeners != null) {
			for (ActionListener l : itemListeners)
				this.addActionListener(l);
		}
	}

	// Function to modify the internal state ("isEnabled") based on a third party
	// decision.
	public Callable<Boolean> enableCheckBox = null;

	public void setUpdateFunction(Callable<Boolean> task) {
		this.enableCheckBox = task;
	}

	public void updateState(boolean state) throws Exception {
		// Uses the non-short-circuit &, so the callable runs even when state is false. The box is
		// enabled only if both are true, and any exception from call propagates to the caller.
		boolean validation = enableCheckBox != null ? state & enableCheckBox.call() : state;
		super.setEnabled(validation);
	}
}
