/*
 * Builds and drives a Swing form that sets up three voting functions, X, Y and Z, each combining
 * up to nine alarm sources with an AND or OR choice. The constructor lays out one five-column
 * block of combo boxes and checkboxes per voting. It wires each block to a VotingOutput preview
 * and to listeners, and keeps the option combos in a shared list so updateModels can swap their
 * choices for the current device type. readValues decodes device registers into these controls,
 * writeValues encodes them back into a 33-value register row, and report copies the selections
 * into an HTML document by element id. allowEdit, readValues and report visit only as many votings
 * as DeviceManager.device reports channels, while the constructor, writeValues and clean always
 * handle all three.
 */
package v2.gui.tabs.voting.forms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jsoup.nodes.Document;

import v2.Application;
import v2.gui.tabs.OutputForm;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;
import v2.services.DeviceService.Type;

/**
 * Every per-voting control list and array is indexed 0, 1, 2 for votings X, Y and Z. copyVoting is
 * indexed one lower because voting X has no copy checkbox. When a copy checkbox is selected,
 * writeValues and functionSerializer read voting X's controls in place of that voting's own.
 */
public class FormVotingStructure extends OutputForm
{
	private static final long serialVersionUID = 1L;
	public static final int START_ADDRESS = 0x1B58;
	/**
	 * Thirty-three registers, the length of the single row writeValues returns: six voting words,
	 * twenty-one function words and six trailing zeros.
	 */
	public static final int[] N_REGISTERS = {33};
	public static final int[] REGION_GAP = {67};
	
	/**
	 * Row titles in display order. initHeaders picks entry (line - 7) / 2 for title rows 8 to 24,
	 * and each VotingOutput receives this same array.
	 */
	private String[] labels = new String[]{"O-SP1", "O-SP2", "U-SP1", "U-SP2", "ACC", "Z-SP", "SDEV", "REVR", "DIAG"};
	
	/**
	 * Tooltip text for the info icon beside each row title, kept in the same order as labels so
	 * one index serves both.
	 */
	private String[] iconText = new String[] {
			"<html>[INPUT]<br><br>The function is derived from the Single Channel Alarm TAB Overspeed Limit [RPM] (O-SP) Function 1" +
			"(T 20: A,B, T30: A,B,C)</html>",
			"<html>[INPUT]<br><br>The function is derived from the Single Channel Alarm TAB Overspeed Limit [RPM] (O-SP) Function 2" +
			"(T 20: A,B, T30: A,B,C)</html>",
			"<html>[INPUT]<br><br>The function is derived from the Single Channel Alarm TAB Under speed Limit [RPM] (U-SP) Function 1" +
			"(T 20: A,B, T30: A,B,C)</html>",
			"<html>[INPUT]<br><br>The function is derived from the Single Channel Alarm TAB Under speed Limit [RPM] (U-SP) Function 2" +
			"(T 20: A,B, T30: A,B,C)</html>",
			"<html>[INPUT]<br><br>The function is derived from the Single Channel Alarm TAB Acceleration Limit [RPM/s] (ACC)</html>",
			"<html>[INPUT]<br><br>The function is derived from the Single Channel Alarm TAB Zero [s] (Z-SP)</html>",
			"<html>[INPUT]<br><br>The function is derived from the Multi Channel Alarm TAB  Speed Deviation (SDEV) alarm</html>",
			"<html>[INPUT]<br><br>The function is derived from the Multi Channel Alarm TAB  Speed Deviation (SDEV) Reverse alarm</html>",
			"<html>[INPUT]<br><br>The function is derived from the Diagnostics Tab Based on the selected Diagnostic error functions.<br>" +
			"The Diagnostic alarm, is in itself, already an OR function of the selected diagnostic alarms</html>",
	};
	
	/**
	 * Tooltip text for the info icon next to each voting's AND/OR combo, one per voting.
	 * initHeaders selects it with (column - 4) / 6, which gives 0, 1 and 2 for columns 4, 10 and
	 * 16.
	 */
	private final String[] iconFunction = new String[] {
			"<html>[INPUT]<br><br>Setting the option to OR will create an OR function for the selected alarms in the voting X table. <br>" +
			"As a result, only one of the  selected alarms must be active before the output status of the voting X function will change from no alarm to active alarm.<br><br>" +
			"Setting the option AND  will create an AND function for the selected alarms in the voting X table. <br>As a result, " +
			"all selected alarms must be active before the out put status of the voting X function will change from no alarm to active alarm.</html>",
			"<html>[INPUT]<br><br>Setting the option to OR will create an OR function for the selected alarms in the voting Y table. <br>" +
			"As a result, only one of the  selected alarms must be active before the output status of the voting Y function will change from no alarm to active alarm.<br><br>" +
			"Setting the option AND  will create an AND function for the selected alarms in the voting Y table.<br>As a result, " +
			"all selected alarms must be active before the out put status of the voting Y function will change from no alarm to active alarm.</html>",
			"<html>[INPUT]<br><br>Setting the option to OR will create an OR function for the selected alarms in the voting Z table. <br>" +
			"As a result, only one of the  selected alarms must be active before the output status of the voting Z function will change from no alarm to active alarm.<br><br>" +
			"Setting the option AND  will create an AND function for the selected alarms in the voting Z table. <br>As a result, " +
			"all selected alarms must be active before the out put status of the voting Z function will change from no alarm to active alarm.</html>",
	};
	
	/**
	 * Twenty-one columns and thirty-one rows. Column 1 holds row titles and column 3 their info
	 * icons. Votings X, Y and Z each occupy five columns starting at 5, 11 and 17, with the option
	 * combo spanning the first three and the function combo in the fifth. Even rows 2 to 24 hold
	 * headings, copy checkboxes and the nine alarm rows, and rows 27, 29 and 31 hold the preview
	 * labels.
	 */
	private final FormLayout layout = new FormLayout(
			new ColumnSpec[] {
					ColumnSpec.decode("max(52dlu;min)"),
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					FormSpecs.DEFAULT_COLSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					ColumnSpec.decode("max(69dlu;min)"),
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					FormSpecs.DEFAULT_COLSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					ColumnSpec.decode("max(69dlu;min)"),
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					ColumnSpec.decode("max(69dlu;min)"),
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					FormSpecs.DEFAULT_COLSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					ColumnSpec.decode("max(69dlu;min)"),
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					ColumnSpec.decode("max(69dlu;min)"),
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					FormSpecs.DEFAULT_COLSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					ColumnSpec.decode("max(69dlu;min)")
			},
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
					FormSpecs.BUTTON_ROWSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
					FormSpecs.BUTTON_ROWSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
					FormSpecs.BUTTON_ROWSPEC
			});
	
	/**
	 * Copy checkboxes for voting Y (index 0) and voting Z (index 1). They start disabled and only
	 * allowEdit enables them.
	 */
	private final JCheckBox[] copyVoting = new JCheckBox[2];
	/**
	 * One AND/OR combo per voting. Index 1 (OR) maps to bit 0 of the voting word in readValues and
	 * writeValues.
	 */
	private final ArrayList<JComboBox<String>> comboAndOr = new ArrayList<>();
	/**
	 * Each combo-based alarm row has a function list holding the 1oo2/2oo2 combos and a voting
	 * list holding the Not used/A+B/A+B+C option combos, one combo per voting in X, Y, Z order.
	 */
	private final ArrayList<JComboBox<String>> function1OSP = new ArrayList<>();
	private final ArrayList<JComboBox<String>> voting1OSP = new ArrayList<>();
	private final ArrayList<JComboBox<String>> function2OSP = new ArrayList<>();
	private final ArrayList<JComboBox<String>> voting2OSP = new ArrayList<>();
	private final ArrayList<JComboBox<String>> function1USP = new ArrayList<>();
	private final ArrayList<JComboBox<String>> voting1USP = new ArrayList<>();
	private final ArrayList<JComboBox<String>> function2USP = new ArrayList<>();
	private final ArrayList<JComboBox<String>> voting2USP = new ArrayList<>();
	private final ArrayList<JComboBox<String>> functionACC = new ArrayList<>();
	private final ArrayList<JComboBox<String>> votingACC = new ArrayList<>();
	private final ArrayList<JComboBox<String>> functionZSP = new ArrayList<>();
	private final ArrayList<JComboBox<String>> votingZSP = new ArrayList<>();
	/**
	 * SDEV and REVR rows use one checkbox per voting instead of an option/function combo pair,
	 * mapped to bits 23 and 24 of the voting word.
	 */
	private final JCheckBox[] functionSDEV = new JCheckBox[3];
	private final JCheckBox[] functionREVR = new JCheckBox[3];
	private final ArrayList<JComboBox<String>> functionDIAG = new ArrayList<>();
	private final ArrayList<JComboBox<String>> votingDIAG = new ArrayList<>();
	/**
	 * One VotingOutput per voting, built over that voting's controls. readValues shows its
	 * toString text in the matching outputLabel.
	 */
	private final ArrayList<VotingOutput> output = new ArrayList<>(3);
	/**
	 * Preview labels on rows 27, 29 and 31. report cuts a fixed number of characters from their
	 * text, so the format of that text matters there.
	 */
	private final JLabel[] outputLabel = new JLabel[3];
	
	/**
	 * All option combos, seven per voting and twenty-one in total, collected so updateModels can
	 * rebuild their choice lists together.
	 */
	private final ArrayList<JComboBox<String>> dependencies = new ArrayList<>();
	
	/**
	 * Headers go in first. The first loop then creates every voting's controls block by block, and
	 * the second loop builds the VotingOutput previews and attaches listeners. The second loop
	 * must follow the first because it reads the lists the first one fills. Every control starts
	 * disabled until allowEdit is called.
	 */
	public FormVotingStructure(int startAddress, Integer[] numberOfRegisters, Integer[] regionGap)
	{
		super(startAddress, numberOfRegisters, regionGap);
		setBorder(new TitledBorder(null, "Voting functions", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));
		setLayout(layout);
		
		initHeaders();
		
		JLabel labelVoting, label;
		JComboBox<String> combo;
		
		// column is the first layout column of the current voting block (5, 11, 17). line is the
		// preview row (27, 29, 31) used by the second loop.
		int column = 5;
		int line = 27;
		
		for(int voting = 0; voting < 3; voting++)
		{
			// Only Y and Z get a copy checkbox, on row 6 spanning their block, stored at voting -
			// 1.
			if(voting != 0)
			{
				copyVoting[voting - 1] = new JCheckBox("Y/N");
				copyVoting[voting - 1].setHorizontalAlignment(SwingConstants.CENTER);
				copyVoting[voting - 1].setEnabled(false);
				add(copyVoting[voting - 1], String.format("" + column + ", 6, 5, 1, fill, fill"));
			}
			
			// 'X' + voting yields X, Y and Z for votings 0, 1 and 2.
			labelVoting = new JLabel("Voting " + (char)('X' + voting));
			labelVoting.setHorizontalAlignment(SwingConstants.CENTER);
			labelVoting.setFont(new Font("SansSerif", Font.BOLD, 14));
			add(labelVoting, String.format("" + column + ", 2, 5, 1, fill, fill"));
			
			label = new JLabel("Function");
			label.setHorizontalAlignment(SwingConstants.CENTER);
			label.setFont(new Font("SansSerif", Font.BOLD, 14));
			add(label, String.format("" + column + ", 4, fill, fill"));
			
			// The AND/OR combo goes on row 4 in the block's fifth column, beside the Function
			// heading. Index 0 is AND and index 1 is OR.
			combo = new JComboBox<>();
			combo.setModel(new DefaultComboBoxModel<String>(new String[] {"AND", "OR"}));
			combo.setFont(new Font("SansSerif", Font.PLAIN, 12));
			combo.setEnabled(false);
			((JLabel)combo.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			comboAndOr.add(combo);
			add(combo, String.format("" + (column + 4) +", 4, fill, fill"));
			
			// In each alarm row the function combo sits in the block's fifth column, and the
			// matching option combo starts at the block column and spans three. Options are listed
			// as Not used, A+B, A+B+C, which readValues and writeValues treat as indexes 0, 1 and
			// 2.
			combo = new JComboBox<>();
			combo.setModel(new DefaultComboBoxModel<String>(new String[] {"1oo2", "2oo2"}));
			combo.setFont(new Font("SansSerif", Font.PLAIN, 12));
			combo.setEnabled(false);
			((JLabel)combo.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			function1OSP.add(combo);
			add(combo, String.format("" + (column + 4) +", 8, fill, fill"));
			
			combo = new JComboBox<>();
			combo.setModel(new DefaultComboBoxModel<String>(new String[] {"Not used", "A+B", "A+B+C"}));
			combo.setFont(new Font("SansSerif", Font.PLAIN, 12));
			combo.setEnabled(false);
			((JLabel)combo.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			voting1OSP.add(combo);
			// Adding the option combo to dependencies lets updateModels trim its choices to the
			// current device type.
			dependencies.add(combo);
			add(combo, String.format("" + column +", 8, 3, 1, fill, fill"));
			
			combo = new JComboBox<>();
			combo.setModel(new DefaultComboBoxModel<String>(new String[] {"1oo2", "2oo2"}));
			combo.setFont(new Font("SansSerif", Font.PLAIN, 12));
			combo.setEnabled(false);
			((JLabel)combo.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			function2OSP.add(combo);
			add(combo, String.format("" + (column + 4) +", 10, fill, fill"));
			
			combo = new JComboBox<>();
			combo.setModel(new DefaultComboBoxModel<String>(new String[] {"Not used", "A+B", "A+B+C"}));
			combo.setFont(new Font("SansSerif", Font.PLAIN, 12));
			combo.setEnabled(false);
			((JLabel)combo.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			voting2OSP.add(combo);
			dependencies.add(combo);
			add(combo, String.format("" + column +", 10, 3, 1, fill, fill"));
			
			combo = new JComboBox<>();
			combo.setModel(new DefaultComboBoxModel<String>(new String[] {"1oo2", "2oo2"}));
			combo.setFont(new Font("SansSerif", Font.PLAIN, 12));
			combo.setEnabled(false);
			((JLabel)combo.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			function1USP.add(combo);
			add(combo, String.format("" + (column + 4) +", 12, fill, fill"));
			
			combo = new JComboBox<>();
			combo.setModel(new DefaultComboBoxModel<String>(new String[] {"Not used", "A+B", "A+B+C"}));
			combo.setFont(new Font("SansSerif", Font.PLAIN, 12));
			combo.setEnabled(false);
			((JLabel)combo.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			voting1USP.add(combo);
			dependencies.add(combo);
			add(combo, String.format("" + column +", 12, 3, 1, fill, fill"));
			
			combo = new JComboBox<>();
			combo.setModel(new DefaultComboBoxModel<String>(new String[] {"1oo2", "2oo2"}));
			combo.setFont(new Font("SansSerif", Font.PLAIN, 12));
			combo.setEnabled(false);
			((JLabel)combo.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			function2USP.add(combo);
			add(combo, String.format("" + (column + 4) +", 14, fill, fill"));
			
			combo = new JComboBox<>();
			combo.setModel(new DefaultComboBoxModel<String>(new String[] {"Not used", "A+B", "A+B+C"}));
			combo.setFont(new Font("SansSerif", Font.PLAIN, 12));
			combo.setEnabled(false);
			((JLabel)combo.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			voting2USP.add(combo);
			dependencies.add(combo);
			add(combo, String.format("" + column +", 14, 3, 1, fill, fill"));
			
			combo = new JComboBox<>();
			combo.setModel(new DefaultComboBoxModel<String>(new String[] {"1oo2", "2oo2"}));
			combo.setFont(new Font("SansSerif", Font.PLAIN, 12));
			combo.setEnabled(false);
			((JLabel)combo.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			functionACC.add(combo);
			add(combo, String.format("" + (column + 4) +", 16, fill, fill"));
			
			combo = new JComboBox<>();
			combo.setModel(new DefaultComboBoxModel<String>(new String[] {"Not used", "A+B", "A+B+C"}));
			combo.setFont(new Font("SansSerif", Font.PLAIN, 12));
			combo.setEnabled(false);
			((JLabel)combo.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			votingACC.add(combo);
			dependencies.add(combo);
			add(combo, String.format("" + column +", 16, 3, 1, fill, fill"));
			
			combo = new JComboBox<>();
			combo.setModel(new DefaultComboBoxModel<String>(new String[] {"1oo2", "2oo2"}));
			combo.setFont(new Font("SansSerif", Font.PLAIN, 12));
			combo.setEnabled(false);
			((JLabel)combo.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			functionZSP.add(combo);
			add(combo, String.format("" + (column + 4) +", 18, fill, fill"));
			
			combo = new JComboBox<>();
			combo.setModel(new DefaultComboBoxModel<String>(new String[] {"Not used", "A+B", "A+B+C"}));
			combo.setFont(new Font("SansSerif", Font.PLAIN, 12));
			combo.setEnabled(false);
			((JLabel)combo.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			votingZSP.add(combo);
			dependencies.add(combo);
			add(combo, String.format("" + column +", 18, 3, 1, fill, fill"));
			
			// The SDEV and REVR checkboxes on rows 20 and 22 span the whole five-column block
			// because they have no option/function pair.
			functionSDEV[voting] = new JCheckBox();
			functionSDEV[voting].setEnabled(false);
			functionSDEV[voting].setHorizontalAlignment(JCheckBox.CENTER);
			add(functionSDEV[voting], String.format("" + column +", 20, 5, 1, fill, fill"));
			
			functionREVR[voting] = new JCheckBox();
			functionREVR[voting].setEnabled(false);
			functionREVR[voting].setHorizontalAlignment(JCheckBox.CENTER);
			add(functionREVR[voting], String.format("" + column +", 22, 5, 1, fill, fill"));
			
			combo = new JComboBox<>();
			combo.setModel(new DefaultComboBoxModel<String>(new String[] {"1oo2", "2oo2"}));
			combo.setFont(new Font("SansSerif", Font.PLAIN, 12));
			combo.setEnabled(false);
			((JLabel)combo.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			functionDIAG.add(combo);
			add(combo, String.format("" + (column + 4) +", 24, fill, fill"));
			
			combo = new JComboBox<>();
			combo.setModel(new DefaultComboBoxModel<String>(new String[] {"Not used", "A+B", "A+B+C"}));
			combo.setFont(new Font("SansSerif", Font.PLAIN, 12));
			combo.setEnabled(false);
			((JLabel)combo.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			votingDIAG.add(combo);
			dependencies.add(combo);
			add(combo, String.format("" + column +", 24, 3, 1, fill, fill"));
			
			// Skip the five block columns plus one gap column, giving block starts 5, 11 and 17.
			column += 6;
		}
		
		for(int voting = 0; voting < 3; voting++)
		{
			outputLabel[voting] = new JLabel("Voting " + (char)('X' + voting) + ":");
			outputLabel[voting].setHorizontalAlignment(SwingConstants.LEADING);
			outputLabel[voting].setFont(new Font("SansSerif", Font.ITALIC, 9));
			// The preview label spans every layout column on its own row.
			add(outputLabel[voting], String.format("1, " + line +", " + layout.getColumnCount() + ", 1, fill, fill"));
			
			// VotingOutput is handed this voting's own controls, even when a copy checkbox is set,
			// together with the row titles.
			VotingOutput out = new VotingOutput(voting, labels, comboAndOr.get(voting), function1OSP.get(voting), voting1OSP.get(voting),
					function2OSP.get(voting), voting2OSP.get(voting), function1USP.get(voting), voting1USP.get(voting), function2USP.get(voting),
					voting2USP.get(voting), functionACC.get(voting), votingACC.get(voting), functionZSP.get(voting), votingZSP.get(voting),
					functionSDEV[voting], functionREVR[voting], functionDIAG.get(voting), votingDIAG.get(voting));
			output.add(out);
			
			// The copy checkbox of Y or Z gets a DisableVotingActionListener built over that same
			// voting's controls.
			if(voting != 0)
			{
				copyVoting[voting - 1].addActionListener(new DisableVotingActionListener(comboAndOr.get(voting), function1OSP.get(voting),
						voting1OSP.get(voting), function2OSP.get(voting), voting2OSP.get(voting), function1USP.get(voting), voting1USP.get(voting),
						function2USP.get(voting), voting2USP.get(voting), functionACC.get(voting), votingACC.get(voting), functionZSP.get(voting),
						votingZSP.get(voting), functionSDEV[voting], functionREVR[voting], functionDIAG.get(voting), votingDIAG.get(voting)));
			}
			
			// Each listener is built around one control, the voting's VotingOutput and its preview
			// label.
			VotingFunctionItemListener listener = new VotingFunctionItemListener(comboAndOr.get(voting), out, outputLabel[voting]);
			comboAndOr.get(voting).addItemListener(listener);
			
			// For a combo row the same listener instance is registered on both the function combo
			// and its option combo. A change in either one therefore reaches the single listener
			// built around the function combo.
			listener = new VotingFunctionItemListener(function1OSP.get(voting), out, outputLabel[voting]);
			function1OSP.get(voting).addItemListener(listener);
			voting1OSP.get(voting).addItemListener(listener);
			
			listener = new VotingFunctionItemListener(function2OSP.get(voting), out, outputLabel[voting]);
			function2OSP.get(voting).addItemListener(listener);
			voting2OSP.get(voting).addItemListener(listener);
			
			listener = new VotingFunctionItemListener(function1USP.get(voting), out, outputLabel[voting]);
			function1USP.get(voting).addItemListener(listener);
			voting1USP.get(voting).addItemListener(listener);
			
			listener = new VotingFunctionItemListener(function2USP.get(voting), out, outputLabel[voting]);
			function2USP.get(voting).addItemListener(listener);
			voting2USP.get(voting).addItemListener(listener);
			
			listener = new VotingFunctionItemListener(functionACC.get(voting), out, outputLabel[voting]);
			functionACC.get(voting).addItemListener(listener);
			votingACC.get(voting).addItemListener(listener);
			
			listener = new VotingFunctionItemListener(functionZSP.get(voting), out, outputLabel[voting]);
			functionZSP.get(voting).addItemListener(listener);
			votingZSP.get(voting).addItemListener(listener);
			
			listener = new VotingFunctionItemListener(functionSDEV[voting], out, outputLabel[voting]);
			functionSDEV[voting].addItemListener(listener);
			
			listener = new VotingFunctionItemListener(functionREVR[voting], out, outputLabel[voting]);
			functionREVR[voting].addItemListener(listener);
			
			listener = new VotingFunctionItemListener(functionDIAG.get(voting), out, outputLabel[voting]);
			functionDIAG.get(voting).addItemListener(listener);
			votingDIAG.get(voting).addItemListener(listener);
			
			// Move to the next preview row, two rows down.
			line += 2;
		}
	}

	/**
	 * Enables or disables controls for the first getChannels() votings. With state true, the
	 * AND/OR combo, option combos and checkboxes become editable, and a function combo becomes
	 * editable only when its option is not Not used. For Y and Z, a selected copy checkbox keeps
	 * all their other controls disabled, while the copy checkbox itself follows state.
	 */
	@Override
	public void allowEdit(boolean state)
	{
		for(int voting = 0; voting < DeviceManager.device.getChannels(); voting++)
		{
			if(voting != 0)
			{
				copyVoting[voting - 1].setEnabled(state);
				
				// Dependencia
				comboAndOr.get(voting).setEnabled(state && !copyVoting[voting - 1].isSelected());
				voting1OSP.get(voting).setEnabled(state && !copyVoting[voting - 1].isSelected());
				// Example: with state true, copy unchecked and voting1OSP at A+B (index 1),
				// function1OSP is enabled. With Not used (index 0) it stays disabled.
				function1OSP.get(voting).setEnabled(state && !copyVoting[voting - 1].isSelected() && 
						voting1OSP.get(voting).getSelectedIndex() != 0);
				voting2OSP.get(voting).setEnabled(state && !copyVoting[voting - 1].isSelected());
				function2OSP.get(voting).setEnabled(state && !copyVoting[voting - 1].isSelected() &&
						voting2OSP.get(voting).getSelectedIndex() != 0);
				voting1USP.get(voting).setEnabled(state && !copyVoting[voting - 1].isSelected());
				function1USP.get(voting).setEnabled(state && !copyVoting[voting - 1].isSelected() &&
						voting1USP.get(voting).getSelectedIndex() != 0);
				voting2USP.get(voting).setEnabled(state && !copyVoting[voting - 1].isSelected());
				function2USP.get(voting).setEnabled(state && !copyVoting[voting - 1].isSelected() && 
						voting2USP.get(voting).getSelectedIndex() != 0);
				votingACC.get(voting).setEnabled(state && !copyVoting[voting - 1].isSelected());
				functionACC.get(voting).setEnabled(state && !copyVoting[voting - 1].isSelected() &&
						votingACC.get(voting).getSelectedIndex() != 0);
				votingZSP.get(voting).setEnabled(state && !copyVoting[voting - 1].isSelected());
				functionZSP.get(voting).setEnabled(state && !copyVoting[voting - 1].isSelected() &&
						votingZSP.get(voting).getSelectedIndex() != 0);
				functionSDEV[voting].setEnabled(state && !copyVoting[voting - 1].isSelected());
				functionREVR[voting].setEnabled(state && !copyVoting[voting - 1].isSelected());
				votingDIAG.get(voting).setEnabled(state && !copyVoting[voting - 1].isSelected());
				functionDIAG.get(voting).setEnabled(state && !copyVoting[voting - 1].isSelected() &&
						votingDIAG.get(voting).getSelectedIndex() != 0);
			}
			else
			{
				// Voting X has no copy checkbox, so only state and the option selections decide.
				comboAndOr.get(voting).setEnabled(state);
				voting1OSP.get(voting).setEnabled(state);
				function1OSP.get(voting).setEnabled(state && voting1OSP.get(voting).getSelectedIndex() != 0);
				voting2OSP.get(voting).setEnabled(state);
				function2OSP.get(voting).setEnabled(state && voting2OSP.get(voting).getSelectedIndex() != 0);
				voting1USP.get(voting).setEnabled(state);
				function1USP.get(voting).setEnabled(state && voting1USP.get(voting).getSelectedIndex() != 0);
				voting2USP.get(voting).setEnabled(state);
				function2USP.get(voting).setEnabled(state && voting2USP.get(voting).getSelectedIndex() != 0);
				votingACC.get(voting).setEnabled(state);
				functionACC.get(voting).setEnabled(state && votingACC.get(voting).getSelectedIndex() != 0);
				votingZSP.get(voting).setEnabled(state);
				functionZSP.get(voting).setEnabled(state && votingZSP.get(voting).getSelectedIndex() != 0);
				functionSDEV[voting].setEnabled(state);
				functionREVR[voting].setEnabled(state);
				votingDIAG.get(voting).setEnabled(state);
				functionDIAG.get(voting).setEnabled(state && votingDIAG.get(voting).getSelectedIndex() != 0);
			}
		}
	}
	
	/**
	 * Replaces the choice list of every option combo according to the device type. T20 offers Not
	 * used and A+B, T30 adds A+B+C, and any other type leaves only Not used. The previous selected
	 * index is kept when it still fits the new list and reset to 0 otherwise.
	 */
	public void updateModels()
	{
		DefaultComboBoxModel<String> model = null;
		switch(DeviceManager.device)
		{
		case T20:
			for(JComboBox<String> box : dependencies)
			{
				// Example: A+B+C (index 2) under T30 becomes Not used after a switch to T20, since
				// 2 is not below the new size 2. A+B (index 1) survives. An index of -1, meaning
				// nothing selected, is passed on unchanged.
				int index = box.getSelectedIndex();
				model = new DefaultComboBoxModel<String>(new String[] {"Not used", "A+B"});
				if(index >= model.getSize())
					index = 0;
				box.setModel(model);
				box.setSelectedIndex(index);
			}
			break;
		
		case T30:
			for(JComboBox<String> box : dependencies)
			{
				int index = box.getSelectedIndex();
				model = new DefaultComboBoxModel<String>(new String[] {"Not used", "A+B", "A+B+C"});
				if(index >= model.getSize())
					index = 0;
				box.setModel(model);
				box.setSelectedIndex(index);
			}
			break;
			
		// Any type other than T20 and T30 leaves a single Not used choice, so every earlier
		// selection above 0 falls back to index 0.
		default:
			for(JComboBox<String> box : dependencies)
			{
				int index = box.getSelectedIndex();
				model = new DefaultComboBoxModel<String>(new String[] {"Not used"});
				if(index >= model.getSize())
					index = 0;
				box.setModel(model);
				box.setSelectedIndex(index);
			}
			break;
		}
	}

	/**
	 * Loads the first getChannels() votings from Registers. The voting option word sets the AND/OR
	 * combo, the option combos and the SDEV/REVR checkboxes. Each option in use then triggers a
	 * read of its function value, and finally the preview label is refreshed.
	 */
	@Override
	public void readValues()
	{
		for(int voting = 0; voting < DeviceManager.device.getChannels(); voting++)
		{
			// Clearing the copy checkbox first makes Y and Z show their own register values
			// instead of a copy of X.
			if(voting != 0)
				copyVoting[voting - 1].setSelected(false);
			
			// Layout of the voting word: bit 0 is OR. Each of O-SP1, O-SP2, U-SP1, U-SP2, ACC and
			// Z-SP has three bits (A, B, C) starting at bit 2. DIAG uses bits 20 to 22, SDEV bit
			// 23 and REVR bit 24. writeValues builds the same layout before splitting it into two
			// halves.
			int votingValues =  Registers.getVotingOption(voting);
			
			// Bit 0 set selects OR (index 1), and clear selects AND (index 0).
			comboAndOr.get(voting).setSelectedIndex((votingValues & 0x1) != 0 ? 1 : 0);
			
			// A C bit counts only on a T30 device. Example: 0x1C (A, B and C) gives index 2 on T30
			// but index 1 on T20. A alone (0x4) or B alone (0x8) gives 0, Not used.
			boolean chA = (votingValues & 0x4) != 0;
			boolean chB = (votingValues & 0x8) != 0;
			boolean chC = (votingValues & 0x10) != 0 & DeviceManager.device == Type.T30;
			voting1OSP.get(voting).setSelectedIndex(chC ? 2 : chA & chB ? 1 : 0);
			
			chA = (votingValues & 0x20) != 0;
			chB = (votingValues & 0x40) != 0;
			chC = (votingValues & 0x80) != 0 & DeviceManager.device == Type.T30;
			voting2OSP.get(voting).setSelectedIndex(chC ? 2 : chA & chB ? 1 : 0);
			
			chA = (votingValues & 0x100) != 0;
			chB = (votingValues & 0x200) != 0;
			chC = (votingValues & 0x400) != 0 & DeviceManager.device == Type.T30;
			voting1USP.get(voting).setSelectedIndex(chC ? 2 : chA & chB ? 1 : 0);
			
			chA = (votingValues & 0x800) != 0;
			chB = (votingValues & 0x1000) != 0;
			chC = (votingValues & 0x2000) != 0 & DeviceManager.device == Type.T30;
			voting2USP.get(voting).setSelectedIndex(chC ? 2 : chA & chB ? 1 : 0);
			
			chA = (votingValues & 0x4000) != 0;
			chB = (votingValues & 0x8000) != 0;
			chC = (votingValues & 0x10000) != 0 & DeviceManager.device == Type.T30;
			votingACC.get(voting).setSelectedIndex(chC ? 2 : chA & chB ? 1 : 0);
			
			chA = (votingValues & 0x20000) != 0;
			chB = (votingValues & 0x40000) != 0;
			chC = (votingValues & 0x80000) != 0 & DeviceManager.device == Type.T30;
			votingZSP.get(voting).setSelectedIndex(chC ? 2 : chA & chB ? 1 : 0);
			
			// SDEV and REVR are single bits, read here between Z-SP and DIAG but stored above
			// DIAG's bits.
			boolean sDev = (votingValues & 0x800000) != 0;
			functionSDEV[voting].setSelected(sDev);
			
			boolean revR = (votingValues & 0x1000000) != 0;
			functionREVR[voting].setSelected(revR);
			
			// DIAG uses bits 20 to 22, directly after Z-SP's bits 17 to 19.
			chA = (votingValues & 0x100000) != 0;
			chB = (votingValues & 0x200000) != 0;
			chC = (votingValues & 0x400000) != 0 & DeviceManager.device == Type.T30;
			votingDIAG.get(voting).setSelectedIndex(chC ? 2 : chA & chB ? 1 : 0);
			
			// A function combo is loaded only when its option is in use, so the option combos must
			// be set first; otherwise the combo keeps its earlier selection. A register value
			// above 1 is lowered by 2 to index the two-entry list, so 3 becomes 1 (2oo2) and 2
			// becomes 0. This mirrors the +2 that functionSerializer adds for lists starting with
			// 1oo3.
			if(voting1OSP.get(voting).getSelectedIndex() != 0)
			{
				int overspeed1 = Registers.getVotingFunction(Registers.VOTING_MODE_OVERSPEED_1[voting][0]);
				function1OSP.get(voting).setSelectedIndex(overspeed1 > 1 ? overspeed1 - 2 : overspeed1);
			}
			
			if(voting2OSP.get(voting).getSelectedIndex() != 0)
			{
				int overspeed2 = Registers.getVotingFunction(Registers.VOTING_MODE_OVERSPEED_2[voting][0]);
				function2OSP.get(voting).setSelectedIndex(overspeed2 > 1 ? overspeed2 - 2 : overspeed2);
			}
			
			if(voting1USP.get(voting).getSelectedIndex() != 0)
			{
				int underspeed1 = Registers.getVotingFunction(Registers.VOTING_MODE_UNDERSPEED_1[voting][0]);
				function1USP.get(voting).setSelectedIndex(underspeed1 > 1 ? underspeed1 - 2 : underspeed1);
			}
			
			if(voting2USP.get(voting).getSelectedIndex() != 0)
			{
				int underspeed2 = Registers.getVotingFunction(Registers.VOTING_MODE_UNDERSPEED_2[voting][0]);
				function2USP.get(voting).setSelectedIndex(underspeed2 > 1 ? underspeed2 - 2 : underspeed2);
			}
			
			if(votingACC.get(voting).getSelectedIndex() != 0)
			{
				int acceleration = Registers.getVotingFunction(Registers.VOTING_MODE_ACCELERATION[voting][0]);
				functionACC.get(voting).setSelectedIndex(acceleration > 1 ? acceleration - 2 : acceleration);
			}
			
			if(votingZSP.get(voting).getSelectedIndex() != 0)
			{
				int zerospeed = Registers.getVotingFunction(Registers.VOTING_MODE_ZEROSPEED[voting][0]);
				functionZSP.get(voting).setSelectedIndex(zerospeed > 1 ? zerospeed - 2 : zerospeed);
			}
			
			if(votingDIAG.get(voting).getSelectedIndex() != 0)
			{
				int diagnostic = Registers.getVotingFunction(Registers.VOTING_MODE_DIAGNOSTIC[voting][0]);
				functionDIAG.get(voting).setSelectedIndex(diagnostic > 1 ? diagnostic - 2 : diagnostic);
			}
			
			// Refreshing the preview after every control is set makes the label show the loaded
			// state.
			outputLabel[voting].setText(output.get(voting).toString());
		}
	}
	
	/**
	 * Encodes all three votings, whatever the channel count, into one register row. Each voting
	 * word is built as a 25-bit value and split into a low half (bits 0 to 15) and a high half
	 * (bits 16 to 24 shifted down). These are followed by one function value per voting for each
	 * combo row.
	 */
	@Override
	public int[][] writeValues(int channel)
	{
		int[] low_voting = new int[3];
		int[] high_voting = new int[3];
		for(int voting = 0; voting < 3; voting++)
		{
			// When the copy checkbox of Y or Z is selected, index becomes 0 and that voting is
			// written with X's settings.
			int index = voting;
			if(voting != 0)
			{
				if(copyVoting[voting - 1].isSelected())
					index = 0;
			}
			
			// An option at A+B (index 1) sets the row's A and B bits, and A+B+C (index 2) sets A,
			// B and C. Example: OR with voting1OSP at A+B+C gives 0x1 | 0x4 | 0x8 | 0x10 = 0x1D.
			// ACC's C bit, bit 16, falls outside this half and is set in high_voting.
			low_voting[voting] =	(comboAndOr.get(index).getSelectedIndex() == 1 ? 1 : 0) |
									(((voting1OSP.get(index).getSelectedIndex() == 1 ? 1 : 0) | (voting1OSP.get(index).getSelectedIndex() == 2 ? 1 : 0)) != 0 ? (0x1 << 2) : 0) |
									(((voting1OSP.get(index).getSelectedIndex() == 1 ? 1 : 0) | (voting1OSP.get(index).getSelectedIndex() == 2 ? 1 : 0)) != 0 ? (0x1 << 3) : 0) |
									(voting1OSP.get(index).getSelectedIndex() == 2 ? (0x1 << 4) : 0) |
									(((voting2OSP.get(index).getSelectedIndex() == 1 ? 1 : 0) | (voting2OSP.get(index).getSelectedIndex() == 2 ? 1 : 0)) != 0 ? (0x1 << 5) : 0) |
									(((voting2OSP.get(index).getSelectedIndex() == 1 ? 1 : 0) | (voting2OSP.get(index).getSelectedIndex() == 2 ? 1 : 0)) != 0 ? (0x1 << 6) : 0) |
									(voting2OSP.get(index).getSelectedIndex() == 2 ? (0x1 << 7) : 0) |
									(((voting1USP.get(index).getSelectedIndex() == 1 ? 1 : 0) | (voting1USP.get(index).getSelectedIndex() == 2 ? 1 : 0)) != 0 ? (0x1 << 8) : 0) |
									(((voting1USP.get(index).getSelectedIndex() == 1 ? 1 : 0) | (voting1USP.get(index).getSelectedIndex() == 2 ? 1 : 0)) != 0 ? (0x1 << 9) : 0) |
									(voting1USP.get(index).getSelectedIndex() == 2 ? (0x1 << 10) : 0) |
									(((voting2USP.get(index).getSelectedIndex() == 1 ? 1 : 0) | (voting2USP.get(index).getSelectedIndex() == 2 ? 1 : 0)) != 0 ? (0x1 << 11) : 0) |
									(((voting2USP.get(index).getSelectedIndex() == 1 ? 1 : 0) | (voting2USP.get(index).getSelectedIndex() == 2 ? 1 : 0)) != 0 ? (0x1 << 12) : 0) |
									(voting2USP.get(index).getSelectedIndex() == 2 ? (0x1 << 13) : 0) |
									(((votingACC.get(index).getSelectedIndex() == 1 ? 1 : 0) | (votingACC.get(index).getSelectedIndex() == 2 ? 1 : 0)) != 0 ? (0x1 << 14) : 0) |
									(((votingACC.get(index).getSelectedIndex() == 1 ? 1 : 0) | (votingACC.get(index).getSelectedIndex() == 2 ? 1 : 0)) != 0 ? (0x1 << 15) : 0);
			
			// Holds bits 16 and up: ACC's C bit, Z-SP bits 17 to 19, DIAG bits 20 to 22, SDEV bit
			// 23 and REVR bit 24.
			high_voting[voting] =	(votingACC.get(index).getSelectedIndex() == 2 ? (0x1 << 16) : 0) |
									(((votingZSP.get(index).getSelectedIndex() == 1 ? 1 : 0) | (votingZSP.get(index).getSelectedIndex() == 2 ? 1 : 0)) != 0 ? (0x1 << 17) : 0) |
									(((votingZSP.get(index).getSelectedIndex() == 1 ? 1 : 0) | (votingZSP.get(index).getSelectedIndex() == 2 ? 1 : 0)) != 0 ? (0x1 << 18) : 0) |
					 				(votingZSP.get(index).getSelectedIndex() == 2 ? (0x1 << 19) : 0) |
									(((votingDIAG.get(index).getSelectedIndex() == 1 ? 1 : 0) | (votingDIAG.get(index).getSelectedIndex() == 2 ? 1 : 0)) != 0 ? (0x1 << 20) : 0) |
									(((votingDIAG.get(index).getSelectedIndex() == 1 ? 1 : 0) | (votingDIAG.get(index).getSelectedIndex() == 2 ? 1 : 0)) != 0 ? (0x1 << 21) : 0) |
					 				(votingDIAG.get(index).getSelectedIndex() == 2 ? (0x1 << 22) : 0) |
					 				(functionSDEV[index].isSelected() ? (0x1 << 23) : 0) |
					 				(functionREVR[index].isSelected() ? (0x1 << 24) : 0);
			
			// Shifting right by 16 leaves a value of at most 0x1FF. Example: Z-SP at A+B+C plus
			// SDEV sets bits 17, 18, 19 and 23, which become 0xE | 0x80 = 0x8E.
			high_voting[voting] >>= 16;
		}
		
		// These arrays are replaced at once by functionSerializer's results.
		int[] low_diagnostic = new int[3];
		int[] low_overspeed1 = new int[3];
		int[] low_overspeed2 = new int[3];
		int[] low_underspeed1 = new int[3];
		int[] low_underspeed2 = new int[3];
		int[] low_acceleration = new int[3];
		int[] low_zerospeed = new int[3];
		
		low_diagnostic = functionSerializer(functionDIAG);
		low_overspeed1 = functionSerializer(function1OSP);
		low_overspeed2 = functionSerializer(function2OSP);
		low_underspeed1 = functionSerializer(function1USP);
		low_underspeed2 = functionSerializer(function2USP);
		low_acceleration = functionSerializer(functionACC);
		low_zerospeed = functionSerializer(functionZSP);
		
		// One region. It holds six voting words as low/high pairs for X, Y and Z, then X, Y and Z
		// function values for DIAG, O-SP1, O-SP2, U-SP1, U-SP2, ACC and Z-SP, then six zeros, 33
		// values in all. DIAG comes first here although it is the last row on screen.
		int[][] result = new int[1][];
		result[0] = new int[] {
				low_voting[0], high_voting[0],
				low_voting[1], high_voting[1],
				low_voting[2], high_voting[2],
				low_diagnostic[0], low_diagnostic[1], low_diagnostic[2],
				low_overspeed1[0], low_overspeed1[1], low_overspeed1[2],
				low_overspeed2[0], low_overspeed2[1], low_overspeed2[2],
				low_underspeed1[0], low_underspeed1[1], low_underspeed1[2],
				low_underspeed2[0], low_underspeed2[1], low_underspeed2[2],
				low_acceleration[0], low_acceleration[1], low_acceleration[2],
				low_zerospeed[0], low_zerospeed[1], low_zerospeed[2],
				// remaining registers of the region are written as zero
				0, 0, 0, 0, 0, 0
		};
		return result;
	}
	
	/**
	 * Returns one function value per voting for the given function combo list. For Y or Z, X's
	 * combo is read instead when their copy checkbox is selected.
	 */
	public int[] functionSerializer(ArrayList<JComboBox<String>> box)
	{
		int[] functionVotings = new int[3];
		for(int index = 0; index < 3; index++)
		{
			int i = index;
			if(index != 0)
			{
				if(copyVoting[index - 1].isSelected())
					i = 0;
			}
			// The value is the selected index, plus 2 when the combo's list starts with 1oo3. With
			// the 1oo2/2oo2 lists built in the constructor, 1oo2 yields 0 and 2oo2 yields 1.
			functionVotings[index] = box.get(i).getModel().getElementAt(0).equals("1oo3") ? box.get(i).getSelectedIndex() + 2 :
																				box.get(i).getSelectedIndex();
		}
		return functionVotings;
	}
	
	/**
	 * Fills the report for the first getChannels() votings by writing each selection's display
	 * text into elements whose ids end in the voting number 1, 2 or 3. Objects.requireNonNull
	 * throws a NullPointerException as soon as an expected id is missing from the document.
	 */
	@Override
	public Document report(Document document)
	{
		for(int voting = 0; voting < DeviceManager.device.getChannels(); voting++)
		{
			// i is the one-based voting number used in element ids.
			int i = voting + 1;
			if(i > 1)
			{
				// Only votings 2 and 3 have a copy checkbox, found at voting - 1.
				Objects.requireNonNull(document.getElementById("voting-copy-voting-x-" + i)).text(copyVoting[voting - 1].isSelected() ? "Yes" : "No");
			}
			Objects.requireNonNull(document.getElementById("voting-and-or-" + i)).text(Objects.requireNonNull(comboAndOr.get(voting).getSelectedItem().toString()));
			Objects.requireNonNull(document.getElementById("voting-function-osp1-" + i)).text(Objects.requireNonNull(function1OSP.get(voting).getSelectedItem().toString()));
			Objects.requireNonNull(document.getElementById("voting-option-osp1-" + i)).text(Objects.requireNonNull(voting1OSP.get(voting).getSelectedItem().toString()));
			Objects.requireNonNull(document.getElementById("voting-function-osp2-" + i)).text(Objects.requireNonNull(function2OSP.get(voting).getSelectedItem().toString()));
			Objects.requireNonNull(document.getElementById("voting-option-osp2-" + i)).text(Objects.requireNonNull(voting2OSP.get(voting).getSelectedItem().toString()));
			Objects.requireNonNull(document.getElementById("voting-function-usp1-" + i)).text(Objects.requireNonNull(function1USP.get(voting).getSelectedItem().toString()));
			Objects.requireNonNull(document.getElementById("voting-option-usp1-" + i)).text(Objects.requireNonNull(voting1USP.get(voting).getSelectedItem().toString()));
			Objects.requireNonNull(document.getElementById("voting-function-usp2-" + i)).text(Objects.requireNonNull(function2USP.get(voting).getSelectedItem().toString()));
			Objects.requireNonNull(document.getElementById("voting-option-usp2-" + i)).text(Objects.requireNonNull(voting2USP.get(voting).getSelectedItem().toString()));
			Objects.requireNonNull(document.getElementById("voting-function-acc-" + i)).text(Objects.requireNonNull(functionACC.get(voting).getSelectedItem().toString()));
			Objects.requireNonNull(document.getElementById("voting-option-acc-" + i)).text(Objects.requireNonNull(votingACC.get(voting).getSelectedItem().toString()));
			Objects.requireNonNull(document.getElementById("voting-function-zsp-" + i)).text(Objects.requireNonNull(functionZSP.get(voting).getSelectedItem().toString()));
			Objects.requireNonNull(document.getElementById("voting-option-zsp-" + i)).text(Objects.requireNonNull(votingZSP.get(voting).getSelectedItem().toString()));
			Objects.requireNonNull(document.getElementById("voting-function-sdev-" + i)).text(Objects.requireNonNull(functionSDEV[voting].isSelected() ? "Yes" : "No"));
			Objects.requireNonNull(document.getElementById("voting-function-revr-" + i)).text(Objects.requireNonNull(functionREVR[voting].isSelected() ? "Yes" : "No"));
			Objects.requireNonNull(document.getElementById("voting-function-diag-" + i)).text(Objects.requireNonNull(functionDIAG.get(voting).getSelectedItem().toString()));
			Objects.requireNonNull(document.getElementById("voting-option-diag-" + i)).text(Objects.requireNonNull(votingDIAG.get(voting).getSelectedItem().toString()));
			
			// 'W' + i gives X, Y and Z for i = 1, 2 and 3, matching the labels built in the
			// constructor.
			Objects.requireNonNull(document.getElementById("voting-preview-label-" + i)).text(Objects.requireNonNull("Voting " + (char)('W' + i) + ": "));
			// The preview text loses its first 53 and last 14 characters. The label text must
			// therefore be at least 67 characters long, or substring throws
			// StringIndexOutOfBoundsException.
			Objects.requireNonNull(document.getElementById("voting-preview-" + i)).text(Objects.requireNonNull(outputLabel[voting].getText()
					.substring(53, outputLabel[voting].getText().length() - 14)));
		}
		
		return document;
	}

	/**
	 * After the base class clean, resets every voting's combos to their first entry and the
	 * SDEV/REVR checkboxes to unchecked. Copy checkboxes are not touched here; readValues clears
	 * the ones it visits.
	 */
	@Override
	public void clean()
	{
		super.clean();
		
		for(int voting = 0; voting < 3; voting++)
		{
			comboAndOr.get(voting).setSelectedIndex(0);
			function1OSP.get(voting).setSelectedIndex(0);
			voting1OSP.get(voting).setSelectedIndex(0);
			function2OSP.get(voting).setSelectedIndex(0);
			voting2OSP.get(voting).setSelectedIndex(0);
			function1USP.get(voting).setSelectedIndex(0);
			voting1USP.get(voting).setSelectedIndex(0);
			function2USP.get(voting).setSelectedIndex(0);
			voting2USP.get(voting).setSelectedIndex(0);
			functionACC.get(voting).setSelectedIndex(0);
			votingACC.get(voting).setSelectedIndex(0);
			functionZSP.get(voting).setSelectedIndex(0);
			votingZSP.get(voting).setSelectedIndex(0);
			functionSDEV[voting].setSelected(false);
			functionREVR[voting].setSelected(false);
			functionDIAG.get(voting).setSelectedIndex(0);
			votingDIAG.get(voting).setSelectedIndex(0);
		}
	}
	
	/**
	 * Adds the fixed parts of the grid: row titles with info icons, horizontal separators,
	 * vertical separators between voting blocks, the AND/OR info icons and the top-left heading.
	 * The row and column formulas assume the layout's 31 rows and 21 columns.
	 */
	private void initHeaders()
	{
		JLabel labelCopy = new JLabel("Copy X");
		labelCopy.setHorizontalAlignment(SwingConstants.RIGHT);
		labelCopy.setFont(new Font("SansSerif", Font.BOLD, 14));
		// The Copy X heading sits on row 6, the row of the copy checkboxes.
		add(labelCopy, String.format("1, 6, fill, fill"));
		
		JSeparator separator;
		JLabel title;
		JLabel icon;
		// line runs 7, 9, ..., 23, stopping below 31 - 6 = 25. That gives nine passes for the nine
		// labels, and each title lands on line + 1, rows 8 to 24.
		int line = 7;
		while(line < layout.getRowCount() - 6)
		{
			separator = new JSeparator();
			// Bottom-aligned separators on rows 5 to 21 draw a line above each of rows 6 to 22.
			// The first one divides the Function row from the copy row.
			add(separator, String.format("1," + (line - 2) +", " + layout.getColumnCount() + ", 1, fill, bottom"));
			
			title = new JLabel(labels[(line - 7) / 2]);
			title.setHorizontalAlignment(SwingConstants.RIGHT);
			title.setFont(new Font("SansSerif", Font.BOLD, 14));
			add(title, String.format("1, " + (line + 1) + ", fill, fill"));
			
			icon = new JLabel();
			icon.setIcon(new ImageIcon(Application.info_icon));
			icon.setToolTipText(iconText[(line - 7) / 2]);
			add(icon, "3, " + (line + 1) + ", fill, fill");
			
			line += 2;
		}
		
		// Rows 23 and 25 add the lines above and below the DIAG row, which the loop does not
		// reach.
		separator = new JSeparator();
		add(separator, String.format("1, 23, " + layout.getColumnCount() + ", 1, fill, bottom"));
		separator = new JSeparator();
		add(separator, String.format("1, 25, " + layout.getColumnCount() + ", 1, fill, bottom"));
		
		// column runs 4, 10 and 16, the gap column before each voting block, for three passes.
		int column = 4;
		while(column < layout.getColumnCount())
		{
			separator = new JSeparator();
			separator.setOrientation(SwingConstants.VERTICAL);
			// Vertical separators span 31 - 7 = 24 rows, rows 2 to 25, so they stop above the
			// preview rows.
			add(separator, String.format("" + column + ", 2, 1, " + (layout.getRowCount() - 7) +", center, fill"));
			
			separator = new JSeparator();
			separator.setOrientation(SwingConstants.VERTICAL);
			add(separator, String.format("" + (column) + ", 2, 1, " + (layout.getRowCount() - 7) +", center, fill"));
			
			JLabel iconCopy = new JLabel();
			iconCopy.setIcon(new ImageIcon(Application.info_icon));
			// The AND/OR info icon goes at column + 3 on row 4, that is columns 7, 13 and 19,
			// between the Function heading and the AND/OR combo.
			iconCopy.setToolTipText(iconFunction[(column - 4) / 6]);
			add(iconCopy, "" + (column + 3) + ", 4, fill, fill");
			
			column += 6;
		}
		
		JLabel functionLabel = new JLabel("Function");
		functionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		functionLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
		// Top-left heading spanning columns 1 to 3 and rows 1 to 4, centered both ways.
		add(functionLabel, String.format("1, 1, 3, 4, center, center"));
	}
}
