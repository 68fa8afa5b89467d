/*
 * Implemented by the object that generatedComponent() returns; InjectableRxByNumberFragment calls
 * it once.
 */
package app.refill.rx;

import com.eldenex.android.refill.RxByNumberFragment;

public interface RxByNumberFragmentInjector {
    void injectRxByNumberFragment(RxByNumberFragment target);
}
