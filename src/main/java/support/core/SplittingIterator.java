/*
 * Concrete split iterator; the inherited advance casts itself to this type to reach strategy,
 * whose request field supplies the separator predicate.
 */
package support.core;

public final class SplittingIterator extends AbstractSplitIterator {
    public final PaymentDataCallback strategy;

    public SplittingIterator(PaymentDataCallback paymentDataCallback, SplitterOptions splitterOptions, CharSequence charSequence) {
        super(splitterOptions, charSequence);
        this.strategy = paymentDataCallback;
    }
}
