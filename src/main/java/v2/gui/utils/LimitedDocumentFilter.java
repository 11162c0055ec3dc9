package v2.gui.utils;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Caps the document at size characters. Only replace is filtered here.
 */
public class LimitedDocumentFilter extends DocumentFilter
{
    private final int size;

    public LimitedDocumentFilter(int length)
    {
        size = length;
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        // length of the document after the replaced range is swapped for the new text
        int newLength = fb.getDocument().getLength() - length + (text == null ? 0 : text.length());
        // An over-long edit is dropped whole, not truncated: at length 5 with cap 6, replacing 1
        // character with "abc" gives 7 and is ignored.
        if( newLength > size)
            return;
        super.replace(fb, offset, length, text, attrs);
    }
}
