/*
 * Implemented by the object that generatedComponent() returns; InjectableRxReceiptDetailFragment
 * calls it once.
 */
package app.refill.rx;

import com.eldenex.android.refill.RxReceiptDetailFragment;

public interface RxReceiptDetailFragmentInjector {
    void injectRxReceiptDetailFragment(RxReceiptDetailFragment target);
}
