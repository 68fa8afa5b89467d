/*
 * Click handler that hands a store's full phone number, through onSearchQueryChanged, to the
 * listener in the store list adapter's secondary field. Without a listener the click does nothing
 * besides the Dynatrace enter/exit pair. The exit is sent before any listener exception is
 * rethrown.
 */
package app.localstore;

import android.view.View;

import app.store.list.StoreListener;
import com.dynatrace.android.callback.Callback;
import com.eldenex.core.localriteaid.Store;
import kotlin.jvm.internal.Intrinsics;

public final class StorePhoneClickListener implements View.OnClickListener {
    public final StoreListAdapter adapter;
    public final Store store;

    public StorePhoneClickListener(StoreListAdapter adapter, Store store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StoreListAdapter adapter = this.adapter;
        Callback.onClick_ENTER(view);
        try {
            // A missing adapter fails here with a Kotlin null-parameter error before the listener
            // is read.
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            StoreListener listener = (StoreListener) adapter.secondary;
            if (listener != null) {
                Store store = this.store;
                // A null store still calls onSearchQueryChanged, with a null phone number.
                listener.onSearchQueryChanged(store != null ? store.getFullPhone() : null);
            }
            Callback.onClick_EXIT();
            return;
        } catch (Throwable e) {
            Callback.onClick_EXIT();
            throw e;
        }
    }
}
