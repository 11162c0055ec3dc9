/*
 * Keeps a pair of minimum and maximum spinners at least one step apart. On each change event it
 * rounds both values, the minimum spinner's model bounds and its step to one decimal. When the
 * maximum is no more than one step above the minimum, it moves whichever spinner did not raise the
 * event. A static update flag, shared by every instance, makes nested calls skip the adjustment
 * while values are being set.
 */
package v2.gui.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import v2.gui.components.Spinner;

public class LimitChangeListener implements ChangeListener{

    private final Spinner minimum;
    private final Spinner maximum;
    private final SpinnerNumberModel model;
    /**
     * Static, so clearing it in one listener also pauses every other instance until it is set back
     * to true.
     */
    private static boolean update = true;
    private final DecimalFormat df;

    public LimitChangeListener(Spinner min, Spinner max)
    {
        DecimalFormatSymbols format = DecimalFormatSymbols.getInstance();
        // A fixed '.' separator lets the formatted text be parsed back by new BigDecimal whatever
        // the default locale is.
        format.setDecimalSeparator('.');
        df = new DecimalFormat("0.0", format);
        df.setDecimalSeparatorAlwaysShown(true);
        df.setRoundingMode(RoundingMode.HALF_EVEN);

        minimum = min;
        maximum = max;
        // The limits and the step are read only from the minimum spinner's model; the maximum
        // spinner's model is never consulted.
        model = (SpinnerNumberModel) minimum.getModel();
    }


    public final void stateChanged(ChangeEvent e) {
        // get current values and limit values to one digit after the decimal point
        float doubled_low = Float.parseFloat(minimum.getValue().toString());
        BigDecimal low = getActualValue(doubled_low);
        float doubled_high = Float.parseFloat(maximum.getValue().toString());
        BigDecimal high = getActualValue(doubled_high);
        float doubled_min = Float.parseFloat(model.getMinimum().toString());
        BigDecimal min = getActualValue(doubled_min);
        float doubled_max = Float.parseFloat(model.getMaximum().toString());
        BigDecimal max = getActualValue(doubled_max);
        float doubled_step = model.getStepSize().floatValue();
        BigDecimal step = getActualValue(doubled_step);

        // True only when min <= low and high <= max, that is, both current values lie inside the
        // minimum model's bounds.
        boolean constraint = min.compareTo(low) <= 0 && max.compareTo(high) >= 0;

        if (update && high.compareTo(low.add(step)) <= 0)
        {
            update = false;
            if (e.getSource().equals(minimum))
            {
                // Example: low 5.0, high 5.0 and step 0.1 give 5.1, which becomes the new maximum.
                BigDecimal result = low.add(step);
                if (high.compareTo(max) > 0)
                {
                    minimum.setValue(low.floatValue());
                    update = true;
                    if (max.compareTo(high) <= 0)
                        maximum.setValue(high.floatValue());
                    update = false;
                }
                else if (constraint)
                {
                    minimum.setValue(low.floatValue());
                    update = true;
                    maximum.setValue(result.floatValue());
                    update = false;
                }

            }
            else if (e.getSource().equals(maximum))
            {
                BigDecimal result = high.subtract(step);
                // If the minimum has fallen below the model minimum, it is raised to that bound
                // and the maximum is set one step below its own current value.
                if (low.compareTo(min) < 0)
                {
                    update = true;
                    minimum.setValue(min.floatValue());

                    update = false;
                    maximum.setValue(result.floatValue());
                }
                else if (constraint)
                {
                    update = true;
                    // Example: high 5.0, low 5.0 and step 0.1 set the minimum to 4.9 and leave the
                    // maximum at 5.0.
                    minimum.setValue(result.floatValue());
                    update = false;
                    maximum.setValue(high.floatValue());
                }
            }
            else
                System.out.println("Not supposed to be here");
            update = true;
        }
    }

    /**
     * Rounds half-even to one decimal. For example, 2.3f widens to 2.299999952316284 and comes
     * back as 2.3, while 0.25 becomes 0.2.
     */
    private BigDecimal getActualValue(double value)
    {
        BigDecimal big_value = BigDecimal.valueOf(value);
        String stringify = df.format(big_value);
        return new BigDecimal(stringify);
    }
}
