/*
 * Empty class with no fields or methods, so it carries no state.
 */
package v2.gui.components;

public class TriggerLevelComponent {
}
