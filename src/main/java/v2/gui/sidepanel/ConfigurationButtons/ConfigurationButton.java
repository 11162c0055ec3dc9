/*
 * Wraps a single JButton in a JPanel so that each subclass only supplies buttonAction, which the
 * button's action listener calls on every click. The panel delegates its enabled state to the
 * inner button, which starts disabled until a caller enables it.
 */
package v2.gui.sidepanel.ConfigurationButtons;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import v2.services.DeviceService.DeviceManager;

public abstract class ConfigurationButton extends JPanel {
	private static final long serialVersionUID = 1L;
	
	protected JButton button = new JButton();
	/**
	 * Shared with subclasses, which run their device reads and writes through it.
	 */
	protected final DeviceManager manager;
	
	private final int verticalPadding = 10;
	private final int horizontalPadding = 10;
		
	public ConfigurationButton(DeviceManager manager, String title, boolean hasBorder) {
		this.manager = manager;
		// The same padding values set the layout gaps and, when hasBorder is true, an empty border
		// of 10 pixels on every side.
		setLayout(new BorderLayout(horizontalPadding, verticalPadding));
		if (hasBorder)
			setBorder(new EmptyBorder(verticalPadding, horizontalPadding, verticalPadding, horizontalPadding));
		button.setText(title);
		button.setEnabled(false);
		button.addActionListener((e) -> buttonAction(e));
		add(button);
	}
	
	protected abstract void buttonAction(ActionEvent e);
	
	/**
	 * Enabling the panel toggles only the button the user clicks; the panel's own enabled state is
	 * never changed.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		button.setEnabled(enabled);
	}
	
	@Override
	public boolean isEnabled() {
		return button.isEnabled();
	}
}
