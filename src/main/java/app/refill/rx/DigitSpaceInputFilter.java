/*
 * Input filter that accepts an insertion only if every character in it is a digit or a space
 * character. Any other character rejects the whole insertion, so pasting "12a3" adds nothing while
 * "12 34" goes through. Returning null keeps the source as typed.
 */
package app.refill.rx;

import android.text.InputFilter;
import android.text.Spanned;

public final class DigitSpaceInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!Character.isDigit(source.charAt(i)) && !Character.isSpaceChar(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }
}
