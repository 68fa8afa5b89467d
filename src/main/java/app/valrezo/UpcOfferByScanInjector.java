/*
 * Component contract that HiltViewModelFragment casts to when it injects the scan fragment.
 */
package app.valrezo;

import com.eldenex.android.shop.UpcOfferByScanFragment;

public interface UpcOfferByScanInjector {
    void injectUpcOfferByScanFragment(UpcOfferByScanFragment baseFragment);
}
