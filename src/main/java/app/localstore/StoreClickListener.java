package app.localstore;

import android.view.View;

import checks.Intrinsics;

import com.eldenex.core.localriteaid.Store;

import app.store.list.StoreListener;

import tracing.ClickTracer;

/**
 * Forwards a tap on a store row to the adapter's listener as a selection of that store.
 */
public final class StoreClickListener implements View.OnClickListener {
    public final StoreListAdapter host;
    public final Store store;

    public StoreClickListener(StoreListAdapter storeListAdapter, Store store2) {
        this.host = storeListAdapter;
        this.store = store2;
    }

    @Override
    public final void onClick(View view) {
        StoreListAdapter storeListAdapter = this.host;
        Store store2 = this.store;
        ClickTracer.begin(view);
        try {
            Intrinsics.checkNotNullParameter(storeListAdapter, "this$0");
            StoreListener storeListener = (StoreListener) storeListAdapter.listener;
            // With no listener attached the tap is ignored; tracing still ends in the finally
            // block.
            if (storeListener != null) {
                storeListener.onStoreSelected(store2);
            }
        } finally {
            ClickTracer.end();
        }
    }
}
