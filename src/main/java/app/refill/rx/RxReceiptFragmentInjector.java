/*
 * Implemented by the object that generatedComponent() returns; InjectableRxReceiptFragment calls
 * it once.
 */
package app.refill.rx;

import com.eldenex.android.refill.RxReceiptFragment;

public interface RxReceiptFragmentInjector {
    void injectRxReceiptFragment(RxReceiptFragment target);
}
