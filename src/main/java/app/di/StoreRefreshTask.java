/*
 * Runnable that clears stored cookies through RAApplication.CookieCleaner each time it runs.
 */
package app.di;

import com.eldenex.android.RAApplication;
import com.eldenex.core.localriteaid.Store;

public final class StoreRefreshTask implements Runnable {
    @Override
    public final void run() {
        Store store = RAApplication.store;
        RAApplication.CookieCleaner.clearCookies();
    }
}
