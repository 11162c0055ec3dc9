/*
 * Keeps one channel's rising and falling trigger-edge radio buttons mutually exclusive: a "Rising"
 * or "Falling" action command selects its own button and clears the other, and any other command
 * changes nothing.
 */
package v2.gui.tabs.singlechannel.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TriggerEdgeButtonGroupActionListener implements ActionListener {

	private final FormMeasurement form;
	/**
	 * Index into the form's per-channel radio-button arrays; it must lie within their bounds when
	 * an action arrives.
	 */
	private final int channel;

	public TriggerEdgeButtonGroupActionListener(FormMeasurement form, int channel) {
		this.form = form;
		this.channel = channel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if ("Rising".equals(e.getActionCommand())) {
			this.form.radioTriggerEdge_Rising[this.channel].setSelected(true);
			this.form.radioTriggerEdge_Falling[this.channel].setSelected(false);
		} else if ("Falling".equals(e.getActionCommand())) {
			this.form.radioTriggerEdge_Rising[this.channel].setSelected(false);
			this.form.radioTriggerEdge_Falling[this.channel].setSelected(true);
		}
	}

}
