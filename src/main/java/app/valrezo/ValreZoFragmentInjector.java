/*
 * Component contract that HiltFragment casts to when it injects a ValreZoFragment.
 */
package app.valrezo;

import com.eldenex.android.shop.ValreZoFragment;

public interface ValreZoFragmentInjector {
    void injectValreZoFragment(ValreZoFragment baseValreZoFragment);
}
