/*
 * Holds where a component sits in a grid: its row and column, how many rows and columns it spans,
 * and two fill strings. The index fields are boxed Integers so that a position built with the
 * four-argument constructor can leave row and column unset until addRow, addColumn or setColumn
 * supplies them.
 */
package v2.gui.components;

public class TablePosition {
	
	private Integer row, column, column_length, row_length;
     
	private String vertical_fill, horizontal_fill;
	
    public TablePosition(int row, int column, int row_length, int column_length, String vertical_fill, String horizontal_fill) {

    	this.row = row;
    	
    	this.column = column;
    	
    	this.row_length = row_length;
    	
    	this.column_length = column_length;
    	
    	this.vertical_fill = vertical_fill;
    	
    	this.horizontal_fill = horizontal_fill;
    }
    
    /**
     * Leaves row and column null. The parameters here take column_length before row_length, the
     * reverse of the six-argument constructor.
     */
    public TablePosition(int column_length, int row_length, String vertical_fill, String horizontal_fill) {
    	
    	this.row_length = row_length;
    	
    	this.column_length = column_length;
    	
    	this.vertical_fill = vertical_fill;
    	
    	this.horizontal_fill = horizontal_fill;
    }

    /**
     * Uses -1 for every index and span and empty fill strings, so the row and column are set
     * rather than null.
     */
    public TablePosition() {
    	
        this.row = -1;

    	this.column = -1;
    	
    	this.column_length = -1;
    	
    	this.row_length = -1;
    	
    	this.vertical_fill = "";
    	
    	this.horizontal_fill = "";
    }
	
	public String toString() {
		
		String result = "";
		
		if(column != null) result += column + ", ";
		// A null column or row is skipped, so a position built with spans 2 and 1 and fills "fill"
		// and "center", with nothing added, prints "2, 1, fill, center".
		if(row != null) result += row + ", ";
		
		result += column_length + ", " + row_length + ", " + vertical_fill + ", " + horizontal_fill;
		
		return result;
	}
	
	public void addColumn(int column) {
		
		this.column = column;
	}
	
	public void addRow(int row) {
		
		this.row = row;
	}

	public int getColumnLength() {
		
		return column_length;
	}

	public int getColumn() {
		
		// An unset (null) column reads as 0, while the no-argument constructor's -1 is returned
		// unchanged.
		return column != null ? column : 0;
	}

	public void setColumn(int c) {
		
		column = c;
	}
}
