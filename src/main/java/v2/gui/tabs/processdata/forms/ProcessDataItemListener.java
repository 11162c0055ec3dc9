/*
 * Item listener that shows or hides one row of process-data labels when a combo-box entry is
 * selected or deselected. The four label arrays run in parallel, sharing one index per
 * combination: A+B is 0, B+C is 1, C+A is 2 and A+B+C is 3, so each array needs at least four
 * elements. Swing sends DESELECTED for the old entry before SELECTED for the new one, so switching
 * hides the previous row and shows only the new one.
 */
package v2.gui.tabs.processdata.forms;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JLabel;

public class ProcessDataItemListener implements ItemListener {

    /**
     * The arrays are stored by reference, so the labels the form created are the ones toggled
     * here.
     */
    private final JLabel[] labels;
    private final JLabel[] currents;
    private final JLabel[] mins;
    private final JLabel[] maxs;

    public ProcessDataItemListener(JLabel[] labels, JLabel[] currents, JLabel[] mins, JLabel[] maxs) {
        this.labels = labels;
        this.currents = currents;
        this.mins = mins;
        this.maxs = maxs;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // The cast requires the combo items to be Strings. Any other type throws, and strings not
        // listed leave every label unchanged.
        switch ((String) e.getItem()) {
            case "A+B":
                // Visibility is true exactly when the event is SELECTED, and false on DESELECTED.
                labels[0].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                currents[0].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                mins[0].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                maxs[0].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                break;
            case "B+C":
                labels[1].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                currents[1].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                mins[1].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                maxs[1].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                break;
            case "C+A":
                labels[2].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                currents[2].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                mins[2].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                maxs[2].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                break;
            case "A+B+C":
                labels[3].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                currents[3].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                mins[3].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                maxs[3].setVisible(e.getStateChange() == ItemEvent.SELECTED);
                break;
        }
    }
}
