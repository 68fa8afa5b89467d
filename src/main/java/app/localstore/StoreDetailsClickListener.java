/*
 * Forwards a tap on a store row's details control to the adapter's listener as an onEventTracked
 * call carrying the prepared args map.
 */
package app.localstore;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import app.store.list.StoreListener;

import com.dynatrace.android.callback.Callback;

public final class StoreDetailsClickListener implements View.OnClickListener {
    public final StoreListAdapter host;
    public final HashMap args;

    public StoreDetailsClickListener(StoreListAdapter storeListAdapter, HashMap hashMap) {
        this.host = storeListAdapter;
        this.args = hashMap;
    }

    @Override
    public final void onClick(View view) {
        StoreListAdapter storeListAdapter = this.host;
        HashMap hashMap = this.args;
        Callback.onClick_ENTER(view);
        try {
            Intrinsics.checkNotNullParameter(storeListAdapter, "this$0");
            // Throws if the args map is null, before any listener is reached.
            Intrinsics.checkNotNullParameter(hashMap, "$args");
            // The listener is read from the adapter's secondary field on each tap; if unset
            // nothing is tracked.
            StoreListener storeListener = (StoreListener) storeListAdapter.secondary;
            if (storeListener != null) {
                storeListener.onEventTracked(hashMap);
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
