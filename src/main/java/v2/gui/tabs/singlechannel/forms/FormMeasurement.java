/*
 * Builds the Swing panel for measurement settings of one channel (simple display) or three (full
 * display), and converts between its widgets and the device registers. The constructor lays out a
 * JGoodies FormLayout grid, creates the per-channel widgets into public arrays and lists, and
 * wires listeners, some of which receive widgets owned by other forms. readValues loads the
 * widgets from Registers. allowEdit enables them by device channel count, copy and
 * cross-connection choices, sensor type and firmware version. writeValues packs one channel into
 * 16-bit word blocks, report fills an HTML report by element id and clean restores defaults.
 */
package v2.gui.tabs.singlechannel.forms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jsoup.nodes.Document;

import v2.Application;
import v2.gui.components.CheckBox;
import v2.gui.components.ComboBox;
import v2.gui.components.InformationIcon;
import v2.gui.components.Label;
import v2.gui.components.Spinner;
import v2.gui.tabs.OutputForm;
import v2.gui.utils.LimitChangeListener;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;

/**
 * Form used to set the measurement variables, such as sensor type and pulses
 * per revolution
 */
public class FormMeasurement extends OutputForm {
	private static final long serialVersionUID = 1L;
	public static final int flag = 23;
	/** The start address of the memory region associated to this form */
	public static final int START_ADDRESS = 4000;
	/** The number of words to read/write in that memory region */
	public static final int[] N_REGISTERS = { 13, 28, 6 };
	public static final int[] REGION_GAP = { 1, 0, 52 };

	/**
	 * Number of input fields available - changes depending on the simple display
	 * setting
	 */
	private final static int NUMBER_OF_FIELDS = Application.display_simple ? 6 : 16;
	public static final int NUMBER_OF_ROWS_WITH_HEADERS = 1;

	/**
	 * Grid for the whole panel. The constructor appends every column and row before any component
	 * is added, and initHeader later reads getColumnCount() to size its separators, so the columns
	 * must be complete before it runs.
	 */
	FormLayout layout = new FormLayout();
	/**
	 * One checkbox per channel after A: entry i-1 belongs to channel i, so entry 0 is channel B
	 * and entry 1 is channel C. The array comes from the caller and is shared with the listeners
	 * wired in the constructor.
	 */
	private CheckBox[] checkCopyChannel;
	/**
	 * The per-channel lists and arrays below are indexed by channel (0 = A) and hold one entry in
	 * the simple display and three otherwise. Direction, surface, wheel module, the
	 * speed-dependent radio, its labels and the zone spinners are only created in the full
	 * display, so those slots stay empty or null in the simple one.
	 */
	public final ArrayList<ComboBox> comboBoxMeasurementDirection;
	public final ArrayList<ComboBox> comboBoxSpeedSensingSurface;
	public final Spinner[] spinnerSpeedWheelModule;
	public final Spinner[] spinnerNumOfPulsesPerRevolution;
	/**
	 * Supplied by the caller and indexed directly by channel, so it must hold a combo for every
	 * displayed channel; its model is replaced in the constructor.
	 */
	public final ArrayList<ComboBox> comboBoxSensorType;
	public final Spinner[] spinnerStaticTriggerLevel;
	public final JRadioButton[] radioTriggerEdge_Rising;
	public final JRadioButton[] radioTriggerEdge_Falling;
	public final JRadioButton[] radioStaticTriggerLevel;
	public final JRadioButton[] radioDynamicTrigger;
	public final Label[] lblFrequency;
	public final JRadioButton[] radioFrequency;
	/**
	 * Indexed [channel][zone] with four zones. Zone 0's frequency spinner has a fixed 0..0 range,
	 * so only zones 1 to 3 carry a usable frequency, while every voltage spinner has a usable
	 * range.
	 */
	public final Spinner[][] spinnerFrequencyZoneChannel;
	public final Label[] lblVoltage;
	public final Spinner[][] spinnerVoltageZoneChannel;
	public final Spinner[] spinnerSpeedRatio;
	/**
	 * Supplied by the caller with one combo per channel after A, read as entry i-1 for channel i;
	 * its model is replaced in the constructor.
	 */
	public final ArrayList<ComboBox> comboBoxInputCrossConnection;

	/**
	 * The array and list parameters are indexed by channel either directly (current threshold,
	 * sensor OK limits, latching, sensor type) or as i-1 for channels B and C (copy channel, input
	 * cross connection, copy-channel relay output), so each needs entries for all displayed
	 * channels. The address, register-count and gap arguments are only forwarded to OutputForm.
	 */
	public FormMeasurement(CheckBox[] cbCopyChannelA, CheckBox[] cbSetCurrentThreshold, Spinner[] sfCurrentThreshold,
			CheckBox[] cbSetSensorOKCurMin, Spinner[] sfSensorOKCurMin, CheckBox[] cbSetSensorOKCurMax,
			Spinner[] sfSensorOKCurMax, CheckBox[] cbSetSensorOKVolMin, Spinner[] sfSensorOKVolMin,
			CheckBox[] cbSetSensorOKVolMax, Spinner[] sfSensorOKVolMax, CheckBox[] radioERRORCodeLatching,
			CheckBox[] cbERRORLedLatching, ArrayList<ComboBox> comboSensorType,
			ArrayList<ComboBox> comboInputCrossConnection, ComboBox comboSpeedDeviationChannels,
			CheckBox[] cbCopyChannelRelayOutput, CheckBox[] cbSpeedDeviationRelayOutput,
			CheckBox[] cbReverseRotationRelayOutput, ArrayList<ComboBox> comboVotingFunctionRelayOutput, int startAddress,
			Integer[] numberOfRegisters, Integer[] regionGap) {
		super(startAddress, numberOfRegisters, regionGap);
		int col;
		setBorder(new TitledBorder(null, "Measurement", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));
		// Column 1 holds the row labels and is at least 103 dlu wide; column 2 is a gap and column
		// 3 holds the information icons.
		this.layout.appendColumn(ColumnSpec.decode("max(103dlu;default)"));
		this.layout.appendColumn(FormSpecs.LABEL_COMPONENT_GAP_COLSPEC);
		this.layout.appendColumn(FormSpecs.DEFAULT_COLSPEC);
		// Each displayed channel adds five columns: a gap, a default-width column, a growing
		// column, another gap and a growing column. That makes 8 columns in the simple display and
		// 18 in the full one, with channel A starting at column 5, B at 10 and C at 15.
		for (int j = 0; j < (Application.display_simple ? 1 : 3); j++) {
			this.layout.appendColumn(FormSpecs.LABEL_COMPONENT_GAP_COLSPEC);
			this.layout.appendColumn(FormSpecs.DEFAULT_COLSPEC);
			this.layout.appendColumn(FormSpecs.GROWING_BUTTON_COLSPEC);
			this.layout.appendColumn(FormSpecs.LABEL_COMPONENT_GAP_COLSPEC);
			this.layout.appendColumn(FormSpecs.GROWING_BUTTON_COLSPEC);
		}
		// Each field gets a gap row followed by a button row, plus one extra pair for the channel
		// headings: 7 pairs (14 rows) in the simple display and 17 pairs (34 rows) in the full
		// one. Widgets go on the even button rows and horizontal separators on odd gap rows.
		for (int k = 0; k < NUMBER_OF_FIELDS + 1; k++) {
			this.layout.appendRow(FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC);
			this.layout.appendRow(FormSpecs.BUTTON_ROWSPEC);
		}
		// Installed before any add call because every component is placed with an encoded
		// CellConstraints string naming column, row, spans and alignment, and FormLayout checks
		// those cells against the grid it already holds.
		this.setLayout(this.layout);
		revalidate();
		// Lists start empty with room for one entry per channel and are filled in channel order by
		// the loop below; arrays start with null slots that the loop assigns.
		this.comboBoxMeasurementDirection = new ArrayList<>(Application.display_simple ? 1 : 3);
		this.comboBoxSpeedSensingSurface = new ArrayList<>(Application.display_simple ? 1 : 3);
		this.spinnerSpeedWheelModule = new Spinner[Application.display_simple ? 1 : 3];
		this.spinnerNumOfPulsesPerRevolution = new Spinner[Application.display_simple ? 1 : 3];
		// The sensor-type list, the cross-connection list and the copy checkboxes are kept as
		// given, not copied, so the form and the caller act on the same combo and checkbox
		// objects.
		this.comboBoxSensorType = comboSensorType;
		this.spinnerStaticTriggerLevel = new Spinner[Application.display_simple ? 1 : 3];
		this.radioTriggerEdge_Rising = new JRadioButton[Application.display_simple ? 1 : 3];
		this.radioTriggerEdge_Falling = new JRadioButton[Application.display_simple ? 1 : 3];
		this.radioStaticTriggerLevel = new JRadioButton[Application.display_simple ? 1 : 3];
		this.radioDynamicTrigger = new JRadioButton[Application.display_simple ? 1 : 3];
		this.lblFrequency = new Label[Application.display_simple ? 1 : 3];
		this.radioFrequency = new JRadioButton[Application.display_simple ? 1 : 3];
		this.spinnerFrequencyZoneChannel = new Spinner[Application.display_simple ? 1 : 3][4];
		this.lblVoltage = new Label[Application.display_simple ? 1 : 3];
		this.spinnerVoltageZoneChannel = new Spinner[Application.display_simple ? 1 : 3][4];
		this.spinnerSpeedRatio = new Spinner[Application.display_simple ? 1 : 3];
		this.comboBoxInputCrossConnection = comboInputCrossConnection;
		this.checkCopyChannel = cbCopyChannelA;
		/** Headers */
		initHeader();

		// Channel A's block starts at column 5, after the label, gap, icon and gap columns; each
		// loop pass moves five columns right.
		col = 5;
		// Three channels in the full display, one in the simple display
		for (int i = 0; i < (Application.display_simple ? 1 : 3); i++) {
			// Row 1 is a gap row, so the channel heading sits on row 2 and each field then moves
			// two rows down, onto the rows that initHeader gives the matching labels.
			int currentYPosition = 2;
			/** Channel identification */
			Label channelX = new Label(String.format("Channel %s", (char) ('A' + i)), JLabel.CENTER,
					Application.HEADER_FONT, true);
			// The heading spans the channel's four columns; the letter is 'A' + i, giving A, B and
			// C.
			add(channelX, String.format("%s, %s, 4, 1, fill, fill", col, currentYPosition));
			currentYPosition += 2;
			if (!Application.display_simple) {
				/** Input cross connection */
				if (i > 0) {
					JSeparator sepCopyChannel = new JSeparator();
					sepCopyChannel.setOrientation(SwingConstants.VERTICAL);
					// Channels B and C draw a vertical separator in the gap column left of their
					// block, from row 1 down through every row of the grid.
					add(sepCopyChannel, String.format("%s, 1, 1, %s, center, fill", col - 1, this.layout.getRowCount()));
					// Index 0 of this model is the channel's own input and index 1 routes input A
					// to it; allowEdit keeps sensor and trigger fields editable only at index 0.
					// For channel C (i = 2) the items are Input C and Input A.
					this.comboBoxInputCrossConnection.get(i - 1).setModel(new DefaultComboBoxModel<>(
							new String[] { String.format("Input %s", (char) ('A' + i)), "Input A" }));
					add(this.comboBoxInputCrossConnection.get(i - 1),
							String.format("%s, %s, 4, 1, fill, fill", col, currentYPosition));
				}
				// The row step also happens for channel A, which has no cross-connection combo, so
				// all channels keep each field on the same row.
				currentYPosition += 2;
				/** Copy channel */
				if (i > 0) {
					// Disabled on creation; allowEdit enables it only for channels the connected
					// device reports.
					this.checkCopyChannel[i - 1].setHorizontalAlignment(SwingConstants.CENTER);
					this.checkCopyChannel[i - 1].setEnabled(false);
					add(this.checkCopyChannel[i - 1], String.format("%s, %s, 4, 1, fill, fill", col, currentYPosition));
				}
				currentYPosition += 2;
				/** Measurement direction */
				this.comboBoxMeasurementDirection.add(
						new ComboBox(new DefaultComboBoxModel<>(new String[] { "Unknown", "Axial", "Radial", "Tangential" })));
				// The combo just appended sits at index i because one is added per pass in channel
				// order, which is what lets get(i) address it here and elsewhere.
				add(this.comboBoxMeasurementDirection.get(i),
						String.format("%s, %s, 4, 1, fill, fill", col, currentYPosition));
				currentYPosition += 2;
				/** Speed sensing surface */
				this.comboBoxSpeedSensingSurface.add(new ComboBox(new DefaultComboBoxModel<>(
						new String[] { "Unknown", "Involute", "Slotted", "Poleband", "Holes", "Blade" })));
				add(this.comboBoxSpeedSensingSurface.get(i),
						String.format("%s, %s, 4, 1, fill, fill", col, currentYPosition));
				currentYPosition += 2;
				/** Speed wheel module */
				this.spinnerSpeedWheelModule[i] = new Spinner(new SpinnerNumberModel(0.0d, 0.0d, 100.0d, 0.1d), "##0.0");
				this.spinnerSpeedWheelModule[i].setLocation(25, 0);
				add(this.spinnerSpeedWheelModule[i], String.format("%s, %s, 4, 1, fill, fill", col, currentYPosition));
				currentYPosition += 2;
			}
			/** Number of pulses per revolution */
			this.spinnerNumOfPulsesPerRevolution[i] = new Spinner(new SpinnerNumberModel(1, 1, 1000, 1), "0");
			add(this.spinnerNumOfPulsesPerRevolution[i],
					String.format("%s, %s, 4, 1, fill, fill", col, currentYPosition));
			currentYPosition += 2;
			/** Speed ratio */
			this.spinnerSpeedRatio[i] = new Spinner(new SpinnerNumberModel(1d, 0.01d, 100.0d, 0.01d), "##0.00");
			add(this.spinnerSpeedRatio[i], String.format("%s, %s, 4, 1, fill, fill", col, currentYPosition));
			currentYPosition += 2;
			/** Sensor Type */
			this.comboBoxSensorType.get(i).setModel(new DefaultComboBoxModel<>(new String[] { "3-Wire Voltage", "2-Wire Voltage", "3-Wire NPN" }));
			add(this.comboBoxSensorType.get(i), String.format("%s, %s, 4, 1, fill, fill", col, currentYPosition));
			currentYPosition += 2;
			SensorTypeItemListener sensorTypeListener = null;
			this.comboBoxSensorType.get(i).addItemListener(sensorTypeListener);
			/** Trigger Edge */
			this.radioTriggerEdge_Rising[i] = new JRadioButton("Rising", true);
			this.radioTriggerEdge_Rising[i].addActionListener(new TriggerEdgeButtonGroupActionListener(this, i));
			this.radioTriggerEdge_Rising[i].setHorizontalAlignment(SwingConstants.CENTER);
			this.radioTriggerEdge_Rising[i].setEnabled(false);
			// Rising spans the channel's first two columns and Falling sits alone in its fourth
			// column, leaving the gap column between them.
			add(this.radioTriggerEdge_Rising[i], String.format("%s, %s, 2, 1, fill, fill", col, currentYPosition));
			this.radioTriggerEdge_Falling[i] = new JRadioButton("Falling", false);
			this.radioTriggerEdge_Falling[i].addActionListener(new TriggerEdgeButtonGroupActionListener(this, i));
			this.radioTriggerEdge_Falling[i].setHorizontalAlignment(SwingConstants.CENTER);
			this.radioTriggerEdge_Falling[i].setEnabled(false);
			add(this.radioTriggerEdge_Falling[i],
					String.format("%s, %s, fill, fill", col + 3, currentYPosition));
			currentYPosition += 2;
			/** Static trigger level */
			this.radioStaticTriggerLevel[i] = new JRadioButton("\t", true);
			this.radioStaticTriggerLevel[i].setHorizontalAlignment(SwingConstants.CENTER);
			this.radioStaticTriggerLevel[i].setEnabled(false);
			this.radioStaticTriggerLevel[i].addActionListener(new TriggerLevelButtonGroupActionListener(this, i));
			add(this.radioStaticTriggerLevel[i], String.format("%s,%s,center, default", col, currentYPosition));
			BigDecimal defaultValue = new BigDecimal("1.0");
			BigDecimal defaultMin = new BigDecimal("-12.0");
			BigDecimal defaultMax = new BigDecimal("12.0");
			BigDecimal defaultStep = new BigDecimal("0.1");
			// The floats from the BigDecimals widen into SpinnerNumberModel's double constructor,
			// so the model holds Double values from -12.0 to 12.0, starting at 1.0. Going through
			// float first means the 0.1 step becomes about 0.10000000149 as a double.
			this.spinnerStaticTriggerLevel[i] = new Spinner(new SpinnerNumberModel(defaultValue.floatValue(),
					defaultMin.floatValue(), defaultMax.floatValue(), defaultStep.floatValue()), "#0.00");
			// The spinner starts one column right of the radio and spans three columns, up to the
			// Falling column.
			add(this.spinnerStaticTriggerLevel[i], String.format("%s,%s, 3, 1, fill, fill", col + 1, currentYPosition));
			currentYPosition += 2;
			// A fresh group per channel makes Rising and Falling mutually exclusive within that
			// channel only; choosing Falling in channel B leaves channel A's edge untouched.
			ButtonGroup[] groupTriggerEdge = new ButtonGroup[3];
			groupTriggerEdge[i] = new ButtonGroup();
			groupTriggerEdge[i].add(this.radioTriggerEdge_Rising[i]);
			groupTriggerEdge[i].add(this.radioTriggerEdge_Falling[i]);
			/** Dynamically calculated trigger */
			this.radioDynamicTrigger[i] = new JRadioButton("Dynamically calculated");
			this.radioDynamicTrigger[i].setEnabled(false);
			this.radioDynamicTrigger[i].addActionListener(new TriggerLevelButtonGroupActionListener(this, i));
			add(this.radioDynamicTrigger[i], String.format("%s, %s, 4, 1, fill, fill", col, currentYPosition));
			currentYPosition += 2;
			// Static, adaptive and, in the full display, speed-dependent triggering join one group
			// per channel, so at most one trigger mode is selected at a time; writeValues turns
			// that selection into the trigger type code.
			ButtonGroup[] radioTriggerLevelButtonGroup = new ButtonGroup[3];
			radioTriggerLevelButtonGroup[i] = new ButtonGroup();
			radioTriggerLevelButtonGroup[i].add(this.radioStaticTriggerLevel[i]);
			radioTriggerLevelButtonGroup[i].add(this.radioDynamicTrigger[i]);
			if (!Application.display_simple) {
				JSeparator sepFrequencyVoltage = new JSeparator();
				sepFrequencyVoltage.setOrientation(SwingConstants.VERTICAL);
				// The vertical separator sits in the gap column between the frequency and voltage
				// columns. It starts one row above the speed-dependent row (row 25) and spans the
				// row count minus that start, 34 − 25 = 9 rows in the full layout.
				add(sepFrequencyVoltage, String.format("%s, %s, 1, %s, center, fill", col + 2, currentYPosition - 1,
						this.layout.getRowCount() - (currentYPosition - 1)));
				/** Speed-dependent trigger */
				this.radioFrequency[i] = new JRadioButton("\r", true);
				this.radioFrequency[i].setEnabled(false);
				this.radioFrequency[i].addActionListener(new TriggerLevelButtonGroupActionListener(this, i));
				add(this.radioFrequency[i], String.format("%s,%s,center, default", col, currentYPosition));
				this.lblFrequency[i] = new Label("Freq. [Hz]", JLabel.CENTER, Application.LABEL_FONT, false);
				add(this.lblFrequency[i], String.format("%s, %s, 2, 1, fill, fill", col, currentYPosition));
				this.lblVoltage[i] = new Label("Voltage[V]", JLabel.CENTER, Application.LABEL_FONT, false);
				add(this.lblVoltage[i], String.format("%s, %s, fill, default", col + 3, currentYPosition));
				// The step is one row, not two: the headings take button row 26, the horizontal
				// separator uses gap row 27, and the zone spinners then begin on button row 28.
				currentYPosition++;
				sepFrequencyVoltage = new JSeparator();
				// Starting at column 4 and spanning columnCount − 3 columns, the separator covers
				// columns 4 to 18 of the 18-column full layout.
				add(sepFrequencyVoltage,
						String.format("4, %s, %s, 1, fill, center", currentYPosition, this.layout.getColumnCount() - 3));
				currentYPosition++;
				radioTriggerLevelButtonGroup[i].add(this.radioFrequency[i]);
				// Zone range constants, kept as BigDecimal so the products below are exact before
				// each is turned into a float.
				BigDecimal twenty_four = new BigDecimal("24.0");
				BigDecimal floated_tree = new BigDecimal("0.3");
				BigDecimal step = new BigDecimal("0.1");
				BigDecimal fifthy_thousand = new BigDecimal("50000.0");
				/** Creates dinamically the frequencies zones spinner */
				for (int j = 0; j < this.spinnerFrequencyZoneChannel[i].length; j++) {
					// Each zone's value and minimum are j × 0.1 and its frequency maximum is j ×
					// 50000: zone 0 gets 0..0, zone 1 0.1..50000, zone 2 0.2..100000 and zone 3
					// 0.3..150000, so the lower bound rises with the zone.
					BigDecimal big_zone = new BigDecimal(j);
					BigDecimal fm = big_zone.multiply(step);
					BigDecimal fv = big_zone.multiply(step);
					BigDecimal fM = big_zone.multiply(fifthy_thousand);
					this.spinnerFrequencyZoneChannel[i][j] = new Spinner(
							new SpinnerNumberModel(fv.floatValue(), fm.floatValue(), fM.floatValue(), step.floatValue()),
							"#####0.0");
					// Frequency spinners span the channel's first two columns and voltage spinners
					// sit in its fourth column, under the Freq. and Voltage headings.
					add(this.spinnerFrequencyZoneChannel[i][j],
							String.format("%s, %s,2,1, fill, fill", col, currentYPosition));
					// The voltage maximum is 24 − (0.3 − j × 0.1), giving 23.7, 23.8, 23.9 and
					// 24.0 for zones 0 to 3; value and minimum reuse the frequency's j × 0.1.
					BigDecimal vM = twenty_four.subtract(floated_tree.subtract(big_zone.multiply(step)));
					this.spinnerVoltageZoneChannel[i][j] = new Spinner(
							new SpinnerNumberModel(fv.floatValue(), fm.floatValue(), vM.floatValue(), step.floatValue()),
							"#0.0");
					add(this.spinnerVoltageZoneChannel[i][j],
							String.format("%s, %s, fill, fill", col + 3, currentYPosition));
					// Zones land on button rows 28, 30, 32 and 34, the last being the final row of
					// the 34-row grid.
					currentYPosition += 2;
				}
				// Each adjacent pair of zones, (0,1), (1,2) and (2,3), shares one
				// LimitChangeListener for frequency and one for voltage. Each listener is
				// registered on both spinners of its pair, so a change in either neighbour reaches
				// it.
				for (int j = 1; j < this.spinnerVoltageZoneChannel[i].length; j++) {
					LimitChangeListener Fchanger = new LimitChangeListener(this.spinnerFrequencyZoneChannel[i][j - 1],
							this.spinnerFrequencyZoneChannel[i][j]);
					this.spinnerFrequencyZoneChannel[i][j - 1].addChangeListener(Fchanger);
					this.spinnerFrequencyZoneChannel[i][j].addChangeListener(Fchanger);
					LimitChangeListener Vchanger = new LimitChangeListener(this.spinnerVoltageZoneChannel[i][j - 1],
							this.spinnerVoltageZoneChannel[i][j]);
					this.spinnerVoltageZoneChannel[i][j - 1].addChangeListener(Vchanger);
					this.spinnerVoltageZoneChannel[i][j].addChangeListener(Vchanger);
				}
			}
			/** Adds action listeners */
			this.comboBoxSensorType.get(i).addItemListener(new SensorTypeItemListener(i, this.spinnerStaticTriggerLevel[i],
					this.radioStaticTriggerLevel[i], this.radioDynamicTrigger[i], this.radioFrequency[i],
					this.lblFrequency[i], this.lblVoltage[i], this.spinnerFrequencyZoneChannel[i],
					this.spinnerVoltageZoneChannel[i], cbSetCurrentThreshold[i], sfCurrentThreshold[i],
					cbSetSensorOKCurMin[i], sfSensorOKCurMin[i], cbSetSensorOKCurMax[i], sfSensorOKCurMax[i],
					cbSetSensorOKVolMin[i], sfSensorOKVolMin[i], cbSetSensorOKVolMax[i], sfSensorOKVolMax[i],radioERRORCodeLatching[i], cbERRORLedLatching[i]));
			// The sensor-type listener wired just above receives this channel's trigger widgets
			// together with entry i of the caller's threshold, sensor OK and latching arrays. In
			// the simple display, the speed-dependent radio and labels it receives are null and
			// the zone arrays hold nulls. Channel A has no copy or cross-connection control, hence
			// this guard.
			if (i > 0) {
				this.checkCopyChannel[i - 1]
						.addActionListener(new DisableChannelActionListener(i, this.comboBoxMeasurementDirection.get(i),
								this.comboBoxSpeedSensingSurface.get(i), this.spinnerSpeedWheelModule[i],
								this.spinnerNumOfPulsesPerRevolution[i], this.spinnerSpeedRatio[i],
								this.comboBoxSensorType.get(i), this.radioTriggerEdge_Rising[i],
								this.radioTriggerEdge_Falling[i], this.radioStaticTriggerLevel[i],
								this.spinnerStaticTriggerLevel[i], this.radioDynamicTrigger[i], this.radioFrequency[i],
								this.lblFrequency[i], this.lblVoltage[i], this.spinnerFrequencyZoneChannel[i],
								this.spinnerVoltageZoneChannel[i], this.comboBoxInputCrossConnection.get(i - 1)));
				// Besides this channel's trigger widgets, the cross-connection listener receives
				// the copy checkbox plus widgets passed in from other forms: the speed-deviation
				// combo, relay-output checkboxes and voting combos.
				this.comboBoxInputCrossConnection.get(i - 1).addItemListener(
						new InputCrossConnectionItemListener(i, this.checkCopyChannel[i - 1], comboSpeedDeviationChannels,
								cbCopyChannelRelayOutput[i - 1], cbSpeedDeviationRelayOutput, 
								cbReverseRotationRelayOutput, comboVotingFunctionRelayOutput, this.comboBoxSensorType.get(i),
								this.radioTriggerEdge_Rising[i], this.radioTriggerEdge_Falling[i],
								this.radioStaticTriggerLevel[i], this.spinnerStaticTriggerLevel[i],
								this.radioDynamicTrigger[i], this.lblFrequency[i], this.lblVoltage[i],
								this.radioFrequency[i], this.spinnerFrequencyZoneChannel[i],
								this.spinnerVoltageZoneChannel[i]));
			}
			// Moves to the next channel's block: columns 5, 10, 15.
			col += 5;
		}
	}

	/**
	 * Enables buttons/inputs for the channels present in the device and disables
	 * them for the other ones
	 */
	@Override
	public void allowEdit(boolean state) {
		// Sets enabled states for every channel the device reports, then disables the displayed
		// channels beyond that count. For B and C, a widget is enabled only when state is true and
		// the copy checkbox is clear; sensor and trigger fields also need the cross-connection
		// combo at index 0 (own input). The non-short-circuit & evaluates every operand.
		for (int i = 0; i < DeviceManager.device.getChannels(); ++i) {

			// Channel A (i == 0) has no copy or cross-connection control and is handled in the
			// else branch.
			if (i != 0) {
				this.checkCopyChannel[i - 1].setEnabled(state);
				this.comboBoxInputCrossConnection.get(i - 1).setEnabled(state);
				// Direction, surface, wheel module and pulses depend only on the copy checkbox,
				// not on the cross connection, so a channel fed from input A keeps these editable.
				this.comboBoxMeasurementDirection.get(i)
				.setEnabled(state & !this.checkCopyChannel[i - 1].isSelected());
				this.comboBoxSpeedSensingSurface.get(i)
				.setEnabled(state & !this.checkCopyChannel[i - 1].isSelected());
				this.spinnerSpeedWheelModule[i]
				.setEnabled(state & !this.checkCopyChannel[i - 1].isSelected());
				this.spinnerNumOfPulsesPerRevolution[i]
				.setEnabled(state & !this.checkCopyChannel[i - 1].isSelected());
				// Speed ratio also needs the version string from Registers.getFirmwareVersion(0)
				// to parse above 4.14; "4.14" keeps it disabled and "4.2" enables it. A string
				// that is not a number makes parseFloat throw NumberFormatException.
				this.spinnerSpeedRatio[i]
						.setEnabled(state & !this.checkCopyChannel[i-1].isSelected() & Float.parseFloat(Registers.getFirmwareVersion(0)) > 4.14f);
				comboBoxSensorType.get(i)
				.setEnabled((state & this.comboBoxInputCrossConnection.get(i - 1).getSelectedIndex() == 0)
						& !this.checkCopyChannel[i - 1].isSelected());
				this.radioTriggerEdge_Rising[i]
				.setEnabled(
						(state & this.comboBoxInputCrossConnection.get(i - 1).getSelectedIndex() == 0) & !this.checkCopyChannel[i - 1].isSelected());
				this.radioTriggerEdge_Falling[i]
				.setEnabled(
						(state & this.comboBoxInputCrossConnection.get(i - 1).getSelectedIndex() == 0) & !this.checkCopyChannel[i - 1].isSelected());
				this.radioStaticTriggerLevel[i]
						.setEnabled((state & this.comboBoxInputCrossConnection.get(i - 1).getSelectedIndex() == 0)
								& !this.checkCopyChannel[i - 1].isSelected());
				// This reads the static radio's enabled state that the previous statement has just
				// set, so the two statements must keep this order; the level spinner is editable
				// only when that radio is both enabled and selected.
				this.spinnerStaticTriggerLevel[i]
						.setEnabled((state & this.comboBoxInputCrossConnection.get(i - 1).getSelectedIndex() == 0)
								& !this.checkCopyChannel[i-1].isSelected() & (this.radioStaticTriggerLevel[i].isEnabled()
										& this.radioStaticTriggerLevel[i].isSelected()));
				// Adaptive and speed-dependent triggering also require the selected sensor type
				// text to equal "2-Wire Voltage"; Objects.equals turns a null selection into false
				// instead of throwing.
				this.radioDynamicTrigger[i].setEnabled(
						(state & this.comboBoxInputCrossConnection.get(i - 1).getSelectedIndex() == 0)
								& !this.checkCopyChannel[i - 1].isSelected()
								& Objects.equals(this.comboBoxSensorType.get(i).getSelectedItem(), "2-Wire Voltage"));

				this.radioFrequency[i].setEnabled(
						(state & this.comboBoxInputCrossConnection.get(i - 1).getSelectedIndex() == 0)
								& !this.checkCopyChannel[i - 1].isSelected()
								& Objects.equals(this.comboBoxSensorType.get(i).getSelectedItem(), "2-Wire Voltage"));
				// The frequency and voltage headings, and the zone spinners below, test
				// radioFrequency after it was enabled or disabled above, so they must follow it.
				this.lblFrequency[i].setEnabled(
						(state & this.comboBoxInputCrossConnection.get(i - 1).getSelectedIndex() == 0)
								& !this.checkCopyChannel[i - 1].isSelected() & (this.radioFrequency[i].isEnabled()
										& this.radioFrequency[i].isSelected())
								& Objects.equals(this.comboBoxSensorType.get(i).getSelectedItem(), "2-Wire Voltage"));
				this.lblVoltage[i].setEnabled(
						(state & this.comboBoxInputCrossConnection.get(i - 1).getSelectedIndex() == 0)
								& !this.checkCopyChannel[i - 1].isSelected() & (this.radioFrequency[i].isEnabled()
										& this.radioFrequency[i].isSelected())
								& Objects.equals(this.comboBoxSensorType.get(i).getSelectedItem(), "2-Wire Voltage"));
				// The zone-0 frequency spinner (j == 0) is never toggled; its range stays 0..0
				// from construction. Voltage spinners are toggled for all four zones.
				for (int j = 0; j < this.spinnerFrequencyZoneChannel[i].length; j++) {
					if (j != 0) {
						this.spinnerFrequencyZoneChannel[i][j]
								.setEnabled((state & this.comboBoxInputCrossConnection.get(i - 1).getSelectedIndex() == 0)
										& !this.checkCopyChannel[i - 1].isSelected()
										& (this.radioFrequency[i].isEnabled() & this.radioFrequency[i].isSelected()) & Objects
												.equals(this.comboBoxSensorType.get(i).getSelectedItem(), "2-Wire Voltage"));
					}
					this.spinnerVoltageZoneChannel[i][j]
							.setEnabled((state & this.comboBoxInputCrossConnection.get(i - 1).getSelectedIndex() == 0)
									& !this.checkCopyChannel[i - 1].isSelected()
									& (this.radioFrequency[i].isEnabled() & this.radioFrequency[i].isSelected()) & Objects
											.equals(this.comboBoxSensorType.get(i).getSelectedItem(), "2-Wire Voltage"));
				}
			} else {
				// Direction, surface and module exist only in the full display, so they are
				// touched only there.
				if (!Application.display_simple) {
					this.comboBoxMeasurementDirection.get(i).setEnabled(state);
					this.comboBoxSpeedSensingSurface.get(i).setEnabled(state);
					this.spinnerSpeedWheelModule[i].setEnabled(state);

				}
				this.spinnerNumOfPulsesPerRevolution[i].setEnabled(state);
				// Channel A uses the same firmware threshold for speed ratio as channels B and C.
				this.spinnerSpeedRatio[i].setEnabled(state & Float.parseFloat(Registers.getFirmwareVersion(0)) > 4.14f);

				this.comboBoxSensorType.get(i).setEnabled(state);
				this.radioTriggerEdge_Rising[i].setEnabled(state);
				this.radioTriggerEdge_Falling[i].setEnabled(state);
				this.radioStaticTriggerLevel[i].setEnabled(state);
				// As for the other channels, this depends on the static radio's state set on the
				// line above.
				this.spinnerStaticTriggerLevel[i].setEnabled(
						state & (this.radioStaticTriggerLevel[i].isEnabled() & this.radioStaticTriggerLevel[i].isSelected()));
				this.radioDynamicTrigger[i].setEnabled(
						state & Objects.equals(this.comboBoxSensorType.get(i).getSelectedItem(), "2-Wire Voltage"));
				// The speed-dependent controls are only built in the full display; in the simple
				// one their slots are null.
				if (!Application.display_simple) {
					this.radioFrequency[i].setEnabled(
							state & Objects.equals(this.comboBoxSensorType.get(i).getSelectedItem(), "2-Wire Voltage"));
					this.lblFrequency[i].setEnabled(state & (this.radioFrequency[i].isEnabled() & this.radioFrequency[i].isSelected())
							& Objects.equals(this.comboBoxSensorType.get(i).getSelectedItem(), "2-Wire Voltage"));
					this.lblVoltage[i].setEnabled(state & (this.radioFrequency[i].isEnabled() & this.radioFrequency[i].isSelected())
							& Objects.equals(this.comboBoxSensorType.get(i).getSelectedItem(), "2-Wire Voltage"));
					for (int j = 0; j < this.spinnerFrequencyZoneChannel[i].length; j++) {
						if (j != 0) {
							this.spinnerFrequencyZoneChannel[i][j]
									.setEnabled(state & (this.radioFrequency[i].isEnabled() & this.radioFrequency[i].isSelected())
											& Objects.equals(this.comboBoxSensorType.get(i).getSelectedItem(),
													"2-Wire Voltage"));
						}
						this.spinnerVoltageZoneChannel[i][j]
								.setEnabled(state & (this.radioFrequency[i].isEnabled() & this.radioFrequency[i].isSelected())
										& Objects.equals(this.comboBoxSensorType.get(i).getSelectedItem(), "2-Wire Voltage"));
					}
				}
			}

		}
		// Runs only when the device reports fewer channels than are displayed; a 1-channel device
		// in the full display disables channels B and C here regardless of state.
		for (int i = DeviceManager.device.getChannels(); i < (Application.display_simple ? 1 : 3); ++i) {
			if (i > 0) {
				this.checkCopyChannel[i - 1].setEnabled(false);
				this.comboBoxInputCrossConnection.get(i - 1).setEnabled(false);
			}
			if (!Application.display_simple) {
				this.comboBoxMeasurementDirection.get(i).setEnabled(false);
				this.comboBoxSpeedSensingSurface.get(i).setEnabled(false);
				this.spinnerSpeedWheelModule[i].setEnabled(false);
				this.radioFrequency[i].setEnabled(false);
				this.lblFrequency[i].setEnabled(false);
				this.lblVoltage[i].setEnabled(false);
				for (int j = 0; j < this.spinnerFrequencyZoneChannel[i].length; j++) {
					if (j != 0) {
						this.spinnerFrequencyZoneChannel[i][j].setEnabled(false);
					}
					this.spinnerVoltageZoneChannel[i][j].setEnabled(false);
				}

			}
			this.spinnerNumOfPulsesPerRevolution[i].setEnabled(false);
			this.spinnerSpeedRatio[i].setEnabled(false);
			this.comboBoxSensorType.get(i).setEnabled(false);
			this.radioTriggerEdge_Rising[i].setEnabled(false);
			this.radioTriggerEdge_Falling[i].setEnabled(false);
			this.radioStaticTriggerLevel[i].setEnabled(false);
			this.spinnerStaticTriggerLevel[i].setEnabled(false);
			this.radioDynamicTrigger[i].setEnabled(false);

		}
	}

	/**
	 * Sets the field values to the ones currently in the device
	 */
	@Override
	public void readValues() {
		// signal_analyzer.trigger_type Global Trigger, 0 = Static (Fixed Voltage
		// Levels); 1 = Speed Dependent (Voltage Level vs Frequency), 2 =
		// Adaptative Trigger (Voltage Level The same as amplitude)

		for (int i = 0; i < DeviceManager.device.getChannels(); i++) {
			// The trigger type read here drives the trigger radios further down.
			// setSelected(false) on a button in a ButtonGroup leaves the group's selection
			// unchanged, so only the radio whose test is true changes anything. A type matching no
			// built radio, such as 1 in the simple display, leaves the previous choice.
			int type = Registers.getTriggerType(i);
			// Changing the selected index fires the combo's item listeners, so the sensor-type
			// listener installed in the constructor reacts to values loaded here; a register value
			// outside 0..2 makes setSelectedIndex throw IllegalArgumentException.
			this.comboBoxSensorType.get(i).setSelectedIndex(Registers.getSensorType(i));
			if (!Application.display_simple) {
				this.comboBoxMeasurementDirection.get(i).setSelectedIndex(Registers.getMeasDir(i));
				this.comboBoxSpeedSensingSurface.get(i).setSelectedIndex(Registers.getWheelShape(i));
				this.spinnerSpeedWheelModule[i].setValue(Registers.getSpeedWheelModule(i));
				// Only the full display has a speed-dependent radio; its enabled state, set by
				// allowEdit, decides whether the zone spinners below are enabled.
				this.radioFrequency[i].setSelected(type == 1);
				for (int j = 0; j < this.spinnerVoltageZoneChannel[i].length; j++) {
					// Register zone index j−1 fills frequency spinner j, so register 0 is zone 2's
					// frequency; zone 1's 0..0 frequency spinner is not loaded.
					if (j > 0) {
						this.spinnerFrequencyZoneChannel[i][j]
								.setEnabled(this.radioFrequency[i].isSelected() & this.radioFrequency[i].isEnabled());
						this.spinnerFrequencyZoneChannel[i][j].setValue(Registers.getFrequencyZoneChannel(i, j - 1));
					}
					this.spinnerVoltageZoneChannel[i][j]
							.setEnabled(this.radioFrequency[i].isSelected() & this.radioFrequency[i].isEnabled());
					// Voltage spinners map one-to-one: register j fills spinner j, which is zone
					// j+1.
					this.spinnerVoltageZoneChannel[i][j].setValue(Registers.getVoltageZoneChannel(i, j));
				}

			}
			this.spinnerNumOfPulsesPerRevolution[i].setValue(Registers.getPulsesPerRevolution(i));
			// Firmware from 4.44 up to but not including 4.51 uses the older speed-ratio accessor,
			// and 4.51 and later the newer one; "4.47" reads getOldSpeedRatio and "4.51" reads
			// getSpeedRatio.
			if(Float.parseFloat(Registers.getFirmwareVersion(0)) >= 4.44f) {
				if(Float.parseFloat(Registers.getFirmwareVersion(0)) < 4.51f) {
					this.spinnerSpeedRatio[i].setValue(Registers.getOldSpeedRatio(i));
				}
				else{
					this.spinnerSpeedRatio[i].setValue(Registers.getSpeedRatio(i));

				}
			}
			else {
				// Below 4.44 no ratio is read and the spinner shows 1.
				this.spinnerSpeedRatio[i].setValue(1);
			}
			this.spinnerStaticTriggerLevel[i].setValue(Registers.getTriggerLevel(i));
			// These follow the speed-dependent radio, but since only a true setSelected moves the
			// group's selection, the order of the three calls does not change the outcome.
			this.radioDynamicTrigger[i].setSelected(type == 2);
			this.radioStaticTriggerLevel[i].setSelected(type == 0);
			boolean selected;
			// Exactly one edge radio receives true, so the edge group always ends with the
			// register's choice.
			selected = Registers.getTriggerEdge(i);
			this.radioTriggerEdge_Rising[i].setSelected(selected);
			this.radioTriggerEdge_Falling[i].setSelected(!selected);
			// Channels B and C load their cross-connection index; a value outside 0..1 makes
			// setSelectedIndex throw.
			if (i > 0) {
				int crossConnection = Registers.getInputCrossConnection(i);
				this.comboBoxInputCrossConnection.get(i - 1).setSelectedIndex(crossConnection);
			}
		}
	}
/**
 * Saves the content of the spinners and combo boxes in int arrays and
 * returns them as a 2D array. Float values are split into a low and a
 * high 16-bit word.
 */
	@Override
	public int[][] writeValues(int index) {
		/**
		 	If channel A is copied into this channel, the values of channel A are written;
		 	the input cross connection is still taken from this channel.
		 */
		int low_input_cross_connection = 0;
		// Channel A has no cross-connection combo and writes 0.
		if (index>0) {
			low_input_cross_connection = this.comboBoxInputCrossConnection.get(index-1).getSelectedIndex();
		}
		// When channel B or C has its copy checkbox set, index becomes 0 and every later
		// per-channel read uses channel A's widgets and registers; writeValues(2) with C's copy
		// box set reads channel A.
		index = index>0 && this.checkCopyChannel[index-1].isSelected()?0:index;
		int inted_val;
		// The averaging and acceleration values are not edited on this form; they are taken as
		// ints from Registers.variables, keyed by the channel's entries in Registers.FREQ_AVR_ACC
		// and Registers.ACC_D_FACTOR, and written back.
		int freq_avr_acc = Registers.variables.get(Registers.FREQ_AVR_ACC[index]).intValue();

		int acc_d_factor = Registers.variables.get(Registers.ACC_D_FACTOR[index]).intValue();
		// The spinner value is parsed through its text and rounded, so a value of 60 or 60.0 gives
		// 60.
		int wheel_teeth = Math.round(Float.parseFloat(this.spinnerNumOfPulsesPerRevolution[index].getValue().toString()));
		int meas_dir;
		int wheel_shape;
		// The simple display has no direction or surface combos, so the values already held in
		// Registers are written back.
		if(!Application.display_simple) {
			meas_dir = this.comboBoxMeasurementDirection.get(index).getSelectedIndex();
			wheel_shape = this.comboBoxSpeedSensingSurface.get(index).getSelectedIndex();
		}
		else {
			meas_dir = Registers.getMeasDir(index);
			wheel_shape = Registers.getWheelShape(index);
		}
		int sensor_type = this.comboBoxSensorType.get(index).getSelectedIndex();
		// One speed ratio per channel is always written, also in the simple display:
		// each channel's own (channel A's when it copies channel A)
		Float[] def_val = new Float[3];
		int[] inted = new int[3];
		int[] low_speed_ratio = new int[3];
		int[] high_speed_ratio = new int[3];
		// Slot 0 always comes from channel A's spinner, whatever the index and firmware.
		def_val[0] = Float.parseFloat(this.spinnerSpeedRatio[0].getValue().toString());
		inted[0] = Float.floatToRawIntBits(def_val[0]);
		// Each float is stored as its raw IEEE 754 bits in two 16-bit words: the low word is the
		// bits masked with 0xffff and the high word the bits shifted right by 16. For 1.0f the
		// bits are 0x3F800000, giving low 0 and high 0x3F80 (16256). The shift is arithmetic, so a
		// negative float leaves the high word sign-extended: -1.0f gives high -16512.
		low_speed_ratio[0] = inted[0] &0xffff;
		high_speed_ratio[0] = inted[0] >>16;
		// Slot 1 follows channel B. In the full display it is B's spinner, or A's when B copies A.
		// In the simple display it is channel 0's stored ratio, read through the accessor for the
		// same firmware range as in readValues. Firmware below 4.44 writes 1.0.
		if(Float.parseFloat(Registers.getFirmwareVersion(0)) >= 4.44f) {
			if(Float.parseFloat(Registers.getFirmwareVersion(0)) < 4.51f) {
				def_val[1] = !Application.display_simple?Float.parseFloat(this.spinnerSpeedRatio[this.checkCopyChannel[0].isSelected() ? 0 : 1].getValue().toString()):Registers.getOldSpeedRatio(0).floatValue();
			}else {
				def_val[1] = !Application.display_simple?Float.parseFloat(this.spinnerSpeedRatio[this.checkCopyChannel[0].isSelected() ? 0 : 1].getValue().toString()):Registers.getSpeedRatio(0).floatValue();

			}
		}
		else {
			def_val[1] = 1f;
		}
		inted[1] = Float.floatToRawIntBits(def_val[1]);
		low_speed_ratio[1] = inted[1] &0xffff;
		high_speed_ratio[1] = inted[1] >>16;
		// Slot 2 follows channel C the same way, using the second copy checkbox.
		if(Float.parseFloat(Registers.getFirmwareVersion(0)) >= 4.44f) {
			if(Float.parseFloat(Registers.getFirmwareVersion(0)) < 4.51f) {
				def_val[2] = !Application.display_simple?Float.parseFloat(this.spinnerSpeedRatio[this.checkCopyChannel[1].isSelected() ? 0 : 2].getValue().toString()):Registers.getOldSpeedRatio(0).floatValue();
			}else {
				def_val[2] = !Application.display_simple?Float.parseFloat(this.spinnerSpeedRatio[this.checkCopyChannel[1].isSelected() ? 0 : 2].getValue().toString()):Registers.getSpeedRatio(0).floatValue();

			}
		}
		else {
			def_val[2] = 1f;
		}
		inted[2] = Float.floatToRawIntBits(def_val[2]);
		low_speed_ratio[2] = inted[2] &0xffff;
		high_speed_ratio[2] = inted[2] >>16;
		

		// Trigger level, wheel module and zone values are split into low and high words exactly as
		// for the speed ratio.
		Float default_val = Float.parseFloat(this.spinnerStaticTriggerLevel[index].getValue().toString());
		inted_val = Float.floatToRawIntBits(default_val);
		
		int low_trig_lvl_u = inted_val&0xffff;
		int high_trig_lvl_u = inted_val>>16;
		// Falling is written as 1 and Rising as 0.
		int meas_edge = this.radioTriggerEdge_Falling[index].isSelected() ? 1 : 0;
		if(!Application.display_simple) {
			default_val = Float.parseFloat(this.spinnerSpeedWheelModule[index].getValue().toString());
		}
		else {
			// Without a wheel-module spinner, the simple display writes the stored module back.
			default_val = Registers.getSpeedWheelModule(index);
		}
		inted_val = Float.floatToRawIntBits(default_val);
		
		int low_module = inted_val&0xffff;
		int high_module = inted_val>>16;
		
		// The pulse counts written for A, B and C start from channel 0's stored value, except A,
		// which is read from its spinner. In the full display, B and C are then taken from their
		// own spinners, falling back to the stored value on ClassCastException. In the simple
		// display, B and C echo channel 0's register.
		int copy_wheel_teeth_chA = Math.round(Float.parseFloat(this.spinnerNumOfPulsesPerRevolution[0].getValue().toString()));
		int copy_wheel_teeth_chB = Math.round(Float.parseFloat(Registers.getPulsesPerRevolution(0).toString()));
		int copy_wheel_teeth_chC = Math.round(Float.parseFloat(Registers.getPulsesPerRevolution(0).toString()));
		if(!Application.display_simple) {
			try {
				copy_wheel_teeth_chB = Math.round(Float.parseFloat(this.spinnerNumOfPulsesPerRevolution[1].getValue().toString()));
				
			}catch (ClassCastException e)
			{
				copy_wheel_teeth_chB = Math.round(Registers.getPulsesPerRevolution(0).floatValue());
			}
		}
		if(!Application.display_simple) {
			try {
				copy_wheel_teeth_chC = Math.round(Float.parseFloat(this.spinnerNumOfPulsesPerRevolution[2].getValue().toString()));
			}catch (ClassCastException e)
			{
				copy_wheel_teeth_chC = Math.round(Registers.getPulsesPerRevolution(0).floatValue());
			}
		}

		// Maps the selected trigger radio to the code readValues uses: 1 speed-dependent, 0
		// static, 2 adaptive.
		int trigger_type=0;
		if(!Application.display_simple)
		{
			// In the full display, when neither speed-dependent nor static is selected, the type
			// is 2, even if no radio is selected.
			if (this.radioFrequency[index].isSelected()) {
				trigger_type = 1;

			} else if (this.radioStaticTriggerLevel[index].isSelected()) {
				trigger_type = 0;

			} else {
				trigger_type = 2;

			}
		}
		else
		{
			// The simple display has no speed-dependent radio, so when neither static nor adaptive
			// is selected the stored type, possibly 1, is written back.
			if (this.radioStaticTriggerLevel[index].isSelected()) {
				trigger_type = 0;

			} else if (this.radioDynamicTrigger[index].isSelected()) {
				trigger_type = 2;

			} else {
				trigger_type = Registers.getTriggerType(index);

			}
		}
		// Zone frequencies 2 to 4 come from spinners 1 to 3, or in the simple display from
		// register zone indexes 0 to 2, mirroring readValues; zone 1's frequency is not written.
		default_val = Float.parseFloat(!Application.display_simple?this.spinnerFrequencyZoneChannel[index][1].getValue().toString():Registers.getFrequencyZoneChannel(index, 0).toString());
		inted_val = Float.floatToRawIntBits(default_val);
		
		int low_trigger_sdt_freq_z2 = inted_val&0xffff;
		int high_trigger_sdt_freq_z2 = inted_val>>16;
		default_val = Float.parseFloat(!Application.display_simple?this.spinnerFrequencyZoneChannel[index][2].getValue().toString():Registers.getFrequencyZoneChannel(index, 1).toString());
		inted_val = Float.floatToRawIntBits(default_val);
		
		int low_trigger_sdt_freq_z3 = inted_val&0xffff;
		int high_trigger_sdt_freq_z3 = inted_val>>16;
		default_val = Float.parseFloat(!Application.display_simple?this.spinnerFrequencyZoneChannel[index][3].getValue().toString():Registers.getFrequencyZoneChannel(index, 2).toString());
		inted_val = Float.floatToRawIntBits(default_val);
		
		int low_trigger_sdt_freq_z4 = inted_val&0xffff;
		int high_trigger_sdt_freq_z4 = inted_val>>16;
		// All four zone voltages are written, from spinner or register j for zone j+1.
		default_val = Float.parseFloat(!Application.display_simple?this.spinnerVoltageZoneChannel[index][0].getValue().toString():Registers.getVoltageZoneChannel(index, 0).toString());
		inted_val = Float.floatToRawIntBits(default_val);
		
		int low_trigger_sdt_lvl_z1 = inted_val&0xffff;
		int high_trigger_sdt_lvl_z1 = inted_val>>16;
		default_val = Float.parseFloat(!Application.display_simple?this.spinnerVoltageZoneChannel[index][1].getValue().toString():Registers.getVoltageZoneChannel(index, 1).toString());
		inted_val = Float.floatToRawIntBits(default_val);
		
		int low_trigger_sdt_lvl_z2 = inted_val&0xffff;
		int high_trigger_sdt_lvl_z2 = inted_val>>16;
		default_val = Float.parseFloat(!Application.display_simple?this.spinnerVoltageZoneChannel[index][2].getValue().toString():Registers.getVoltageZoneChannel(index, 2).toString());
		inted_val = Float.floatToRawIntBits(default_val);
		
		int low_trigger_sdt_lvl_z3 = inted_val&0xffff;
		int high_trigger_sdt_lvl_z3 = inted_val>>16;
		default_val = Float.parseFloat(!Application.display_simple?this.spinnerVoltageZoneChannel[index][3].getValue().toString():Registers.getVoltageZoneChannel(index, 3).toString());
		inted_val = Float.floatToRawIntBits(default_val);
		
		int low_trigger_sdt_lvl_z4 = inted_val&0xffff;
		int high_trigger_sdt_lvl_z4 = inted_val>>16;

		// Four word blocks: block 0 holds 13 words, block 1 one word, block 2 26 words and block 3
		// six speed-ratio words.
		int[][] result = new int[4][];

		// Order: direction, surface, pulses, sensor type, four zero words, trigger level low and
		// high, edge, wheel module low and high.
		result[0] = new int[] {

				meas_dir, wheel_shape, wheel_teeth,sensor_type,
				0,0,0,0,
				low_trig_lvl_u, high_trig_lvl_u, meas_edge,
				low_module, high_module
		};

		result[1] = new int[] {
			freq_avr_acc
		};

		// Words: acceleration factor; pulses for A, B and C; a zero; trigger type; a zero; zone 2
		// to 4 frequency pairs; a zero; input cross connection; two zeros; zone 1 to 4 voltage
		// pairs; and a final zero.
		result[2] = new int[] {

				acc_d_factor,copy_wheel_teeth_chA,copy_wheel_teeth_chB,copy_wheel_teeth_chC,
				0,trigger_type,
				0,low_trigger_sdt_freq_z2,high_trigger_sdt_freq_z2,low_trigger_sdt_freq_z3,high_trigger_sdt_freq_z3,
				low_trigger_sdt_freq_z4,high_trigger_sdt_freq_z4,0,
				low_input_cross_connection,0,0,
				low_trigger_sdt_lvl_z1,high_trigger_sdt_lvl_z1,low_trigger_sdt_lvl_z2,high_trigger_sdt_lvl_z2,low_trigger_sdt_lvl_z3,high_trigger_sdt_lvl_z3,
				low_trigger_sdt_lvl_z4,high_trigger_sdt_lvl_z4,0
		};

		// Low and high words of the three speed ratios, channel A first; all three are written
		// whatever index was passed.
		result[3] = new int[] {low_speed_ratio[0],high_speed_ratio[0],low_speed_ratio[1],high_speed_ratio[1],low_speed_ratio[2],high_speed_ratio[2]};

		return result;
	}

	/**
	 * Writes each reported channel's settings into the document by element id, suffixed with the
	 * 1-based channel number, for example measurement-pulses-2 for channel B.
	 * Objects.requireNonNull throws NullPointerException when the document lacks an id, so it must
	 * contain every id used here. Text comes from the widgets, not from Registers.
	 */
	@Override
	public Document report(Document report) {
		// The bound is the smaller of the device's channel count and the displayed channels, so a
		// 3-channel device in the simple display reports channel A only.
		for (int i = 0; i < Math.min(DeviceManager.device.getChannels(), Application.display_simple ? 1 : 3); i++) {
			int channel = i + 1;
			if (channel > 1) {
				// Copy and cross-connection entries exist for channels 2 and 3 only and are read
				// from widget index i-1.
				Objects.requireNonNull(report.getElementById("measurement-copy-channel-" + channel)).text(this.checkCopyChannel[i - 1].isSelected() ? "Yes" : "No");
				Objects.requireNonNull(report.getElementById("measurement-input-cross-connection-" + channel))
						.text(this.comboBoxInputCrossConnection.get(i - 1).getSelectedItem().toString());
			}
			// the simple display has no direction, surface, wheel module or zones
			if (!Application.display_simple) {
				Objects.requireNonNull(report.getElementById("measurement-direction-" + channel))
				.text(Objects.requireNonNull(this.comboBoxMeasurementDirection.get(i).getSelectedItem()).toString());
				Objects.requireNonNull(report.getElementById("measurement-speed-sensing-surface-" + channel))
				.text(Objects.requireNonNull(this.comboBoxSpeedSensingSurface.get(i).getSelectedItem()).toString());
				Objects.requireNonNull(report.getElementById("measurement-speed-wheel-module-" + channel))
				.text(this.spinnerSpeedWheelModule[i].getValue().toString());
			}
			Objects.requireNonNull(report.getElementById("measurement-pulses-" + channel))
			.text(this.spinnerNumOfPulsesPerRevolution[i].getValue().toString());
			Objects.requireNonNull(report.getElementById("measurement-speed-ratio-" + channel))
			.text(this.spinnerSpeedRatio[i].getValue().toString());
			Objects.requireNonNull(report.getElementById("measurement-trigger-edge-" + channel))
					.text(this.radioTriggerEdge_Rising[i].isSelected() ? "Rising" : "Falling");
			Objects.requireNonNull(report.getElementById("measurement-sensor-type-" + channel))
			.text(Objects.requireNonNull(this.comboBoxSensorType.get(i).getSelectedItem()).toString());
			Objects.requireNonNull(report.getElementById("measurement-trigger-level-" + channel))
					.text(this.spinnerStaticTriggerLevel[i].getValue().toString());
			Objects.requireNonNull(report.getElementById("measurement-adaptative-trigger-" + channel))
			.text(this.radioDynamicTrigger[i].isSelected() ? "Yes" : "No");
			// The simple display writes no zones. The full one reports all four as zone1 to zone4,
			// including zone 1's fixed 0 frequency.
			for (int j = 0; j < (Application.display_simple ? 0 : 4); j++) {
				int zone = j + 1;
				Objects.requireNonNull(report.getElementById("measurement-sdt-zone" + zone + "-frequency-" + channel))
				.text(this.spinnerFrequencyZoneChannel[i][j].getValue().toString());
				Objects.requireNonNull(report.getElementById("measurement-sdt-zone" + zone + "-voltage-" + channel))
				.text(this.spinnerVoltageZoneChannel[i][j].getValue().toString());
			}
		}
		return report;
	}

	/**
	 * Set the fields to their default values
	 */
	@Override
	public void clean() {
		// Runs super.clean() first, then gives each displayed channel its defaults: index 0 in
		// every combo, wheel module 0.0, pulses 1, speed ratio 1.0, trigger level 1.0, static
		// trigger and Rising edge. Zone spinners keep their values.
		super.clean();
		for (int i = 0; i < (Application.display_simple ? 1 : 3); i++) {
			// type is fixed at 0, so among the trigger radios only static receives true; as in
			// readValues, the false calls leave the group untouched.
			int type = 0;
			if(!Application.display_simple) {
				this.comboBoxMeasurementDirection.get(i).setSelectedIndex(0);
				this.comboBoxSpeedSensingSurface.get(i).setSelectedIndex(0);
				this.spinnerSpeedWheelModule[i].setValue(0.0);
				this.radioFrequency[i].setSelected(type == 1);
			}
			this.spinnerNumOfPulsesPerRevolution[i].setValue(1);
			this.spinnerSpeedRatio[i].setValue(1d);
			this.comboBoxSensorType.get(i).setSelectedIndex(0);
			this.spinnerStaticTriggerLevel[i].setValue(1d);
			this.radioDynamicTrigger[i].setSelected(type == 2);
			this.radioStaticTriggerLevel[i].setSelected(type == 0);
			boolean selected;
			selected = true;
			this.radioTriggerEdge_Rising[i].setSelected(selected);
			this.radioTriggerEdge_Falling[i].setSelected(!selected);
			// Index 0 routes each of B and C back to its own input.
			if (i > 0) {
				this.comboBoxInputCrossConnection.get(i - 1).setSelectedIndex(0);
			}
		}
	}

	/**
	 * Places the row labels (column 1) and information icons (column 3) on the same rows the
	 * constructor gives each field, plus horizontal separators under the headings. It must run
	 * after the layout's columns exist because each separator spans getColumnCount() − 3 columns.
	 */
	private void initHeader() {
		/** All rows must exist before we start to add elements to them */
		int currentYPosition = 3;
		JSeparator sepMeasurement;
		sepMeasurement = new JSeparator();
		// The first separator lies in gap row 3, just under the channel headings on row 2, across
		// all channel columns.
		add(sepMeasurement, String.format("4, %s, %s, 1, fill, center", currentYPosition, this.layout.getColumnCount() - 3));
		currentYPosition++;
		/** Input cross connection */
		if (!Application.display_simple) {
			Label lblInputCrossConnection = new Label("Input Cross Connection", SwingConstants.RIGHT,
					Application.LABEL_FONT, true);
			// The cross-connection label goes on row 4, a separator on gap row 5 and the copy
			// label on row 6, matching the constructor's widget rows.
			add(lblInputCrossConnection, "1," + currentYPosition + ", fill, center");
			InformationIcon iconInputCrossConnection = new InformationIcon("<html>\r\n" + "[INPUT]\r\n" + "<br><br>\r\n"
					+ "(SpeedSys T20 and T30 only)\r\n" + "<br><br>\r\n"
					+ "Allows to link channel B and/or C to input A, Signal condition is then only performed on channel A, the conditioned <br>\r\n"
					+ "signal is then routed over the internal bus to channel B and or C. Function like sensor selection and trigger options <br>\r\n"
					+ "are not functioning anymore.\r\n" + "<br><br>\r\n"
					+ "<b>Note it is not possible to couple Channel B to input C or vice versa.</b>\r\n" + "</html>");
			add(iconInputCrossConnection, "3, " + currentYPosition);
			currentYPosition++;
			sepMeasurement = new JSeparator();
			add(sepMeasurement, String.format("4, %s, %s, 1, fill, center", currentYPosition, this.layout.getColumnCount() - 3));
			currentYPosition++;
			/** Copy Channel */
			Label lblCopyChannel = new Label("Copy Channel A", SwingConstants.RIGHT, Application.LABEL_FONT, true);
			add(lblCopyChannel, "1, " + currentYPosition + ", fill, center");
			InformationIcon iconCopyChannel = new InformationIcon("<html>\r\n" + "[INPUT]\r\n" + "<br><br>\r\n"
					+ "(SpeedSys T20 and T30 only)\r\n" + "<br><br>\r\n"
					+ "Allows to copy the parameters from Channel A into Channel B and/or Channel C, after copying the parameters can be <br>\r\n"
					+ "modified. And stored or downloaded to the device.\r\n" + "</html>");
			add(iconCopyChannel, "3, " + currentYPosition);
			// From here rows advance by two, matching the widget rows: direction 8, surface 10,
			// module 12.
			currentYPosition += 2;
			/** Measurement direction */
			Label lblMeasurementDirection = new Label("Measurement Direction", JLabel.RIGHT, Application.LABEL_FONT, true);
			add(lblMeasurementDirection, "1, " + currentYPosition + ", fill, center");
			InformationIcon iconMeasurementDirection = new InformationIcon("<html>\r\n" + "[TEXT]\r\n" + "<br><br>\r\n"
					+ "Three measurement directions can be selected: Axial, Radial and Tangential.<br>\r\n"
					+ "If Axial is selected, the sensor measures along the machine\u2019s axis. <br>\r\n"
					+ "Selecting Radial switches to measuring perpendicular to the machine\u2019s axis. <br>\r\n"
					+ "Tangential means measuring the axis under a certain angle.\r\n" + "</html>");
			add(iconMeasurementDirection, "3, " + currentYPosition + ", right, default");
			currentYPosition += 2;
			/** Speed sensing surface */
			Label lblSpeedSensingSurface = new Label("Speed Sensing Surface", JLabel.RIGHT, Application.LABEL_FONT, true);
			add(lblSpeedSensingSurface, "1, " + currentYPosition + ", fill, center");
			InformationIcon iconSpeedSensingSurface = new InformationIcon("<html>\r\n" + "[TEXT]\r\n" + "<br><br>\r\n"
					+ "Five options for the speed sensing surface are available: <br>\r\n"
					+ "Involute (typical gear wheel shape),<br>\r\n" + "Slotted (squared teeth on speed wheel),<br>\r\n"
					+ "Pole band (toothed band around machine shaft),<br>\r\n"
					+ "Holes (drilled holes which are typically located axially),<br>\r\n"
					+ "and Blades (e.g., when the sensor is intended to detect turbine blades).\r\n" + "</html>");
			add(iconSpeedSensingSurface, "3, " + currentYPosition);
			currentYPosition += 2;
			/** Speed wheel module */
			Label lblSpeedWheelModule = new Label("Speed Wheel Module", JLabel.RIGHT, Application.LABEL_FONT, true);
			add(lblSpeedWheelModule, "1, " + currentYPosition + ", fill, center");
			InformationIcon iconSpeedWheelModule = new InformationIcon("<html>\r\n" + "[TEXT]\r\n" + "<br><br>\r\n"
					+ "[Range Min 0.0 / Max 100]<br>\r\n" + "[Default 2]\r\n" + "<br><br>\r\n"
					+ "Factor of speed wheel diameter divided by the number of teeth (e.g., a diameter of 200 mm and 100 teeth result in <br>\r\n"
					+ "a module of 2).\r\n" + "</html>");
			add(iconSpeedWheelModule, "3, " + currentYPosition);
			currentYPosition += 2;
		}
		/** Number of pulses per revolution */
		Label lblNumOfPulsesPerRevolution = new Label("No. of Pulses per Revolution", JLabel.RIGHT, Application.LABEL_FONT,
				true);
		add(lblNumOfPulsesPerRevolution, "1, " + currentYPosition + ", fill, center");
		InformationIcon iconNumOfPulsesPerRevolution = new InformationIcon("<html>\r\n" + "[INPUT]\r\n" + "<br><br>\r\n"
				+ "[Range Min 1 / Max 1500]<br>\r\n" + "[Default 60]\r\n" + "<br><br>\r\n"
				+ "Defines how many pulses refer to one revolution of the rotary setup. Required for correct rotational speed calculation.\r\n"
				+ "</html>");
		add(iconNumOfPulsesPerRevolution, "3, " + currentYPosition);
		// Pulses sit on row 14 in the full display and row 4 in the simple one; speed ratio
		// follows two rows lower.
		currentYPosition += 2;
		
		/** Speed Ratio */
		Label lblSpeedRatio = new Label("Speed Ratio", JLabel.RIGHT, Application.LABEL_FONT,
				true);
		add(lblSpeedRatio, "1, " + currentYPosition + ", fill, center");
		InformationIcon iconSpeedRatio = new InformationIcon("<html>\r\n" + "[INPUT]\r\n" + "<br><br>\r\n"
				+ "[Range Min 0,01 / Max 1500]<br>\r\n" + "[Default 1,00]\r\n" + "<br><br>\r\n"
				+ "The speed ratio (often denoted as = \ud835\udc45 or  \ud835\udc46\ud835\udc45) is defined as the ratio of the speed of the input shaft (driving shaft) <br>\r\n"
				+ "to the speed of the output shaft (driven shaft). Mathematically, it is expressed as:<br><br>\r\n" + 
				"Speed Ratio = Speed of Input Shaft / Speed of Output Shaft<br><br>\r\n" + 
				"Alternatively, it can also be represented in terms of gear teeth numbers:<br>\r\n" + 
				"Speed Ratio = Number of Teeth on Output Gear / Number of Teeth on Input Gear\r\n" + 
				"</html>");
		add(iconSpeedRatio, "3, " + currentYPosition);
		currentYPosition += 2;
		/** Sensor Type */
		Label lblSensorType = new Label("Sensor Type", JLabel.RIGHT, Application.LABEL_FONT, true);
		add(lblSensorType, "1, " + currentYPosition + ", fill, center");
		InformationIcon iconSensorType = new InformationIcon("<html>\r\n" + "[INPUT]\r\n" + "<br><br>\r\n"
				+ "The device supports three different sensor input types that activate the corresponding trigger functionality in the\r\n"
				+ "software upon activation:\r\n" + "<ul>\r\n" + "    <li>\r\n"
				+ "        3-wire voltage is used for powered voltage sensors, e.g., Hall-effect sensors or PNP. Selecting it only allows\r\n"
				+ "        for fixed triggering.\r\n" + "    </li>\r\n" + "    <li>\r\n"
				+ "        2-wire voltage is used for self-generating types of probes, e.g., variable reluctance (VR), electromagnetic\r\n"
				+ "        probes (MPU) or passive sensors. <br>The input voltage ranges from 100 mVRMS to 80 VRMS. Selecting this function\r\n"
				+ "        also allows the options adaptive triggering and speed dependent triggering.\r\n" + "    </li>\r\n"
				+ "    <li>\r\n"
				+ "        3 wire voltage sensor with internal pull up to accommodate NPN type sensors. Selecting it only allows for fixed\r\n"
				+ "        triggering.\r\n" + "    </li>\r\n" + "</ul>\r\n" + "</html>");
		add(iconSensorType, "3, " + currentYPosition + ", right, default");
		currentYPosition += 2;
		/** Trigger Edge */
		Label lblTriggerEdge = new Label("Trigger Edge", JLabel.RIGHT, Application.LABEL_FONT, true);
		add(lblTriggerEdge, "1, " + currentYPosition + ", fill, center");
		InformationIcon iconTriggerEdge = new InformationIcon("<html>[INPUT]<br><br>Defines the trigger type as either a rising or falling flank.\u2003</html>");
		add(iconTriggerEdge, "3, " + currentYPosition + ", right, default");
		currentYPosition += 2;
		/** Static Trigger Level */
		Label lblStaticTriggerLevel = new Label("Static Trigger Level [V]", JLabel.RIGHT, Application.LABEL_FONT, true);
		add(lblStaticTriggerLevel, "1," + currentYPosition + ",right, default");
		InformationIcon iconStaticTriggerLevel = new InformationIcon("<html>\r\n"
				+ "[INPUT]\r\n" + "<br><br>\r\n"
				+ "Configures the threshold for voltage signals. A signal that exceeds the trigger level is counted as a pulse. The following can be selected:\r\n"
				+ "<ul>\r\n" + "    <li>\r\n"
				+ "        3-wire voltage: trigger 1V per default, trigger range [0.00,12.00] Volt\r\n" + "    </li>\r\n"
				+ "    <li>\r\n" + "        2-wire voltage: trigger 1V per default, trigger range [-12.00,12.00] Volt. \r\n"
				+ "    </li>\r\n" + "    <li>\r\n"
				+ "        3-wire voltage NPN : trigger 1V per default, trigger range [0.00,12.00] Volt\r\n" + "    </li>\r\n"
				+ "</ul>\r\n" + "</html>");
		add(iconStaticTriggerLevel, "3, " + currentYPosition);
		currentYPosition += 2;
		/** Dynamic Trigger */
		Label lblDynamicTriggering = new Label("Adaptative Trigger", JLabel.RIGHT, Application.LABEL_FONT, true);
		add(lblDynamicTriggering, "1," + currentYPosition + ", right, default");
		InformationIcon iconDynamicTriggering = new InformationIcon(
				"<html>[INPUT]<br><br>{2 wire voltage input only}<br><br>The Adaptive trigger is used to trace the input signal amplitude and automatically increase the trigger level to 67% of the measured peak amplitude .</html>");
		add(iconDynamicTriggering, "3, " + currentYPosition + ", right, default");
		currentYPosition += 2;
		// The speed-dependent heading lands on row 26 and zones 1 to 4 on rows 28, 30, 32 and 34,
		// aligned with the zone spinners; the += 2 step skips separator row 27.
		if (!Application.display_simple) {
			/** Speed-dependent trigger */
			Label lblSpeedDependentTrigger = new Label("Speed Dependent Trigger", JLabel.RIGHT, Application.LABEL_FONT,
					true);
			add(lblSpeedDependentTrigger, "1," + currentYPosition + ",right, default");
			InformationIcon iconSpeedDependentTrigger = new InformationIcon(
					"<html>[Input Frequency]<br><br>[Range Min 0.0 Hz / Max 40.000 Hz]<br>[Default: Zone Dependent]<br><br>[Input Voltage]<br><br>[Range Min 0.0 V / Max 12.0 V]<br>[Default: Zone Dependent]<br><br>{2 wire voltage input only}<br><br>Speed Dependent Trigger configures a voltage threshold for four different frequencies, where any signal that exceeds the threshold is identified as a pulse. For 2-wire input:<br>\uf0a7\t0 Hz (fixed frequency) - Trigger level programmable (0.5 V default)<br>\uf0a7\t25 Hz (programmable) - Trigger level programmable (2 V default).<br>\uf0a7\t75 Hz (programmable) - Trigger level programmable (4 V default).<br>\uf0a7\t150 Hz (programmable) - Trigger level programmable (6 V default).<br>The Speed Dependent Trigger is used to increase the trigger level based on preset  actual speed values.</html>");
			add(iconSpeedDependentTrigger, "3, " + (currentYPosition) + ", right, default");
			currentYPosition += 2;
			/** Frequency and Voltage - Zone 1 */
			Label lblZone1 = new Label("Zone 1", JLabel.RIGHT, Application.LABEL_FONT, true);
			add(lblZone1, "1," + currentYPosition + ",right, default");
			InformationIcon iconZone1 = new InformationIcon("<html>\r\n"
					+ "[Input Frequency]\r\n" + "<br><br>\r\n"
					+ "[Range Min 0.0 Hz / Max 40.000 Hz]\r\n" + "<br>\r\n"
					+ "[Default: Zone Dependent]\r\n" + "<br><br>\r\n" + "[Input Voltage]\r\n" + "<br><br>\r\n"
					+ "[Range Min 0.0 V / Max 12.0 V]\r\n" + "</html>");
			add(iconZone1, "3, " + currentYPosition + ", right, default");
			currentYPosition += 2;
			/** Frequency and Voltage - Zone 2 */
			Label lblZone2 = new Label("Zone 2", JLabel.RIGHT, Application.LABEL_FONT, true);
			add(lblZone2, "1," + currentYPosition + ",right, default");
			InformationIcon iconZone2 = new InformationIcon("<html>\r\n"
					+ "[Input Frequency]\r\n" + "<br><br>\r\n"
					+ "[Range Min 0.0 Hz / Max 40.000 Hz]\r\n" + "<br>\r\n"
					+ "[Default: Zone Dependent]\r\n" + "<br><br>\r\n" + "[Input Voltage]\r\n" + "<br><br>\r\n"
					+ "[Range Min 0.0 V / Max 12.0 V]\r\n" + "</html>");
			add(iconZone2, "3, " + currentYPosition + ", right, default");
			currentYPosition += 2;
			/** Frequency and Voltage - Zone 3 */
			Label lblZone3 = new Label("Zone 3", JLabel.RIGHT, Application.LABEL_FONT, true);
			add(lblZone3, "1," + currentYPosition + ",right, default");
			InformationIcon iconZone3 = new InformationIcon("<html>\r\n"
					+ "[Input Frequency]\r\n" + "<br><br>\r\n"
					+ "[Range Min 0.0 Hz / Max 40.000 Hz]\r\n" + "<br>\r\n"
					+ "[Default: Zone Dependent]\r\n" + "<br><br>\r\n" + "[Input Voltage]\r\n" + "<br><br>\r\n"
					+ "[Range Min 0.0 V / Max 12.0 V]\r\n" + "</html>");
			add(iconZone3, "3, " + currentYPosition + ", right, default");
			currentYPosition += 2;
			/** Frequency and Voltage - Zone 4 */
			Label lblZone4 = new Label("Zone 4", JLabel.RIGHT, Application.LABEL_FONT, true);
			add(lblZone4, "1," + currentYPosition + ",right, default");
			InformationIcon iconZone4 = new InformationIcon("<html>\r\n"
					+ "[Input Frequency]\r\n" + "<br><br>\r\n"
					+ "[Range Min 0.0 Hz / Max 40.000 Hz]\r\n" + "<br>\r\n"
					+ "[Default: Zone Dependent]\r\n" + "<br><br>\r\n" + "[Input Voltage]\r\n" + "<br><br>\r\n"
					+ "[Range Min 0.0 V / Max 12.0 V]\r\n" + "</html>");
			// Zone 4 is on row 34, the last grid row, so no further row step follows.
			add(iconZone4, "3, " + currentYPosition + ", right, default");
		}
	}
}
