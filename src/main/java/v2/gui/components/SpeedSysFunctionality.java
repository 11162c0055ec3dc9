package v2.gui.components;

import java.awt.Font;
import java.util.ArrayList;

import javafx.util.Pair;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import v2.Application;

public class SpeedSysFunctionality<T extends JComponent> {

	private final String title, description;
	private JLabel icon;
	private boolean showInSimplifiedMode;

	private ArrayList<ArrayList<Pair<TablePosition, T>>> components = new ArrayList<>();

	public SpeedSysFunctionality(String title, String description, boolean showInSimplifiedMode, ArrayList<ArrayList<Pair<TablePosition, T>>> fieldsLists) {
		this(title, description, showInSimplifiedMode);
		if (fieldsLists != null) {
			for (ArrayList<Pair<TablePosition, T>> list : fieldsLists) {
				components.add(list);
			}
		}
	}

	public SpeedSysFunctionality(String title, String description, boolean showInSimplifiedMode) {
		this.title = title;
		this.description = description;
		this.showInSimplifiedMode = showInSimplifiedMode;
	}
	
	public Label getTitle()
	{
		return new Label(title, JLabel.RIGHT, 
						new Font(Font.SANS_SERIF, Font.BOLD, 13), true);
	}
	
	public JLabel getDescription()
	{
		// One label is reused, so adding it to a second container removes it from the first. The
		// tooltip is refreshed on each call.
		if(icon == null)
		{
			icon = new JLabel(new ImageIcon(Application.info_icon));
		}
		
		icon.setToolTipText(description);
		
		return icon;
	}

	/**
	 * Returns true if the object title needs to be displayed on the main window.
	 */
	public boolean display() {
		// Full mode shows every functionality. Simplified mode shows only those flagged for it.
		return Application.display_simple ? showInSimplifiedMode : true;
	}
	
	/**
	 * Returns the field for the given channel; none by default.
	 */
	public Pair<String, T> getField(int channel) { return null; }

	/**
	 * Returns the component placed in the specific index.
	 */
	public T getComponent(final int channel, final int index) {
		ArrayList<Pair<TablePosition, T>> fieldList = at(channel);
		// The index must not be negative. An index past the end gives null.
		if (fieldList != null && fieldList.size() > index) {
			T component = fieldList.get(index).getValue();
			return component;
		}
		return null;
	}
	
	/**
	 * Shifts the stored position of the field at the given index by the current
	 * row and the column computed from the channel layout and the previous field.
	 */
	public TablePosition getPosition(final int channel, final int index, final int current_row, final int columns_per_channel, final int current_column_count) {
		ArrayList<Pair<TablePosition, T>> fieldList = at(channel);
		if (fieldList != null && fieldList.size() > index && fieldList.get(index) != null) {
			
			// Example: a count of 8 with 4 columns per channel starts at column 5. After a
			// previous field at column 1 with length 2, the column becomes 12.
			int column = current_column_count - (columns_per_channel - 1) ;
			
			if (index > 0)
			{
				TablePosition prev_field_pos = at(channel).get(index > 0 ? index - 1 : index).getKey();
				int prev_col_count = prev_field_pos.getColumnLength() + (column - (prev_field_pos.getColumn() - 1));
				column += prev_col_count;
			}
			
			// This is the stored position itself, so whatever addColumn and addRow change stays in
			// the list for later calls.
			TablePosition currentPosition = fieldList.get(index).getKey();
			
			currentPosition.addColumn(column);
			currentPosition.addRow(current_row);
			
			return currentPosition;
		}
		
		return null;
	}

	/**
	 * Returns the fields list for the corresponding channel.
	 */
	public ArrayList<Pair<TablePosition, T>> at(final int channel) {
		// The channel must not be negative. An unknown channel yields a fresh empty list, and
		// anything added to it is lost.
		if (components != null && channel < components.size() && components.get(channel) != null) {
			return components.get(channel);
		}
		return new ArrayList<Pair<TablePosition, T>>();
	}

	/*
	 * Returns the runtime class of this functionality
	 */
	public Class<?> getType() {
		return this.getClass();
	}
}
