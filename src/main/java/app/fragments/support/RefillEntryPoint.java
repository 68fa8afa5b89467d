/*
 * Declares a single method taking a RefillFragment, in the same shape as the other injector
 * interfaces.
 */
package app.fragments.support;

import com.eldenex.android.home.RefillFragment;

public interface RefillEntryPoint {
    void injectRefill(RefillFragment refillFragment);
}
