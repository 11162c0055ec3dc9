/*
 * Builds a titled box showing link state and read/write counters on a five-column, seven-row
 * FormLayout grid. Separators and header labels go into fixed cells, and then the manager's
 * connection and statistics labels are moved into the grid. Those labels are the manager's own
 * objects, so any text the manager sets on them appears here. Because a Swing component has only
 * one parent, adding them here removes them from any container that held them before.
 */
package v2.gui.sidepanel;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import v2.services.DeviceService.DeviceManager;

public class CommunicationStatus extends JPanel {

	private static final long serialVersionUID = 1L;

	/** Layout of the box that presents the communication status */
	private final LayoutManager form = new FormLayout(
			new ColumnSpec[] { FormSpecs.DEFAULT_COLSPEC, FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
					FormSpecs.DEFAULT_COLSPEC, FormSpecs.LABEL_COMPONENT_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, },
			new RowSpec[] { FormSpecs.BUTTON_ROWSPEC, FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.BUTTON_ROWSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.BUTTON_ROWSPEC,
					FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC, FormSpecs.BUTTON_ROWSPEC, });	
	
	/**
	 * Class constructor
	 * Builds the communication status table from the labels of the given DeviceManager.
	 * 
	 * @param manager The DeviceManager instance providing the connection and statistics labels.
	 */
	public CommunicationStatus(DeviceManager manager) {

		setLayout(form);
		setBorder(new TitledBorder(null, "Communication Status", TitledBorder.CENTER, TitledBorder.TOP, null,
				null));
		// The cap only takes effect under a parent layout that honours maximum size, such as the
		// vertical BoxLayout of the side panel.
		setMaximumSize(new Dimension(250, 124));

		JSeparator sep = new JSeparator();
		// The constraint reads column, row, column span, row span, then alignments. This separator
		// sits in gap row 4 and spans all five columns, dividing the header row from the Timed
		// row.
		add(sep, "1, 4, 5, 1, fill, center");

		JSeparator sep1 = new JSeparator();
		// Same span in gap row 6, dividing the Timed row from the Manual row.
		add(sep1, "1, 6, 5, 1, fill, center");

		JSeparator sep2 = new JSeparator();
		sep2.setOrientation(SwingConstants.VERTICAL);

		// Vertical separators go in gap columns 2 and 4 and span rows 3 to 7, so they begin at the
		// header row and leave the connection row undivided.
		add(sep2, "2, 3, 1, 5, center, fill");

		JSeparator sep3 = new JSeparator();
		sep3.setOrientation(SwingConstants.VERTICAL);

		add(sep3, "4, 3, 1, 5, center, fill");

		JLabel labelReadings = new JLabel("Readings");
		int padding = 12;

		labelReadings.setBorder(new EmptyBorder(0, padding, 0, padding));
		labelReadings.setFont(new Font("SansSerif", Font.BOLD, 12));
		labelReadings.setHorizontalAlignment(SwingConstants.CENTER);
		// Headers sit in row 3 above statistics columns 3 and 5; cell 1,3 stays empty as the
		// corner.
		add(labelReadings, "3, 3, fill, fill");

		JLabel labelWritings = new JLabel("Writings");

		labelWritings.setBorder(new EmptyBorder(0, padding, 0, padding));
		labelWritings.setFont(new Font("SansSerif", Font.BOLD, 12));
		labelWritings.setHorizontalAlignment(SwingConstants.CENTER);
		add(labelWritings, "5, 3, fill, fill");

		JLabel labelInput = new JLabel("Timed [2s]");

		labelInput.setBorder(new EmptyBorder(0, 0, 0, 4));
		labelInput.setFont(new Font("SansSerif", Font.BOLD, 12));
		labelInput.setHorizontalAlignment(SwingConstants.CENTER);
		add(labelInput, "1, 5, fill, fill");

		JLabel labelConfig = new JLabel("Manual");

		labelConfig.setFont(new Font("SansSerif", Font.BOLD, 12));
		labelConfig.setHorizontalAlignment(SwingConstants.CENTER);
		add(labelConfig, "1, 7, fill, fill");

		manager.statsInputReads.setFont(new Font("SansSerif", Font.PLAIN, 10));
		manager.statsInputReads.setHorizontalAlignment(SwingConstants.CENTER);
		// No component is placed at cell 5,5, so the Timed row shows only a reads figure.
		add(manager.statsInputReads, "3, 5, fill, fill");

		manager.statsConfigReads.setFont(new Font("SansSerif", Font.PLAIN, 10));
		manager.statsConfigReads.setHorizontalAlignment(SwingConstants.CENTER);
		add(manager.statsConfigReads, "3, 7, fill, fill");

		manager.statsConfigWrites.setFont(new Font("SansSerif", Font.PLAIN, 10));
		manager.statsConfigWrites.setHorizontalAlignment(SwingConstants.CENTER);
		add(manager.statsConfigWrites, "5, 7, fill, fill");

		manager.connectionLabel.setForeground(Color.RED);
		manager.connectionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// Spans all five columns of row 1, above the headers. Its text colour is set to red when
		// the box is built.
		add(manager.connectionLabel, "1, 1, 5, 1, fill, fill");
	}
}
