/*
 * Implemented by the object that generatedComponent() returns; InjectableMainRefillFragment calls
 * it once.
 */
package app.refill.rx;

import com.eldenex.android.refill.MainRefillFragment;

public interface MainRefillFragmentInjector {

    void injectMainRefillFragment(MainRefillFragment target);
}
