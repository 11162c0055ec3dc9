/*
 * Builds and drives a Swing panel for per-channel speed alarm settings. Each channel has two relay
 * functions with overspeed and underspeed limit, hysteresis and delay, plus one set of
 * acceleration and zero-speed values. The constructor lays out a JGoodies FormLayout grid and
 * creates every spinner disabled, and initHeaders adds the row labels and info icons. readValues
 * fills the spinners from Registers, allowEdit enables them from the connected device's channel
 * count, relay count and type, writeValues packs one channel into 16-bit register words, report
 * copies the shown values into a jsoup document by element id, and clean restores the defaults.
 * Relay settings are indexed by channel * 2 + relay and per-channel settings by channel, and every
 * method uses this indexing.
 */
package v2.gui.tabs.singlechannelalarms.forms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Font;
import java.util.Objects;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import org.jsoup.nodes.Document;

import v2.Application;
import v2.gui.components.Spinner;
import v2.gui.tabs.OutputForm;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;
import v2.services.DeviceService.Type;

@SuppressWarnings("deprecation")
public class FormSingleChannelAlarms extends OutputForm {
	
	private static final long serialVersionUID = 1L;
	/**
	 * The layout has fifteen columns. Column 1 holds the row labels and column 3 the info icons.
	 * The odd columns 5 to 15 hold one relay each, two per channel, and the gap columns between
	 * them carry the vertical separators. The thirty-two rows alternate a gap row with a content
	 * row, so every label and spinner sits on an even row and every horizontal separator sits on
	 * an odd gap row.
	 */
	private final FormLayout layout = new FormLayout(
		new ColumnSpec[] {
			ColumnSpec.decode("max(118dlu;default)"),
			FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
			FormSpecs.DEFAULT_COLSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
			FormSpecs.GROWING_BUTTON_COLSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
			FormSpecs.GROWING_BUTTON_COLSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
			FormSpecs.GROWING_BUTTON_COLSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
			FormSpecs.GROWING_BUTTON_COLSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
			FormSpecs.GROWING_BUTTON_COLSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
			FormSpecs.GROWING_BUTTON_COLSPEC,},
		new RowSpec[] {
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
			FormSpecs.BUTTON_ROWSPEC}
	);
	/**
	 * Copy checkboxes exist for the second and third channel only and are indexed channel - 1;
	 * writeValues reads channel A's spinners in place of a channel whose box is ticked.
	 */
	private final JCheckBox[] copyChannel = new JCheckBox[2];
	/**
	 * Six per-relay spinners indexed channel * 2 + relay, so channel B relay 2 is index 3; the
	 * five relay arrays below use the same layout.
	 */
	private final JSpinner[] spinnerOverspeedLimit = new JSpinner[6];
	private final JSpinner[] spinnerOverspeedHysteresis = new JSpinner[6];
	private final JSpinner[] spinnerOverspeedDelay = new JSpinner[6];
	private final JSpinner[] spinnerUnderspeedLimit = new JSpinner[6];
	private final JSpinner[] spinnerUnderspeedHysteresis = new JSpinner[6];
	private final JSpinner[] spinnerUnderspeedDelay = new JSpinner[6];
	/**
	 * Per-channel spinners are indexed by channel alone, and the following acceleration and
	 * zero-speed arrays share this indexing.
	 */
	private final JSpinner[] spinnerAccelerationLimit = new JSpinner[3];
	private final JSpinner[] spinnerAccelerationHysteresis = new JSpinner[3];
	private final JSpinner[] spinnerAccelerationDelay = new JSpinner[3];
	private final JSpinner[] spinnerAccelerationCutinSpeed = new JSpinner[3];
	/**
	 * The array's runtime type is Spinner[], so only Spinner instances can be stored in it;
	 * assigning a plain JSpinner would throw ArrayStoreException even though the declared type
	 * allows it.
	 */
	private final JSpinner[] spinnerAccelerationLookupDepth = new Spinner[3];
	private final JSpinner[] spinnerZerospeedWindow = new JSpinner[3];
	
	/**
	 * Forwards the three register layout arguments unchanged to OutputForm and then builds the
	 * grid. Every spinner and checkbox is created disabled, and only allowEdit turns them on.
	 */
	public FormSingleChannelAlarms(int startAddress, Integer[] numberOfRegisters, Integer[] regionGap) {
		super(startAddress, numberOfRegisters, regionGap);
		this.setLayout(layout);
		
		this.setBorder(new TitledBorder(null, "Alarm Settings for direct and voting alarms", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));
		
		// initHeaders fills columns 1 and 3 and the full-width horizontal separators, none of
		// which this constructor's loop touches.
		this.initHeaders();
		
		// This is the first relay column of the current channel: 5 for channel A, 9 for B and 13
		// for C, advanced by four at the end of each pass.
		int column = 5;
		// Only channel A is built in simple display mode. In that mode, indices above 1 of the
		// relay arrays, above 0 of the channel arrays, and all of copyChannel stay null, so every
		// loop over built widgets must use this same bound.
		for(int channel = 0; channel < (!Application.display_simple ? 3 : 1); channel++) {
			for(int relay = 0; relay < 2; relay++) {
				// The header text is the relay number followed by the channel letter, so channel
				// 1, relay 0 gives "Function 1B". The position string places it in the relay's
				// column and spans rows 1 and 2.
				JLabel function = new JLabel("Function " + (relay + 1) + (char) ('A' + channel));
				function.setHorizontalAlignment(SwingConstants.CENTER);
				function.setFont(new Font("SansSerif", Font.BOLD, 14));
				this.add(function, String.format((column + relay * 2) + ", 1, 1, 2, fill, center"));
				
				JSeparator separator = new JSeparator();
				separator.setOrientation(JSeparator.VERTICAL);
				// Each channel after the first gets a separator in the gap column to its left,
				// column 8 or 12, spanning all 32 rows to split the channels.
				if(column != 5) {
					this.add(separator, (column - 1) + ", 1, 1," + layout.getRowCount() + ", center, fill");
				}
				// These separators go in the gap column between the channel's two relays, at rows
				// 6 to 17 and rows 1 to 3. Rows 4 and 5 and rows 18 onward are left free for the
				// copy checkbox and the per-channel spinners, which span both relay columns.
				separator = new JSeparator();
				separator.setOrientation(JSeparator.VERTICAL);
				this.add(separator, (column + 1) + ", 6, 1, 12, center, fill");
				separator = new JSeparator();
				separator.setOrientation(JSeparator.VERTICAL);
				this.add(separator, (column + 1) + ", 1, 1, 3, center, fill");
				
				// Relay speed spinners use Double models because writeValues sends them as floats.
				// The overspeed limit defaults to 1000 with a step of 0.1 and a range of 0 to
				// 2,100,000.
				spinnerOverspeedLimit[channel * 2 + relay] = new JSpinner(new SpinnerNumberModel(1000.0, 0.0, 2100000.0, 0.1));
				spinnerOverspeedLimit[channel * 2 + relay].setFont(new Font("SansSerif", Font.PLAIN, 12));
				spinnerOverspeedLimit[channel * 2 + relay].setEnabled(false);
				((JSpinner.DefaultEditor) spinnerOverspeedLimit[channel * 2 + relay].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
				// Relay spinners sit in the relay's own column, on rows 6 to 16 in steps of two.
				add(spinnerOverspeedLimit[channel * 2 + relay], String.format((column + relay * 2) + ", 6, fill, fill"));
				
				spinnerOverspeedHysteresis[channel * 2 + relay] = new JSpinner(new SpinnerNumberModel(50.0, 0.0, 2100000.0, 0.1));
				spinnerOverspeedHysteresis[channel * 2 + relay].setFont(new Font("SansSerif", Font.PLAIN, 12));
				spinnerOverspeedHysteresis[channel * 2 + relay].setEnabled(false);
				((JSpinner.DefaultEditor) spinnerOverspeedHysteresis[channel * 2 + relay].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
				add(spinnerOverspeedHysteresis[channel * 2 + relay], String.format((column + relay * 2) + ", 8, fill, fill"));
				
				// The delay in milliseconds uses an Integer model. writeValues rounds it and
				// splits it across two 16-bit words, which is needed because the upper bound of
				// 1,000,000 exceeds 65535.
				spinnerOverspeedDelay[channel * 2 + relay] = new JSpinner(new SpinnerNumberModel(0, 0, 1000000, 1));
				spinnerOverspeedDelay[channel * 2 + relay].setFont(new Font("SansSerif", Font.PLAIN, 12));
				spinnerOverspeedDelay[channel * 2 + relay].setEnabled(false);
				((JSpinner.DefaultEditor) spinnerOverspeedDelay[channel * 2 + relay].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
				add(spinnerOverspeedDelay[channel * 2 + relay], String.format((column + relay * 2) + ", 10, fill, fill"));
				
				spinnerUnderspeedLimit[channel * 2 + relay] = new JSpinner(new SpinnerNumberModel(50.0, 0.0, 2100000.0, 0.1));
				spinnerUnderspeedLimit[channel * 2 + relay].setFont(new Font("SansSerif", Font.PLAIN, 12));
				spinnerUnderspeedLimit[channel * 2 + relay].setEnabled(false);
				((JSpinner.DefaultEditor) spinnerUnderspeedLimit[channel * 2 + relay].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
				add(spinnerUnderspeedLimit[channel * 2 + relay], String.format((column + relay * 2) + ", 12, fill, fill"));
				
				spinnerUnderspeedHysteresis[channel * 2 + relay] = new JSpinner(new SpinnerNumberModel(5.0, 0.0, 2100000.0, 0.1));
				spinnerUnderspeedHysteresis[channel * 2 + relay].setFont(new Font("SansSerif", Font.PLAIN, 12));
				spinnerUnderspeedHysteresis[channel * 2 + relay].setEnabled(false);
				((JSpinner.DefaultEditor) spinnerUnderspeedHysteresis[channel * 2 + relay].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
				add(spinnerUnderspeedHysteresis[channel * 2 + relay], String.format((column + relay * 2) + ", 14, fill, fill"));
				
				spinnerUnderspeedDelay[channel * 2 + relay] = new JSpinner(new SpinnerNumberModel(0, 0, 1000000, 1));
				spinnerUnderspeedDelay[channel * 2 + relay].setFont(new Font("SansSerif", Font.PLAIN, 12));
				spinnerUnderspeedDelay[channel * 2 + relay].setEnabled(false);
				((JSpinner.DefaultEditor) spinnerUnderspeedDelay[channel * 2 + relay].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
				add(spinnerUnderspeedDelay[channel * 2 + relay], String.format((column + relay * 2) + ", 16, fill, fill"));
				
			}
			
			// Per-channel spinners span three columns, the two relay columns and the gap between
			// them, on rows 18 to 28.
			spinnerAccelerationLimit[channel] = new JSpinner(new SpinnerNumberModel(0.0, 0.0, 1000.0, 0.1));
			spinnerAccelerationLimit[channel].setEnabled(false);
			spinnerAccelerationLimit[channel].setFont(new Font("SansSerif", Font.PLAIN, 12));
			// The editor is replaced with a one-decimal format, so a value widened from float,
			// such as 0.1f read back as 0.10000000149011612, still shows as 0.1. The border and
			// alignment below are set after setEditor so they apply to the new editor's text field
			// and not to the one it replaced.
			spinnerAccelerationLimit[channel].setEditor(new JSpinner.NumberEditor(spinnerAccelerationLimit[channel], "#,##0.0"));
			((JSpinner.DefaultEditor) spinnerAccelerationLimit[channel].getEditor()).getTextField().setBorder(new EmptyBorder(0,19,0,19));
			((JSpinner.DefaultEditor) spinnerAccelerationLimit[channel].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
			add(spinnerAccelerationLimit[channel], String.format(column + ", 18, 3, 1, center, fill"));
			
			// This model is Float, unlike the Double models used elsewhere, and clean resets it
			// with 0f to keep the same value type.
			spinnerAccelerationHysteresis[channel] = new JSpinner(new SpinnerNumberModel(0f, 0f, 1000f, 0.1f));
			spinnerAccelerationHysteresis[channel].setFont(new Font("SansSerif", Font.PLAIN, 12));
			spinnerAccelerationHysteresis[channel].setEnabled(false);
			((JSpinner.DefaultEditor) spinnerAccelerationHysteresis[channel].getEditor()).getTextField().setBorder(new EmptyBorder(0,30,0,30));
			((JSpinner.DefaultEditor) spinnerAccelerationHysteresis[channel].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
			add(spinnerAccelerationHysteresis[channel], String.format(column + ", 20, 3, 1, center, fill"));
			
			// The acceleration delay range is 0 to 1000 ms, far narrower than the relay delays.
			spinnerAccelerationDelay[channel] = new JSpinner(new SpinnerNumberModel(0, 0, 1000, 1));
			spinnerAccelerationDelay[channel].setEnabled(false);
			spinnerAccelerationDelay[channel].setFont(new Font("SansSerif", Font.PLAIN, 12));
			((JSpinner.DefaultEditor) spinnerAccelerationDelay[channel].getEditor()).getTextField().setBorder(new EmptyBorder(0,30,0,30));
			((JSpinner.DefaultEditor) spinnerAccelerationDelay[channel].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
			add(spinnerAccelerationDelay[channel], String.format(column + ", 22, 3, 1, center, fill"));
			
			// The cut-in speed defaults to 300 and uses the same range and step as the speed
			// limits.
			spinnerAccelerationCutinSpeed[channel] = new JSpinner(new SpinnerNumberModel(300.0, 0.0, 2100000.0, 0.1));
			spinnerAccelerationCutinSpeed[channel].setFont(new Font("SansSerif", Font.PLAIN, 12));
			spinnerAccelerationCutinSpeed[channel].setEnabled(false);
			((JSpinner.DefaultEditor) spinnerAccelerationCutinSpeed[channel].getEditor()).getTextField().setBorder(new EmptyBorder(0,8,0,8));
			((JSpinner.DefaultEditor) spinnerAccelerationCutinSpeed[channel].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
			add(spinnerAccelerationCutinSpeed[channel], String.format(column + ", 24, 3, 1, center, fill"));
			
			// Spinner is a JSpinner subclass, here built with the model and "0" as its second
			// argument. The model minimum of 50 keeps the lookup depth from going below 50 through
			// the spinner.
			spinnerAccelerationLookupDepth[channel] = new Spinner(new SpinnerNumberModel(100, 50, 5000, 1), "0");
			spinnerAccelerationLookupDepth[channel].setFont(new Font("SansSerif", Font.PLAIN, 12));
			spinnerAccelerationLookupDepth[channel].setEnabled(false);
			((JSpinner.DefaultEditor) spinnerAccelerationLookupDepth[channel].getEditor()).getTextField().setBorder(new EmptyBorder(0,30,0,30));
			((JSpinner.DefaultEditor) spinnerAccelerationLookupDepth[channel].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
			add(spinnerAccelerationLookupDepth[channel], String.format(column + ", 26, 3, 1, center, fill"));
			
			// The zero-speed window is an integer from 0 to 1000 with a default of 100.
			// writeValues keeps only its low 16 bits, and this range always fits in them.
			spinnerZerospeedWindow[channel] = new JSpinner(new SpinnerNumberModel(100, 0, 1000, 1));
			spinnerZerospeedWindow[channel].setFont(new Font("SansSerif", Font.PLAIN, 12));
			spinnerZerospeedWindow[channel].setEnabled(false);
			((JSpinner.DefaultEditor) spinnerZerospeedWindow[channel].getEditor()).getTextField().setBorder(new EmptyBorder(0,30,0,30));
			((JSpinner.DefaultEditor) spinnerZerospeedWindow[channel].getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
			add(spinnerZerospeedWindow[channel], String.format(column + ", 28, 3, 1, center, fill"));
			
			// Channels B and C get a copy checkbox. Its listener receives every spinner of this
			// channel: for each per-relay setting the two relay entries, then the six per-channel
			// spinners.
			if(channel != 0) {
				copyChannel[channel - 1] = new JCheckBox();
				copyChannel[channel - 1].setEnabled(false);
				copyChannel[channel - 1].setHorizontalAlignment(SwingConstants.CENTER);
				copyChannel[channel - 1].addActionListener(new DisableChannelActionListener(
					new JSpinner[] { spinnerOverspeedLimit[channel * 2], spinnerOverspeedLimit[channel * 2 + 1] },
					new JSpinner[] { spinnerOverspeedHysteresis[channel * 2], spinnerOverspeedHysteresis[channel * 2 + 1] },
					new JSpinner[] { spinnerOverspeedDelay[channel * 2], spinnerOverspeedDelay[channel * 2 + 1] },
					new JSpinner[] { spinnerUnderspeedLimit[channel * 2], spinnerUnderspeedLimit[channel * 2 + 1] },
					new JSpinner[] { spinnerUnderspeedHysteresis[channel * 2], spinnerUnderspeedHysteresis[channel * 2 + 1] },
					new JSpinner[] { spinnerUnderspeedDelay[channel * 2], spinnerUnderspeedDelay[channel * 2 + 1] },
					spinnerAccelerationLimit[channel],
					spinnerAccelerationHysteresis[channel],
					spinnerAccelerationDelay[channel],
					spinnerAccelerationCutinSpeed[channel],
					spinnerAccelerationLookupDepth[channel],
					spinnerZerospeedWindow[channel]
					
				));
				// The checkbox spans both relay columns of the channel on row 4, level with the
				// "Copy Channel A" label.
				this.add(copyChannel[channel - 1], column + ", 4, 3, 1, center, fill");
			}
			column += 4;
		}
	}
	
	/**
	 * Packs one channel's settings into register words. Each float is turned into its raw IEEE 754
	 * bits and split into a low and a high 16-bit word, low first. For example, 1000.0f has bits
	 * 0x447A0000, which gives low 0x0000 and high 0x447A. Delays are rounded to int and split the
	 * same way. The result has two rows: the first holds the acceleration lookup depth alone, and
	 * the second holds the word block.
	 */
	@Override
	public int[][] writeValues(int channel) {
		// The per-relay word arrays hold two entries. If the device reports a single relay, the
		// second entry keeps Java's default 0 and is sent as zero.
		int[] low_del_sp_max = new int[2], high_del_sp_max = new int[2], low_del_sp_min = new int[2], high_del_sp_min = new int[2], low_del_acc_max = new int[1], high_del_acc_max = new int[1], del_sp_max,del_sp_min, del_acc_max;
		int[] low_sp_max = new int[2], high_sp_max = new int[2], low_sp_min = new int[2], high_sp_min = new int[2], low_acc_max = new int[1], high_acc_max = new int[1];
		int[] low_sp_max_hyst = new int[2], high_sp_max_hyst = new int[2], low_sp_min_hyst = new int[2], high_sp_min_hyst = new int[2], low_acc_max_hyst = new int[1], high_acc_max_hyst = new int[1];
		int[] low_acc_cutoff_speed = new int[1], high_acc_cutoff_speed = new int[1];
		int[] low_zerospeed_window = new int[1], zerospeed_window;
		Float default_val = 0f;
		int acc_depth, inted_val = 0;
		
		
		// When the requested channel has its copy box ticked, channel A's values are packed in its
		// place. For example, a call for channel 2 with copyChannel[1] selected reads relays 0 and
		// 1. Channel 0 is never redirected.
		channel = channel > 0 ? (copyChannel[channel - 1].isSelected() ? 0 : channel) : channel;

		// Only the relays the connected device reports are read, up to the two slots each word
		// array has.
		for(int i = 0; i < DeviceManager.device.getRelays(); i++) {
			int relay = channel * 2 + i;
			
			/* ######################################  OVERSPEED_MAX  ###################################### */
			
			
			default_val = Float.parseFloat(spinnerOverspeedLimit[relay].getValue().toString());
			// The spinner's Double value is first narrowed to float through its string form, and
			// its raw bits are then kept exactly.
			inted_val = Float.floatToRawIntBits(default_val);
			low_sp_max[i] =  inted_val & 0xFFFF;
			// The >> 16 is an arithmetic shift, but a non-negative float has a clear sign bit, so
			// the high word stays within 0 to 0x7FFF.
			high_sp_max[i] =  inted_val >> 16;
			
			// The hysteresis uses the same raw-bit split; its default of 50.0 has bits 0x42480000,
			// giving low 0x0000 and high 0x4248.
			default_val = Float.parseFloat(spinnerOverspeedHysteresis[relay].getValue().toString());
			inted_val = Float.floatToRawIntBits(default_val);
			low_sp_max_hyst[i] =  inted_val & 0xFFFF;
			high_sp_max_hyst[i] =  inted_val >> 16;
			
			// Worked example: a delay of 70000 ms is 0x11170, which gives a low word of 4464
			// (0x1170) and a high word of 1.
			del_sp_max = new int [] {Math.round(Float.parseFloat(spinnerOverspeedDelay[relay].getValue().toString()))};
			low_del_sp_max[i] = del_sp_max[0] & 0xFFFF;
			high_del_sp_max[i] = del_sp_max[0] >> 16;
			
			/* ######################################  UNDERSPEED_MIN  ###################################### */
			
			default_val = Float.parseFloat(spinnerUnderspeedLimit[relay].getValue().toString());
			inted_val = Float.floatToRawIntBits(default_val);
			low_sp_min[i] =  inted_val & 0xFFFF;
			high_sp_min[i] =  inted_val >> 16;
			
			// The underspeed hysteresis default of 5.0f has bits 0x40A00000, giving low 0x0000 and
			// high 0x40A0.
			default_val = Float.parseFloat(spinnerUnderspeedHysteresis[relay].getValue().toString());
			inted_val= Float.floatToRawIntBits(default_val);
			low_sp_min_hyst[i] =  inted_val & 0xFFFF;
			high_sp_min_hyst[i] =  inted_val >> 16;
			
			// The underspeed delay goes through the same round-and-split as the overspeed delay.
			del_sp_min = new int [] {Math.round(Float.parseFloat(spinnerUnderspeedDelay[relay].getValue().toString()))};
			low_del_sp_min[i] = del_sp_min[0] & 0xFFFF;
			high_del_sp_min[i] = del_sp_min[0] >> 16;
		}
		/* ######################################  ACCELERATION_MAX  ###################################### */
	
	
		default_val = !Application.display_simple ? Float.parseFloat(spinnerAccelerationLimit[channel].getValue().toString()) : Registers.getAccelerationLimit(channel).floatValue();
		inted_val = Float.floatToRawIntBits(default_val);
		low_acc_max[0] =  inted_val & 0xFFFF;
		high_acc_max[0] =  inted_val >> 16;
		
		// The acceleration hysteresis spinner holds a Float, and its string form parses back to
		// the same float before the split.
		default_val = !Application.display_simple ? Float.parseFloat(spinnerAccelerationHysteresis[channel].getValue().toString()) : Registers.getAccelerationHysteresis(channel).floatValue();
		inted_val = Float.floatToRawIntBits(default_val);
		low_acc_max_hyst[0] =  inted_val & 0xFFFF;
		high_acc_max_hyst[0] =  inted_val >> 16;
		
		// The acceleration delay is rounded and split like the relay delays; its spinner range of
		// 0 to 1000 keeps the high word at 0.
		del_acc_max = new int [] {Math.round(!Application.display_simple ? Float.parseFloat(spinnerAccelerationDelay[channel].getValue().toString()) : Registers.getAccelerationDelay(channel).floatValue())};
		low_del_acc_max[0] = del_acc_max[0] & 0xFFFF;
		high_del_acc_max[0] = del_acc_max[0] >> 16;
		
		// The cut-in value is paired with Registers.getAccelerationCutoffSpeed in simple mode, and
		// its two words close the block.
		default_val = !Application.display_simple ? Float.parseFloat(spinnerAccelerationCutinSpeed[channel].getValue().toString()) : Registers.getAccelerationCutoffSpeed(channel).floatValue();
		inted_val = Float.floatToRawIntBits(default_val);
		low_acc_cutoff_speed[0] =  inted_val & 0xFFFF;
		high_acc_cutoff_speed[0] =  inted_val >> 16;
		
		// combined to one 16 bit register 
		zerospeed_window = new int [] {Math.round(!Application.display_simple ? Float.parseFloat(spinnerZerospeedWindow[channel].getValue().toString()) : Registers.getZerospeedWindow(channel).floatValue())};
		// Only the low word is kept; the window spinner's bound of 1000 stays below 65535, so no
		// bits are lost.
		low_zerospeed_window[0] = zerospeed_window[0] & 0xFFFF;
		
		// The lookup depth is the only value not split into words; it is returned as the lone
		// entry of the first row.
		acc_depth = !Application.display_simple ? Math.round(Float.parseFloat(spinnerAccelerationLookupDepth[channel].getValue().toString())) : Registers.getAccDepth(channel);
			
		// The second row is ordered as follows: the over- and underspeed delays and the
		// acceleration delay, padding, the zero-speed window, padding, the over- and underspeed
		// limits and the acceleration limit, padding, the matching hysteresis pairs, more padding,
		// and finally the cut-in speed pair. Each value is written low word then high word, with
		// relay 0 before relay 1.
		return new int[][] {
			new int[] {acc_depth},
			new int[] {
				low_del_sp_max[0],
				high_del_sp_max [0],
				low_del_sp_max[1],
				high_del_sp_max[1],
				low_del_sp_min[0],
				high_del_sp_min[0],
				low_del_sp_min[1],
				high_del_sp_min[1],
				low_del_acc_max[0],
				high_del_acc_max[0],
				0,
				0,
				low_zerospeed_window[0],
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				low_sp_max[0],
				high_sp_max[0],
				low_sp_max[1],
				high_sp_max[1],
				low_sp_min[0],
				high_sp_min[0],
				low_sp_min[1],
				high_sp_min[1],
				low_acc_max[0],
				high_acc_max[0],
				0,
				0,
				0,
				0,
				0,
				0,
				low_sp_max_hyst[0],
				high_sp_max_hyst[0],
				low_sp_max_hyst[1],
				high_sp_max_hyst[1],
				low_sp_min_hyst[0],
				high_sp_min_hyst[0],
				low_sp_min_hyst[1],
				high_sp_min_hyst[1],
				low_acc_max_hyst[0],
				high_acc_max_hyst[0],
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				low_acc_cutoff_speed[0],
				high_acc_cutoff_speed[0]
			}};
	}
	
	/**
	 * Enables the inputs for the channels and relays the connected device has, then forces off
	 * every built widget beyond them. Acceleration and zero-speed inputs also need a device type
	 * greater than T11. In channels B and C, every spinner also stays off while that channel's
	 * copy box is ticked.
	 */
	@Override
	public void allowEdit(boolean state) {
		// This loop relies on the device's channel count not exceeding the channels built in the
		// constructor, since the arrays hold widgets only for those.
		for(int channel = 0; channel < DeviceManager.device.getChannels(); channel++) {
			if(channel > 0) {
				// The copy box follows state alone, and its current selection decides whether this
				// channel's spinners follow state as well.
				copyChannel[channel - 1].setEnabled(state);
				for(int relay = 0; relay < DeviceManager.device.getRelays(); relay++) {	
					spinnerOverspeedLimit[channel * 2 + relay].setEnabled(state & !copyChannel[channel - 1].isSelected());
					spinnerOverspeedHysteresis[channel * 2 + relay].setEnabled(state & !copyChannel[channel - 1].isSelected());
					spinnerOverspeedDelay[channel * 2 + relay].setEnabled(state & !copyChannel[channel - 1].isSelected());
					spinnerUnderspeedLimit[channel * 2 + relay].setEnabled(state & !copyChannel[channel - 1].isSelected());
					spinnerUnderspeedHysteresis[channel * 2 + relay].setEnabled(state & !copyChannel[channel - 1].isSelected());
					spinnerUnderspeedDelay[channel * 2 + relay].setEnabled(state & !copyChannel[channel - 1].isSelected());
				}
				// The T11 type check gates all six per-channel inputs, including the lookup depth
				// and the zero-speed window, not only the acceleration limits.
				spinnerAccelerationLimit[channel].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & !copyChannel[channel - 1].isSelected());
				spinnerAccelerationHysteresis[channel].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & !copyChannel[channel - 1].isSelected());
				spinnerAccelerationDelay[channel].setEnabled(state  & DeviceManager.device.greaterThan(Type.T11) & !copyChannel[channel - 1].isSelected());
				spinnerAccelerationCutinSpeed[channel].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & !copyChannel[channel - 1].isSelected());
				spinnerAccelerationLookupDepth[channel].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & !copyChannel[channel - 1].isSelected());
				spinnerZerospeedWindow[channel].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & !copyChannel[channel - 1].isSelected());
			}
			else {
				// Channel A has no copy box, so its relay spinners follow state directly.
				for(int relay = 0; relay < DeviceManager.device.getRelays(); relay++) {
					spinnerOverspeedLimit[channel * 2 + relay].setEnabled(state);
					spinnerOverspeedHysteresis[channel * 2 + relay].setEnabled(state);
					spinnerOverspeedDelay[channel * 2 + relay].setEnabled(state);
					spinnerUnderspeedLimit[channel * 2 + relay].setEnabled(state);
					spinnerUnderspeedHysteresis[channel * 2 + relay].setEnabled(state);
					spinnerUnderspeedDelay[channel * 2 + relay].setEnabled(state);
				}
				spinnerAccelerationLimit[channel].setEnabled(state & DeviceManager.device.greaterThan(Type.T11));
				spinnerAccelerationHysteresis[channel].setEnabled(state & DeviceManager.device.greaterThan(Type.T11));
				spinnerAccelerationDelay[channel].setEnabled(state  & DeviceManager.device.greaterThan(Type.T11));
				spinnerAccelerationCutinSpeed[channel].setEnabled(state & DeviceManager.device.greaterThan(Type.T11));
				spinnerAccelerationLookupDepth[channel].setEnabled(state & DeviceManager.device.greaterThan(Type.T11));
				spinnerZerospeedWindow[channel].setEnabled(state & DeviceManager.device.greaterThan(Type.T11));
			}
		}
		// This loop starts at the device's channel count and stops at the number of channels the
		// constructor built, so widgets for channels the device lacks stay disabled. For example,
		// a two-channel device in full mode disables only channel C.
		for(int channel = DeviceManager.device.getChannels(); channel < (Application.display_simple ? 1 : 3); channel++) {
			if(channel > 0) {
				copyChannel[channel - 1].setEnabled(false);
				for(int relay = 0; relay < 2; relay++) {	
					spinnerOverspeedLimit[channel * 2 + relay].setEnabled(false);
					spinnerOverspeedHysteresis[channel * 2 + relay].setEnabled(false);
					spinnerOverspeedDelay[channel * 2 + relay].setEnabled(false);
					spinnerUnderspeedLimit[channel * 2 + relay].setEnabled(false);
					spinnerUnderspeedHysteresis[channel * 2 + relay].setEnabled(false);
					spinnerUnderspeedDelay[channel * 2 + relay].setEnabled(false);
				}
				spinnerAccelerationLimit[channel].setEnabled(false);
				spinnerAccelerationHysteresis[channel].setEnabled(false);
				spinnerAccelerationDelay[channel].setEnabled(false);
				spinnerAccelerationCutinSpeed[channel].setEnabled(false);
				spinnerAccelerationLookupDepth[channel].setEnabled(false);
				spinnerZerospeedWindow[channel].setEnabled(false);
			}
			else {
				// This branch runs only when the device reports zero channels. It then disables
				// channel A's relay spinners from the device's relay count up to 2, together with
				// A's per-channel inputs.
				for(int relay = DeviceManager.device.getRelays(); relay < 2; relay++) {
					spinnerOverspeedLimit[channel * 2 + relay].setEnabled(false);
					spinnerOverspeedHysteresis[channel * 2 + relay].setEnabled(false);
					spinnerOverspeedDelay[channel * 2 + relay].setEnabled(false);
					spinnerUnderspeedLimit[channel * 2 + relay].setEnabled(false);
					spinnerUnderspeedHysteresis[channel * 2 + relay].setEnabled(false);
					spinnerUnderspeedDelay[channel * 2 + relay].setEnabled(false);
				}
				spinnerAccelerationLimit[channel].setEnabled(false);
				spinnerAccelerationHysteresis[channel].setEnabled(false);
				spinnerAccelerationDelay[channel].setEnabled(false);
				spinnerAccelerationCutinSpeed[channel].setEnabled(false);
				spinnerAccelerationLookupDepth[channel].setEnabled(false);
				spinnerZerospeedWindow[channel].setEnabled(false);
			}
		}
	}

	/**
	 * Copies the device register values into the spinners for each channel and relay the device
	 * has. Widgets beyond those counts keep whatever values they already hold.
	 */
	@Override
	public void readValues() {
		// For a one-relay device, the second relay spinner of each channel is not touched here.
		for(int channel = 0; channel < DeviceManager.device.getChannels(); channel++) {
			for(int relay = 0; relay < DeviceManager.device.getRelays(); relay++) {
				// Relay speed values pass through their string form into Double to match the
				// Double models, and delays become int for the Integer models.
				spinnerOverspeedLimit[channel * 2 + relay].setValue(Double.valueOf(Registers.getOverspeedLimit(channel * 2 + relay).toString()));
				spinnerOverspeedHysteresis[channel * 2 + relay].setValue(Double.valueOf(Registers.getOverspeedHysteresis(channel * 2 + relay).toString()));
				spinnerOverspeedDelay[channel * 2 + relay].setValue(Registers.getOverspeedDelay(channel * 2 + relay).intValue());
				spinnerUnderspeedLimit[channel * 2 + relay].setValue(Double.valueOf(Registers.getUnderspeedLimit(channel * 2 + relay).toString()));
				spinnerUnderspeedHysteresis[channel * 2 + relay].setValue(Double.valueOf(Registers.getUnderspeedHysteresis(channel * 2 + relay).toString()));
				spinnerUnderspeedDelay[channel * 2 + relay].setValue(Registers.getUnderspeedDelay(channel * 2 + relay).intValue());
			}
			double acc_lim = Registers.getAccelerationLimit(channel).floatValue();
			spinnerAccelerationLimit[channel].setValue(acc_lim);
			spinnerAccelerationHysteresis[channel].setValue(Double.valueOf(Registers.getAccelerationHysteresis(channel).toString()));
			spinnerAccelerationDelay[channel].setValue(Registers.getAccelerationDelay(channel).intValue());
			spinnerAccelerationCutinSpeed[channel].setValue(Double.valueOf(Registers.getAccelerationCutoffSpeed(channel).toString()));
			spinnerAccelerationLookupDepth[channel].setValue((float) (Registers.getAccDepth(channel)));
			spinnerZerospeedWindow[channel].setValue((Registers.getZerospeedWindow(channel).intValue()));
		}
	}

	/**
	 * Writes the currently shown spinner values, not the register values, into the jsoup report by
	 * element id, for each channel and relay the device has. requireNonNull makes a template that
	 * lacks any expected id fail with a NullPointerException at that element. The same document is
	 * changed in place and returned.
	 */
	@Override
	public Document report(Document document) {
		for(int channel = 0; channel < DeviceManager.device.getChannels(); channel++) {
			if(channel > 0) {
				// The copy state appears only for channels B and C, under ids ending in -2 and -3,
				// as Yes or No.
				Objects.requireNonNull(document.getElementById("single-channel-alarms-copy-channel-" + (channel + 1))).text((copyChannel[channel - 1].isSelected() ? "Yes" : "No"));
			}
			// Relay ids are 1-based and numbered across channels as channel * 2 + relay + 1, so
			// channel B relay 2 writes overspeed-limit-4.
			for(int relay = 0; relay < DeviceManager.device.getRelays(); relay++) {
				Objects.requireNonNull(document.getElementById("single-channel-alarms-overspeed-limit-" + (channel * 2 + relay + 1))).text(Objects.requireNonNull(spinnerOverspeedLimit[channel * 2 + relay].getValue().toString()));
				Objects.requireNonNull(document.getElementById("single-channel-alarms-overspeed-hysteresis-" + (channel * 2 + relay + 1))).text(Objects.requireNonNull(spinnerOverspeedHysteresis[channel * 2 + relay].getValue().toString()));
				Objects.requireNonNull(document.getElementById("single-channel-alarms-overspeed-delay-" + (channel * 2 + relay + 1))).text(Objects.requireNonNull(spinnerOverspeedDelay[channel * 2 + relay].getValue().toString()));
				Objects.requireNonNull(document.getElementById("single-channel-alarms-underspeed-limit-" + (channel * 2 + relay + 1))).text(Objects.requireNonNull(spinnerUnderspeedLimit[channel * 2 + relay].getValue().toString()));
				Objects.requireNonNull(document.getElementById("single-channel-alarms-underspeed-hysteresis-" + (channel * 2 + relay + 1))).text(Objects.requireNonNull(spinnerUnderspeedHysteresis[channel * 2 + relay].getValue().toString()));
				Objects.requireNonNull(document.getElementById("single-channel-alarms-underspeed-delay-" + (channel * 2 + relay + 1))).text(Objects.requireNonNull(spinnerUnderspeedDelay[channel * 2 + relay].getValue().toString()));
			}
			// Per-channel ids use channel + 1, so channel C writes acceleration-limit-3.
			Objects.requireNonNull(document.getElementById("single-channel-alarms-acceleration-limit-" + (channel + 1))).text(Objects.requireNonNull(spinnerAccelerationLimit[channel].getValue().toString()));
			Objects.requireNonNull(document.getElementById("single-channel-alarms-acceleration-hysteresis-" + (channel + 1))).text(Objects.requireNonNull(spinnerAccelerationHysteresis[channel].getValue().toString()));
			Objects.requireNonNull(document.getElementById("single-channel-alarms-acceleration-delay-" + (channel + 1))).text(Objects.requireNonNull(spinnerAccelerationDelay[channel].getValue().toString()));
			Objects.requireNonNull(document.getElementById("single-channel-alarms-acceleration-cutin-speed-" + (channel + 1))).text(Objects.requireNonNull(spinnerAccelerationCutinSpeed[channel].getValue().toString()));
			Objects.requireNonNull(document.getElementById("single-channel-alarms-acceleration-lookup-depth-" + (channel + 1))).text(Objects.requireNonNull(spinnerAccelerationLookupDepth[channel].getValue().toString()));
			Objects.requireNonNull(document.getElementById("single-channel-alarms-zerospeed-window-" + (channel + 1))).text(Objects.requireNonNull(spinnerZerospeedWindow[channel].getValue().toString()));
		}
		return document;
	}
	
	/**
	 * Runs the base class cleanup first, then puts every built spinner back to the default its
	 * model was created with. Each reset uses the model's own value type (Double, Float or
	 * Integer), so later reads see the same types as after construction.
	 */
	@Override
	public void clean() {
		super.clean();
		// This bound matches the constructor's, so every existing widget is reset, including those
		// for channels the connected device lacks.
		for(int channel = 0; channel < (Application.display_simple ? 1 : 3) ; channel++) {
			for(int relay = 0; relay < 2; relay++) {
				spinnerOverspeedLimit[channel * 2 + relay].setValue(1000d);
				spinnerOverspeedHysteresis[channel * 2 + relay].setValue(50d);
				spinnerOverspeedDelay[channel * 2 + relay].setValue(0);
				spinnerUnderspeedLimit[channel * 2 + relay].setValue(50d);
				spinnerUnderspeedHysteresis[channel * 2 + relay].setValue(5d);
				spinnerUnderspeedDelay[channel * 2 + relay].setValue(0);
			}
			spinnerAccelerationLimit[channel].setValue(0d);
			spinnerAccelerationHysteresis[channel].setValue(0f);
			spinnerAccelerationDelay[channel].setValue(0);
			spinnerAccelerationCutinSpeed[channel].setValue(300d);
			spinnerAccelerationLookupDepth[channel].setValue(100);
			spinnerZerospeedWindow[channel].setValue(100);
		}
	}
	
	/**
	 * Places a right-aligned bold label in column 1 and an info icon with an HTML tooltip in
	 * column 3 for each content row from 4 to 28, plus five full-width horizontal separators. The
	 * separators sit bottom-aligned on gap rows 3, 5, 11, 17 and 27. They fall below the headers,
	 * below the copy row, after the overspeed group, after the underspeed group and before the
	 * zero-speed row.
	 */
	private void initHeaders() {
		JSeparator separator = new JSeparator();
		// getColumnCount returns 15 here, so each separator runs from the label column across
		// every relay column.
		this.add(separator, "1, 3, " + layout.getColumnCount() + ", 1, fill, bottom");
		separator = new JSeparator();
		this.add(separator, "1, 5, " + layout.getColumnCount() + ", 1, fill, bottom");
		separator = new JSeparator();
		this.add(separator, "1, 11, " + layout.getColumnCount() + ", 1, fill, bottom");
		separator = new JSeparator();
		this.add(separator, "1, 17, " + layout.getColumnCount() + ", 1, fill, bottom");
		separator = new JSeparator();
		this.add(separator, "1, 27, " + layout.getColumnCount() + ", 1, fill, bottom");
		
		// The row 4 label sits beside the copy checkboxes, which exist only for channels B and C.
		JLabel lblCopyChannel = new JLabel("Copy Channel A");
		lblCopyChannel.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCopyChannel.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(lblCopyChannel, "1, 4, fill, center");
		JLabel iconCopyChannel = new JLabel();
		// Every info icon uses the same image from Application.info_icon; only the tooltip text
		// differs between rows.
		iconCopyChannel.setIcon(new ImageIcon(Application.info_icon));
		iconCopyChannel.setToolTipText("<html>[INPUT]<br><br>{SpeedSys T20 and T30 only}<br><br>Allows to copy the parameters from channel A into Channel B and/or Channel C, after copying the parameters can be modified. And stored or downloaded to the device.</html>");
		this.add(iconCopyChannel, "3, 4");
		
		// Each setting row's number must match the row the constructor uses for the corresponding
		// spinners, or labels and inputs will be misaligned.
		JLabel lblOverspeedLimit = new JLabel("Overspeed Limit [RPM] (O-SP)");
		lblOverspeedLimit.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblOverspeedLimit.setHorizontalAlignment(SwingConstants.RIGHT);
		this.add(lblOverspeedLimit, "1, 6, fill, fill");
		JLabel iconOverspeedLimit = new JLabel();
		iconOverspeedLimit.setIcon(new ImageIcon(Application.info_icon));
		iconOverspeedLimit.setToolTipText("<html>\r\n[INPUT]\r\n<br><br>\r\nWhen the limit for overspeed has been violated, the alarm signal automatically latches.\r\n</html>");
		this.add(iconOverspeedLimit, "3, 6, center, center");
		
		JLabel lblOverspeedHysteresis = new JLabel("Overspeed Hysteresis [RPM]");
		lblOverspeedHysteresis.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblOverspeedHysteresis.setHorizontalAlignment(SwingConstants.RIGHT);
		this.add(lblOverspeedHysteresis, "1, 8, fill, fill");
		JLabel iconOverspeedHysteresis = new JLabel();
		iconOverspeedHysteresis.setIcon(new ImageIcon(Application.info_icon));
		iconOverspeedHysteresis.setToolTipText("<html>\r\n[Input]\r\n<br><br>\r\nA latched speed limit  will be reset when the speed drops below the limit value minus the hysteresis value.\r\n</html>");
		this.add(iconOverspeedHysteresis, "3, 8, center, center");
		
		JLabel lblOverspeedDelay = new JLabel("Overspeed Delay [ms]");
		lblOverspeedDelay.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblOverspeedDelay.setHorizontalAlignment(SwingConstants.RIGHT);
		this.add(lblOverspeedDelay, "1, 10, fill, fill");
		JLabel iconOverspeedDelay = new JLabel();
		iconOverspeedDelay.setIcon(new ImageIcon(Application.info_icon));
		iconOverspeedDelay.setToolTipText("<html>\r\n[Input]\r\n<br><br>\r\nThe delay slows down the response of the output relay by the duration of the programmed time,  this time is added to the total reaction time. <br>Note: that the alarm is only initiated if the alarm conditions are continuously met during this time frame of the delay.\r\n</html>");
		this.add(iconOverspeedDelay, "3, 10, center, center");

		
		JLabel lblUnderspeedLimit = new JLabel("Underspeed Limit [RPM]");
		lblUnderspeedLimit.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblUnderspeedLimit.setHorizontalAlignment(SwingConstants.RIGHT);
		this.add(lblUnderspeedLimit, "1, 12, fill, fill");
		JLabel iconUnderspeedLimit = new JLabel();
		iconUnderspeedLimit.setIcon(new ImageIcon(Application.info_icon));
		iconUnderspeedLimit.setToolTipText("<html>\r\n[INPUT]\r\n<br><br>\r\nWhen an underspeed limit has been violated, the alarm signal latches until it rises above the limit plus the hysteresis.\r\n</html>");
		this.add(iconUnderspeedLimit, "3, 12, center, center");
		
		JLabel lblUnderspeedHysteresis = new JLabel("Underspeed Hysteresis [RPM] (U-SP)");
		lblUnderspeedHysteresis.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblUnderspeedHysteresis.setHorizontalAlignment(SwingConstants.RIGHT);
		this.add(lblUnderspeedHysteresis, "1, 14, fill, fill");
		JLabel iconUnderspeedHysteresis = new JLabel();
		iconUnderspeedHysteresis.setIcon(new ImageIcon(Application.info_icon));
		iconUnderspeedHysteresis.setToolTipText("<html>\r\n[Input]\r\n<br><br>\r\nA latched underspeed limit  will be reset when the speed rises above the limit value plus the hysteresis value.\r\n</html>");
		this.add(iconUnderspeedHysteresis, "3, 14, center, center");
		
		JLabel lblUnderspeedDelay = new JLabel("Underspeed Delay [ms]");
		lblUnderspeedDelay.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblUnderspeedDelay.setHorizontalAlignment(SwingConstants.RIGHT);
		this.add(lblUnderspeedDelay, "1, 16, fill, fill");
		JLabel iconUnderspeedDelay = new JLabel();
		iconUnderspeedDelay.setIcon(new ImageIcon(Application.info_icon));
		iconUnderspeedDelay.setToolTipText("<html>\r\n[Input]\r\n<br><br>\r\nThe delay slows down the response of the output relay by the duration of the programmed time,  this time is added to the total reaction time.<br>Note: that the alarm is only initiated if the alarm conditions are continuously met during this time frame of the delay.\r\n</html>");
		this.add(iconUnderspeedDelay, "3, 16, center, center");

		
		// The acceleration rows from 18 onward line up with the per-channel spinners, which span
		// both relay columns of a channel.
		JLabel lblAccelerationLimit = new JLabel("Acceleration Limit [RPM/s] (ACC)");
		lblAccelerationLimit.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblAccelerationLimit.setHorizontalAlignment(SwingConstants.RIGHT);
		this.add(lblAccelerationLimit, "1, 18, fill, fill");
		JLabel iconAccelerationLimit = new JLabel();
		iconAccelerationLimit.setIcon(new ImageIcon(Application.info_icon));
		iconAccelerationLimit.setToolTipText("<html>\r\n[INPUT]\r\n<br><br>\r\nWhen the limit for acceleration overspeed has been violated, the alarm signal automatically latches.\r\n</html>");
		this.add(iconAccelerationLimit, "3, 18, center, center");
		
		JLabel lblAccelerationHysteresis = new JLabel("Acceleration Hysteresis [RPM/s]");
		lblAccelerationHysteresis.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblAccelerationHysteresis.setHorizontalAlignment(SwingConstants.RIGHT);
		this.add(lblAccelerationHysteresis, "1, 20, fill, fill");
		JLabel iconAccelerationHysteresis = new JLabel();
		iconAccelerationHysteresis.setIcon(new ImageIcon(Application.info_icon));
		iconAccelerationHysteresis.setToolTipText("<html>\r\n[Input]\r\n<br><br>\r\nA latched underspeed limit  will be reset when the speed rises above the limit value plus the hysteresis value.\r\n</html>");
		this.add(iconAccelerationHysteresis, "3, 20, center, center");
		
		JLabel lblAccelerationDelay  = new JLabel("Acceleration Delay [ms]");
		lblAccelerationDelay.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblAccelerationDelay.setHorizontalAlignment(SwingConstants.RIGHT);
		this.add(lblAccelerationDelay, "1, 22, fill, fill");
		JLabel iconAccelerationDelay = new JLabel();
		iconAccelerationDelay.setIcon(new ImageIcon(Application.info_icon));
		iconAccelerationDelay.setToolTipText("<html>\r\n[Input]\r\n<br><br>\r\nThe delay slows down the response of the output relay by the duration of the programmed time,  this time is added to the total reaction time. <br>Note: that the alarm is only initiated if the alarm conditions are continuously met during this time frame of the delay.\r\n</html>");
		this.add(iconAccelerationDelay, "3, 22, center, center");

		
		JLabel lblAccelerationCutinSpeed  = new JLabel("Acceleration Cut-in Speed [RPM]");
		lblAccelerationCutinSpeed.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblAccelerationCutinSpeed.setHorizontalAlignment(SwingConstants.RIGHT);
		this.add(lblAccelerationCutinSpeed, "1, 24, fill, fill");
		JLabel iconAccelerationCutinSpeed = new JLabel();
		iconAccelerationCutinSpeed.setIcon(new ImageIcon(Application.info_icon));
		iconAccelerationCutinSpeed.setToolTipText("<html>\r\n[INPUT]\r\n<br><br>\r\nThis value defines the minimal speed for which acceleration alarms are initiated. Below this speed, no acceleration alarms are evaluated.\r\n<br><br>\r\nFor VR/ MPU probes as these are passive probes, the amplitude varies with the speed. At low speeds this can give an unreliable signal . <br>Leading to possible false alarms, preventing the machine to get through the startup phase.\r\n</html>");
		this.add(iconAccelerationCutinSpeed, "3, 24, center, center");

		
		JLabel lblAccelerationLookupDepth = new JLabel("Acceleration Lookup Depth");
		lblAccelerationLookupDepth.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblAccelerationLookupDepth.setHorizontalAlignment(SwingConstants.RIGHT);
		this.add(lblAccelerationLookupDepth, "1, 26, fill, fill");
		JLabel iconAccelerationLookupDepth = new JLabel();
		iconAccelerationLookupDepth.setIcon(new ImageIcon(Application.info_icon));
		iconAccelerationLookupDepth.setToolTipText("<html>\r\n[INPUT] \r\n<br><br>\r\nThe Acceleration lookup dept defines the number of samples used to calculate the acceleration value. The larger the number, the more stable the reading will be.<br> However, the time to detect the acceleration value will be delayed. For each application an optimum needs to be established.\r\n</html>");
		this.add(iconAccelerationLookupDepth, "3, 26, center, center");


		// Row 28 is the last content row; layout rows 29 to 32 hold no labels or spinners.
		JLabel lblZeroSpeedDelay = new JLabel("Zerospeed Window [s] (Z-SP)");
		lblZeroSpeedDelay.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblZeroSpeedDelay.setHorizontalAlignment(SwingConstants.RIGHT);
		this.add(lblZeroSpeedDelay, "1, 28, fill, fill");
		JLabel iconZeroSpeedDelay = new JLabel();
		iconZeroSpeedDelay.setIcon(new ImageIcon(Application.info_icon));
		iconZeroSpeedDelay.setToolTipText("<html>\r\n[INPUT] \r\n<br><br>\r\nWithin the defined window only one pulse may occur,  each time a pulse occurs the window is reset.<br>When 2 or more pulses occur during the time window the alarm is activated.<br>Note: above 10 HZ the function is disabled and only becomes active when the input signal drops below 10 HZ.<br>\r\nWARNING: Combining the Zero Speed Function with other speed alarm functions can lead to a continuous trip e.g. Zero  Speed and Under Speed\r\n</html>");
		this.add(iconZeroSpeedDelay, "3, 28, center, center");

	}
}
