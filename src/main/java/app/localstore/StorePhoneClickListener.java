package app.localstore;

import android.view.View;

import adapters.ListenerAdapter;
import app.store.list.StoreListener;
import tracking.ClickTracer;
import com.eldenex.core.localriteaid.Store;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks the listener to call the store.
 */
public final class StorePhoneClickListener implements View.OnClickListener {
    public final StoreListAdapter adapter;
    public final Store store;

    public StorePhoneClickListener(StoreListAdapter adapter, Store store) {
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
                // A null store still calls callStore, with a null phone number.
                listener.callStore(store != null ? store.getFullPhone() : null);
            }
            ClickTracer.exit();
            return;
        } catch (Throwable e) {
            ClickTracer.exit();
            throw e;
        }
    }
}
