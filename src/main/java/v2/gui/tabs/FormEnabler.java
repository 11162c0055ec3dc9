/*
 * Lets a form switch editing of its fields on or off with a single flag.
 */
package v2.gui.tabs;

public interface FormEnabler {
	public abstract void allowEdit(boolean allow);
}
