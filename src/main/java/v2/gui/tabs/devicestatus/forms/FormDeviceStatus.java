/*
 * Shows status values of the connected device in a grid: each channel column holds an average and
 * an error code, and the device-wide values (CPU temperature, device type, firmware and hardware
 * version, power-on time, total work) sit once, under the first channel column. readValues copies
 * values from the static Registers accessors into labels, clean blanks them, and report writes the
 * label texts into elements of an HTML document by id. report reads the labels, not the registers,
 * so it shows whatever readValues last wrote. Application.display_simple picks one channel column
 * or three, while the device's channel count decides how many of them receive values.
 */
package v2.gui.tabs.devicestatus.forms;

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
import v2.services.DeviceService.Connection;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;

/**
 * Provide methods and fields for device status.
 *  
 */

public class FormDeviceStatus extends InputForm {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Header labels "Channel A" to "Channel C", one per displayed channel column.
	 */
	private final JLabel[] channels = new JLabel[3];
	/**
	 * Two horizontal and two vertical lines framing the per-channel rows, created in initHeader.
	 */
	private final JSeparator[] separators = new JSeparator[4];
	
	private final JLabel valueDeviceType = new JLabel();
	private final JLabel valuePowerOnTime = new JLabel();
	private final JLabel valueCPUTemperature = new JLabel();
	private final JLabel valueHardwareVersion = new JLabel();
	private final JLabel valueFirmwareVersion = new JLabel();
	private final JLabel valueTotalWork = new JLabel();	
	/**
	 * Sized for three channels; with display_simple only index 0 is created, so indices 1 and 2
	 * stay null.
	 */
	private final JLabel[] valueCurrentAverage = new JLabel[3];
	private final JLabel[] valueErrorCode = new JLabel[3];

	/**
	 * Constructor for device panel.
	 */
	public FormDeviceStatus (int startAddress, Integer[] numberOfRegisters, Integer[] regionGap) {
		super(startAddress, numberOfRegisters, regionGap);
		setBounds(10, 10, 1075, 260);
		setBorder(new TitledBorder(null, "Device Status", TitledBorder.CENTER,
				TitledBorder.ABOVE_TOP, null, null));
		// Columns: 1 holds row labels, 3 info icons, and 5, 7, 9 the channels A, B, C, with gap
		// columns at even positions; rows alternate gap rows (odd) and content rows (even, 2 to
		// 18).
		setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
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
				FormSpecs.BUTTON_ROWSPEC,}));

		initHeader();
		
		// col starts at 5 and steps by 2, so channels 0, 1, 2 go to columns 5, 7, 9; rows 4 and 6
		// take the average and the error code for each channel.
		for(int channel = 0, col = 5; channel < (Application.display_simple ? 1 : 3); channel++, col+=2){
			valueCurrentAverage[channel] = new JLabel("");
			valueCurrentAverage[channel].setHorizontalAlignment(SwingConstants.CENTER);
			valueCurrentAverage[channel].setFont(new Font("SansSerif", Font.BOLD, 13));
			add(valueCurrentAverage[channel], String.format(col+",4, fill, center"));
			valueErrorCode[channel] = new JLabel("");
			valueErrorCode[channel].setHorizontalAlignment(SwingConstants.CENTER);
			valueErrorCode[channel].setFont(new Font("SansSerif", Font.BOLD, 13));
			add(valueErrorCode[channel], String.format(col+", 6, fill, center"));
			// Device-wide values have a single label each, added once under channel A's column in
			// rows 8 to 18.
			if (channel == 0) {
				valueCPUTemperature.setHorizontalAlignment(SwingConstants.CENTER);
				valueCPUTemperature.setFont(new Font("SansSerif", Font.BOLD, 13));
				add(valueCPUTemperature, String.format(col+", 8, fill, center"));
				valueDeviceType.setHorizontalAlignment(SwingConstants.CENTER);
				valueDeviceType.setFont(new Font("SansSerif", Font.BOLD, 13));
				add(valueDeviceType, String.format(col + ", 10, fill, center"));
				valueFirmwareVersion.setHorizontalAlignment(SwingConstants.CENTER);
				valueFirmwareVersion.setFont(new Font("SansSerif", Font.BOLD, 13));
				add(valueFirmwareVersion, String.format(col + ", 12, fill, center"));
				valueHardwareVersion.setHorizontalAlignment(SwingConstants.CENTER);
				valueHardwareVersion.setFont(new Font("SansSerif", Font.BOLD, 13));
				add(valueHardwareVersion, String.format(col + ", 14, fill, center"));
				valuePowerOnTime.setHorizontalAlignment(SwingConstants.CENTER);
				valuePowerOnTime.setFont(new Font("SansSerif", Font.BOLD, 13));
				add(valuePowerOnTime, String.format(col +", 16, fill, center"));
				valueTotalWork.setHorizontalAlignment(SwingConstants.CENTER);
				valueTotalWork.setFont(new Font("SansSerif", Font.BOLD, 13));
				add(valueTotalWork, String.format(col +", 18, fill, center"));
			}
		}
		
		// Each row title is right-aligned in column 1, and its info icon goes in column 3 of the
		// same row, matching the value rows filled above.
		JLabel lblCPUTemperature = new JLabel("CPU Temperature [\u00BAC]");
		lblCPUTemperature.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCPUTemperature.setFont(new Font("SansSerif", Font.BOLD, 13));
		add(lblCPUTemperature, "1, 8, fill, center");
		
		JLabel iconCPUTemperature = new JLabel();
		iconCPUTemperature.setIcon(new ImageIcon(Application.info_icon));
		iconCPUTemperature.setToolTipText("<html>[OUTPUT]<br><br>Actual CPU temperature.</html>");
		add(iconCPUTemperature, "3, 8");
		
		JLabel lblDeviceType = new JLabel("Device Type");
		lblDeviceType.setHorizontalAlignment(SwingConstants.RIGHT);
		lblDeviceType.setFont(new Font("SansSerif", Font.BOLD, 13));
		add(lblDeviceType, "1, 10, fill, center");
		
		JLabel iconDeviceType = new JLabel();
		iconDeviceType.setIcon(new ImageIcon(Application.info_icon));
		iconDeviceType.setToolTipText("<html>[OUTPUT]<br><br>Device type shows the type of SpeedSys Tx0 connected</html>");
		add(iconDeviceType, "3, 10");
		
		JLabel lblFirmwareVersion = new JLabel("Firmware Version");
		lblFirmwareVersion.setHorizontalAlignment(SwingConstants.RIGHT);
		lblFirmwareVersion.setFont(new Font("SansSerif", Font.BOLD, 13));
		add(lblFirmwareVersion, "1, 12, fill, center");
		
		JLabel iconFirmwareVersion = new JLabel();
		iconFirmwareVersion.setIcon(new ImageIcon(Application.info_icon));
		iconFirmwareVersion.setToolTipText("<html>[OUTPUT]<br><br>The Firmware version shows the FW version of the connected device</html>");
		add(iconFirmwareVersion, "3, 12");
		
		JLabel lblHardwareVersion = new JLabel("Hardware Version");
		lblHardwareVersion.setHorizontalAlignment(SwingConstants.RIGHT);
		lblHardwareVersion.setFont(new Font("SansSerif", Font.BOLD, 13));
		add(lblHardwareVersion, "1, 14, fill, center");
		
		JLabel iconHardwareVersion = new JLabel();
		iconHardwareVersion.setIcon(new ImageIcon(Application.info_icon));
		iconHardwareVersion.setToolTipText("<html>[OUTPUT]<br><br>The Hardware version shows the HW version of the connected device</html>");
		add(iconHardwareVersion, "3, 14");
		
		JLabel lblPowerOnTime = new JLabel("Power On Time [s]");
		lblPowerOnTime.setHorizontalAlignment(SwingConstants.RIGHT);
		lblPowerOnTime.setFont(new Font("SansSerif", Font.BOLD, 13));
		add(lblPowerOnTime, "1, 16, fill, center");
		
		JLabel iconPowerOnTime = new JLabel();
		iconPowerOnTime.setIcon(new ImageIcon(Application.info_icon));
		iconPowerOnTime.setToolTipText("<html>[OUTPUT]<br><br>The power-on time is the time passed since the unit is switched on. This value resets to 0 after each power cycle.</html>");
		add(iconPowerOnTime, "3, 16");
		
		JLabel lblAverage = new JLabel("Average");
		lblAverage.setHorizontalAlignment(SwingConstants.RIGHT);
		lblAverage.setFont(new Font("SansSerif", Font.BOLD, 13));
		add(lblAverage, "1, 4, fill, fill");
		
		JLabel iconAverage = new JLabel();
		iconAverage.setIcon(new ImageIcon(Application.info_icon));
		iconAverage.setToolTipText("<html>\r\n[OUTPUT]\r\n<br><br>\r\nThe average value shows the number of averages that is performed  within the measuring time. \r\n</html>");
		add(iconAverage, "3, 4");
		
		JLabel lblTotalWork = new JLabel("Total Work [h]");
		lblTotalWork.setHorizontalAlignment(SwingConstants.RIGHT);
		lblTotalWork.setFont(new Font("SansSerif", Font.BOLD, 13));
		add(lblTotalWork, "1, 18, fill, center");
		
		JLabel lblErrorCode = new JLabel("Error Code");
		lblErrorCode.setHorizontalAlignment(SwingConstants.RIGHT);
		lblErrorCode.setFont(new Font("SansSerif", Font.BOLD, 13));
		add(lblErrorCode, "1, 6, fill, center");
		
		JLabel iconErrorCode = new JLabel();
		iconErrorCode.setIcon(new ImageIcon(Application.info_icon));
		// The error codes are bit flags, so a combined value is their OR, for example 0x0001 |
		// 0x0040 = 0x0041.
		iconErrorCode.setToolTipText("<html>[OUTPUT]<br><br>ERROR_CODE_NO_ERROR 0x0000<br>ERROR_CODE_SENS_I_MAX 0x0001<br>ERROR_CODE_SENS_I_MIN 0x0002<br>ERROR_CODE_SENS_V_MAX 0x0004<br>ERROR_CODE_SENS_V_MIN 0x0008<br>ERROR_CODE_VREF5V_MAX 0x0010<br>ERROR_CODE_VREF5V_MIN 0x0020<br>ERROR_CODE_CPU_TEMP_MAX 0x0040<br>ERROR_CODE_CPU_TEMP_MIN 0x0080<br>ERROR_CODE_WIRE_BREAKAGE 0x0100<br><br> \tNote: Each code is unique. When multiple codes occur at the same time. "
				+ " \t<br> \tThe unique codes can be derived from combined code.  SENS_I_Max  (0x0001) and CPU_TEMP_MAX (0x0040) will generate error code 0x0041.</html>");
		add(iconErrorCode, "3, 6");
	}

	@Override
	public void readValues() {
		valueTotalWork.setText(Registers.getTotalWork());
		valueCPUTemperature.setText(Registers.getCPUTemperature(0));
		valueDeviceType.setText(Registers.getDeviceType(0));
		valueHardwareVersion.setText(Registers.getHardwareVersion(0));
		valuePowerOnTime.setText(Registers.getPowerOnTime(0));
		valueFirmwareVersion.setText(Registers.getFirmwareVersion(0));		
		

		String average;
		// The upper bound is the device's channel count, not the number of columns built in the
		// constructor.
		for(int channel = 0; channel < DeviceManager.device.getChannels(); channel++) {
			average = Registers.getCurrentAverage(channel);
			valueCurrentAverage[channel].setText(average);
			String hasError = Registers.getErrorCode32bits(channel);
			// A code of "00000" means no error and shows as plain "0"; any other code is shown in
			// red as "0x" plus the code, for example "00041" becomes "0x00041".
			if(!hasError.equals("00000")) {
                valueErrorCode[channel].setText("<html><body style=\"color: red\">0x" + hasError + "</body></html>");
			} else {
				valueErrorCode[channel].setText("0");				
			}
		}
		
		// Clears columns the device does not use: a one-channel device on a three-column display
		// gets channels 1 and 2 blanked, so values from an earlier device do not linger.
		for(int channel = DeviceManager.device.getChannels(); channel < (Application.display_simple ? 1 : 3); channel++) {
			valueErrorCode[channel].setText("");
			valueCurrentAverage[channel].setText("");			
		}
	}
	
	@Override
	public void clean() {
		super.clean();
		valueTotalWork.setText("");
		valueCPUTemperature.setText("");
		valueDeviceType.setText("");
		valueHardwareVersion.setText("");
		valuePowerOnTime.setText("");
		valueFirmwareVersion.setText("");
		for(int channel = 0; channel < (Application.display_simple ? 1 : 3); channel++) {
			valueCurrentAverage[channel].setText("");
			valueErrorCode[channel].setText("");
		}
	}
	
	/**
	 * Builds the channel headers and separators; called from the constructor before the value
	 * labels are added.
	 */
	private void initHeader() {
		for(int channel = 0, col = 5; channel < (Application.display_simple ? 1 : 3); channel++, col+=2) {
			// 'A' + channel gives the letter, so channels 0, 1, 2 read "Channel A", "Channel B",
			// "Channel C".
			channels[channel] = new JLabel(String.format("Channel " + Character.toString((char)('A' + channel))));
			channels[channel].setHorizontalAlignment(SwingConstants.CENTER);
			channels[channel].setFont(new Font("SansSerif", Font.BOLD, 14));
			// Constraint "col, 1, 1, 2" spans one column and rows 1 to 2, so the header covers the
			// top gap row and the first content row.
			add(channels[channel], String.format(col+", 1, 1, 2, fill, fill"));
		}
		
		separators[0] = new JSeparator();
		// Spans five columns from 5 to 9 on gap row 3, under the headers; the next one sits on row
		// 7, below the error code row.
		add(separators[0], "5, 3, 5, 1, fill, center");
		
		separators[1] = new JSeparator();
		add(separators[1], "5, 7, 5, 1, fill, center");
		
		separators[2] = new JSeparator();
		separators[2].setOrientation(JSeparator.VERTICAL);
		// Vertical lines on gap columns 8 and 6, each spanning rows 2 to 6, divide the channel
		// columns across the header, average and error code rows.
		add(separators[2], "8, 2, 1, 5, center, fill");
		
		separators[3] = new JSeparator();
		separators[3].setOrientation(JSeparator.VERTICAL);
		add(separators[3], "6, 2, 1, 5, center, fill");
	}

    /**
     * Report status from device and append into anchors of html DOM document.
     *
     * @param document HTML Document to be modified
     * @return A {@link Document} with device status values.
     */
    @Override
    public Document report(Document document) {
        // Without a connection the document is returned untouched; otherwise one error code and
        // one average per device channel are filled, numbered from 1, followed by the device-wide
        // values.
        if (DeviceManager.connection.equals(Connection.CONNECTED)) {
            for(int channel = 0; channel < DeviceManager.device.getChannels() ; channel++) {
                int number = channel + 1;
                String errorCode = valueErrorCode[channel].getText();
                // The red label text starts with a 31-character HTML prefix, so characters 31 to
                // 37 are "0x" plus the five-digit code, for example "0x00041"; that element also
                // gets the class "red".
                if (!errorCode.equals("0")) {
                    // "0x" plus the code, cut out of the red HTML label text
                    document.getElementById("device-status-error-code-"+ number).addClass("red")
                            .text(errorCode.substring(31, 38));
                } else {
                    // A plain "0" is copied as is; requireNonNull here and below throws
                    // NullPointerException if the document lacks an element with that id.
                    Objects.requireNonNull(document.getElementById("device-status-error-code-" + number))
                            .text(errorCode);
                }
                Objects.requireNonNull(document.getElementById("device-status-average-" + number))
                        .text(valueCurrentAverage[channel].getText());
            }
            Objects.requireNonNull(document.getElementById("device-status-temp-value"))
                    .text(valueCPUTemperature.getText());
            Objects.requireNonNull(document.getElementById("device-status-POT-value"))
                    .text(valuePowerOnTime.getText());
            Objects.requireNonNull(document.getElementById("device-status-type-value"))
                    .text(valueDeviceType.getText());
            Objects.requireNonNull(document.getElementById("device-status-hardware-value"))
                    .text(valueHardwareVersion.getText());
            Objects.requireNonNull(document.getElementById("device-status-firmware-value"))
                    .text(valueFirmwareVersion.getText());
            Objects.requireNonNull(document.getElementById("device-status-total-work-value"))
                    .text(valueTotalWork.getText());
            return document;
        }
        return document;
    }
}
