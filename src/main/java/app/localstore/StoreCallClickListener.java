/*
 * Forwards a tap on a store row's call control to the adapter's listener, passing that store's
 * full phone number.
 */
package app.localstore;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.eldenex.core.localriteaid.Store;

import app.store.list.StoreListener;

import com.dynatrace.android.callback.Callback;

public final class StoreCallClickListener implements View.OnClickListener {
    public final StoreListAdapter host;
    public final Store store;

    public StoreCallClickListener(StoreListAdapter storeListAdapter, Store store2) {
        this.host = storeListAdapter;
        this.store = store2;
    }

    @Override
    public final void onClick(View view) {
        StoreListAdapter storeListAdapter = this.host;
        Store store2 = this.store;
        // ENTER and EXIT bracket the handler for monitoring; EXIT sits in finally so it runs even
        // if the listener throws.
        Callback.onClick_ENTER(view);
        try {
            Intrinsics.checkNotNullParameter(storeListAdapter, "this$0");
            // The listener is read from the adapter's secondary field each tap; when unset the tap
            // is ignored, and a null store sends null.
            StoreListener storeListener = (StoreListener) storeListAdapter.secondary;
            if (storeListener != null) {
                storeListener.onSearchQueryChanged(store2 != null ? store2.getFullPhone() : null);
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
