/*
 * Implemented by the object that generatedComponent() returns; InjectableRxReviewFragment calls it
 * once.
 */
package app.refill.rx;

import com.eldenex.android.refill.RxReviewFragment;

public interface RxReviewFragmentInjector {

    void injectRxReviewFragment(RxReviewFragment target);
}
