/*
 * A JPanel laid out with a JGoodies FormLayout that keeps, for subclasses, a list of forms that
 * can read and report data; the list starts empty.
 */
package v2.gui.tabs;

import com.jgoodies.forms.layout.FormLayout;

import java.util.ArrayList;

import javax.swing.JPanel;

public class Tab extends JPanel {

	private static final long serialVersionUID = 1L;
	
	protected final ArrayList<FormReader> reportableForms = new ArrayList<>();
	
	public Tab(FormLayout layout) {
		super(layout);
	}
	
}
