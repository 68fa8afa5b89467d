package app.localstore;

import android.view.View;

import checks.Intrinsics;

import com.eldenex.core.localriteaid.Store;

import app.store.list.StoreListener;

import tracing.ClickTracer;

/**
 * Tapping a store's phone entry hands the store's full phone number to the adapter's listener
 * through onSearchQueryChanged.
 */
public final class PhoneClickListener implements View.OnClickListener {
    public final StoreListAdapter host;
    public final Store store;

    public PhoneClickListener(StoreListAdapter storeListAdapter, Store store2) {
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
            if (storeListener != null) {
                // A null store passes null rather than skipping the call.
                storeListener.onSearchQueryChanged(store2 != null ? store2.getFullPhone() : null);
            }
        } finally {
            ClickTracer.end();
        }
    }
}
