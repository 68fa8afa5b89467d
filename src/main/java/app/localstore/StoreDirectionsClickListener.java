package app.localstore;

import android.view.View;

import adapters.ListenerAdapter;
import app.store.list.StoreListener;
import tracking.ClickTracer;
import com.eldenex.core.localriteaid.Store;
import kotlin.jvm.internal.Intrinsics;

/**
 * Directions open the same openMap call as the map button, with the store's coordinates.
 */
public final class StoreDirectionsClickListener implements View.OnClickListener {
    public final StoreListAdapter adapter;
    public final Store store;

    public StoreDirectionsClickListener(StoreListAdapter adapter, Store store) {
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
                // A null store passes null coordinates, and the listener must handle them.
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
