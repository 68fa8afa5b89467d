/*
 * Input filter that keeps only letters and space characters from inserted text, so typing
 * "Ann-Marie 2" yields "AnnMarie ".
 */
package app.refill.rx;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class LettersOnlyInputFilter implements InputFilter {
    public final RxTransferBaseFragment fragment;

    public LettersOnlyInputFilter(RxTransferBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start,
                               int end, Spanned dest, int dstart, int dend) {
        RxTransferBaseFragment f = this.fragment;
        Intrinsics.checkNotNullParameter(f, "this$0");
        Intrinsics.checkNotNullParameter(source, "source");
        // A SpannableStringBuilder source is edited in place and returned with its spans kept. Any
        // other source produces a new String holding the kept characters.
        if (source instanceof SpannableStringBuilder) {
            // The loop walks from end-1 down to start, so each deletion only shifts characters
            // that have already been checked.
            int i= end -1;
            while (i >= start) {
                char currentChar = source.charAt(i);
                if (!Character.isLetter(currentChar) && !Character.isSpaceChar(currentChar)) {
                    ((SpannableStringBuilder) source).delete(i, i+1);
                }
                i--;
            }
            return source;
        } else {
            StringBuilder filteredStringBuilder = new StringBuilder();
            for (int i = start; i < end; i++) {
                char currentChar = source.charAt(i);
                if (Character.isLetter(currentChar) || Character.isSpaceChar(currentChar)) {
                    filteredStringBuilder.append(currentChar);
                }
            }
            // An empty result replaces the insertion with nothing. Any spans on the source are
            // lost on this path.
            return filteredStringBuilder.toString();
        }
    }
}
