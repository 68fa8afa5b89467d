/*
 * Injection entry point that HiltLocalStoreFragment calls once, on first attach.
 */
package app.localstore;

import com.eldenex.android.localriteaid.LocalStoreFragment;

public interface LocalStoreInjector {
   void injectLocalStore(LocalStoreFragment fragment);
}
