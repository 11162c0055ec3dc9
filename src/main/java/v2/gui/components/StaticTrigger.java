package v2.gui.components;

import java.math.BigDecimal;

import javax.swing.JComponent;
import javax.swing.SpinnerNumberModel;

/**
 * A trigger component that combines a fixed edge orientation with an adjustable level spinner.
 */
public class StaticTrigger<E extends JComponent> extends AdaptativeTrigger {
	private static final long serialVersionUID = 1L;

	/** Spinner for adjusting the trigger level */
	private final Spinner value = new Spinner(new SpinnerNumberModel(
			new BigDecimal("1.0").floatValue(),   // initial value
			new BigDecimal("-12.0").floatValue(), // minimum value
			new BigDecimal("12.0").floatValue(),  // maximum value
			new BigDecimal("0.1").floatValue()    // step size
	), "#0.00");  // format pattern

	/**
	 * Constructs a new StaticTrigger with a fixed orientation and configurable level.
	 */
	public StaticTrigger() {
		super("\t");
	}

	/**
	 * Returns the current value of the trigger level spinner.
	 *
	 * @return The current spinner value
	 */
	public Object getValue() {
		// The model holds a Float: it is set from a float in the Spinner constructor and stepped
		// as Float.
		return value.getValue();
	}

	/**
	 * Retrieves a specific component from this trigger.
	 *
	 * @param index The index of the component (0 for this panel, 1 for the spinner)
	 * @return The requested component
	 * @throws IllegalArgumentException if index is not 0 or 1
	 */
	@SuppressWarnings("unchecked")
	@Override
	public E getComponent(int index) {
		// These casts are unchecked. If the caller picks an E that this panel or the Spinner is
		// not, the ClassCastException surfaces at the caller's assignment.
		if(index == 0) return (E) this;
		else if(index == 1) return (E) value;
		else throw new IllegalArgumentException("Invalid index: " + index);
	}
}
