/*
 * Adaptive trigger that also owns four zones of paired frequency and voltage spinners, plus their
 * column labels. The constructor builds the zones in order. It links each zone's spinners to those
 * of the previous zone through a LimitChangeListener attached to both, so neighbouring values can
 * constrain one another. Callers fetch a zone by index and get the labels as a pair.
 */
package v2.gui.components;

import java.awt.Font;
import java.math.BigDecimal;
import java.util.ArrayList;

import javafx.util.Pair;

import javax.swing.JLabel;
import javax.swing.SpinnerNumberModel;

import v2.gui.utils.LimitChangeListener;

public class SpeedDependentTrigger extends AdaptativeTrigger {

	private static final long serialVersionUID = 1L;

	public static final int NUMBER_OF_ZONES_PER_CHANNEL = 4;

	private final ArrayList<Pair<Spinner, Spinner>> sdtZones = new ArrayList<>();
	private final Label 	frequencyLabel 	= new Label("Freq. [Hz]", JLabel.LEFT, 	new Font(Font.SANS_SERIF, Font.BOLD, 13), false),
			voltageLabel 	= new Label("Voltage[V]", JLabel.CENTER, 	new Font(Font.SANS_SERIF, Font.BOLD, 13), false);

	public SpeedDependentTrigger() {
		super("\r");
		
		BigDecimal twenty_four = new BigDecimal("24.0"),
		floated_tree = new BigDecimal("0.3"),
		step = new BigDecimal("0.1"),
		fifthy_thousand = new BigDecimal("50000.0");
		
		Spinner prev_f_s = null;
		Spinner prev_v_s = null;
		
		// For zone 2, both spinners start at 0.2 with minimum 0.2; frequency max is 100000.0 and
		// voltage max is 24.0-(0.3-0.2)=23.9. Zone 0 gets a frequency max of 0, so its frequency
		// spinner is fixed at 0.
		for (int zone = 0; zone < NUMBER_OF_ZONES_PER_CHANNEL; zone++) {
			BigDecimal 
			big_zone = new BigDecimal(zone),
			
			fm = big_zone.multiply(step),
			fv = big_zone.multiply(step),
			
			
			fM = big_zone.multiply(fifthy_thousand),
			vM = twenty_four.subtract(floated_tree.subtract(big_zone.multiply(step)));
			
			Spinner 
			f_s = new Spinner(new SpinnerNumberModel(fv.floatValue() , fm.floatValue(), fM.floatValue(), step.floatValue()), "#####0.0"),
			v_s = new Spinner(new SpinnerNumberModel(fv.floatValue() , fm.floatValue(), vM.floatValue(), step.floatValue()), "#0.0");
			
			
			// Zone 0 has no predecessor, so the previous spinners are dereferenced only from zone
			// 1 onwards.
			if (zone > 0) {

				LimitChangeListener Fchanger = new LimitChangeListener(prev_f_s, f_s);
				prev_f_s.addChangeListener(Fchanger);
				f_s.addChangeListener(Fchanger);

				LimitChangeListener Vchanger = new LimitChangeListener(prev_v_s, v_s);
				prev_v_s.addChangeListener(Vchanger);
				v_s.addChangeListener(Vchanger);
			}

			sdtZones.add(new Pair<Spinner, Spinner>(f_s, v_s));

			prev_f_s = f_s;
			prev_v_s = v_s;
		}
	}
	
	/** Puxa o cada item do array através do índice recebido em parâmetro */
	public Pair<Spinner, Spinner> getPair(int index) { return sdtZones.get(index); }

	/**
	 * Each call returns a new Pair around the same two label instances.
	 */
	public Pair<Label, Label> getPair() { return new Pair<Label, Label>(frequencyLabel, voltageLabel); }

	public Label getFrequencyLabel() { return frequencyLabel; }
	
	public Label getVoltageLabel() { return voltageLabel; }
}
