package v2.gui.components;

import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import v2.Application;

/**
 * A custom JSpinner implementation for numeric values with decimal formatting support.
 * This component provides both numeric spinner functionality and text input capability with
 * validation, formatting, and input correction features.
 */
public class Spinner extends JSpinner {
	private static final long serialVersionUID = 1L;

	private final SpinnerNumberModel spinnerModel;

	private DecimalFormat decimalFormat;

	private boolean alreadyCommitted = false; // Flag to prevent recursive commits

	/**
	 * Creates a new Spinner with the specified model, format, and change listeners.
	 *
	 * @param model The SpinnerNumberModel that defines numeric constraints and behavior
	 * @param format The decimal format pattern to use (e.g. "#0.00")
	 * @param listeners Optional array of ChangeListeners to attach to this spinner
	 */
	public Spinner(SpinnerModel model, String format, ChangeListener... listeners) {
		super(model);

		// Any model other than a SpinnerNumberModel throws ClassCastException here, after
		// super(model) has already installed it.
		this.spinnerModel = (SpinnerNumberModel) model;

		this.decimalFormat = new DecimalFormat(format);
		// US symbols fix the decimal separator to '.' for parsing and display, whatever the
		// default locale is.
		decimalFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));

		// Store bounds as floats and round value and step to max decimal places
		this.spinnerModel.setMaximum(((Number) this.spinnerModel.getMaximum()).floatValue());
		// The bounds, the value and the step all become Float. SpinnerNumberModel compares them
		// through Comparable, and mixing Float with Double there would throw ClassCastException.
		this.spinnerModel.setMinimum(((Number) this.spinnerModel.getMinimum()).floatValue());
		// With "#0.00", 0.123 is stored as 0.12.
		this.spinnerModel.setValue(roundToDecimalPlaces(((Number) this.spinnerModel.getValue()).floatValue()));
		// A step finer than the format's last digit rounds down. For example, 0.004 becomes 0.0.
		this.spinnerModel.setStepSize(roundToDecimalPlaces(((Number) this.spinnerModel.getStepSize()).floatValue()));

		// Configure the text field for number formatting
		if(!format.isEmpty()) {
			JFormattedTextField textField = ((JSpinner.NumberEditor) getEditor()).getTextField();
			NumberFormatter formatter = new NumberFormatter(decimalFormat);
			// Parsed text becomes Float, matching the Float bounds compared in handleCommit.
			formatter.setValueClass(Float.class);
			textField.setFormatterFactory(new DefaultFormatterFactory(formatter));

			// Handle manual text entry on spinner
			textField.addActionListener(e -> {
				// Enter followed by focus loss reaches handleCommit twice. The alreadyCommitted
				// flag drops the second call.
				handleCommit(this.spinnerModel); // Validate input when Enter is pressed
			});
			textField.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					handleCommit(Spinner.this.spinnerModel); // Validate input when focus leaves
				}
			});
		}

		// Initialize component state
		this.setEnabled(false);
		((JSpinner.NumberEditor) this.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
		this.setFont(Application.VALUE_FONT);

		addListeners(listeners);
	}

	/**
	 * Rounds a double value to the maximum decimal places specified by the formatter.
	 *
	 * @param value The value to round
	 * @return The rounded float value
	 */
	private float roundToDecimalPlaces(double value) {
		// Example: "#0.00" gives 2 decimals and a factor of 100. Then 1.236 becomes round(123.6) =
		// 124, and 124 / 100 gives 1.24.
		int decimals = decimalFormat.getMaximumFractionDigits();
		float factor = (float) Math.pow(10, decimals);
		return Math.round(value * factor) / factor;
	}

	/**
	 * Handles committing the text field input value, with validation against min/max bounds.
	 *
	 * @param model The spinner model
	 */
	private void handleCommit(SpinnerNumberModel model) {
		// The flag stays set until the reset queued in finally runs. Any further commit during the
		// same event is ignored.
		if (alreadyCommitted) return; // Prevents recursive commits
		alreadyCommitted = true;

		JFormattedTextField tf = ((JSpinner.NumberEditor) getEditor()).getTextField();

		try {
			// Text that does not parse throws ParseException. That skips setValue and ends in the
			// beep below.
			tf.commitEdit(); // Commit the text to the formatter

			Number input = (Number) tf.getValue(); // Get parsed value

			// Returning here still runs finally, so the reset is queued.
			if (input == null) return;

			Float val = input.floatValue();

			Float min = ((Number) spinnerModel.getMinimum()).floatValue();
			Float max = ((Number) spinnerModel.getMaximum()).floatValue();

			// Validate and auto-correct out-of-bounds values
			if (val < min || val > max) {
				// Example with bounds -12 and 12: an input of 15 is 27 from min and 3 from max, so
				// it becomes 12. A tie goes to max.
				val = Math.abs(val - min) < Math.abs(val - max) ? min : max; // Choose closer bound
				Float finalVal = val;
				// The dialog opens on a later event, after setValue below has already applied the
				// clamped value.
				SwingUtilities.invokeLater(() ->
								JOptionPane.showMessageDialog(null,
										"Value out of bounds. Adjusted to nearest valid value: " + finalVal,
										"Input Warning", JOptionPane.WARNING_MESSAGE));
			}

			// This notifies the ChangeListeners passed to the constructor.
			setValue(val);
		} catch (ParseException ex) {
			ex.printStackTrace();
			Toolkit.getDefaultToolkit().beep();
		} finally {
			// Reset the commit blocker after UI event finishes
			SwingUtilities.invokeLater(() -> alreadyCommitted = false);
		}
	}

	/**
	 * Adds optional ChangeListeners to the spinner.
	 *
	 * @param listeners Array of ChangeListener instances to add
	 */
	private void addListeners(ChangeListener[] listeners) {
		// Passing no listeners gives an empty array. The null check covers an explicit null.
		if (listeners != null) {
			for (ChangeListener l : listeners) {
				this.addChangeListener(l);
			}
		}
	}

	/**
	 * Sets the border for the embedded text field.
	 *
	 * @param border The EmptyBorder to set
	 */
	public void setBorder(EmptyBorder border) {
		((JSpinner.NumberEditor) getEditor()).getTextField().setBorder(border);
	}
}
