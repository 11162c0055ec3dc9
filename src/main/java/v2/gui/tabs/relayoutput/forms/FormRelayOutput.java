/*
 * Builds a Swing panel, laid out with JGoodies FormLayout, that edits relay output settings for up
 * to three channels with two relays each, and converts between those controls and device
 * registers. The control for relay n (0 or 1) of channel c sits at index c*2+n of each per-setting
 * array, and only channel A is built when Application.display_simple is set. writeValues packs one
 * channel's controls into register words, readValues loads them back through Registers, allowEdit
 * enables controls by device model, cross connection choice, voting choice and copy box, report
 * fills an HTML document, and clean resets and disables them. The copy boxes, voting combos, speed
 * deviation and reverse rotation boxes and the cross connection combo come from the caller and are
 * shared with it; this form places them and attaches listeners to the voting combos and copy
 * boxes.
 */
package v2.gui.tabs.relayoutput.forms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import v2.Application;
import v2.gui.components.CheckBox;
import v2.gui.components.ComboBox;
import v2.gui.components.Spinner;
import v2.gui.tabs.OutputForm;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;
import v2.services.DeviceService.Type;

/**
 * An OutputForm whose writeValues output is a single region of ten register values per channel,
 * holding both relays' configuration words and one-shot times.
 */
public class FormRelayOutput extends OutputForm {

	private static final long serialVersionUID = 1L;
	/**
	 * Public register layout constants for callers; the single entry 10 in N_REGISTERS matches the
	 * length of the one row that writeValues returns.
	 */
	public static final int START_ADDRESS = 5500;
	public static final int[] N_REGISTERS = { 10 };
	public static final int[] REGION_GAP = { 90 };
	/**
	 * 21 columns and 34 rows. Column 1 holds row labels, column 3 info icons, and each channel
	 * block starts at column 5, 11 or 17: its first relay spans the block's first three columns
	 * and its second relay takes the fifth. Even rows hold content and odd rows are gaps used for
	 * separators.
	 */
	private final FormLayout layout = new FormLayout(
			new ColumnSpec[] {
					ColumnSpec.decode("max(118dlu;default)"),
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					FormSpecs.DEFAULT_COLSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					ColumnSpec.decode("max(67dlu;min):grow"),
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					FormSpecs.DEFAULT_COLSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					ColumnSpec.decode("max(67dlu;min):grow"),
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					ColumnSpec.decode("max(67dlu;min):grow"),
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					FormSpecs.DEFAULT_COLSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					ColumnSpec.decode("max(67dlu;min):grow"),
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					ColumnSpec.decode("max(67dlu;min):grow"),
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					FormSpecs.DEFAULT_COLSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					ColumnSpec.decode("max(67dlu;min):grow"), }, new RowSpec[] {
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
							FormSpecs.BUTTON_ROWSPEC,
							FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
							FormSpecs.BUTTON_ROWSPEC, });

	/**
	 * Supplied by the caller; entry i-1 is the copy box of channel i, so entry 0 belongs to
	 * channel B and entry 1 to channel C. Channel A has none.
	 */
	private final CheckBox[] copyChannel;
	/**
	 * Six slots for three channels times two relays. In simple display only slots 0 and 1 are
	 * created, so slots 2 to 5 stay null and every loop must stop at the built channel count.
	 */
	private final CheckBox[] checkLatching = new CheckBox[6];
	private final CheckBox[] checkInverted = new CheckBox[6];
	/**
	 * Each spinner allows 0 to 1000000 in steps of 1, starting at 1000; writeValues rounds its
	 * value to an int before splitting it into two 16-bit words.
	 */
	private final Spinner[] spinnerOneShotTime = new Spinner[6];
	/**
	 * One combo per channel, indexed by channel, that sets what drives that channel's second
	 * relay: index 0 is the direct function, index 1 is voting. writeValues and allowEdit both
	 * test for these two indices.
	 */
	private final ArrayList<ComboBox> comboVotingFunction;
	private final CheckBox[] checkOverspeed = new CheckBox[6];
	private final CheckBox[] checkUnderspeed = new CheckBox[6];
	private final CheckBox[] checkAcceleration = new CheckBox[6];
	private final CheckBox[] checkZerospeed = new CheckBox[6];
	/**
	 * Created by the caller and only placed here; indexed like the local arrays, so it needs an
	 * entry for every relay slot of every built channel.
	 */
	private final CheckBox[] checkSpeedDeviation;
	private final CheckBox[] checkReverseRotation;
	private final CheckBox[] checkDiagnostics = new CheckBox[6];

	/**
	 * Shared with the caller; when its selected index is 1, allowEdit disables the speed deviation
	 * and reverse rotation boxes and readValues shows them unchecked.
	 */
	private final ComboBox comboBoxInputCrossConnection;

	/**
	 * Wires the shared controls into fields, adds the static headers, then creates and places each
	 * built channel's relay controls and hooks up the voting combos and copy boxes.
	 */
	public FormRelayOutput(ComboBox comboBoxInputCrossConnection, CheckBox[] copyChannel, ArrayList<ComboBox> comboVotingFunction, CheckBox[] checkSpeedDeviation, CheckBox[] checkReverseRotation, int startAddress, Integer[] numberOfRegisters, Integer[] regionGap) {
		super(startAddress, numberOfRegisters, regionGap);
		this.comboBoxInputCrossConnection = comboBoxInputCrossConnection;
		this.copyChannel = copyChannel;
		this.comboVotingFunction = comboVotingFunction;
		this.checkSpeedDeviation = checkSpeedDeviation;
		this.checkReverseRotation = checkReverseRotation;
		// Must come before any add call: Container.add hands the string constraint to the layout
		// manager at that moment, so components added earlier would never be registered with this
		// FormLayout.
		setLayout(layout);
		setBorder(new TitledBorder(null, "Relay Outputs", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));

		// Labels and separators come first; the relay controls below go into the free cells of the
		// same grid.
		initHeaders();

		// One pass per channel: three passes in full display, one in simple display. column
		// advances by 6, giving 5, 11 and 17 for channels A, B and C.
		for (int i = 0, column = 5; i < (!Application.display_simple ? 3 : 1); i++, column += 6) {

			for (int j = 0; j < 2; j++) {

				// The first relay spans three columns and one row; the second takes one column.
				String s = (j % 2 == 0) ? "3,1," : "1,1,";
				// For channel B (column 11), relay 0 goes at column 11 spanning 11 to 13, and
				// relay 1 at 11 + 2 + 2 = 15.
				int k = (j % 2 == 0) ? column + (j * 2) : column + (j * 2) + 2;

				// Latching
				this.checkLatching[(i * 2) + j] = new CheckBox("", 0, Application.VALUE_FONT);
				// For channel A relay 0 this yields "5, 8,3,1, fill, fill": column 5, row 8, three
				// columns wide, one row high. Later rows follow the header layout: 10 inverted, 12
				// one-shot, 18 to 24 single-channel alarms, 28 and 30 multi-channel alarms, 34
				// diagnostics.
				this.add(checkLatching[(i * 2) + j], String.format(k + ", 8," + s + " fill, fill"));

				// Inverted
				this.checkInverted[(i * 2) + j] = new CheckBox("", 0, Application.VALUE_FONT);
				this.add(checkInverted[(i * 2) + j], String.format(k + ", 10," + s + " fill, fill"));

				// One Shot Time
				this.spinnerOneShotTime[(i * 2) + j] = new Spinner(new SpinnerNumberModel(1000, 0, 1000000, 1), "#######.#");
				// The string is the spinner's display pattern, passed to the Spinner component.
				this.add(spinnerOneShotTime[(i * 2) + j], String.format(k + ", 12," + s + " fill, fill"));

				// Overspeed
				this.checkOverspeed[(i * 2) + j] = new CheckBox("", 0, Application.VALUE_FONT);
				this.add(checkOverspeed[(i * 2) + j], String.format(k + ", 18," + s + " fill, fill"));

				// Underspeed
				this.checkUnderspeed[(i * 2) + j] = new CheckBox("", 0, Application.VALUE_FONT);
				this.add(checkUnderspeed[(i * 2) + j], String.format(k + ", 20," + s + " fill, fill"));

				// Acceleration
				this.checkAcceleration[(i * 2) + j] = new CheckBox("", 0, Application.VALUE_FONT);
				this.add(checkAcceleration[(i * 2) + j], String.format(k + ", 22," + s + " fill, fill"));

				// Zero Speed
				this.checkZerospeed[(i * 2) + j] = new CheckBox("", 0, Application.VALUE_FONT);
				this.add(checkZerospeed[(i * 2) + j], String.format(k + ", 24," + s + " fill, fill"));

				// Speed Deviation
				this.add(checkSpeedDeviation[(i * 2) + j], String.format(k + ", 28," + s + " fill, fill"));

				// Reverse Rotation
				this.add(checkReverseRotation[(i * 2) + j], String.format(k + ", 30," + s + " fill, fill"));

				// Diagnostics
				this.checkDiagnostics[(i * 2) + j] = new CheckBox("", 0, Application.VALUE_FONT);
				this.add(checkDiagnostics[(i * 2) + j], String.format(k + ", 34," + s + " fill, fill"));

				// Function coupling / voting selection for the second relay of the channel
				if (j > 0) {
					// Only the second relay of each channel gets a function coupling listener. It
					// is built with that relay's slot (i*2)+1, its function checkboxes and the
					// shared cross connection combo.
					FunctionCouplingItemListener fcil = new FunctionCouplingItemListener(((i * 2) + 1), checkOverspeed[(i * 2) + j], checkUnderspeed[(i * 2) + j], checkAcceleration[(i * 2) + j], checkZerospeed[(i * 2) + j], checkSpeedDeviation[(i * 2) + j], checkReverseRotation[(i * 2) + j], checkDiagnostics[(i * 2) + j], comboBoxInputCrossConnection);
					ComboBox c = comboVotingFunction.get(i);
					// Labels are built from char codes: for channel i = 0 this gives "Function 2A"
					// and "Voting X", for i = 1 "Function 2B" and "Voting Y", and for i = 2
					// "Function 2C" and "Voting Z". Replacing the model puts index 0 on the
					// function choice.
					c.setModel(new DefaultComboBoxModel<String>(new String[] { "Function " + (j + 1) + (char) (65 + i), "Voting " + (char) (88 + i) }));
					// The cast on the next line assumes the combo's renderer is a JLabel and
					// throws ClassCastException otherwise.
					c.setFont(new Font("SansSerif", Font.PLAIN, 12));
					((JLabel) c.getRenderer()).setHorizontalAlignment(SwingConstants.CENTER);
					// Starts disabled; allowEdit enables it only for devices newer than Type.T11.
					c.setEnabled(false);
					// Added after setModel, so the model swap does not reach this listener.
					c.addItemListener(fcil);
					this.add(c, String.format(k + ", 16," + s + " fill, fill"));
				}

			}

			// Channels B and C get a copy box; channel A is the copy source and gets none.
			if (i > 0) {
				// Each copy box gets a listener holding only its own channel's controls, as pairs
				// of the two relays at slots i*2 and i*2+1, plus that channel's voting combo and
				// the cross connection combo.
				copyChannel[i - 1].addActionListener(new DisableChannelActionListener(comboVotingFunction.get(i), comboBoxInputCrossConnection, new CheckBox[] { checkLatching[(i * 2)], checkLatching[(i * 2) + 1] }, new CheckBox[] { checkInverted[(i * 2)], checkInverted[(i * 2) + 1] }, new Spinner[] { spinnerOneShotTime[(i * 2)], spinnerOneShotTime[(i * 2) + 1] }, new CheckBox[] { checkOverspeed[(i * 2)], checkOverspeed[(i * 2) + 1] }, new CheckBox[] { checkUnderspeed[(i * 2)], checkUnderspeed[(i * 2) + 1] }, new CheckBox[] { checkAcceleration[(i * 2)], checkAcceleration[(i * 2) + 1] }, new CheckBox[] { checkZerospeed[(i * 2)], checkZerospeed[(i * 2) + 1] }, new CheckBox[] { checkSpeedDeviation[(i * 2)], checkSpeedDeviation[(i * 2) + 1] }, new CheckBox[] { checkReverseRotation[(i * 2)], checkReverseRotation[(i * 2) + 1] }, new CheckBox[] { checkDiagnostics[(i * 2)], checkDiagnostics[(i * 2) + 1] }));
				// Row 4 under the channel header, spanning the block's five columns, e.g. columns
				// 11 to 15 for channel B.
				this.add(copyChannel[i - 1], String.format(column + ", 4, 5, 1, fill, fill"));
			}
		}
	}

	/**
	 * Returns one row of ten register values for the given channel: relay 0 configuration word, 0,
	 * relay 1 configuration word, three zeros, then the low and high words of each relay's
	 * one-shot time. channel must be a built channel index.
	 */
	@Override
	public int[][] writeValues(int channel) {

		int[] relayRegister = new int[2];
		int[] oneShotTimeL = new int[2];
		int[] oneShotTimeH = new int[2];

		// When channel B or C has its copy box selected, the values of channel A are written in
		// its place, so the device receives channel A's settings for that channel.
		if ((channel > 0) && copyChannel[channel - 1].isSelected()) {
			channel = 0;
		}

		for (int i = 0; i < 2; i++) {
			// Slot of the i-th relay of the selected channel, e.g. channel 2 relay 1 is slot 5.
			int relay = (channel * 2) + i;

			// Builds the configuration word bit by bit, using the same bit positions readValues
			// reads: 0 latching, 1 inverted, 2 overspeed, 3 underspeed, 4 acceleration, 6 voting,
			// 8 diagnostics, 10 zero speed, 11 reverse rotation, 15 speed deviation. The voting
			// bit comes from the channel's combo, so both relays of a channel carry the same
			// value. Example: latching, overspeed and diagnostics checked gives 0x0001 | 0x0004 |
			// 0x0100 = 0x0105 = 261.
			relayRegister[i]
					= (checkLatching[relay].isSelected()								// Latching
							? 0x0001 : 0x0000)
					| (checkInverted[relay].isSelected()								// Inverted
							? 0x0002 : 0x0000)
					| (comboVotingFunction.get(channel).getSelectedIndex() == 1			// Voting Function
							? 0x0040 : 0x0000)
					| (checkOverspeed[relay].isSelected() 								// Overspeed
							? 0x0004 : 0x0000)
					| (checkUnderspeed[relay].isSelected() 								// Underspeed
							? 0x0008 : 0x0000)
					| (checkAcceleration[relay].isSelected() 							// Acceleration
							? 0x0010 : 0x0000)
					| (checkZerospeed[relay].isSelected() 								// Zero Speed
							? 0x0400 : 0x0000)
					| (checkSpeedDeviation[relay].isSelected()							// Speed Deviation
							? 0x8000 : 0x0000)
					| (checkReverseRotation[relay].isSelected() 						// Reverse Rotation
							? 0x0800 : 0x0000)
					| (checkDiagnostics[relay].isSelected() 							// Diagnostics
							? 0x0100 : 0x0000);

			// Converts through the value's text, so both integer and decimal spinner values work;
			// 1000.6 rounds to 1001.
			int oneShotTime = Math.round(Float.parseFloat(spinnerOneShotTime[relay].getValue().toString()));
			// Splits into two 16-bit words: 100000 is 0x186A0, giving a low word of 0x86A0 = 34464
			// and a high word of 1. Since the spinner's minimum is 0 the shift brings in no sign
			// bits, and its maximum 1000000 gives a high word of at most 15.
			oneShotTimeL[i] = oneShotTime & 0x0000FFFF;
			oneShotTimeH[i] = oneShotTime >> 16;
		}

		// A single region matching N_REGISTERS; the positions between the two configuration words
		// and the one-shot times are written as zero.
		return new int[][]
		{
				{
						relayRegister[0],
						0,
						relayRegister[1],
						0,
						0,
						0,
						oneShotTimeL[0],
						oneShotTimeH[0],
						oneShotTimeL[1],
						oneShotTimeH[1],
				}
		};
	}

	/**
	 * Sets each control's enabled state from state combined with the device model, the cross
	 * connection combo, the channel's voting combo and, for channels B and C, the copy box. It
	 * then disables controls beyond the device's channel and relay counts. It reads the other
	 * controls' current values, so it has to run again after they change for the result to match
	 * them.
	 */
	@Override
	public void allowEdit(boolean state) {
		// Bounds come from the connected device; they must not exceed the built channels (one in
		// simple display) or two relays, or the arrays below are indexed out of range or hit null
		// slots.
		for (int i = 0; i < DeviceManager.device.getChannels(); i++) {

			// Channel A has no copy box, so its controls depend only on state, device type and the
			// combos.
			if (i == 0) {
				for (int j = 0; j < DeviceManager.device.getRelays(); j++) {
					int k = (i * 2) + j;

					checkLatching[k].setEnabled(state);
					checkInverted[k].setEnabled(state);
					spinnerOneShotTime[k].setEnabled(state);

					// Even slots are each channel's first relay, which always takes direct
					// functions.
					if (k % 2 == 0) {
						checkOverspeed[k].setEnabled(state);
						checkUnderspeed[k].setEnabled(state);
						// On channel A's first relay, acceleration and zero speed open from
						// devices newer than T10, while speed deviation and reverse rotation need
						// devices newer than T11 and a cross connection index other than 1.
						checkAcceleration[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T10));
						checkZerospeed[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T10));
						checkSpeedDeviation[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & comboBoxInputCrossConnection.getSelectedIndex() != 1);
						checkReverseRotation[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & comboBoxInputCrossConnection.getSelectedIndex() != 1);
						checkDiagnostics[k].setEnabled(state);
					} else {
						// Odd slots are the second relay; its voting combo opens only on devices
						// newer than T11, and its function boxes only while that combo is on index
						// 0, the function choice.
						comboVotingFunction.get(i).setEnabled(state & DeviceManager.device.greaterThan(Type.T11));
						checkOverspeed[k].setEnabled(state & comboVotingFunction.get(i).getSelectedIndex() == 0);
						checkUnderspeed[k].setEnabled(state & comboVotingFunction.get(i).getSelectedIndex() == 0);
						checkAcceleration[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & comboVotingFunction.get(i).getSelectedIndex() == 0);
						checkZerospeed[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & comboVotingFunction.get(i).getSelectedIndex() == 0);
						checkSpeedDeviation[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & comboBoxInputCrossConnection.getSelectedIndex() != 1 & comboVotingFunction.get(i).getSelectedIndex() == 0);
						checkReverseRotation[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & comboBoxInputCrossConnection.getSelectedIndex() != 1 & comboVotingFunction.get(i).getSelectedIndex() == 0);
						checkDiagnostics[k].setEnabled(state & comboVotingFunction.get(i).getSelectedIndex() == 0);
					}
				}

			} else {
				// Copy boxes follow state directly; all of the channel's controls below also
				// require the copy box to be clear, so a copied channel stays locked to channel
				// A's values.
				copyChannel[i - 1].setEnabled(state);
				for (int j = 0; j < DeviceManager.device.getRelays(); j++) {
					int k = (i * 2) + j;

					checkLatching[k].setEnabled(state & !copyChannel[i - 1].isSelected());
					checkInverted[k].setEnabled(state & !copyChannel[i - 1].isSelected());
					spinnerOneShotTime[k].setEnabled(state & !copyChannel[i - 1].isSelected());

					if (k % 2 == 0) {
						checkOverspeed[k].setEnabled(state & !copyChannel[i - 1].isSelected());
						checkUnderspeed[k].setEnabled(state & !copyChannel[i - 1].isSelected());
						// Unlike channel A's first relay, the first relay of channels B and C
						// opens acceleration and zero speed only on devices newer than T11.
						checkAcceleration[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & !copyChannel[i - 1].isSelected());
						checkZerospeed[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & !copyChannel[i - 1].isSelected());
						checkSpeedDeviation[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & comboBoxInputCrossConnection.getSelectedIndex() != 1 & !copyChannel[i - 1].isSelected());
						checkReverseRotation[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & comboBoxInputCrossConnection.getSelectedIndex() != 1 & !copyChannel[i - 1].isSelected());
						checkDiagnostics[k].setEnabled(state & !copyChannel[i - 1].isSelected());
					} else {
						// The voting combo of a copied channel is disabled along with its
						// checkboxes.
						comboVotingFunction.get(i).setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & !copyChannel[i - 1].isSelected());
						checkOverspeed[k].setEnabled(state & comboVotingFunction.get(i).getSelectedIndex() == 0 & !copyChannel[i - 1].isSelected());
						checkUnderspeed[k].setEnabled(state & comboVotingFunction.get(i).getSelectedIndex() == 0 & !copyChannel[i - 1].isSelected());
						checkAcceleration[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & comboVotingFunction.get(i).getSelectedIndex() == 0 & !copyChannel[i - 1].isSelected());
						checkZerospeed[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & comboVotingFunction.get(i).getSelectedIndex() == 0 & !copyChannel[i - 1].isSelected());
						checkSpeedDeviation[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & comboBoxInputCrossConnection.getSelectedIndex() != 1 & comboVotingFunction.get(i).getSelectedIndex() == 0 & !copyChannel[i - 1].isSelected());
						checkReverseRotation[k].setEnabled(state & DeviceManager.device.greaterThan(Type.T11) & comboBoxInputCrossConnection.getSelectedIndex() != 1 & comboVotingFunction.get(i).getSelectedIndex() == 0 & !copyChannel[i - 1].isSelected());
						checkDiagnostics[k].setEnabled(state & comboVotingFunction.get(i).getSelectedIndex() == 0 & !copyChannel[i - 1].isSelected());
					}
				}
			}
		}

		// Covers channel indices from the device's channel count up to the built count. If the
		// device reports at least as many channels as are built, this loop does not run.
		for (int i = DeviceManager.device.getChannels(); i < (!Application.display_simple ? 3 : 1); i++) {
			if (i > 0) {
				// These channels have copy boxes, so they are disabled whatever state is.
				copyChannel[i - 1].setEnabled(false);
			}

			// Within those channels, only slots from the device's relay count up to 2 are disabled
			// here.
			for (int j = DeviceManager.device.getRelays(); j < 2; j++) {
				int k = (i * 2) + j;

				if ((k == 1) && (DeviceManager.device.equals(Type.T11))) {
					comboVotingFunction.get(i).setEnabled(false);
				}

				// Disables every control of the slot regardless of state.
				checkLatching[k].setEnabled(false);
				checkInverted[k].setEnabled(false);
				spinnerOneShotTime[k].setEnabled(false);
				checkOverspeed[k].setEnabled(false);
				checkUnderspeed[k].setEnabled(false);
				checkAcceleration[k].setEnabled(false);
				checkZerospeed[k].setEnabled(false);
				checkSpeedDeviation[k].setEnabled(false);
				checkReverseRotation[k].setEnabled(false);
				checkDiagnostics[k].setEnabled(false);
			}
		}
	}

	/**
	 * Loads each device channel's relay settings from Registers into the controls, reading one
	 * configuration bit per checkbox with the same bit positions writeValues sets.
	 */
	@Override
	public void readValues() {
		for (int i = 0; i < DeviceManager.device.getChannels(); i++) {
			for (int j = 0; j < DeviceManager.device.getRelays(); j++) {
				int k = (i * 2) + j;

				// Voting is stored per second relay (odd slot) and applied to the channel's combo.
				if (k % 2 != 0) {
					// Bit 6 set selects index 1 (voting), clear selects index 0 (function). The
					// combo is set before this relay's checkboxes, so any reaction of its item
					// listener happens before the selections below are loaded.
					comboVotingFunction.get(i).setSelectedIndex(Registers.getRelayConfig(k, 6) ? 1 : 0);
				}

				boolean latching = Registers.getRelayConfig(k, 0);
				checkLatching[k].setSelected(latching);
				boolean inverted = Registers.getRelayConfig(k, 1);
				checkInverted[k].setSelected(inverted);
				// Loaded straight from Registers; writeValues later reads this value back through
				// its text form.
				spinnerOneShotTime[k].setValue(Registers.getOneShotTime(k));
				checkDiagnostics[k].setSelected(Registers.getRelayConfig(k, 8));
				checkOverspeed[k].setSelected(Registers.getRelayConfig(k, 2));
				checkUnderspeed[k].setSelected(Registers.getRelayConfig(k, 3));
				checkAcceleration[k].setSelected(Registers.getRelayConfig(k, 4));
				boolean zerospeed = Registers.getRelayConfig(k, 10);
				checkZerospeed[k].setSelected(zerospeed);
				// A set bit shows as checked only on devices newer than T11 with cross connection
				// index other than 1. Otherwise the box reads unchecked, so a later writeValues
				// sends 0 for that bit.
				checkSpeedDeviation[k].setSelected(DeviceManager.device.greaterThan(Type.T11) & Registers.getRelayConfig(k, 15) & comboBoxInputCrossConnection.getSelectedIndex() != 1);
				checkReverseRotation[k].setSelected(DeviceManager.device.greaterThan(Type.T11) & Registers.getRelayConfig(k, 11) & comboBoxInputCrossConnection.getSelectedIndex() != 1);
			}
		}
	}

	/**
	 * Writes each device channel's settings as text into elements of the given HTML template,
	 * found by id, and returns the same document. A missing id makes Objects.requireNonNull throw
	 * NullPointerException.
	 */
	@Override
	public Document report(Document document) {

		for (int i = 0; i < DeviceManager.device.getChannels(); i++) {

			if (i > 0) {
				// Ids are numbered from 1 by channel, so channel B's copy box fills
				// "relay-output-copy-channel-2" and channel C's fills "...-3".
				Element e = Objects.requireNonNull(document.getElementById("relay-output-copy-channel-" + (i + 1)));
				e.text(copyChannel[i - 1].isSelected() ? "Yes" : "No");
			}

			for (int j = 0; j < DeviceManager.device.getRelays(); j++) {
				// k is the 1-based relay number across channels: channel B relay 1 (i = 1, j = 1)
				// gives 2 + 1 + 1 = 4, so its latching text goes into "relay-output-latching-4".
				// The arrays themselves are still indexed with (i * 2) + j.
				int k = (i * 2) + j + 1;

				Element e = Objects.requireNonNull(document.getElementById("relay-output-latching-" + k));
				e.text(checkLatching[(i * 2) + j].isSelected() ? "Yes" : "No");

				e = Objects.requireNonNull(document.getElementById("relay-output-inverted-" + k));
				e.text(checkInverted[(i * 2) + j].isSelected() ? "Yes" : "No");

				e = Objects.requireNonNull(document.getElementById("relay-output-one-shot-time-" + k));
				e.text(spinnerOneShotTime[(i * 2) + j].getValue().toString());

				// Even k is each channel's second relay, the one driven by the voting combo, so
				// only ids 2, 4 and 6 get a voting entry.
				if (k % 2 == 0) {
					e = Objects.requireNonNull(document.getElementById("relay-output-voting-" + k));
					// Writes the combo's label, e.g. "Function 2A" or "Voting X"; a combo with no
					// selection throws NullPointerException at toString.
					e.text(Objects.requireNonNull(comboVotingFunction.get(i).getSelectedItem().toString()));
				}

				e = Objects.requireNonNull(document.getElementById("relay-output-overspeed-" + k));
				e.text(checkOverspeed[(i * 2) + j].isSelected() ? "Yes" : "No");

				e = Objects.requireNonNull(document.getElementById("relay-output-underspeed-" + k));
				e.text(checkUnderspeed[(i * 2) + j].isSelected() ? "Yes" : "No");

				e = Objects.requireNonNull(document.getElementById("relay-output-acceleration-" + k));
				e.text(checkAcceleration[(i * 2) + j].isSelected() ? "Yes" : "No");

				e = Objects.requireNonNull(document.getElementById("relay-output-zerospeed-" + k));
				e.text(checkZerospeed[(i * 2) + j].isSelected() ? "Yes" : "No");

				e = Objects.requireNonNull(document.getElementById("relay-output-speed-deviation-" + k));
				e.text(checkSpeedDeviation[(i * 2) + j].isSelected() ? "Yes" : "No");

				e = Objects.requireNonNull(document.getElementById("relay-output-reverse-rotation-" + k));
				e.text(checkReverseRotation[(i * 2) + j].isSelected() ? "Yes" : "No");

				e = Objects.requireNonNull(document.getElementById("relay-output-diagnostics-" + k));
				e.text(checkDiagnostics[(i * 2) + j].isSelected() ? "Yes" : "No");
			}
		}

		// The document is changed in place; the return value is the same object passed in.
		return document;
	}

	/**
	 * Returns the form to its initial state for every built channel: voting combos on the function
	 * choice, all checkboxes cleared, spinners at 1000, and all of these disabled until allowEdit
	 * runs again.
	 */
	@Override
	public void clean() {
		// Lets the superclass reset its own state before the relay controls are cleared.
		super.clean();

		// Uses the built channel count, not the device's, so it reaches every created slot without
		// touching null ones.
		for (int i = 0; i < (!Application.display_simple ? 3 : 1); i++) {
			// Index 0 is the function choice; a selection change here notifies the combo's item
			// listener.
			this.comboVotingFunction.get(i).setSelectedIndex(0);

			for (int j = 0; j < 2; j++) {

				// Latching
				this.checkLatching[(i * 2) + j].setSelected(false);
				// Controls are left disabled; allowEdit decides what becomes editable again.
				this.checkLatching[(i * 2) + j].setEnabled(false);

				// Inverted
				this.checkInverted[(i * 2) + j].setSelected(false);
				this.checkInverted[(i * 2) + j].setEnabled(false);

				// One Shot Time
				this.spinnerOneShotTime[(i * 2) + j].setValue(1000);
				// The spinner was just reset to 1000, the same initial value its model gets in the
				// constructor.
				this.spinnerOneShotTime[(i * 2) + j].setEnabled(false);

				// Overspeed
				this.checkOverspeed[(i * 2) + j].setSelected(false);
				this.checkOverspeed[(i * 2) + j].setEnabled(false);

				// Underspeed
				this.checkUnderspeed[(i * 2) + j].setSelected(false);
				this.checkUnderspeed[(i * 2) + j].setEnabled(false);

				// Acceleration
				this.checkAcceleration[(i * 2) + j].setSelected(false);
				this.checkAcceleration[(i * 2) + j].setEnabled(false);

				// Zero Speed
				this.checkZerospeed[(i * 2) + j].setSelected(false);
				this.checkZerospeed[(i * 2) + j].setEnabled(false);

				// Speed Deviation
				this.checkSpeedDeviation[(i * 2) + j].setSelected(false);
				// The speed deviation and reverse rotation boxes belong to the caller, so clearing
				// them here also clears them wherever else they are shown.
				this.checkSpeedDeviation[(i * 2) + j].setEnabled(false);

				// Reverse Rotation
				this.checkReverseRotation[(i * 2) + j].setSelected(false);
				this.checkReverseRotation[(i * 2) + j].setEnabled(false);

				// Diagnostics
				this.checkDiagnostics[(i * 2) + j].setSelected(false);
				this.checkDiagnostics[(i * 2) + j].setEnabled(false);

			}
		}
	}

	/**
	 * Adds the channel and relay headers, row labels with info icons, and separators that outline
	 * the grid. The three channel headers are created whatever the display mode, because the loop
	 * is bounded by the layout's fixed column count.
	 */
	public void initHeaders() {

		int i = 0, column = 5;
		// The layout has 21 columns, so column takes the values 5, 11 and 17 and the loop runs
		// exactly three times.
		while (column < layout.getColumnCount()) {

			// 65 + i gives 'A', 'B' or 'C'.
			JLabel jlChannel = new JLabel("Channel-" + (char) (65 + i));
			jlChannel.setHorizontalAlignment(SwingConstants.CENTER);
			jlChannel.setFont(new Font("SansSerif", Font.BOLD, 14));
			// Spans the block's five columns and rows 1 to 2.
			this.add(jlChannel, String.format(column + ", 1, 5, 2, fill, center"));

			for (int j = 0; j < 2; j++) {
				String s = (j % 2 == 0) ? "3,1," : "1,1,";
				int k = (j % 2 == 0) ? column + (j * 2) : column + (j * 2) + 2;

				// 97 + i gives 'a', 'b' or 'c', so channel B's relays read "Relay b1" and "Relay
				// b2".
				JLabel jlRelay = new JLabel("Relay " + ((char) (97 + i)) + "" + (j + 1));
				jlRelay.setHorizontalAlignment(SwingConstants.CENTER);
				jlRelay.setFont(new Font("SansSerif", Font.BOLD, 14));
				this.add(jlRelay, String.format(k + ", 6," + s + " fill, center"));
				// Only the first relay gets a fixed function label in row 16; the second relay's
				// cell in that row holds the voting combo added by the constructor.
				if (j == 0) {
					JLabel jlFunction = new JLabel("Function " + (j + 1) + (char) (65 + i));
					jlFunction.setHorizontalAlignment(SwingConstants.CENTER);
					jlFunction.setFont(new Font("SansSerif", Font.BOLD, 13));
					this.add(jlFunction, String.format(k + ", 16," + s + " fill, center"));
				}
			}

			JSeparator js = new JSeparator();
			js.setOrientation(SwingConstants.VERTICAL);
			// The block's left edge is drawn only for channels B and C; channel A's left side
			// borders the info icon column.
			if (column != 5) {
				// column - 1 is the gap column before the block, e.g. 10 for channel B and 16 for
				// channel C; this separator spans rows 1 to 12.
				this.add(js, (column - 1) + ", 1, 1, 12, center, fill");
			}
			js = new JSeparator();
			js.setOrientation(SwingConstants.VERTICAL);
			// column + 3 is the gap column between the two relays, e.g. 8 for channel A, here
			// spanning rows 5 to 12.
			this.add(js, (column + 3) + ", 5, 1, 8, center, fill");

			js = new JSeparator();
			js.setOrientation(SwingConstants.VERTICAL);
			if (column != 5) {
				// The remaining pairs repeat the left edge and the relay divider for the
				// single-channel alarm rows 15 to 24, the multi-channel rows 27 to 30 and the
				// diagnostics rows 33 to 34.
				this.add(js, (column - 1) + ", 15, 1, 10, center, fill");
			}
			js = new JSeparator();
			js.setOrientation(SwingConstants.VERTICAL);
			this.add(js, (column + 3) + ", 15, 1, 10, center, fill");

			js = new JSeparator();
			js.setOrientation(SwingConstants.VERTICAL);
			if (column != 5) {
				this.add(js, (column - 1) + ", 27, 1, 4, center, fill");
			}
			js = new JSeparator();
			js.setOrientation(SwingConstants.VERTICAL);
			this.add(js, (column + 3) + ", 27, 1, 4, center, fill");

			js = new JSeparator();
			js.setOrientation(SwingConstants.VERTICAL);
			if (column != 5) {
				this.add(js, (column - 1) + ", 33, 1, 2, center, fill");
			}
			js = new JSeparator();
			js.setOrientation(SwingConstants.VERTICAL);
			this.add(js, (column + 3) + ", 33, 1, 2, center, fill");

			column += 6;
			i++;
		}

		// Row captions go in column 1, right-aligned, and each one's info icon sits in column 3 of
		// the same row.
		JLabel jlCopyChannel = new JLabel("Copy channel A");
		jlCopyChannel.setHorizontalAlignment(SwingConstants.RIGHT);
		jlCopyChannel.setFont(new Font("SansSerif", Font.BOLD, 13));
		// Row 4 is the row where the constructor places the copy boxes of channels B and C.
		this.add(jlCopyChannel, String.format("1, 4, fill, center"));
		JLabel jliCopyChannel = new JLabel();
		jliCopyChannel.setIcon(new ImageIcon(Application.info_icon));
		jliCopyChannel.setToolTipText("<html>[INPUT]<br><br>Allows to copy the parameters from channel A into Channel B and/or Channel C, after copying the parameters can be modified.</html>");
		this.add(jliCopyChannel, "3, 4, center, center");

		JLabel jlOutput = new JLabel("Output");
		jlOutput.setHorizontalAlignment(SwingConstants.LEFT);
		jlOutput.setFont(new Font("SansSerif", Font.BOLD, 14));
		this.add(jlOutput, String.format("1, 6, fill, center"));
		JLabel jlLatching = new JLabel("Latching");
		jlLatching.setHorizontalAlignment(SwingConstants.RIGHT);
		jlLatching.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(jlLatching, String.format("1, 8, fill, center"));
		JLabel jliLatching = new JLabel();
		jliLatching.setIcon(new ImageIcon(Application.info_icon));
		jliLatching.setToolTipText("<html>[INPUT]<br><br>Upon activation of an alarm the selected relay will switch to the NOT OK state and remain in this state, even when the alarm has ceased. <br>The relay will return to its normal state after a reset. To reset the relay, use the “Test and Reset” function on the PROCESS DATA Tab.</html>");
		this.add(jliLatching, "3, 8, center, center");
		JLabel jlInverted = new JLabel("Inverted");
		jlInverted.setHorizontalAlignment(SwingConstants.RIGHT);
		jlInverted.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(jlInverted, String.format("1, 10, fill, center"));
		JLabel jliInverted = new JLabel();
		jliInverted.setIcon(new ImageIcon(Application.info_icon));
		jliInverted.setToolTipText("<html>[INPUT]<br><br>Determines the energized/de-energized state of the relay.<br>\tEnabled: Energized - normally closed\t<br>\tDisabled: De Energized - normally open</html>");
		this.add(jliInverted, "3, 10, center, center");
		JLabel jlOneShotTime = new JLabel("One Shot time [ms]");
		jlOneShotTime.setHorizontalAlignment(SwingConstants.RIGHT);
		jlOneShotTime.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(jlOneShotTime, String.format("1, 12, fill, center"));
		JLabel jliOneShotTime = new JLabel();
		jliOneShotTime.setIcon(new ImageIcon(Application.info_icon));
		jliOneShotTime.setToolTipText("<html>[INPUT]<br><br>Inoperable when Latching is activated. It determines how long the relay is held after switching and it is released back to <br>operational, given that a new alarm event does not occur as that will reset the timer. This could be seen as a timed latch.</html>");
		this.add(jliOneShotTime, "3, 12, center, center");
		JLabel jlSingleChannelAlarm = new JLabel("Single Channel Alarm");
		jlSingleChannelAlarm.setHorizontalAlignment(SwingConstants.CENTER);
		jlSingleChannelAlarm.setFont(new Font("SansSerif", Font.BOLD, 14));
		// Section headers span all columns, from column 1 to the layout's column count.
		this.add(jlSingleChannelAlarm, String.format("1, 14, " + layout.getColumnCount() + ",1, fill, center"));
		JLabel jlFunctionCoupling = new JLabel("Function coupling");
		jlFunctionCoupling.setFont(new Font("SansSerif", Font.BOLD, 14));
		this.add(jlFunctionCoupling, String.format("1, 16, left, fill"));

		JLabel jliFunctionCouplingA = new JLabel();
		jliFunctionCouplingA.setIcon(new ImageIcon(Application.info_icon));
		jliFunctionCouplingA.setToolTipText("<html>" + "\r\n" + "[INPUT]" + "\r\n" + "<br><br>" + "\r\n" + "When selecting Voting X the programmed setting under the TAB voting <br>" + "\r\n" + "are connect to the relay’s, it is then no longer possible not connect direct functions to the relay." + "\r\n" + "</html>");
		// Columns 7, 13 and 19 are the third column of each channel block, within the span of its
		// first relay.
		this.add(jliFunctionCouplingA, String.format("7, 16, left, fill"));
		JLabel jliFunctionCouplingB = new JLabel();
		jliFunctionCouplingB.setIcon(new ImageIcon(Application.info_icon));
		jliFunctionCouplingB.setToolTipText("<html>" + "\r\n" + "[INPUT]" + "\r\n" + "<br><br>" + "\r\n" + "When selecting Voting Y the programmed setting under the TAB voting <br>" + "\r\n" + "are connect to the relay’s, it is then no longer possible not connect direct functions to the relay." + "\r\n" + "</html>");
		this.add(jliFunctionCouplingB, String.format("13, 16, left, fill"));
		JLabel jliFunctionCouplingC = new JLabel();
		jliFunctionCouplingC.setIcon(new ImageIcon(Application.info_icon));
		jliFunctionCouplingC.setToolTipText("<html>" + "\r\n" + "[INPUT]" + "\r\n" + "<br><br>" + "\r\n" + "When selecting Voting Z the programmed setting under the TAB voting <br>" + "\r\n" + "are connect to the relay’s, it is then no longer possible not connect direct functions to the relay." + "\r\n" + "</html>");
		this.add(jliFunctionCouplingC, String.format("19, 16, left, fill"));

		JLabel jlOverspeed = new JLabel("Overspeed (O-SP)");
		jlOverspeed.setHorizontalAlignment(SwingConstants.RIGHT);
		jlOverspeed.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(jlOverspeed, String.format("1, 18, fill, center"));
		JLabel jliOverspeed = new JLabel();
		jliOverspeed.setIcon(new ImageIcon(Application.info_icon));
		jliOverspeed.setToolTipText("<html>" + "\r\n" + "[INPUT]" + "\r\n" + "<br><br>" + "\r\n" + "Coupling the function  as set under the TAB single channel alarms<br>" + "\r\n" + "Relay a1 can be coupled to Single Channel alarm Function 1A O-SP<br>" + "\r\n" + "Relay a2 can be coupled to Single Channel alarm Function 2A O-SP<br>" + "\r\n" + "Relay b1 can be coupled to Single Channel alarm Function 1B O-SP<br>" + "\r\n" + "Relay b2 can be coupled to Single Channel alarm Function 2B O-SP<br>" + "\r\n" + "Relay c1 can be coupled to Single Channel alarm Function 1C O-SP<br>" + "\r\n" + "Relay c2 can be coupled to Single Channel alarm Function 2C O-SP" + "\r\n" + "</html>");
		this.add(jliOverspeed, "3, 18, center, center");
		JLabel jlUnderspeed = new JLabel("Underspeed (U-SP)");
		jlUnderspeed.setHorizontalAlignment(SwingConstants.RIGHT);
		jlUnderspeed.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(jlUnderspeed, String.format("1, 20, fill, center"));
		JLabel jliUnderspeed = new JLabel();
		jliUnderspeed.setIcon(new ImageIcon(Application.info_icon));
		jliUnderspeed.setToolTipText("<html>" + "\r\n" + "[INPUT]" + "\r\n" + "<br><br>" + "\r\n" + "Coupling the function  as set under the TAB single channel alarms<br>" + "\r\n" + "Relay a1 can be coupled to Single Channel alarm Function 1A U-SP<br>" + "\r\n" + "Relay a2 can be coupled to Single Channel alarm Function 2A U-SP<br>" + "\r\n" + "Relay b1 can be coupled to Single Channel alarm Function 1B U-SP<br>" + "\r\n" + "Relay b2 can be coupled to Single Channel alarm Function 2B U-SP<br>" + "\r\n" + "Relay c1 can be coupled to Single Channel alarm Function 1C U-SP<br>" + "\r\n" + "Relay c2 can be coupled to Single Channel alarm Function 2C U-SP" + "\r\n" + "</html>");
		this.add(jliUnderspeed, "3, 20, center, center");
		JLabel jlAcceleration = new JLabel("Acceleration (ACC)");
		jlAcceleration.setHorizontalAlignment(SwingConstants.RIGHT);
		jlAcceleration.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(jlAcceleration, String.format("1, 22, fill, center"));
		JLabel jliAcceleration = new JLabel();
		jliAcceleration.setIcon(new ImageIcon(Application.info_icon));
		jliAcceleration.setToolTipText("<html>" + "\r\n" + "[INPUT]" + "\r\n" + "<br><br>" + "\r\n" + "Coupling the function  as set under the TAB single channel alarms<br>" + "\r\n" + "Relay a1 can be coupled to Single Channel alarm Function A ACC<br>" + "\r\n" + "Relay a2 can be coupled to Single Channel alarm Function A ACC<br>" + "\r\n" + "Relay b1 can be coupled to Single Channel alarm Function B ACC<br>" + "\r\n" + "Relay b2 can be coupled to Single Channel alarm Function B AAC<br>" + "\r\n" + "Relay c1 can be coupled to Single Channel alarm Function C ACC<br>" + "\r\n" + "Relay c2 can be coupled to Single Channel alarm Function C ACC" + "\r\n" + "</html>");
		this.add(jliAcceleration, "3, 22, center, center");
		JLabel jlZerospeed = new JLabel("Zerospeed (Z-SP)");
		jlZerospeed.setHorizontalAlignment(SwingConstants.RIGHT);
		jlZerospeed.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(jlZerospeed, String.format("1, 24, fill, center"));
		JLabel jliZeroSpeed = new JLabel();
		jliZeroSpeed.setIcon(new ImageIcon(Application.info_icon));
		jliZeroSpeed.setToolTipText("<html>" + "\r\n" + "[INPUT]" + "\r\n" + "<br><br>" + "\r\n" + "Coupling the function  as set under the TAB single channel alarms<br>" + "\r\n" + "Relay a1 can be coupled to Single Channel alarm Function A Z-SP<br>" + "\r\n" + "Relay a2 can be coupled to Single Channel alarm Function A Z-SP<br>" + "\r\n" + "Relay b1 can be coupled to Single Channel alarm Function B Z-SP<br>" + "\r\n" + "Relay b2 can be coupled to Single Channel alarm Function B Z-SP<br>" + "\r\n" + "Relay c1 can be coupled to Single Channel alarm Function C Z-SP<br>" + "\r\n" + "Relay c2 can be coupled to Single Channel alarm Function C ACC" + "\r\n" + "</html>");
		this.add(jliZeroSpeed, "3, 24, center, center");

		JLabel jlMultiChannelAlarm = new JLabel("Multi Channel Alarm");
		jlMultiChannelAlarm.setHorizontalAlignment(SwingConstants.CENTER);
		jlMultiChannelAlarm.setFont(new Font("SansSerif", Font.BOLD, 14));
		this.add(jlMultiChannelAlarm, String.format("1, 26, " + layout.getColumnCount() + ",1, fill, center"));
		JLabel jlSpeedDeviation = new JLabel("Speed Deviation (SDEV)");
		jlSpeedDeviation.setHorizontalAlignment(SwingConstants.RIGHT);
		jlSpeedDeviation.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(jlSpeedDeviation, String.format("1, 28, fill, center"));
		JLabel jliSpeedDeviation = new JLabel();
		jliSpeedDeviation.setIcon(new ImageIcon(Application.info_icon));
		jliSpeedDeviation.setToolTipText("<html>" + "\r\n" + "[INPUT]" + "\r\n" + "<br><br>" + "\r\n" + "Coupling the function  as set under the TAB multichannel setup<br>" + "\r\n" + "Relay a1 can be coupled to Single Channel alarm Function A S-DEV<br>" + "\r\n" + "Relay a2 can be coupled to Single Channel alarm Function A S-DEV<br>" + "\r\n" + "Relay b1 can be coupled to Single Channel alarm Function B S-DEV<br>" + "\r\n" + "Relay b2 can be coupled to Single Channel alarm Function B S-DEV<br>" + "\r\n" + "Relay c1 can be coupled to Single Channel alarm Function C S-DEV" + "\r\n" + "</html>");
		this.add(jliSpeedDeviation, "3, 28, center, center");
		JLabel jlReverseRotation = new JLabel("Reverse Rotation (REVR)");
		jlReverseRotation.setHorizontalAlignment(SwingConstants.RIGHT);
		jlReverseRotation.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(jlReverseRotation, String.format("1, 30, fill, center"));
		JLabel jliReverseRotation = new JLabel();
		jliReverseRotation.setIcon(new ImageIcon(Application.info_icon));
		jliReverseRotation.setToolTipText("<html>" + "\r\n" + "[INPUT]" + "\r\n" + "<br><br>" + "\r\n" + "Coupling the function  as set under the TAB multichannel setup<br>" + "\r\n" + "Relay a1 can be coupled to Single Channel alarm Function A REVR<br>" + "\r\n" + "Relay a2 can be coupled to Single Channel alarm Function A REVR<br>" + "\r\n" + "Relay b1 can be coupled to Single Channel alarm Function B REVR<br>" + "\r\n" + "Relay b2 can be coupled to Single Channel alarm Function B REVR<br>" + "\r\n" + "Relay c1 can be coupled to Single Channel alarm Function C REVR" + "\r\n" + "</html>");
		this.add(jliReverseRotation, "3, 30, center, center");

		JLabel jlDiagnosticsAlarm = new JLabel("Diagnostics Alarms");
		jlDiagnosticsAlarm.setHorizontalAlignment(SwingConstants.CENTER);
		jlDiagnosticsAlarm.setFont(new Font("SansSerif", Font.BOLD, 14));
		this.add(jlDiagnosticsAlarm, String.format("1, 32, " + layout.getColumnCount() + ",1, fill, center"));
		JLabel jlDiagnostics = new JLabel("Diagnostics (DIAG)");
		jlDiagnostics.setHorizontalAlignment(SwingConstants.RIGHT);
		jlDiagnostics.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(jlDiagnostics, String.format("1, 34, fill, center"));
		JLabel jliDiagnostics = new JLabel();
		jliDiagnostics.setIcon(new ImageIcon(Application.info_icon));
		jliDiagnostics.setToolTipText("<html>" + "\r\n" + "[INPUT]" + "\r\n" + "<br><br>" + "\r\n" + "Coupling the function  as set under the TAB diagnostics<br>" + "\r\n" + "Relay a1 can be coupled to Single Channel alarm Function A DIAG<br>" + "\r\n" + "Relay a2 can be coupled to Single Channel alarm Function A DIAG<br>" + "\r\n" + "Relay b1 can be coupled to Single Channel alarm Function B DIAG<br>" + "\r\n" + "Relay b2 can be coupled to Single Channel alarm Function B DIAG<br>" + "\r\n" + "Relay c1 can be coupled to Single Channel alarm Function C DIAG" + "\r\n" + "</html>");
		this.add(jliDiagnostics, "3, 34, center, center");

		// Horizontal rules sit on the odd gap rows and span all 21 columns, separating the header,
		// copy, relay, setting and alarm sections.
		JSeparator js = new JSeparator();
		this.add(js, "1, 3, 21, 1, fill, center");
		js = new JSeparator();
		this.add(js, "1, 5, 21, 1, fill, center");
		js = new JSeparator();
		this.add(js, "1, 7, 21, 1, fill, center");
		js = new JSeparator();
		this.add(js, "1, 13, 21, 1, fill, center");
		js = new JSeparator();
		this.add(js, "1, 15, 21, 1, fill, center");
		js = new JSeparator();
		this.add(js, "1, 17, 21, 1, fill, center");
		js = new JSeparator();
		this.add(js, "1, 25, 21, 1, fill, center");
		js = new JSeparator();
		this.add(js, "1, 27, 21, 1, fill, center");
		js = new JSeparator();
		this.add(js, "1, 31, 21, 1, fill, center");
		js = new JSeparator();
		this.add(js, "1, 33, 21, 1, fill, center");

	}
}
