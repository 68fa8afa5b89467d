package app.localstore;

import android.view.View;

import checks.Intrinsics;

import java.util.HashMap;

import app.store.list.StoreListener;

import tracing.ClickTracer;

/**
 * Reports the captured argument map to the adapter's listener as a tracked event on each tap.
 */
public final class ArgsClickListener implements View.OnClickListener {
    public final StoreListAdapter host;
    public final HashMap args;

    public ArgsClickListener(StoreListAdapter storeListAdapter, HashMap hashMap) {
        this.host = storeListAdapter;
        this.args = hashMap;
    }

    @Override
    public final void onClick(View view) {
        StoreListAdapter storeListAdapter = this.host;
        HashMap hashMap = this.args;
        ClickTracer.begin(view);
        try {
            Intrinsics.checkNotNullParameter(storeListAdapter, "this$0");
            // The map must be non-null; this check throws before any listener is looked up.
            Intrinsics.checkNotNullParameter(hashMap, "$args");
            StoreListener storeListener = (StoreListener) storeListAdapter.listener;
            if (storeListener != null) {
                storeListener.onEventTracked(hashMap);
            }
        } finally {
            ClickTracer.end();
        }
    }
}
