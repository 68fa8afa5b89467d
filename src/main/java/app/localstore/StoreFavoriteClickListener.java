/*
 * Forwards a tap on a store row's favorite control to the adapter listener's onStoreSelected with
 * that row's store.
 */
package app.localstore;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.eldenex.core.localriteaid.Store;

import app.store.list.StoreListener;

import com.dynatrace.android.callback.Callback;

public final class StoreFavoriteClickListener implements View.OnClickListener {
    public final StoreListAdapter host;
    public final Store store;

    public StoreFavoriteClickListener(StoreListAdapter storeListAdapter, Store store2) {
        this.host = storeListAdapter;
        this.store = store2;
    }

    @Override
    public final void onClick(View view) {
        StoreListAdapter storeListAdapter = this.host;
        Store store2 = this.store;
        // EXIT runs in finally, so the monitoring bracket closes even if the listener throws.
        Callback.onClick_ENTER(view);
        try {
            Intrinsics.checkNotNullParameter(storeListAdapter, "this$0");
            // The listener comes from the adapter's secondary field; if unset the tap is ignored,
            // and the store is passed even when null.
            StoreListener storeListener = (StoreListener) storeListAdapter.secondary;
            if (storeListener != null) {
                storeListener.onStoreSelected(store2);
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
