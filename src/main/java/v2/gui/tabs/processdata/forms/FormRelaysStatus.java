/*
 * Builds a Swing grid that shows, for up to three channels of two relays each, which alarm
 * functions are coupled to each relay, whether each alarm is raised, and whether the relay contact
 * is open or closed. The constructor lays out row titles, info icons, separators, a legend and one
 * icon-only check box per function and relay. readValues copies state from Registers into those
 * boxes, clean resets them, and report writes them into a jsoup HTML document. A box's enabled
 * flag carries "coupled or not" and its selected flag carries "alarm raised" or "contact closed",
 * so report reads back exactly what readValues set. The number of channels built is fixed at
 * construction by Application.display_simple, while readValues and report walk the counts reported
 * by DeviceManager.device.
 */
package v2.gui.tabs.processdata.forms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.LayoutManager;
import java.util.Objects;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import org.jsoup.nodes.Document;

import v2.Application;
import v2.gui.tabs.InputForm;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;

/**
 * This class is used to inherit the panel form parameters 
 *
 */
public class FormRelaysStatus extends InputForm{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Start address, register counts and gaps published for callers that build this form; the
	 * constructor takes Integer[] for the last two, so these int[] arrays need boxing before they
	 * are passed.
	 */
	public static final int START_ADDRESS = 0x022D;
	public static final int[] N_REGISTERS = new int[] {4};
	public static final int[] REGION_GAP = new int[] {0xC4};
	
	/**
	 * Grid of 15 columns and 30 rows. Column 1 holds the row titles and column 3 the info icons,
	 * and odd columns 5 to 15 hold one relay each (relay r sits in column 5 + 2r, so relay 3 is in
	 * column 11). Even columns 6 to 14 carry the vertical separators. Even rows 6 to 22 hold the
	 * nine alarm rows, rows 1 to 4 the headers, rows 3, 5 and 23 the horizontal separators and
	 * rows 24 to 26 the legend.
	 */
	private final LayoutManager layout = new FormLayout(
			new ColumnSpec[] {
					ColumnSpec.decode("max(93dlu;default)"),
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
					FormSpecs.DEFAULT_ROWSPEC,
					FormSpecs.BUTTON_ROWSPEC,
					FormSpecs.BUTTON_ROWSPEC,}
			
			);
	
	/**
	 * Header labels for up to three channels and six relays; in simple display mode only the first
	 * channel and its two relays are created, and the other slots stay null.
	 */
	private final JLabel[] channels = new JLabel[3];
	private final JLabel[] relays = new JLabel[6];
	
	/**
	 * Five vertical and three horizontal separators, all created in initHeaders.
	 */
	private final JSeparator[] separators = new JSeparator[8];
	
	/**
	 * One box per relay and alarm function, indexed by relay number channel * 2 + relay-in-channel
	 * (0 to 5); voting boxes exist once per channel and are indexed by channel. Only indices built
	 * by the constructor are non-null, so in simple display mode only relays 0 and 1 and voting
	 * channel 0 exist.
	 */
	private final JCheckBox[] valueOverspeedAlarm = new JCheckBox[6];
	private final JCheckBox[] valueUnderspeedAlarm = new JCheckBox[6];
	private final JCheckBox[] valueVotingAlarm = new JCheckBox[3];
	private final JCheckBox[] valueAccelerationAlarm = new JCheckBox[6];
	private final JCheckBox[] valueDiagnosticsAlarm = new JCheckBox[6];
	private final JCheckBox[] valueZerospeedAlarm = new JCheckBox[6];
	private final JCheckBox[] valueOutputStatusAlarm = new JCheckBox[6];
	private final JCheckBox[] valueSpeedDeviationAlarm = new JCheckBox[6];
	private final JCheckBox[] valueReverseRotationAlarm = new JCheckBox[6];
	
	/**
	 * Target pixel width for the scaled open and closed contact images; the height follows each
	 * image's aspect ratio.
	 */
	private final int desiredW = 100;
	
	/**
	 * Class constructor.
	 * 
	 * @param startAddress
	 * @param numberOfRegisters
	 * @param regionGap
	 */
	public FormRelaysStatus(int startAddress, Integer[] numberOfRegisters, Integer[] regionGap) {
		super(startAddress, numberOfRegisters, regionGap);
		
		// Fixed preferred size for the full three-channel grid, applied in simple display mode as
		// well.
		setPreferredSize(new Dimension(1035, 370));
		setBorder(new TitledBorder(null, "Relays Alarm Status", TitledBorder.CENTER, TitledBorder.TOP, null, null));
		setLayout(layout);
		
		// Makes disabled check-box text use the normal foreground colour. This writes the
		// look-and-feel defaults table, so it affects every check box that reads this key
		// afterwards; updateUI re-applies the defaults to this panel.
		UIManager.put("CheckBox.disabledText", UIManager.get("CheckBox.foreground"));
		this.updateUI();
		
		// Headers, info icons, separators and the legend are added first; every add names explicit
		// grid cells, so the order of adds does not decide position.
		initHeaders();
		
		// Row titles go in column 1 at the even rows 6 to 22, one per alarm function, on the same
		// rows the check boxes below use.
		JLabel lblVotingAlarm = new JLabel("Voting Alarm");
		lblVotingAlarm.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblVotingAlarm.setHorizontalAlignment(SwingConstants.RIGHT);
		add(lblVotingAlarm, "1, 6, fill, fill");
		
		JLabel lblDiagnosticsAlarm = new JLabel("Diagnostics Alarm");
		lblDiagnosticsAlarm.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblDiagnosticsAlarm.setHorizontalAlignment(SwingConstants.RIGHT);
		add(lblDiagnosticsAlarm, "1, 8, fill, fill");
		
		JLabel lblOverspeedAlarm = new JLabel("Overspeed Alarm");
		lblOverspeedAlarm.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblOverspeedAlarm.setHorizontalAlignment(SwingConstants.RIGHT);
		add(lblOverspeedAlarm, "1, 10, fill, fill");
		
		JLabel lblUnderspeedAlarm = new JLabel("Underspeed Alarm");
		lblUnderspeedAlarm.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblUnderspeedAlarm.setHorizontalAlignment(SwingConstants.RIGHT);
		add(lblUnderspeedAlarm, "1, 12, fill, fill");
		
		JLabel lblAccelerationAlarm = new JLabel("Acceleration Alarm");
		lblAccelerationAlarm.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblAccelerationAlarm.setHorizontalAlignment(SwingConstants.RIGHT);
		add(lblAccelerationAlarm, "1, 14, fill, fill");
		
		JLabel lblZerospeedAlarm = new JLabel("Zerospeed Alarm");
		lblZerospeedAlarm.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblZerospeedAlarm.setHorizontalAlignment(SwingConstants.RIGHT);
		add(lblZerospeedAlarm, "1, 16, fill, fill");
		
		JLabel lblSpeedDeviationAlarm = new JLabel("Speed Deviation");
		lblSpeedDeviationAlarm.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblSpeedDeviationAlarm.setHorizontalAlignment(SwingConstants.RIGHT);
		add(lblSpeedDeviationAlarm, "1, 18, fill, fill");
		
		JLabel lblReverseRotationAlarm = new JLabel("Reverse Rotation");
		lblReverseRotationAlarm.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblReverseRotationAlarm.setHorizontalAlignment(SwingConstants.RIGHT);
		add(lblReverseRotationAlarm, "1, 20, fill, fill");

		JLabel lblOutputStatusAlarm = new JLabel("Output Status");
		lblOutputStatusAlarm.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblOutputStatusAlarm.setHorizontalAlignment(SwingConstants.RIGHT);
		add(lblOutputStatusAlarm, "1, 22, fill, fill");
		
		
		// Relay columns start at 5 and step by 2, skipping the gap columns where the vertical
		// separators sit.
		int col = 5;
		// One channel in simple display mode, otherwise three, each with two relays; for example
		// channel 2 with i = 1 gives relay 5, placed in column 15.
		for (int channel = 0; channel < (Application.display_simple? 1 : 3); channel++){
			for (int i = 0;i < 2; i++) {
				int relay = (channel * 2) + i;
				
				// Voting has one box per channel, placed under the channel's second (odd) relay;
				// for channel 1 that is relay 3 in column 11.
				if (relay % 2 != 0) {
		
					// Icon states encode the display. Enabled boxes show the unknown icon whether
					// selected or not ("Not Used" in the legend). Disabled boxes show the off icon
					// when unselected and the on icon when selected. readValues drives these
					// states through setEnabled and setSelected.
					valueVotingAlarm[channel] = new JCheckBox();
					valueVotingAlarm[channel].updateUI();
					valueVotingAlarm[channel].setIcon(new ImageIcon(Application.relay_unknown_icon));
					valueVotingAlarm[channel].setSelectedIcon(new ImageIcon(Application.relay_unknown_icon));
					valueVotingAlarm[channel].setDisabledIcon(new ImageIcon(Application.relay_off_icon));
					valueVotingAlarm[channel].setDisabledSelectedIcon(new ImageIcon(Application.relay_on_icon));
					valueVotingAlarm[channel].setFont(new Font("SansSerif", Font.PLAIN, 12));
					valueVotingAlarm[channel].setHorizontalAlignment(SwingConstants.CENTER);
					add(valueVotingAlarm[channel], String.format(col + ", 6, fill, fill"));
				}
				
				// Same icon scheme as the voting box; each function's box goes in the current
				// relay column at that function's row.
				valueDiagnosticsAlarm[relay] = new JCheckBox();
				valueDiagnosticsAlarm[relay].updateUI();
				valueDiagnosticsAlarm[relay].setIcon(new ImageIcon(Application.relay_unknown_icon));
				valueDiagnosticsAlarm[relay].setSelectedIcon(new ImageIcon(Application.relay_unknown_icon));
				valueDiagnosticsAlarm[relay].setDisabledIcon(new ImageIcon(Application.relay_off_icon));
				valueDiagnosticsAlarm[relay].setDisabledSelectedIcon(new ImageIcon(Application.relay_on_icon));
				valueDiagnosticsAlarm[relay].setFont(new Font("SansSerif", Font.PLAIN, 12));
				valueDiagnosticsAlarm[relay].setHorizontalAlignment(SwingConstants.CENTER);
				add(valueDiagnosticsAlarm[relay], String.format(col + ", 8, fill, fill"));
				
				valueOverspeedAlarm[relay] = new JCheckBox();
				valueOverspeedAlarm[relay].updateUI();
				valueOverspeedAlarm[relay].setIcon(new ImageIcon(Application.relay_unknown_icon));
				valueOverspeedAlarm[relay].setSelectedIcon(new ImageIcon(Application.relay_unknown_icon));
				valueOverspeedAlarm[relay].setDisabledIcon(new ImageIcon(Application.relay_off_icon));
				valueOverspeedAlarm[relay].setDisabledSelectedIcon(new ImageIcon(Application.relay_on_icon));
				valueOverspeedAlarm[relay].setFont(new Font("SansSerif", Font.PLAIN, 12));
				valueOverspeedAlarm[relay].setHorizontalAlignment(SwingConstants.CENTER);
				add(valueOverspeedAlarm[relay], String.format(col + ", 10, fill, fill"));
				
				valueUnderspeedAlarm[relay] = new JCheckBox();
				valueUnderspeedAlarm[relay].updateUI();
				valueUnderspeedAlarm[relay].setIcon(new ImageIcon(Application.relay_unknown_icon));
				valueUnderspeedAlarm[relay].setSelectedIcon(new ImageIcon(Application.relay_unknown_icon));
				valueUnderspeedAlarm[relay].setDisabledIcon(new ImageIcon(Application.relay_off_icon));
				valueUnderspeedAlarm[relay].setDisabledSelectedIcon(new ImageIcon(Application.relay_on_icon));
				valueUnderspeedAlarm[relay].setFont(new Font("SansSerif", Font.PLAIN, 12));
				valueUnderspeedAlarm[relay].setHorizontalAlignment(SwingConstants.CENTER);
				add(valueUnderspeedAlarm[relay], String.format(col + ", 12, fill, fill"));
				
				valueAccelerationAlarm[relay] = new JCheckBox();
				valueAccelerationAlarm[relay].updateUI();
				valueAccelerationAlarm[relay].setIcon(new ImageIcon(Application.relay_unknown_icon));
				valueAccelerationAlarm[relay].setSelectedIcon(new ImageIcon(Application.relay_unknown_icon));
				valueAccelerationAlarm[relay].setDisabledIcon(new ImageIcon(Application.relay_off_icon));
				valueAccelerationAlarm[relay].setDisabledSelectedIcon(new ImageIcon(Application.relay_on_icon));
				valueAccelerationAlarm[relay].setFont(new Font("SansSerif", Font.PLAIN, 12));
				valueAccelerationAlarm[relay].setHorizontalAlignment(SwingConstants.CENTER);
				add(valueAccelerationAlarm[relay], String.format(col + ", 14, fill, fill"));
				
				valueZerospeedAlarm[relay] = new JCheckBox();
				valueZerospeedAlarm[relay].updateUI();
				valueZerospeedAlarm[relay].setIcon(new ImageIcon(Application.relay_unknown_icon));
				valueZerospeedAlarm[relay].setSelectedIcon(new ImageIcon(Application.relay_unknown_icon));
				valueZerospeedAlarm[relay].setDisabledIcon(new ImageIcon(Application.relay_off_icon));
				// Zerospeed differs: a disabled, selected box shows the control-function icon
				// instead of the on icon, matching the legend's "Control function active".
				valueZerospeedAlarm[relay].setDisabledSelectedIcon(new ImageIcon(Application.relay_control_function_icon));
				valueZerospeedAlarm[relay].setFont(new Font("SansSerif", Font.PLAIN, 12));
				valueZerospeedAlarm[relay].setHorizontalAlignment(SwingConstants.CENTER);
				add(valueZerospeedAlarm[relay], String.format(col + ", 16, fill, fill"));
				
				// Contact images are scaled to desiredW pixels wide with height h * desiredW / w
				// in integer division, so a 200 x 80 image becomes 100 x 40. They are rebuilt for
				// every relay.
				ImageIcon normallyClosed = new ImageIcon(Application.relay_normally_closed);
				ImageIcon normallyClosedResized = new ImageIcon(normallyClosed.getImage().getScaledInstance(desiredW, normallyClosed.getIconHeight() * desiredW / normallyClosed.getIconWidth(), Image.SCALE_SMOOTH));
				
				ImageIcon normallyOpened = new ImageIcon(Application.relay_normally_open);
				ImageIcon normallyOpenedResized = new ImageIcon(normallyOpened.getImage().getScaledInstance(desiredW, normallyOpened.getIconHeight() * desiredW / normallyOpened.getIconWidth(), Image.SCALE_SMOOTH));
				
				valueSpeedDeviationAlarm[relay] = new JCheckBox();
				valueSpeedDeviationAlarm[relay].updateUI();
				valueSpeedDeviationAlarm[relay].setIcon(new ImageIcon(Application.relay_unknown_icon));
				valueSpeedDeviationAlarm[relay].setSelectedIcon(new ImageIcon(Application.relay_unknown_icon));
				valueSpeedDeviationAlarm[relay].setDisabledIcon(new ImageIcon(Application.relay_off_icon));
				valueSpeedDeviationAlarm[relay].setDisabledSelectedIcon(new ImageIcon(Application.relay_on_icon));
				valueSpeedDeviationAlarm[relay].setFont(new Font("SansSerif", Font.PLAIN, 12));
				valueSpeedDeviationAlarm[relay].setHorizontalAlignment(SwingConstants.CENTER);
				add(valueSpeedDeviationAlarm[relay], String.format(col + ", 18, fill, fill"));
				
				valueReverseRotationAlarm[relay] = new JCheckBox();
				valueReverseRotationAlarm[relay].updateUI();
				valueReverseRotationAlarm[relay].setIcon(new ImageIcon(Application.relay_unknown_icon));
				valueReverseRotationAlarm[relay].setSelectedIcon(new ImageIcon(Application.relay_unknown_icon));
				valueReverseRotationAlarm[relay].setDisabledIcon(new ImageIcon(Application.relay_off_icon));
				valueReverseRotationAlarm[relay].setDisabledSelectedIcon(new ImageIcon(Application.relay_on_icon));
				valueReverseRotationAlarm[relay].setFont(new Font("SansSerif", Font.PLAIN, 12));
				valueReverseRotationAlarm[relay].setHorizontalAlignment(SwingConstants.CENTER);
				add(valueReverseRotationAlarm[relay], String.format(col + ", 20, fill, fill"));
				
				valueOutputStatusAlarm[relay] = new JCheckBox();
				// Output boxes are set disabled here, and no method in this class re-enables them.
				// As a result only the two disabled icons ever show: unselected shows the
				// normally-open image ("Contact Open") and selected shows the normally-closed one
				// ("Contact Closed").
				valueOutputStatusAlarm[relay].setEnabled(false);
				valueOutputStatusAlarm[relay].setIcon(normallyClosedResized);
				valueOutputStatusAlarm[relay].setSelectedIcon(normallyClosedResized);
				valueOutputStatusAlarm[relay].setDisabledIcon(normallyOpenedResized);
				valueOutputStatusAlarm[relay].setDisabledSelectedIcon(normallyClosedResized);
				valueOutputStatusAlarm[relay].setFont(new Font("SansSerif", Font.PLAIN, 12));
				valueOutputStatusAlarm[relay].setHorizontalAlignment(SwingConstants.CENTER);
				add(valueOutputStatusAlarm[relay], String.format(col + ", 22, fill, fill"));
				
				// Move past the gap column to the next relay's column.
				col += 2;
			}
		}
	}

	/**
	 * Copies device register state into the boxes for each channel and relay that
	 * DeviceManager.device reports. For every function, a true getRelayConfig bit disables the box
	 * so it shows off or on by the matching getAlarmStatus bit, and a false bit leaves it enabled
	 * with the unknown icon. The output box then gets the combined result. The device must report
	 * no more channels or relays than the constructor built, because the other array slots are
	 * null.
	 */
	@Override
	public void readValues() {
		for (int channel = 0; channel < DeviceManager.device.getChannels(); channel++) {
			for (int i = 0;i < DeviceManager.device.getRelays(); i++) {
				// The stride is 2 per channel whatever getRelays() returns, matching the
				// constructor's numbering.
				int relay = (channel * 2) + i;
				
				// Config/status bit pairs per function: diagnostics 8/1, overspeed 2/2, underspeed
				// 3/3, acceleration 4/4, speed deviation 15/5, reverse rotation 11/7, zerospeed
				// 10/0 and voting 6/6. The same pairs reappear in the output sums below, so change
				// them together.
				valueDiagnosticsAlarm[relay].setEnabled(!Registers.getRelayConfig(relay, 8));
				valueDiagnosticsAlarm[relay].setSelected(Registers.getAlarmStatus(relay, 1));
				
				valueOverspeedAlarm[relay].setEnabled(!Registers.getRelayConfig(relay, 2));
				valueOverspeedAlarm[relay].setSelected(Registers.getAlarmStatus(relay, 2));
				
				valueUnderspeedAlarm[relay].setEnabled(!Registers.getRelayConfig(relay, 3));
				valueUnderspeedAlarm[relay].setSelected(Registers.getAlarmStatus(relay, 3));
				
				valueAccelerationAlarm[relay].setEnabled(!Registers.getRelayConfig(relay, 4));
				valueAccelerationAlarm[relay].setSelected(Registers.getAlarmStatus(relay, 4));
				
				valueSpeedDeviationAlarm[relay].setEnabled(!Registers.getRelayConfig(relay, 15));
				valueSpeedDeviationAlarm[relay].setSelected(Registers.getAlarmStatus(relay, 5));
				
				valueReverseRotationAlarm[relay].setEnabled(!Registers.getRelayConfig(relay, 11));
				valueReverseRotationAlarm[relay].setSelected(Registers.getAlarmStatus(relay, 7));
				
				valueZerospeedAlarm[relay].setEnabled(!Registers.getRelayConfig(relay, 10));
				valueZerospeedAlarm[relay].setSelected(Registers.getAlarmStatus(relay, 0));
				
				// Becomes true when any alarm on this relay is both raised and coupled. The
				// non-short-circuit & and | evaluate every register read but give the same result
				// as && and ||.
				boolean anyRelayOutput = false;
				
				// Only odd relays own a voting box, so only they fold voting (status 6 with config
				// 6) into the output. Even relays combine just the other seven pairs.
				if (relay % 2 != 0) {
					
					valueVotingAlarm[channel].setEnabled(!Registers.getRelayConfig(relay, 6));
					valueVotingAlarm[channel].setSelected(Registers.getAlarmStatus(relay, 6));
					
					anyRelayOutput = 	(Registers.getAlarmStatus(relay, 0) 	& Registers.getRelayConfig(relay, 	10))		|
										(Registers.getAlarmStatus(relay, 1) 	& Registers.getRelayConfig(relay, 	8))	|
										(Registers.getAlarmStatus(relay, 2) 	& Registers.getRelayConfig(relay, 	2)) 		|
										(Registers.getAlarmStatus(relay, 3) 	& Registers.getRelayConfig(relay, 	3)) 	|
										(Registers.getAlarmStatus(relay, 4) & Registers.getRelayConfig(relay, 	4)) 	|
										(Registers.getAlarmStatus(relay, 5) & Registers.getRelayConfig(relay,15)) |
										(Registers.getAlarmStatus(relay, 6) 		& Registers.getRelayConfig(relay, 	6)) 		|
										(Registers.getAlarmStatus(relay, 7) 	& Registers.getRelayConfig(relay, 	11));
									
				}
				else {
					
					anyRelayOutput = 	(Registers.getAlarmStatus(relay, 0) 	& Registers.getRelayConfig(relay, 	10)) 	|
										(Registers.getAlarmStatus(relay, 1) 	& Registers.getRelayConfig(relay, 	8)) 	|
										(Registers.getAlarmStatus(relay, 2) 	& Registers.getRelayConfig(relay, 	2)) 		|
										(Registers.getAlarmStatus(relay, 3) 	& Registers.getRelayConfig(relay, 	3)) 	|
										(Registers.getAlarmStatus(relay, 4) & Registers.getRelayConfig(relay, 	4)) 	|
										(Registers.getAlarmStatus(relay, 5) & Registers.getRelayConfig(relay,15))  |
										(Registers.getAlarmStatus(relay,7) 	& Registers.getRelayConfig(relay, 	11));
				}
				
				// Output is the coupled alarms, inverted when the relay is configured normally closed
				boolean res = Registers.getRelayConfig(relay, 1) ^ anyRelayOutput;
				// Worked case: overspeed raised (status 2) and coupled (config 2) makes
				// anyRelayOutput true. With config bit 1 false, res is true and the closed contact
				// shows; with bit 1 true, the open contact shows. With no coupled alarm, bit 1
				// true gives closed.
				valueOutputStatusAlarm[relay].setSelected(res);
			}
		}
		
		// Resets relays that exist in the display but not on the device to the "Not Used" look
		// with an open contact. Channels run from getChannels() up to the displayed count, and
		// within each of them only relay positions from getRelays() up to 1 are reset; with
		// getRelays() of 2 the inner loop runs zero times.
		for (int channel = DeviceManager.device.getChannels(); channel < (Application.display_simple? 1 : 3); channel++) {
			
			for (int i = DeviceManager.device.getRelays();i < 2; i++) {
				int relay = (channel * 2) + i;
				
				// Enabling shows the unknown icon whatever the selected flag holds.
				valueDiagnosticsAlarm[relay].setEnabled(true);
				valueDiagnosticsAlarm[relay].setText("");
				
				valueOverspeedAlarm[relay].setEnabled(true);
				valueOverspeedAlarm[relay].setText("");
				
				valueUnderspeedAlarm[relay].setEnabled(true);
				valueUnderspeedAlarm[relay].setText("");
				
				valueAccelerationAlarm[relay].setEnabled(true);
				valueAccelerationAlarm[relay].setText("");
				
				valueZerospeedAlarm[relay].setEnabled(true);
				valueZerospeedAlarm[relay].setText("");
						
				valueSpeedDeviationAlarm[relay].setEnabled(true);
				valueSpeedDeviationAlarm[relay].setText("");
				
				valueReverseRotationAlarm[relay].setEnabled(true);
				valueReverseRotationAlarm[relay].setText("");
				
				// Output boxes stay disabled, so deselecting them shows the open-contact image.
				valueOutputStatusAlarm[relay].setSelected(false);
				valueOutputStatusAlarm[relay].setText("");
				
				if (relay % 2 != 0) {
					
					valueVotingAlarm[channel].setEnabled(true);
					valueVotingAlarm[channel].setText("");
				}
			}
		}
	}
	
	/**
	 * Runs the parent's reset first, then returns every built box to its initial look: enabled
	 * (unknown icon) with empty text, and output boxes deselected (open contact). It walks the
	 * displayed channels and does not read DeviceManager, unlike readValues.
	 */
	@Override
	public void clean() {

		super.clean();
		
		for (int channel = 0; channel < (Application.display_simple? 1 : 3); channel++) {
			
			// Voting has one box per channel, so it is reset outside the relay loop.
			valueVotingAlarm[channel].setEnabled(true);
			valueVotingAlarm[channel].setText("");
			
			for (int relay = 0; relay < 2; relay++) {
				
				// Index channel * 2 + relay is the same numbering the constructor used.
				valueDiagnosticsAlarm[(channel*2) + relay].setEnabled(true);
				valueDiagnosticsAlarm[(channel*2) + relay].setText("");
				
				valueOverspeedAlarm[(channel*2) + relay].setEnabled(true);
				valueOverspeedAlarm[(channel*2) + relay].setText("");
				
				valueUnderspeedAlarm[(channel*2) + relay].setEnabled(true);
				valueUnderspeedAlarm[(channel*2) + relay].setText("");
				
				valueAccelerationAlarm[(channel*2) + relay].setEnabled(true);
				valueAccelerationAlarm[(channel*2) + relay].setText("");
				
				valueZerospeedAlarm[(channel*2) + relay].setEnabled(true);
				valueZerospeedAlarm[(channel*2) + relay].setText("");
				
				valueSpeedDeviationAlarm[(channel*2) + relay].setEnabled(true);
				valueSpeedDeviationAlarm[(channel*2) + relay].setText("");
				
				valueReverseRotationAlarm[(channel*2) + relay].setEnabled(true);
				valueReverseRotationAlarm[(channel*2) + relay].setText("");
				
				// Output boxes are not re-enabled here, so they keep showing a contact image.
				valueOutputStatusAlarm[(channel*2) + relay].setSelected(false);
				valueOutputStatusAlarm[(channel*2) + relay].setText("");
			}
		}
	}

	/**
	 * Adds the parts of the grid that do not depend on device data: channel and relay headers, the
	 * per-row info icons with tooltips, separators and the legend. It is called once from the
	 * constructor, before the check boxes are added.
	 */
	private void initHeaders() {
		
		int relay;
		char relayLetter;
	
		// Same column walk as the constructor: start at 5 and step 2 per relay.
		int initial_col = 5;
		for (int channel = 0; channel < (Application.display_simple? 1 : 3); channel++) {
			// 65 + channel yields 'A', 'B' or 'C', so channel 1 is titled "Channel B".
			channels[channel] = new JLabel(String.format("Channel " + ((char) (65 + channel))));
			channels[channel].setHorizontalAlignment(SwingConstants.CENTER);
			channels[channel].setFont(new Font("SansSerif", Font.BOLD, 14));
			// Each channel header spans three columns (its two relay columns and the gap between
			// them) across rows 1 and 2; channel 0 covers columns 5 to 7.
			add(channels[channel], String.format(initial_col + ", 1, 3, 2, fill, center"));
			for (int i = 0; i < 2; i++) {
				relay = (2 * channel) + i;
				// 97 + channel yields a lowercase letter, so channel 2 with i = 0 is labelled
				// "Relay c1".
				relayLetter = (char) (97 + channel);
				relays[relay] = new JLabel(String.format(String.format("Relay " + relayLetter) + (i + 1)));
				relays[relay].setHorizontalAlignment(SwingConstants.CENTER);
				relays[relay].setFont(new Font("SansSerif", Font.BOLD, 13));
				add(relays[relay], String.format(initial_col + ", 4, fill, center"));
				
				// Stepping 2 per relay keeps the headers over the check-box columns. After a
				// channel the column has moved by 4, which is the next channel header's start (5,
				// 9, 13).
				initial_col += 2;
			}
		} 
		
		// Info icons sit in column 3 on the same rows as their alarm titles, and their tooltip
		// HTML explains the grey, green and red states.
		JLabel iconVotingAlarm = new JLabel();
		iconVotingAlarm.setIcon(new ImageIcon(Application.info_icon));
		iconVotingAlarm.setToolTipText("<html>\r\n" + 
				"[OUTPUT]\r\n<br><br>\r\n" + 
				"When the indicator is grey, the function is not used\r\n<br>\r\n" + 
				"When the indicator is green, the function is active but no limits are exceeded.\r\n<br>\r\n" + 
				"When the limit is red the function is used and one of the limits is exceeded.\r\n" + 
				"</html>");
		add(iconVotingAlarm, "3,6");
		
		JLabel iconDiagnosticsAlarm = new JLabel();
		iconDiagnosticsAlarm.setIcon(new ImageIcon(Application.info_icon));
		iconDiagnosticsAlarm.setToolTipText("<html>\r\n" + 
				"[OUTPUT]\r\n<br><br>\r\n" + 
				"When the indicator is grey, the function is not used\r\n<br>\r\n" + 
				"When the indicator is green, the function is active but no limits are exceeded.\r\n<br>\r\n" + 
				"When the limit is red the function is used and one of the limits is exceeded.\r\n" + 
				"</html>");
		add(iconDiagnosticsAlarm, "3,8");
		
		JLabel iconOverspeedAlarm = new JLabel();
		iconOverspeedAlarm.setIcon(new ImageIcon(Application.info_icon));
		iconOverspeedAlarm.setToolTipText("<html>\r\n" + 
				"[OUTPUT]\r\n<br><br>\r\n" + 
				"When the indicator is grey, the function is not used\r\n<br>\r\n" + 
				"When the indicator is green, the function is active but no limits are exceeded.\r\n<br>\r\n" + 
				"When the limit is red the function is used and one of the limits is exceeded.\r\n" + 
				"</html>");
		add(iconOverspeedAlarm, "3,10");
		
		JLabel iconUnderspeedAlarm = new JLabel();
		iconUnderspeedAlarm.setIcon(new ImageIcon(Application.info_icon));
		iconUnderspeedAlarm.setToolTipText("<html>\r\n" + 
				"[OUTPUT]\r\n<br><br>\r\n" + 
				"When the indicator is grey, the function is not used\r\n<br>\r\n" + 
				"When the indicator is green, the function is active but no limits are exceeded.\r\n<br>\r\n" + 
				"When the limit is red the function is used and one of the limits is exceeded.\r\n" + 
				"</html>");
		add(iconUnderspeedAlarm, "3,12");
		
		JLabel iconAccelerationAlarm = new JLabel();
		iconAccelerationAlarm.setIcon(new ImageIcon(Application.info_icon));
		iconAccelerationAlarm.setToolTipText("<html>\r\n" + 
				"[OUTPUT]\r\n<br><br>\r\n" + 
				"When the indicator is grey, the function is not used\r\n<br>\r\n" + 
				"When the indicator is green, the function is active but no limits are exceeded.\r\n<br>\r\n" + 
				"When the limit is red the function is used and one of the limits is exceeded.\r\n" + 
				"</html>");
		add(iconAccelerationAlarm, "3,14");
		
		JLabel iconZerospeedAlarm = new JLabel();
		iconZerospeedAlarm.setIcon(new ImageIcon(Application.info_icon));
		iconZerospeedAlarm.setToolTipText("<html>\r\n" + 
				"[OUTPUT]\r\n<br><br>\r\n" + 
				"When the indicator is grey, the function is not used\r\n<br>\r\n" + 
				"When the indicator is green, the function is active but no limits are exceeded.\r\n<br>\r\n" + 
				"When the limit is red the function is used and one of the limits is exceeded.\r\n" + 
				"</html>");
		add(iconZerospeedAlarm, "3, 16");
		
		JLabel iconSpeedDeviationAlarm = new JLabel();
		iconSpeedDeviationAlarm.setIcon(new ImageIcon(Application.info_icon));
		iconSpeedDeviationAlarm.setToolTipText("<html>\r\n" + 
				"[OUTPUT]\r\n<br><br>\r\n" + 
				"T20-T30 Only<br>\r\n" + 
				"When the indicator is grey, the function is not used<br>\r\n" + 
				"When the indicator is green, the function is active but no limits are exceeded.<br>\r\n" + 
				"When the indicator is red the function is used and one of the limits is exceeded.\r\n" + 
				"</html>");
		add(iconSpeedDeviationAlarm, "3, 18");
		
		JLabel iconReverseRotationAlarm = new JLabel();
		iconReverseRotationAlarm.setIcon(new ImageIcon(Application.info_icon));
		iconReverseRotationAlarm.setToolTipText("<html>\r\n" + 
				"[OUTPUT]\r\n<br><br>\r\n" + 
				"T20-T30 Only<br>\r\n" + 
				"When the indicator is grey, the function is not used<br>\r\n" + 
				"When the indicator is green, the function is active but no limits are exceeded.<br>\r\n" + 
				"When the indicator is red the function is used and the limits is exceeded.\r\n" + 
				"</html>");
		add(iconReverseRotationAlarm, "3, 20");
		
		JLabel iconOutputStatusAlarm = new JLabel();
		iconOutputStatusAlarm.setIcon(new ImageIcon(Application.info_icon));
		// This tooltip describes the contact as driven by the coupled alarms and an inverted or
		// non-inverted setting, which readValues applies through config bit 1.
		iconOutputStatusAlarm.setToolTipText("<html>\r\n" + 
				"[OUTPUT]\r\n<br><br>\r\n" + 
				"The output status is representing the relay status. The status is based on the alarm status of one or more  coupled functions and the inverse (energised normally closed) or not inverse (de-energised normally open)\r\n" + 
				"</html>");
		add(iconOutputStatusAlarm, "3,22");
		
		// Vertical separators sit in the gap columns. Those in columns 8 and 12 split the channels
		// and run from row 2 through 22 (21 rows). Those in columns 6, 10 and 14 split the two
		// relays within a channel and start at row 4 (19 rows). All are placed at fixed columns
		// whatever the displayed channel count.
		separators[0] = new JSeparator();
		separators[0].setOrientation(SwingConstants.VERTICAL);
		add(separators[0], "8, 2, 1, 21, center, fill");
		
		separators[1] = new JSeparator();
		separators[1].setOrientation(SwingConstants.VERTICAL);
		add(separators[1], "6, 4, 1, 19, center, fill");
		
		separators[2] = new JSeparator();
		separators[2].setOrientation(SwingConstants.VERTICAL);
		add(separators[2], "14, 4, 1, 19, center, fill");
		
		separators[3] = new JSeparator();
		separators[3].setOrientation(SwingConstants.VERTICAL);
		add(separators[3], "10, 4, 1, 19, center, fill");
		
		separators[4] = new JSeparator();
		separators[4].setOrientation(SwingConstants.VERTICAL);
		add(separators[4], "12, 2, 1, 21, center, fill");
		
		// Horizontal separators under the channel headers (row 3) and the relay headers (row 5)
		// span the eleven relay columns 5 to 15; the one at row 23 spans the full width above the
		// legend.
		separators[5] = new JSeparator();
		add(separators[5], "5, 3, 11, 1, fill, center");
		
		separators[6] = new JSeparator();
		add(separators[6], "5, 5, 11, 1, fill, center");
		
		separators[7] = new JSeparator();
		add(separators[7], "1, 23, 15, 1, fill, center");
		
		// Transparent flow panel of sample check boxes. They are enabled and unselected, so each
		// shows the icon given to setIcon, mirroring the states used in the grid.
		JPanel legendPanel = new JPanel();
		legendPanel.setOpaque(false);
		
		JLabel lblLegend = new JLabel("Legend:");
		lblLegend.setHorizontalAlignment(SwingConstants.RIGHT);
		lblLegend.setFont(new Font("SansSerif", Font.BOLD, 11));
		
		JCheckBox notActive = new JCheckBox("Not Active");
		notActive.setFont(new Font("SansSerif", Font.PLAIN, 11));
		notActive.setIcon(new ImageIcon(Application.relay_off_icon));
		legendPanel.add(notActive);
		
		JCheckBox active = new JCheckBox("Active");
		active.setFont(new Font("SansSerif", Font.PLAIN, 11));
		active.setIcon(new ImageIcon(Application.relay_on_icon));
		legendPanel.add(active);
		
		JCheckBox control = new JCheckBox("Control function active");
		control.setFont(new Font("SansSerif", Font.PLAIN, 11));
		control.setIcon(new ImageIcon(Application.relay_control_function_icon));
		legendPanel.add(control);
		
		JCheckBox notUsed = new JCheckBox("Not Used");
		notUsed.setFont(new Font("SansSerif", Font.PLAIN, 11));
		notUsed.setIcon(new ImageIcon(Application.relay_unknown_icon));
		legendPanel.add(notUsed);
		
		// Scaled the same way as in the constructor, so the legend's contact images match the
		// output row.
		ImageIcon normallyClosed = new ImageIcon(Application.relay_normally_closed);
		ImageIcon normallyClosedResized = new ImageIcon(normallyClosed.getImage().getScaledInstance(desiredW, normallyClosed.getIconHeight() * desiredW / normallyClosed.getIconWidth(), Image.SCALE_SMOOTH));
		
		ImageIcon normallyOpened = new ImageIcon(Application.relay_normally_open);
		ImageIcon normallyOpenedResized = new ImageIcon(normallyOpened.getImage().getScaledInstance(desiredW, normallyOpened.getIconHeight() * desiredW / normallyOpened.getIconWidth(), Image.SCALE_SMOOTH));
		
		JCheckBox closed = new JCheckBox("Contact Closed");
		closed.setBorder(new EmptyBorder(0, 5, 0, 5));
		closed.setFont(new Font("SansSerif", Font.PLAIN, 11));
		closed.setIcon(normallyClosedResized);
		legendPanel.add(closed);
		
		JCheckBox opened = new JCheckBox("Contact Open");
		opened.setBorder(new EmptyBorder(0, 5, 0, 5));
		opened.setFont(new Font("SansSerif", Font.PLAIN, 11));
		opened.setIcon(normallyOpenedResized);
		legendPanel.add(opened);
		
		// Legend spans all 15 columns and rows 24 to 26, centred.
		add(legendPanel, "1, 24, 15, 3, center, center");
	}
	
	/**
	 * Writes each device relay's state into the jsoup document by element id and returns the same
	 * document. Ids end with the one-based relay number, so relay 3 fills
	 * "relay-alarm-status-overspeed-4". A disabled box reports "Active" or "Inactive" from its
	 * selected flag, and an enabled box reports "Disabled", matching readValues' rule that enabled
	 * means not coupled. Objects.requireNonNull throws NullPointerException if an expected id is
	 * missing from the document.
	 */
	@Override
	public Document report(Document document) {

		for (int channel = 0; channel < DeviceManager.device.getChannels(); channel++) {
			
			for (int i = 0;i < DeviceManager.device.getRelays(); i++) {
				int relay = (channel * 2) + i;
				
				// Voting is reported once per channel under the odd relay's number; channel 0's
				// voting goes to "relay-alarm-status-voting-relay-2".
				if (relay % 2 != 0) {
					Objects.requireNonNull(document.getElementById("relay-alarm-status-voting-relay-" + (relay+1))).text(!valueVotingAlarm[channel].isEnabled() ? (valueVotingAlarm[channel].isSelected() ? "Active" : "Inactive") : "Disabled");					
				}				
				
				Objects.requireNonNull(document.getElementById("relay-alarm-status-diagnostics-" + (relay+1))).text(!valueDiagnosticsAlarm[relay].isEnabled() ? (valueDiagnosticsAlarm[relay].isSelected() ? "Active" : "Inactive") : "Disabled");					
				Objects.requireNonNull(document.getElementById("relay-alarm-status-overspeed-" + (relay+1))).text(!valueOverspeedAlarm[relay].isEnabled() ? (valueOverspeedAlarm[relay].isSelected() ? "Active" : "Inactive") : "Disabled");					
				Objects.requireNonNull(document.getElementById("relay-alarm-status-underspeed-" + (relay+1))).text(!valueUnderspeedAlarm[relay].isEnabled() ? (valueUnderspeedAlarm[relay].isSelected() ? "Active" : "Inactive") : "Disabled");					
				Objects.requireNonNull(document.getElementById("relay-alarm-status-acceleration-" + (relay+1))).text(!valueAccelerationAlarm[relay].isEnabled() ? (valueAccelerationAlarm[relay].isSelected() ? "Active" : "Inactive") : "Disabled");					
				Objects.requireNonNull(document.getElementById("relay-alarm-status-zerospeed-" + (relay+1))).text(!valueZerospeedAlarm[relay].isEnabled() ? (valueZerospeedAlarm[relay].isSelected() ? "Active" : "Inactive") : "Disabled");					
				Objects.requireNonNull(document.getElementById("relay-alarm-status-speed-deviation-" + (relay+1))).text(!valueSpeedDeviationAlarm[relay].isEnabled() ? (valueSpeedDeviationAlarm[relay].isSelected() ? "Active" : "Inactive") : "Disabled");					
				Objects.requireNonNull(document.getElementById("relay-alarm-status-reverse-rotation-" + (relay+1))).text(!valueReverseRotationAlarm[relay].isEnabled() ? (valueReverseRotationAlarm[relay].isSelected() ? "Active" : "Inactive") : "Disabled");					
				// Output boxes are never enabled in this class, so this reports a contact state:
				// "Closed" when selected, "Open" otherwise.
				Objects.requireNonNull(document.getElementById("relay-alarm-status-output-status-" + (relay+1))).text(!valueOutputStatusAlarm[relay].isEnabled() ? (!valueOutputStatusAlarm[relay].isSelected() ? "Open" : "Closed") : "Disabled");					
			}	
		}
		
		// The document passed in is filled in place and returned, so callers may chain further
		// report calls on it.
		return document;
	}

}
