package app.localstore;

import android.view.View;

import adapters.ListenerAdapter;
import app.store.list.StoreEntry;
import app.store.list.StoreListener;
import tracking.ClickTracer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Selects the entry without clearing earlier selections, unlike type 0 of ActionClickListener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ListenerAdapter adapter;
    public final Object entry;

    public ItemClickListener(ListenerAdapter adapter, StoreEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter must be a StoreListAdapter, or this cast throws.
        ListenerAdapter adapter = (StoreListAdapter) this.adapter;
        StoreEntry entry = (StoreEntry) this.entry;
        ClickTracer.enter(view);
        try {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            StoreListener listener = (StoreListener) adapter.listener;
            // With no listener attached, the click is ignored.
            if (listener != null) {
                listener.onEntrySelected(entry);
            }
            ClickTracer.exit();
            return;
        } catch (Throwable e) {
            ClickTracer.exit();
            throw e;
        }
    }
}
