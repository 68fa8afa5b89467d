/*
 * Immutable split settings shared by Splitter and its iterators: a strategy whose request field
 * the iterator uses as its separator predicate, whether empty pieces are dropped, and a trimmer
 * predicate.
 */
package support.core;

import org.jspecify.nullness.NullMarked;

@NullMarked
public final class SplitterOptions {
    public final PaymentDataCallback strategy;
    public final boolean omitEmptyStrings;
    public final CharPredicate trimmer;

    public SplitterOptions(PaymentDataCallback paymentDataCallback, boolean omitEmptyStrings, CharPredicate charPredicate) {
        this.strategy = paymentDataCallback;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = charPredicate;
    }
}
