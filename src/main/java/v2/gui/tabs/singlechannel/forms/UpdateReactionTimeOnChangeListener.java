package v2.gui.tabs.singlechannel.forms;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import v2.gui.components.Label;
import v2.gui.components.Spinner;

/**
 * Listener class to update the corresponding reaction time field in the Measurements tab on each
 * spinner change.
 *
 */
public class UpdateReactionTimeOnChangeListener implements ChangeListener {

	private final Label labelReactionTime;

	public UpdateReactionTimeOnChangeListener(Label labelReactionTime) {
		this.labelReactionTime = labelReactionTime;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// The source must be a Spinner. Its value is read through its text, so a non-numeric value
		// throws NumberFormatException. Example: 2.5 rounds to 3 and shows as 7.
		Spinner spinner = (Spinner)e.getSource();
		Float spinnerValue = Float.parseFloat(spinner.getValue().toString());
		int reactionTime = Math.round(spinnerValue) + 4; // add a fixed 4 to the rounded spinner value
		if (labelReactionTime != null) {
			this.labelReactionTime.setText(reactionTime + "     ");
		}
	}

}
