package v2.gui.components;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import v2.Application;
import v2.gui.utils.LimitedDocumentFilter;

/**
 * A custom JTextField implementation with document length limiting.
 * Extends JTextField to provide length-constrained input with visual styling.
 *
 */
public class TextField extends JTextField {

	private static final long serialVersionUID = 1L;

	/** Standard text size (16 characters) */
	public static final int SIMPLE_TXT_SIZE = 16;

	/** Extended text size (32 characters) */
	public static final int EXTENDED_TXT_SIZE = 32;

	/** Maximum allowed length for text input */
	protected int LENGTH;

	/**
	 * Creates a new TextField with specified maximum length.
	 *
	 * @param len Maximum allowed characters
	 */
	public TextField(int len) { super(); initialize(len); }

	/**
	 * Creates a new TextField with document, text, and column specifications.
	 *
	 * @param doc The document to use
	 * @param text Initial text content
	 * @param columns Number of columns
	 * @param len Maximum allowed characters
	 */
	public TextField(Document doc, String text, int columns, int len) { super(doc, text, columns); initialize(len); }

	/**
	 * Creates a new TextField with specified columns.
	 *
	 * @param columns Number of columns
	 * @param len Maximum allowed characters
	 */
	public TextField(int columns, int len) { super(columns); initialize(len); }

	/**
	 * Creates a new TextField with initial text and columns.
	 *
	 * @param text Initial text content
	 * @param columns Number of columns
	 * @param len Maximum allowed characters
	 */
	public TextField(String text, int columns, int len) { super(text, columns); initialize(len); }

	/**
	 * Creates a new TextField with initial text.
	 *
	 * @param text Initial text content
	 * @param len Maximum allowed characters
	 */
	public TextField(String text, int len) { super(text); initialize(len); }

	/**
	 * Initializes the component with standard styling and configuration.
	 *
	 * @param len Maximum allowed characters
	 */
	private void initialize(int len) {
		// The filter is built from LENGTH, so LENGTH must be set first. The document cast accepts
		// only a PlainDocument; any other Document passed to a constructor throws
		// ClassCastException.
		LENGTH = len;
		setFont(Application.VALUE_FONT);
		// The field starts disabled, and callers have to enable it.
		setEnabled(false);
		setHorizontalAlignment(SwingConstants.CENTER);
		((PlainDocument) getDocument()).setDocumentFilter(new LimitedDocumentFilter(LENGTH));
	}

	/**
	 * Replaces the text content.
	 *
	 * @param text The new text to display
	 */
	public void updateText(String text) {
		// setText replaces the document content, so the text passes through the
		// LimitedDocumentFilter just like typed input.
		super.setText(text);
	}
}
