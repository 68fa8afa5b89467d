package app.localstore;

import android.view.View;

import adapters.ListenerAdapter;
import app.store.list.StoreListener;
import tracking.ClickTracer;
import com.eldenex.core.localriteaid.Store;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the map at the store's coordinates.
 */
public final class StoreMapClickListener implements View.OnClickListener {
    public final StoreListAdapter adapter;
    public final Store store;

    public StoreMapClickListener(StoreListAdapter adapter, Store store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ListenerAdapter adapter = this.adapter;
        ClickTracer.enter(view);
        try {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            StoreListener listener = (StoreListener) adapter.listener;
            if (listener != null) {
                Store store = this.store;
                // A null store still calls openMap, with null latitude and longitude.
                listener.openMap(store != null ? store.getLatitude() : null, store != null ? store.getLongitude() : null);
            }
            ClickTracer.exit();
            return;
        } catch (Throwable e) {
            ClickTracer.exit();
            throw e;
        }
    }
}
