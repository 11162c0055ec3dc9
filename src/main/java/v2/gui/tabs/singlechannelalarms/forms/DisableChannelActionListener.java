/*
 * Toggles whether one channel's alarm settings can be edited, driven by a check box: when the box
 * is selected, every overspeed, underspeed, acceleration and zero-speed spinner is disabled, and
 * when it is cleared they are all enabled again. The constructor only stores the component
 * references, and all the work happens in the action handler.
 */
package v2.gui.tabs.singlechannelalarms.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JSpinner;

public class DisableChannelActionListener implements ActionListener {

	/**
	 * Per-relay arrays: only indices 0 and 1 are used, so each must hold at least two spinners.
	 */
	private final JSpinner[] spinnerOverspeedLimit;
	private final JSpinner[] spinnerOverspeedHysteresis;
	private final JSpinner[] spinnerOverspeedDelay;
	private final JSpinner[] spinnerUnderspeedLimit;
	private final JSpinner[] spinnerUnderspeedHysteresis;
	private final JSpinner[] spinnerUnderspeedDelay;
	/**
	 * Acceleration and zero-speed settings have one spinner each rather than one per relay.
	 */
	private final JSpinner spinnerAccelerationLimit;
	private final JSpinner spinnerAccelerationHysteresis;
	private final JSpinner spinnerAccelerationDelay;
	private final JSpinner spinnerAccelerationCutinSpeed;
	private final JSpinner spinnerAccelerationLookupDepth;
	private final JSpinner spinnerZerospeedWindow;

	/**
	 * Stores the array references, not copies, so replacing an element in a caller's array later
	 * changes which spinner gets toggled.
	 */
	public DisableChannelActionListener(JSpinner[] spinnerOverspeedLimit, JSpinner[] spinnerOverspeedHysteresis,
			JSpinner[] spinnerOverspeedDelay, JSpinner[] spinnerUnderspeedLimit, JSpinner[] spinnerUnderspeedHysteresis,
			JSpinner[] spinnerUnderspeedDelay, JSpinner spinnerAccelerationLimit,
			JSpinner spinnerAccelerationHysteresis, JSpinner spinnerAccelerationDelay,
			JSpinner spinnerAccelerationCutinSpeed, JSpinner spinnerAccelerationLookupDepth,
			JSpinner spinnerZerospeedWindow) {
		super();
		this.spinnerOverspeedLimit = spinnerOverspeedLimit;
		this.spinnerOverspeedHysteresis = spinnerOverspeedHysteresis;
		this.spinnerOverspeedDelay = spinnerOverspeedDelay;
		this.spinnerUnderspeedLimit = spinnerUnderspeedLimit;
		this.spinnerUnderspeedHysteresis = spinnerUnderspeedHysteresis;
		this.spinnerUnderspeedDelay = spinnerUnderspeedDelay;
		this.spinnerAccelerationLimit = spinnerAccelerationLimit;
		this.spinnerAccelerationHysteresis = spinnerAccelerationHysteresis;
		this.spinnerAccelerationDelay = spinnerAccelerationDelay;
		this.spinnerAccelerationCutinSpeed = spinnerAccelerationCutinSpeed;
		this.spinnerAccelerationLookupDepth = spinnerAccelerationLookupDepth;
		this.spinnerZerospeedWindow = spinnerZerospeedWindow;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The event source must be a JCheckBox, or the cast throws ClassCastException; the value
		// is the enabled state to apply, false for a selected box and true for a cleared one.
		boolean disable = !((JCheckBox)e.getSource()).isSelected();
		// Two relays with six spinners each, plus the six single spinners below, means 18
		// components change per event.
		for (int relay = 0; relay < 2; relay++) {
			this.spinnerOverspeedLimit[relay].setEnabled(disable);
			this.spinnerOverspeedHysteresis[relay].setEnabled(disable);
			this.spinnerOverspeedDelay[relay].setEnabled(disable);
			this.spinnerUnderspeedLimit[relay].setEnabled(disable);
			this.spinnerUnderspeedHysteresis[relay].setEnabled(disable);
			this.spinnerUnderspeedDelay[relay].setEnabled(disable);
		}
		this.spinnerAccelerationLimit.setEnabled(disable);
		this.spinnerAccelerationHysteresis.setEnabled(disable);
		this.spinnerAccelerationDelay.setEnabled(disable);
		this.spinnerAccelerationCutinSpeed.setEnabled(disable);
		this.spinnerAccelerationLookupDepth.setEnabled(disable);
		this.spinnerZerospeedWindow.setEnabled(disable);
	}

}
