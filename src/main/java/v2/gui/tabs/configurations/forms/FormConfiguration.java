/*
 * Builds the panel for each channel's location, machine, device and comment tags, and moves that
 * text between the widgets, Registers, a register write buffer and an HTML report. The constructor
 * lays out three channel columns, or one when Application.display_simple is set, with every field
 * disabled. allowEdit then enables fields according to the device's channel count and the copy
 * checkboxes. readValues fills fields from Registers, writeValues packs one channel into 16-bit
 * words, report copies the text into a jsoup Document and clean blanks it. A ticked copy checkbox
 * disables channel B or C and makes writeValues send channel A's text instead.
 */
package v2.gui.tabs.configurations.forms;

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
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.PlainDocument;

import org.jsoup.nodes.Document;

import v2.Application;
import v2.gui.tabs.OutputForm;
import v2.gui.utils.LimitedDocumentFilter;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;

/** <b>Configuration</b>
 * 
 *	<p>Form used to set parameters for each channel, including tags to identify the device.</p>
 *	<p>Parameters include:</p>
 *	<ul>
 *		<li><b>Location Tag:</b> Text document field tag to identify the location.</li>
 *		<li><b>Machine Tag:</b> Text document field tag to identify machine.</li>
 *		<li><b>Device Tag:</b> Text document tag to identify the device.</li>
 *		<li><b>Device Comment:</b> Text document tag for user custom comments.</li>
 *	</ul>
 *	
 *	@see com.jgoodies.forms
 *	@see OutputForm
 *	
 * @category GUI Panel
 */
public class FormConfiguration extends OutputForm {

	
	private static final long serialVersionUID = 1L;
	
	/** Location : (TEXT) Text up to 16 characters (up to 8 registers). */
	public static final int START_ADDRESS = 2000;
	public static final int N_REGISTRY_REGION = 1;
	/**
	 * 40 equals the number of registers writeValues returns: 8 each for the location, machine and
	 * device tags plus 16 for the comment.
	 */
	public static final int N_REGISTERS[] = {40};
	public static final int REGION_GAP[] = {160};
	
	/**
	 * Columns 5, 7 and 9 hold channels A to C, column 1 holds the row labels and column 3 the info
	 * icons, and the even columns are gaps, with 6 and 8 also carrying the vertical separators.
	 * Row 2 holds the headers, row 4 the copy checkboxes and rows 6 to 12 the four tags.
	 */
	private final FormLayout layout = new FormLayout(new ColumnSpec[] {
			ColumnSpec.decode("75dlu"),
			FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
			FormSpecs.DEFAULT_COLSPEC,
			FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
			ColumnSpec.decode("center:150dlu:grow"),
			FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
			ColumnSpec.decode("center:150dlu:grow"),
			FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
			ColumnSpec.decode("center:150dlu:grow"),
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
		});
	
	/**
	 * Header labels for up to three channel columns; in simple display only index 0 is filled.
	 */
	private final JLabel channel[] = new JLabel[3];
	private final JSeparator separator[] = new JSeparator[3];
	/**
	 * Copy checkboxes exist only for channels B and C, so channel i uses index i - 1.
	 */
	private final JCheckBox copyChannel[] = new JCheckBox[2];
	
	/** Location Tag.*/
	public final JTextField valueLocationTag[] = new JTextField[3];
	/** Machine Tag.*/
	public final JTextField valueMachineTag[] = new JTextField[3];
	/** Device Tag per channel.*/
	public final JTextField valueDeviceTag[] = new JTextField[3];
	/** Device Comment Tag per channel.*/
	public final JTextField valueDeviceComment[] = new JTextField[3];
	
	
	/** Default constructor.
	 * Instantiate the output form widget.
	 * */
	public FormConfiguration(int startAddress, Integer[] numberOfRegisters, Integer[] regionGap) {
		
		super(startAddress, numberOfRegisters, regionGap);
		
		this.setBorder(new TitledBorder(null, "Configuration", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));
		this.setLayout(layout);
	
		this.initHeaders();
		
		/* Instantiate the per-channel widgets and add them to the form layout */
		for(int i = 0, col = 5; i < (!Application.display_simple ? 3 : 1); i++, col += 2) {
		
			// Starting col at 5 and stepping by 2 skips the gap columns, so channel 0 lands in
			// column 5, channel 1 in 7 and channel 2 in 9. Channel A has nothing to copy from, so
			// a checkbox is created only from the second column on.
			if(i != 0) {
				
				copyChannel[i - 1] = new JCheckBox("Y/N");
				copyChannel[i - 1].setHorizontalAlignment(JLabel.CENTER);
				// The checkbox stays disabled until allowEdit enables it.
				copyChannel[i - 1].setEnabled(false);
				add(copyChannel[i - 1],String.format(col + ", 4, fill, fill"));
			}
			
			/*Location Tag */
			this.valueLocationTag[i] = new JTextField(20);
			this.valueLocationTag[i].setFont(new Font("SansSerif", Font.PLAIN, 12));
			// Every field starts disabled; allowEdit decides which become editable.
			this.valueLocationTag[i].setEnabled(false);
			this.valueLocationTag[i].setHorizontalAlignment(JTextField.CENTER);
			((PlainDocument) this.valueLocationTag[i].getDocument()).setDocumentFilter(new LimitedDocumentFilter(16));
			// The 16-character limit set above matches the 16 bytes that getChars takes for this
			// tag in writeValues.
			this.add(this.valueLocationTag[i], String.format(col + ", 6, center, fill"));
		
			/*Machine Tag */
			this.valueMachineTag[i] = new JTextField(20);
			this.valueMachineTag[i].setFont(new Font("SansSerif", Font.PLAIN, 12));
			this.valueMachineTag[i].setEnabled(false);
			this.valueMachineTag[i].setHorizontalAlignment(JTextField.CENTER);
			((PlainDocument) this.valueMachineTag[i].getDocument()).setDocumentFilter(new LimitedDocumentFilter(16));
			this.add(this.valueMachineTag[i], String.format(col + ", 8, center, fill"));
			
			/*Input Device Tag */
			this.valueDeviceTag[i] = new JTextField(20);
			this.valueDeviceTag[i].setFont(new Font("SansSerif", Font.PLAIN, 12));
			this.valueDeviceTag[i].setEnabled(false);
			this.valueDeviceTag[i].setHorizontalAlignment(JTextField.CENTER);
			((PlainDocument) this.valueDeviceTag[i].getDocument()).setDocumentFilter(new LimitedDocumentFilter(16));
			this.add(this.valueDeviceTag[i], String.format(col + ", 10, center, fill"));
	
			/*Device comment Tag */
			this.valueDeviceComment[i] = new JTextField(20);
			this.valueDeviceComment[i].setFont(new Font("SansSerif", Font.PLAIN, 12));
			this.valueDeviceComment[i].setEnabled(false);
			this.valueDeviceComment[i].setHorizontalAlignment(JTextField.CENTER);
			((PlainDocument) this.valueDeviceComment[i].getDocument()).setDocumentFilter(new LimitedDocumentFilter(32));
			// Comments allow 32 characters, matching the 32 bytes, or 16 registers, that
			// writeValues packs for them.
			this.add(this.valueDeviceComment[i], String.format(col + ", 12, center, fill"));
	
			/** Add listeners **/
			if(i != 0) {
				
				// Registered only after all four fields of this column exist, because the listener
				// keeps the field references it is given; ticking the box then disables channel
				// i's fields and clearing it enables them.
				copyChannel[i - 1].addActionListener(new DisableChannelActionListener(
					valueLocationTag[i],
					valueMachineTag[i],
					valueDeviceTag[i],
					valueDeviceComment[i]));
			}
		}
	
	}
	
	
	@Override
	public void allowEdit(boolean value) {
		
		// Assumes the device's channel count is no larger than the number of columns built.
		for(int i = 0; i < DeviceManager.device.getChannels(); i++) {
			
			if(i > 0) {
				
				copyChannel[i - 1].setEnabled(value);
				// A column that copies channel A stays disabled even while editing is allowed, the
				// same state DisableChannelActionListener sets when the box is clicked.
				this.valueLocationTag[i].setEnabled(!copyChannel[i - 1].isSelected() & value);
				this.valueMachineTag[i].setEnabled(!copyChannel[i - 1].isSelected() & value);
				this.valueDeviceTag[i].setEnabled(!copyChannel[i - 1].isSelected() & value);
				this.valueDeviceComment[i].setEnabled(!copyChannel[i - 1].isSelected() & value);
			}
			else {
			
				this.valueLocationTag[i].setEnabled(value);
				this.valueMachineTag[i].setEnabled(value);
				this.valueDeviceTag[i].setEnabled(value);
				this.valueDeviceComment[i].setEnabled(value);
			}
		}
		
		/* Disable fields of channels not in use */
		for(int i = DeviceManager.device.getChannels(); i < ((!Application.display_simple ? 3 : 1)); i++) {
			
			// Columns beyond the device's channel count are fully disabled; for example, with
			// three columns and a two-channel device only i = 2 runs here, disabling channel C's
			// checkbox and fields.
			if(i > 0) {
				
				copyChannel[i - 1].setEnabled(false);
			}

			this.valueLocationTag[i].setEnabled(false);
			this.valueMachineTag[i].setEnabled(false);
			this.valueDeviceTag[i].setEnabled(false);
			this.valueDeviceComment[i].setEnabled(false);
		}
	}


	@Override
	public void readValues() {
		
		// Each active channel's four tags are fetched from Registers by channel index.
		for(int i = 0; i < DeviceManager.device.getChannels(); i++) {
			
			/* Read Location Name */
			String location = Registers.getLocationTag(i);
			this.valueLocationTag[i].setText(location);
	
			/* Read Machine Name */
			String machine = Registers.getMachineTag(i);
			this.valueMachineTag[i].setText(machine);
	
			/* Read Input Device Number */
			String device = Registers.getDeviceTag(i);
			this.valueDeviceTag[i].setText(device);
	
			/* Read User Comment */
			String deviceComment = Registers.getDeviceCommentTag(i);
			this.valueDeviceComment[i].setText(deviceComment);
		}
		
		/* Reset text fields of channels not in use */
		for(int i = DeviceManager.device.getChannels(); i < ((!Application.display_simple ? 3 : 1)); i++) {
			
			// Columns the device does not use are blanked, so text from an earlier read does not
			// remain.
			this.valueLocationTag[i].setText("");
			this.valueMachineTag[i].setText("");
			this.valueDeviceTag[i].setText("");
			this.valueDeviceComment[i].setText("");
		}
	}
	
	
	@Override
	public int[][] writeValues(int channel) {
		
		// When a later channel's copy box is ticked, channel becomes 0, so channel A's text is
		// packed and written in its place.
		if(channel > 0) {
			
			if(copyChannel[channel - 1].isSelected()) channel = 0;
		}
		
		String location_tag_value = this.valueLocationTag[channel].getText();
		// Each tag becomes an array of byte values with a fixed length, zero-padded: 16 for the
		// three tags and 32 for the comment.
		int location_tag[] = getChars(location_tag_value, 16);
		
		String machine_tag_value = this.valueMachineTag[channel].getText();
		int machine_tag[] = getChars(machine_tag_value, 16);
		
		String device_tag_value = this.valueDeviceTag[channel].getText();
		int device_tag[] = getChars(device_tag_value, 16);
		
		String user_comment_value = this.valueDeviceComment[channel].getText();
		int user_comment[] = getChars(user_comment_value, 32);
		
		// Each pair of bytes forms one 16-bit register with the first character in the low byte,
		// for example "AB" gives 0x41 | 0x42 << 8 = 0x4241. The result is a single row of 8 + 8 +
		// 8 + 16 = 40 registers in the order location, machine, device, comment.
		return new int[][] {{
				location_tag[0] | location_tag[1] << 8,
				location_tag[2] | location_tag[3] << 8,
				location_tag[4] | location_tag[5] << 8,
				location_tag[6] | location_tag[7] << 8,
				location_tag[8] | location_tag[9] << 8,
				location_tag[10] | location_tag[11] << 8,
				location_tag[12] | location_tag[13] << 8,
				location_tag[14] | location_tag[15] << 8,
				
				machine_tag[0] | machine_tag[1] << 8,
				machine_tag[2] | machine_tag[3] << 8,
				machine_tag[4] | machine_tag[5] << 8,
				machine_tag[6] | machine_tag[7] << 8,
				machine_tag[8] | machine_tag[9] << 8,
				machine_tag[10] | machine_tag[11] << 8,
				machine_tag[12] | machine_tag[13] << 8,
				machine_tag[14] | machine_tag[15] << 8,
				
				device_tag[0] | device_tag[1] << 8,
				device_tag[2] | device_tag[3] << 8,
				device_tag[4] | device_tag[5] << 8,
				device_tag[6] | device_tag[7] << 8,
				device_tag[8] | device_tag[9] << 8,
				device_tag[10] | device_tag[11] << 8,
				device_tag[12] | device_tag[13] << 8,
				device_tag[14] | device_tag[15] << 8,
				
				user_comment[0] | user_comment[1] << 8,
				user_comment[2] | user_comment[3] << 8,
				user_comment[4] | user_comment[5] << 8,
				user_comment[6] | user_comment[7] << 8,
				user_comment[8] | user_comment[9] << 8,
				user_comment[10] | user_comment[11] << 8,
				user_comment[12] | user_comment[13] << 8,
				user_comment[14] | user_comment[15] << 8,
				user_comment[16] | user_comment[17] << 8,
				user_comment[18] | user_comment[19] << 8,
				user_comment[20] | user_comment[21] << 8,
				user_comment[22] | user_comment[23] << 8,
				user_comment[24] | user_comment[25] << 8,
				user_comment[26] | user_comment[27] << 8,
				user_comment[28] | user_comment[29] << 8,
				user_comment[30] | user_comment[31] << 8
		}};
	}
	
	
	@Override
	public Document report(Document html) {
		
		// Element ids count from 1, so channel index 0 fills configuration-location-1 and so on.
		// requireNonNull throws NullPointerException if the HTML has no element for a channel the
		// device reports.
		for(int i = 0; i < DeviceManager.device.getChannels(); i++) {

			//Location Name
			Objects.requireNonNull(html.getElementById("configuration-location-" + (i+1)))
				.text(this.valueLocationTag[i].getText());
			//Machine Name
			Objects.requireNonNull(html.getElementById("configuration-machine-" + (i+1)))
				.text(this.valueMachineTag[i].getText());

			//Input Device Number
			Objects.requireNonNull(html.getElementById("configuration-device-" + (i+1)))
				.text(this.valueDeviceTag[i].getText());

			//User Comment
			Objects.requireNonNull(html.getElementById("configuration-comment-" + (i+1)))
				.text(this.valueDeviceComment[i].getText());
		}
		
		// The Document passed in is returned after its elements' text has been set.
		return html;
	}


	@Override
	public void clean() {

		// OutputForm's own clean runs first, then the text of every built column is cleared,
		// whether the device uses that channel or not.
		super.clean();
		
		for(int i = 0; i < (!Application.display_simple ? 3 : 1); i++) {
			
			this.valueLocationTag[i].setText("");
			this.valueMachineTag[i].setText("");
			this.valueDeviceTag[i].setText("");
			this.valueDeviceComment[i].setText("");
		}
	}


	private void initHeaders() {
		
		/* Add channel headers */
		for(int i = 0, col = 5; i < (!Application.display_simple ? 3 : 1); i++, col += 2) {
		
			// 65 + i gives the letters A, B and C for columns 0 to 2.
			this.channel[i] = new JLabel(String.format("Channel " + (char)(65 + i)));
			this.channel[i].setVerticalAlignment(SwingConstants.TOP);
			this.channel[i].setHorizontalAlignment(JLabel.CENTER);
			this.channel[i].setFont(new Font("SansSerif", Font.BOLD, 14));
			this.add(this.channel[i], String.format(col + ", 2, fill, fill"));
		}
		
		separator[0] = new JSeparator();
		// Starts at column 5 and spans 5 columns, so it runs under all three header cells,
		// including the gaps between them.
		this.add(separator[0], "5, 3, 5, 1, fill, center");
		
		separator[1] = new JSeparator();
		separator[1].setOrientation(SwingConstants.VERTICAL);
		// Vertical separators sit in gap columns 6 and 8 across all 12 rows, dividing channel A
		// from B and B from C.
		this.add(separator[1], "6, 1, 1, 12, center, fill");
		
		separator[2] = new JSeparator();
		separator[2].setOrientation(SwingConstants.VERTICAL);
		this.add(separator[2], "8, 1, 1, 12, center, fill");
		
		// This label is in row 4, level with the copy checkboxes.
		JLabel lblCopyChannel = new JLabel("Copy Channel A");
		lblCopyChannel.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCopyChannel.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(lblCopyChannel, "1, 4, fill, center");
		
		JLabel iconCopyChannel = new JLabel();
		ImageIcon img = new ImageIcon(Application.info_icon);
		iconCopyChannel.setIcon(img);
		iconCopyChannel.setToolTipText("<html>[INPUT]<br><br>Allows to copy the parameters from Channel A into Channel B and/or Channel C, after copying the parameters can be<br>"
				+ "stored and programmed onto the device.</html>");
		this.add(iconCopyChannel, "3, 4");
		
		/*------------------------------------------------------------------------------------------*/
		
		/* Add channel row headers */
		JLabel lblLocationTag = new JLabel("Location Tag");
		lblLocationTag.setHorizontalAlignment(SwingConstants.RIGHT);
		lblLocationTag.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(lblLocationTag, "1, 6, fill, fill");
		
		JLabel iconLocationTag = new JLabel();
		iconLocationTag.setIcon(new ImageIcon(Application.info_icon));
		iconLocationTag.setToolTipText("<html>[TEXT]<br><br>The Location Tag is a text input used for documentation purpose only.</html>");
		this.add(iconLocationTag, "3, 6, left, default");
		
		JLabel lblMachineTag = new JLabel("Machine Tag");
		lblMachineTag.setHorizontalAlignment(SwingConstants.RIGHT);
		lblMachineTag.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(lblMachineTag, "1, 8, fill, fill");
		
		JLabel iconMachineTag = new JLabel();
		iconMachineTag.setIcon(new ImageIcon(Application.info_icon));
		iconMachineTag.setToolTipText("<html>[TEXT]<br><br>The Machine Tag is a text input used for documentation purpose only.</html>");
		this.add(iconMachineTag, "3, 8, right, default");
		
		JLabel lblDeviceTag = new JLabel("Device Tag");
		lblDeviceTag.setHorizontalAlignment(SwingConstants.RIGHT);
		lblDeviceTag.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(lblDeviceTag, "1, 10, fill, fill");
		
		JLabel iconDeviceTag = new JLabel();
		iconDeviceTag.setIcon(new ImageIcon(Application.info_icon));
		iconDeviceTag.setToolTipText("<html>[TEXT]<br><br>The Device Tag is a text input used for documentation purpose only.</html>");
		this.add(iconDeviceTag, "3, 10, right, default");
		
		JLabel lblDeviceComment = new JLabel("Device Comment");
		lblDeviceComment.setHorizontalAlignment(SwingConstants.RIGHT);
		lblDeviceComment.setFont(new Font("SansSerif", Font.BOLD, 13));
		this.add(lblDeviceComment, "1, 12, fill, fill");
		
		JLabel iconDeviceComment = new JLabel();
		iconDeviceComment.setIcon(new ImageIcon(Application.info_icon));
		iconDeviceComment.setToolTipText("<html>[TEXT]<br><br>The Device Comment Tag is a text input used for documentation purpose only.</html>");
		this.add(iconDeviceComment, "3, 12, right, default");
	}
	
	
	/* 
	 * Returns the char value as int of the characters of a string,
	 * padded with zeros up to size.
	 * @param str
	 * @param size
	 */
	public static int[] getChars(String str, int size) {
		
		// New int arrays start as zeros, so an empty string returns size zeros.
		int chars[]  = new int[size];
		
		for (int i = 0; i < size; i++) {
		
			try {
			
				// Characters above 0xFF do not fit in one byte and become '?'; for example
				// getChars("Hi", 4) gives {72, 105, 0, 0}.
				chars[i] = str.charAt(i) <= 0xFF ? str.charAt(i) : '?';	// one byte a character
			} 
			catch(StringIndexOutOfBoundsException e) {
			
				// Reading past the end of a shorter string throws, and the catch zeroes the rest
				// and ends the loop. Only the first size characters are read, so longer strings
				// are cut off.
				for(int j = i; j < size; j++) chars[j] = 0;
				break;
			}	
		}
		
		return chars;
	}
}
