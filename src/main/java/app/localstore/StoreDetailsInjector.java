/*
 * Injection entry point that HiltStoreDetailsFragment calls once, on first attach.
 */
package app.localstore;

import com.eldenex.android.localriteaid.StoreDetailsFragment;

public interface StoreDetailsInjector {
   void injectStoreDetails(StoreDetailsFragment fragment);
}
