/*
 * Click handler for a store list row. It reports its entry as the chosen store to the listener
 * kept in the adapter's secondary field. Unlike ActionClickListener type 0, it sends no onRefresh
 * first, and with no listener set the click does nothing besides the Dynatrace enter/exit pair.
 */
package app.localstore;

import android.view.View;

import app.store.list.StoreEntry;
import app.store.list.StoreListener;
import com.dynatrace.android.callback.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final StoreListAdapter adapter;
    /**
     * Typed Object but set only from a StoreEntry, so the cast in onClick matches.
     */
    public final Object entry;

    public ItemClickListener(StoreListAdapter adapter, StoreEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StoreListAdapter adapter = (StoreListAdapter) this.adapter;
        StoreEntry entry = (StoreEntry) this.entry;
        Callback.onClick_ENTER(view);
        try {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            StoreListener listener = (StoreListener) adapter.secondary;
            if (listener != null) {
                listener.onStoreChanged(entry);
            }
            Callback.onClick_EXIT();
            return;
        } catch (Throwable e) {
            Callback.onClick_EXIT();
            throw e;
        }
    }
}
