/*
 * Shows per-channel sensor measurements (VREF5V, sensor voltage and current, 2-wire current,
 * signal peak and trigger level) as a grid of labels with current, min and max columns for each
 * channel, and copies those values into an HTML report. The constructor builds a FormLayout grid,
 * then draws channel headers and separators through initHeaders. It then creates one value label
 * per cell, for channel A only or for channels A to C depending on Application.display_simple.
 * readValues fills the labels from Registers for channels the connected device has and blanks the
 * rest, clean blanks them all after the base class's own clean, and report writes the label texts
 * into elements of a jsoup Document by id. Every loop re-reads Application.display_simple to
 * decide how many channels are shown, so that flag must keep the value it had at construction or
 * the loops would reach labels that were never created.
 */
package v2.gui.tabs.sensordata.forms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Font;
import java.util.Objects;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jsoup.nodes.Document;

import v2.Application;
import v2.gui.tabs.InputForm;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;

public class FormSensorData extends InputForm
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Public register window constants for code that creates this form; the constructor works only
	 * from its own parameters and does not read them.
	 */
	public final static int START_ADDRESS = 522;
	public final static int[] N_REGISTERS = {34};
	public final static int[] REGION_GAP = {166};
	
	/**
	 * Channel name labels, index 0 to 2 for channels A to C; initHeaders fills only index 0 in
	 * simple display mode.
	 */
	private final JLabel[] channel 			 	 = new JLabel[3];
	/**
	 * Ten separators: indices 0 and 1 are the horizontal rules under the channel names and under
	 * the Current/Min/Max row, and 2 to 9 are vertical rules in the gap columns; all ten are added
	 * whatever the display mode.
	 */
	private final JSeparator[] separators		 = new JSeparator[10];
	
	/**
	 * Each value array holds one label per channel, index 0 to 2 for A to C, and the constructor
	 * fills it only for the channels that are shown, so the other slots stay null.
	 */
	private final JLabel[] valueCurrentSensorVoltage  = new JLabel[3];
	private final JLabel[] valueMinSensorVoltage 		= new JLabel[3];
	private final JLabel[] valueMaxSensorVoltage 		= new JLabel[3];
	
	private final JLabel[] valueCurrentSensorCurrent  = new JLabel[3];
	private final JLabel[] valueMinSensorCurrent 		= new JLabel[3];
	private final JLabel[] valueMaxSensorCurrent 		= new JLabel[3];
	
	private final JLabel[] valueCurrentSensorVREF5V   = new JLabel[3];
	private final JLabel[] valueMinSensorVREF5V 		= new JLabel[3];
	private final JLabel[] valueMaxSensorVREF5V 		= new JLabel[3];
	
	private final JLabel[] valueCurrentSensor2WireI 	= new JLabel[3];
	private final JLabel[] valueMinSensor2WireI 		= new JLabel[3];
	private final JLabel[] valueMaxSensor2WireI 		= new JLabel[3];
	
	private final JLabel[] valueCurrentSignalPeak 	= new JLabel[3];
	private final JLabel[] valueMinSignalPeak 		= new JLabel[3];
	private final JLabel[] valueMaxSignalPeak 		= new JLabel[3];
	
	/**
	 * Trigger level has only a current value, placed in the channel's first value column with no
	 * min or max label beside it.
	 */
	private final JLabel[] valueCurrentTriggerLevel 	= new JLabel[3];
	
	
	/**
	 * Builds the whole grid at once; the three arguments go straight to InputForm and are not used
	 * anywhere else here.
	 */
	public FormSensorData(int startAddress, Integer[] numberOfRegisters, Integer[] regionGap)
	{
		super(startAddress, numberOfRegisters, regionGap);
		
		// A null border argument lets TitledBorder use the look and feel's default border, and the
		// empty title leaves only the frame.
		setBorder(new TitledBorder(null, "", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));
		// 22 columns: column 1 holds the row titles, 3 the info icons, and odd columns 5 to 21 are
		// nine growing value columns, three per channel (5/7/9 for A, 11/13/15 for B, 17/19/21 for
		// C), with gap columns between them for the vertical separators. The 17 rows alternate gap
		// and content, so content sits in even rows 2 to 16: row 2 channel names, row 4
		// Current/Min/Max, rows 6 to 16 the six measurements.
		setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("max(95dlu;default)"),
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
				FormSpecs.GROWING_BUTTON_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				FormSpecs.GROWING_BUTTON_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				FormSpecs.GROWING_BUTTON_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
				FormSpecs.GROWING_BUTTON_COLSPEC,
				FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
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
			}));
		
		// Channel names and grid lines go into rows 1 to 5 and the gap columns, cells the value
		// labels below never use.
		this.initHeaders();
		
		// column_offset is the channel's first value column: 5, 11, 17. It steps by 6 because each
		// channel takes three value columns and three gap columns. Only channel A is built when
		// display_simple is set.
		for (int column_offset=5, channel=0; channel < (Application.display_simple ? 1 : 3); column_offset+=6, channel++)
		{
			JLabel[] lblCurrent_Ch = new JLabel[3];
			// These Current/Min/Max header labels live in local arrays created afresh on each
			// pass, so they are not kept in fields and never change after construction.
			lblCurrent_Ch[channel] = new JLabel("Current");
			lblCurrent_Ch[channel].setFont(new Font("SansSerif", Font.BOLD, 13));
			lblCurrent_Ch[channel].setHorizontalAlignment(SwingConstants.CENTER);
			// String.format receives an already built string with no format specifiers, so it
			// returns it unchanged; for channel B this is "11, 4, fill, fill".
			add(lblCurrent_Ch[channel], String.format(column_offset + ", 4, fill, fill"));
			
			JLabel[] lblMin_Ch = new JLabel[3];
			lblMin_Ch[channel] = new JLabel("Min");
			lblMin_Ch[channel].setFont(new Font("SansSerif", Font.BOLD, 13));
			lblMin_Ch[channel].setHorizontalAlignment(SwingConstants.CENTER);
			// Because + is evaluated left to right, column_offset+2 is summed before the string is
			// appended: for channel B, 11+2 gives "13, 4, fill, fill", not "112, ...". The Max
			// label below likewise lands in column 15.
			add(lblMin_Ch[channel], String.format(column_offset+2 + ", 4, fill, fill"));
			
			JLabel[] lblMax_Ch = new JLabel[3];
			lblMax_Ch[channel] = new JLabel("Max");
			lblMax_Ch[channel].setFont(new Font("SansSerif", Font.BOLD, 13));
			lblMax_Ch[channel].setHorizontalAlignment(SwingConstants.CENTER);
			add(lblMax_Ch[channel], String.format(column_offset+4 + ", 4, fill, fill"));
			
			// Each value label starts empty and readValues sets its text later. Row 6 is VREF5V,
			// using the same current, min and max columns as the header row.
			valueCurrentSensorVREF5V [channel] 		= new JLabel(""); valueCurrentSensorVREF5V[channel].setHorizontalAlignment(SwingConstants.CENTER); valueCurrentSensorVREF5V[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));  	add(valueCurrentSensorVREF5V[channel], 	String.format(column_offset + ", 6, fill, fill"));
			valueMinSensorVREF5V[channel]  				= new JLabel(""); valueMinSensorVREF5V[channel].setHorizontalAlignment(SwingConstants.CENTER);     valueMinSensorVREF5V[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));  		add(valueMinSensorVREF5V[channel], 		String.format(column_offset+2 + ", 6, fill, fill"));
			valueMaxSensorVREF5V[channel]  				= new JLabel(""); valueMaxSensorVREF5V[channel].setHorizontalAlignment(SwingConstants.CENTER);     valueMaxSensorVREF5V[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));  		add(valueMaxSensorVREF5V[channel], 		String.format(column_offset+4 + ", 6, fill, fill"));
			
			// The rows match the title labels added below: 8 voltage, 10 current, 12 2-wire
			// current, 14 signal peak. A new measurement needs a gap and content row added to the
			// RowSpec list, plus matching lines in readValues, clean and report.
			valueCurrentSensorVoltage[channel] 			= new JLabel(""); valueCurrentSensorVoltage[channel].setHorizontalAlignment(SwingConstants.CENTER); 	valueCurrentSensorVoltage[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));  add(valueCurrentSensorVoltage[channel], String.format(column_offset + ", 8, fill, fill"));
			valueMinSensorVoltage[channel]  			= new JLabel(""); valueMinSensorVoltage[channel].setHorizontalAlignment(SwingConstants.CENTER); 		valueMinSensorVoltage[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));  	add(valueMinSensorVoltage[channel], 	String.format(column_offset+2 + ", 8, fill, fill"));
			valueMaxSensorVoltage[channel]  			= new JLabel(""); valueMaxSensorVoltage[channel].setHorizontalAlignment(SwingConstants.CENTER); 		valueMaxSensorVoltage[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));  	add(valueMaxSensorVoltage[channel], 	String.format(column_offset+4 + ", 8, fill, fill"));
			
			valueCurrentSensorCurrent [channel]  	 	= new JLabel(""); valueCurrentSensorCurrent[channel].setHorizontalAlignment(SwingConstants.CENTER);   	valueCurrentSensorCurrent[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));  add(valueCurrentSensorCurrent[channel], String.format(column_offset + ", 10, fill, fill"));
			valueMinSensorCurrent[channel]  		 	= new JLabel(""); valueMinSensorCurrent[channel].setHorizontalAlignment(SwingConstants.CENTER); 		valueMinSensorCurrent[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));    add(valueMinSensorCurrent[channel], 	String.format(column_offset+2 + ", 10, fill, fill"));
			valueMaxSensorCurrent[channel]  		 	= new JLabel(""); valueMaxSensorCurrent[channel].setHorizontalAlignment(SwingConstants.CENTER); 		valueMaxSensorCurrent[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));    add(valueMaxSensorCurrent[channel], 	String.format(column_offset+4 + ", 10, fill, fill"));
			
			valueCurrentSensor2WireI [channel]		 	= new JLabel(""); valueCurrentSensor2WireI[channel].setHorizontalAlignment(SwingConstants.CENTER);	  	valueCurrentSensor2WireI[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));   add(valueCurrentSensor2WireI[channel],  String.format(column_offset + ", 12, fill, fill"));
			valueMinSensor2WireI [channel] 	   			= new JLabel(""); valueMinSensor2WireI[channel].setHorizontalAlignment(SwingConstants.CENTER);		valueMinSensor2WireI[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));      add(valueMinSensor2WireI[channel], 	 String.format(column_offset+2 + ", 12, fill, fill"));
			valueMaxSensor2WireI [channel] 				= new JLabel(""); valueMaxSensor2WireI[channel].setHorizontalAlignment(SwingConstants.CENTER);		valueMaxSensor2WireI[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));      add(valueMaxSensor2WireI[channel], 	 String.format(column_offset+4 + ", 12, fill, fill"));
			
			valueCurrentSignalPeak[channel]				= new JLabel(""); valueCurrentSignalPeak[channel].setHorizontalAlignment(SwingConstants.CENTER);	  	valueCurrentSignalPeak[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));    add(valueCurrentSignalPeak [channel],  String.format(column_offset + ", 14, fill, fill"));
			valueMinSignalPeak[channel]			 		= new JLabel(""); valueMinSignalPeak[channel].setHorizontalAlignment(SwingConstants.CENTER);        	valueMinSignalPeak[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));        add(valueMinSignalPeak [channel], 	   String.format(column_offset+2 + ", 14, fill, fill"));
			valueMaxSignalPeak[channel]  				= new JLabel(""); valueMaxSignalPeak[channel].setHorizontalAlignment(SwingConstants.CENTER);	        valueMaxSignalPeak[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));        add(valueMaxSignalPeak [channel],  	   String.format(column_offset+4 + ", 14, fill, fill"));
		
			// Row 16 is the last content row in the layout; the cells at column_offset+2 and +4
			// stay empty in this row.
			valueCurrentTriggerLevel [channel] 			= new JLabel(""); valueCurrentTriggerLevel[channel].setHorizontalAlignment(SwingConstants.CENTER);    valueCurrentTriggerLevel[channel].setFont(new Font("SansSerif", Font.PLAIN, 13));  add(valueCurrentTriggerLevel[channel],   String.format(column_offset + ", 16, fill, fill"));
		}
		 
		// ============================================= Labels & Icons ===================================================================
		
		JLabel lblSensorVREF5V = new JLabel("Sensor VREF 5V [V]");
		// Right alignment keeps each row title against the gap before column 3, next to its info
		// icon.
		lblSensorVREF5V.setHorizontalAlignment(SwingConstants.RIGHT);
		lblSensorVREF5V.setFont(new Font("SansSerif", Font.BOLD, 13));
		add(lblSensorVREF5V, "1, 6");
		
		JLabel iconSensorVREF5V = new JLabel();
		// All six info icons use the same image from Application.info_icon; only the tooltip text
		// differs between rows.
		iconSensorVREF5V.setIcon(new ImageIcon(Application.info_icon));
		// Swing renders tooltip text that begins with <html> as HTML, so <br> makes the line
		// breaks and the embedded \r\n is treated as plain whitespace.
		iconSensorVREF5V.setToolTipText("<html>\r\n[OUTPUT]\r\n<br><br>\r\nThe values represent the actual, min. and max. values of the internal comparator circuit and is a direct reference for the measurement accuracy and PSU out of range values. <br>\r\nmeasurements. The representation of the min. and max. values are the values registered after the last reset command.\r\n</html>");
		add(iconSensorVREF5V, "3, 6, fill, fill");
		
		JLabel lblSensorVoltage = new JLabel("Sensor Voltage [V]");
		lblSensorVoltage.setHorizontalAlignment(SwingConstants.RIGHT);
		lblSensorVoltage.setFont(new Font("SansSerif", Font.BOLD, 13));
		add(lblSensorVoltage, "1, 8");
		
		JLabel iconSensorVoltage = new JLabel();
		iconSensorVoltage.setIcon(new ImageIcon(Application.info_icon));
		iconSensorVoltage.setToolTipText("<html>\r\n[OUTPUT]\r\n<br><br>\r\nThe values represent the actual, min. and max. values of the speed sensor supply voltage measurements. <br>\r\nThe representation of the min. and max. values are the values registered after the last reset command.\r\n</html>");
		add(iconSensorVoltage, "3, 8, fill, fill");
		
		JLabel lblSensorCurrent = new JLabel("Sensor Current [mA]");
		lblSensorCurrent.setHorizontalAlignment(SwingConstants.RIGHT);
		lblSensorCurrent.setFont(new Font("SansSerif", Font.BOLD, 13));
		add(lblSensorCurrent, "1, 10");
		
		JLabel iconSensorCurrent = new JLabel();
		iconSensorCurrent.setIcon(new ImageIcon(Application.info_icon));
		iconSensorCurrent.setToolTipText("<html>\r\n[OUTPUT]\r\n<br><br>\r\nThe values  represent the actual, min. and max. values of the speed supply current measurements. <br>\r\nThe representation of the min. and max. values are the values registered after the last reset command.\r\n</html>");
		add(iconSensorCurrent, "3, 10, fill, fill");
		
		JLabel lblSensor2WireI = new JLabel("Sensor 2-Wire I [mA]");
		lblSensor2WireI.setHorizontalAlignment(SwingConstants.RIGHT);
		lblSensor2WireI.setFont(new Font("SansSerif", Font.BOLD, 13));
		add(lblSensor2WireI, "1, 12");
		
		JLabel iconSensor2WireI = new JLabel();
		iconSensor2WireI.setIcon(new ImageIcon(Application.info_icon));
		iconSensor2WireI.setToolTipText("<html>\r\n[OUTPUT]\r\n<br><br>\r\nThe values represent the actual, min. and max. values of the drain current through a MPU at zero speed.  This measurement is used for detecting wire breakage.\r\n<br>\r\nThe representation of the min. and max. values are the values registered after the last reset command.\r\n</html>");
		add(iconSensor2WireI, "3, 12, fill, fill");
		
		JLabel lblSignalPeak = new JLabel("Signal Peak [V]");
		lblSignalPeak.setHorizontalAlignment(SwingConstants.RIGHT);
		lblSignalPeak.setFont(new Font("SansSerif", Font.BOLD, 13));
		add(lblSignalPeak, "1, 14");
		
		JLabel iconSignalPeak = new JLabel();
		iconSignalPeak.setIcon(new ImageIcon(Application.info_icon));
		iconSignalPeak.setToolTipText("<html>\r\n[OUTPUT]\r\n<br><br>\r\nThe values  represent the actual, min. and max. values of the measured amplitude of the speed input signal. <br>\r\nThe representation of the min. and max. values are the values registered after the last reset command.\r\n<br><br>\r\nNote: the peak signal is not absolute, at high and low frequencies it will deviate due to impedance mis match\r\n</html>");
		add(iconSignalPeak, "3, 14, fill, fill");
		
		JLabel lblTriggerLevel = new JLabel("Trigger Level [V]");
		lblTriggerLevel.setHorizontalAlignment(SwingConstants.RIGHT);
		lblTriggerLevel.setFont(new Font("SansSerif", Font.BOLD, 13));
		// Title for row 16, the only row whose values have no min and max cells.
		add(lblTriggerLevel, "1, 16");
		
		JLabel iconTriggerLevel = new JLabel();
		iconTriggerLevel.setIcon(new ImageIcon(Application.info_icon));
		iconTriggerLevel.setToolTipText("<html>\r\n[OUTPUT]\r\n<br><br>\r\nThe values represent the actual, min. and max. values of the used trigger level. The representation of the min. and max. values are the values registered after the last reset command.\r\n</html>");
		add(iconTriggerLevel, "3, 16, fill, fill");
	}
	
	/**
	 * Places the channel names in rows 1 to 2 and the fixed grid lines between rows 2 and 16.
	 */
	private void initHeaders()
	{
		// initial_col starts at -1 so that initial_col+6 yields each channel's first value column:
		// 5, 11, 17.
		for (int initial_col=-1,i=0; i < ((Application.display_simple) ? 1 : 3); initial_col+=6, i++)
		{
			// (char)(i+65) turns 0, 1, 2 into 'A', 'B', 'C', giving "Channel A" and so on.
			channel[i] = new JLabel(String.format("Channel " + (char)(i+65))); channel[i].setHorizontalAlignment(SwingConstants.CENTER); channel[i].setFont(new Font("SansSerif", Font.BOLD, 14));
			// Each name spans five columns and two rows, covering one channel's three value
			// columns and the two gaps between them; for i = 1 this is "11, 1, 5, 2, fill, fill",
			// columns 11 to 15.
			add(channel[i], String.format((initial_col+6) + ", 1, 5, 2, fill, fill"));
		}
		
		// The horizontal rules sit in gap rows 3 and 5 and span 17 columns, 5 to 21, across all
		// three channels even when only channel A has labels.
		separators[0] = new JSeparator(); add(separators[0], "5, 3, 17, 1, fill, center"); 
		separators[1] = new JSeparator(); add(separators[1], "5, 5, 17, 1, fill, center");
		 
		// Vertical rules in columns 6 and 8 split channel A's Current, Min and Max columns; with a
		// span of 14 rows they run from row 3 to row 16.
		separators[2] = new JSeparator(); separators[2].setOrientation(SwingConstants.VERTICAL); add(separators[2], "6, 3, 1, 14, center, fill");
		separators[3] = new JSeparator(); separators[3].setOrientation(SwingConstants.VERTICAL); add(separators[3], "8, 3, 1, 14, center, fill");
		// Column 10 is the boundary between channels A and B; starting at row 2 with a span of 15,
		// it also divides the channel name headers. Column 16 does the same for B and C.
		separators[4] = new JSeparator(); separators[4].setOrientation(SwingConstants.VERTICAL); add(separators[4], "10, 2, 1, 15, center, fill");
		 
		separators[5] = new JSeparator(); separators[5].setOrientation(SwingConstants.VERTICAL); add(separators[5], "12, 3, 1, 14, center, fill");
		separators[6] = new JSeparator(); separators[6].setOrientation(SwingConstants.VERTICAL); add(separators[6], "14, 3, 1, 14, center, fill");
		separators[7] = new JSeparator(); separators[7].setOrientation(SwingConstants.VERTICAL); add(separators[7], "16, 2, 1, 15, center, fill");
		 
		separators[8] = new JSeparator(); separators[8].setOrientation(SwingConstants.VERTICAL); add(separators[8], "18, 3, 1, 14, center, fill");
		separators[9] = new JSeparator(); separators[9].setOrientation(SwingConstants.VERTICAL); add(separators[9], "20, 3, 1, 14, center, fill");
	}
	
	/**
	 * Sets every shown value label from the matching Registers getter, one channel at a time.
	 */
	@Override
	public void readValues()
	{
		// Loops over the channels that have labels, not the device's channel count, so each label
		// created in the constructor is either filled or blanked.
		for (int channel=0; channel < ((Application.display_simple) ? 1 : 3); channel++)
		{
			// DeviceManager.device must be set before this runs. A channel that is shown but
			// absent from the device is blanked: with three channels shown and a 2-channel device,
			// channel C comes out empty.
			if(channel < DeviceManager.device.getChannels())
			{
				// Each Registers getter takes the zero-based channel index, and its result is
				// shown as it is, so any formatting or units must already be in the returned text.
				valueCurrentSensorVoltage[channel].setText(Registers.getCurrentSensorVoltage(channel));
				valueMinSensorVoltage[channel].setText(Registers.getMinSensorVoltage(channel));
				valueMaxSensorVoltage[channel].setText(Registers.getMaxSensorVoltage(channel));
				
				valueCurrentSensorCurrent [channel].setText(Registers.getCurrentSensorCurrent(channel));
				valueMinSensorCurrent[channel].setText(Registers.getMinSensorCurrent(channel));
				valueMaxSensorCurrent[channel].setText(Registers.getMaxSensorCurrent(channel));
				
				valueCurrentSensorVREF5V[channel].setText(Registers.getCurrentSensorVREF5V(channel));
				valueMinSensorVREF5V[channel].setText(Registers.getMinSensorVREF5V(channel));
				valueMaxSensorVREF5V[channel].setText(Registers.getMaxSensorVREF5V(channel));
				
				valueCurrentSensor2WireI [channel].setText(Registers.getCurrentSensor2WireI(channel));
				valueMinSensor2WireI[channel].setText(Registers.getMinSensor2WireI(channel));
				valueMaxSensor2WireI[channel].setText(Registers.getMaxSensor2WireI(channel));
				
				valueCurrentSignalPeak[channel].setText(Registers.getCurrentSignalPeak(channel));
				valueMinSignalPeak[channel].setText(Registers.getMinSignalPeak(channel));
				valueMaxSignalPeak[channel].setText(Registers.getMaxSignalPeak(channel));
				
				valueCurrentTriggerLevel[channel].setText(Registers.getCurrentTriggerLevel(channel));
			}
			else
			{
				// Blanking here also clears values left over from an earlier device that had more
				// channels.
				valueCurrentSensorVoltage[channel].setText("");
				valueMinSensorVoltage[channel].setText("");
				valueMaxSensorVoltage[channel].setText("");
				
				valueCurrentSensorCurrent[channel].setText("");
				valueMinSensorCurrent[channel].setText("");
				valueMaxSensorCurrent[channel].setText("");
				
				valueCurrentSensorVREF5V[channel].setText("");
				valueMinSensorVREF5V[channel].setText("");
				valueMaxSensorVREF5V[channel].setText("");
				
				valueCurrentSensor2WireI[channel].setText("");
				valueMinSensor2WireI[channel].setText("");
				valueMaxSensor2WireI[channel].setText("");
				
				valueCurrentSignalPeak[channel].setText("");
				valueMinSignalPeak[channel].setText("");
				valueMaxSignalPeak[channel].setText("");
				
				valueCurrentTriggerLevel[channel].setText("");
			}
		}
	}
	
	@Override
	public void clean()
	{
		// The base class cleanup runs first, then the labels of each shown channel are emptied.
		super.clean();
		
		// Uses the same bound as the constructor's loop, so only labels that exist are touched.
		for (int channel=0; channel < ((Application.display_simple) ? 1 : 3); channel++)
		{
			valueCurrentSensorVoltage[channel].setText("");
			valueMinSensorVoltage[channel].setText("");
			valueMaxSensorVoltage[channel].setText("");
			
			valueCurrentSensorCurrent[channel].setText("");
			valueMinSensorCurrent[channel].setText("");
			valueMaxSensorCurrent[channel].setText("");
			
			valueCurrentSensorVREF5V[channel].setText("");
			valueMinSensorVREF5V[channel].setText("");
			valueMaxSensorVREF5V[channel].setText("");
			
			valueCurrentSensor2WireI[channel].setText("");
			valueMinSensor2WireI[channel].setText("");
			valueMaxSensor2WireI[channel].setText("");
			
			valueCurrentSignalPeak[channel].setText("");
			valueMinSignalPeak[channel].setText("");
			valueMaxSignalPeak[channel].setText("");
			
			valueCurrentTriggerLevel[channel].setText("");
		}
	}
	
	/**
	 * Fills an HTML report template in place with the values currently shown in the labels.
	 */
	@Override
	public Document report(Document document)
	{
		for (int channel=0; channel < DeviceManager.device.getChannels(); channel++)
		{
			// Element ids use 1-based channel numbers: channel index 0 writes ids ending in -1,
			// and index 2 writes ids ending in -3.
			int i = channel + 1;
			// requireNonNull throws NullPointerException when the template lacks an id, so the
			// template needs all sixteen ids for each device channel. jsoup's text(String)
			// replaces the element's contents with the label's current text, so the report shows
			// whatever readValues or clean last set.
			Objects.requireNonNull(document.getElementById("sensor-data-sensor-5v-current-" + i)).text( valueCurrentSensorVREF5V[channel].getText()  );
			Objects.requireNonNull(document.getElementById("sensor-data-sensor-5v-min-" + i)).text( valueMinSensorVREF5V[channel].getText() );
			Objects.requireNonNull(document.getElementById("sensor-data-sensor-5v-max-" + i)).text( valueMaxSensorVREF5V[channel].getText() );
			Objects.requireNonNull(document.getElementById("sensor-data-sensor-voltage-current-" + i)).text(valueCurrentSensorVoltage[channel].getText() );
			Objects.requireNonNull(document.getElementById("sensor-data-sensor-voltage-min-" + i)).text( valueMinSensorVoltage[channel].getText() );
			Objects.requireNonNull(document.getElementById("sensor-data-sensor-voltage-max-" + i)).text( valueMaxSensorVoltage[channel].getText() );
			Objects.requireNonNull(document.getElementById("sensor-data-sensor-current-current-" + i)).text( valueCurrentSensorCurrent[channel].getText() );
			Objects.requireNonNull(document.getElementById("sensor-data-sensor-current-min-" + i)).text( valueMinSensorCurrent[channel].getText() );
			Objects.requireNonNull(document.getElementById("sensor-data-sensor-current-max-" + i)).text( valueMaxSensorCurrent[channel].getText() );
			Objects.requireNonNull(document.getElementById("sensor-data-sensor-2wire-current-" + i)).text( valueCurrentSensor2WireI[channel].getText() );
			Objects.requireNonNull(document.getElementById("sensor-data-sensor-2wire-min-" + i)).text( valueMinSensor2WireI[channel].getText() );
			Objects.requireNonNull(document.getElementById("sensor-data-sensor-2wire-max-" + i)).text( valueMaxSensor2WireI[channel].getText() );
			Objects.requireNonNull(document.getElementById("sensor-data-signal-peak-current-" + i)).text( valueCurrentSignalPeak[channel].getText() );
			Objects.requireNonNull(document.getElementById("sensor-data-signal-peak-min-" + i)).text( valueMinSignalPeak[channel].getText() );
			Objects.requireNonNull(document.getElementById("sensor-data-signal-peak-max-" + i)).text( valueMaxSignalPeak[channel].getText() );
			// Only the current trigger level is reported, matching the single label in that row.
			Objects.requireNonNull(document.getElementById("sensor-data-trigger-level-current-" + i)).text( valueCurrentTriggerLevel[channel].getText() );
		}
		
		// The Document passed in is returned as the same object, now modified.
		return document;
	}
}
