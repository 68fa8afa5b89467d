/*
 * Implemented by the object that generatedComponent() returns; InjectableRxTransferReviewFragment
 * calls it once.
 */
package app.refill.rx;

import com.eldenex.android.refill.RxTransferReviewFragment;

public interface RxTransferReviewFragmentInjector {

    void injectRxTransferReviewFragment(RxTransferReviewFragment target);
}
