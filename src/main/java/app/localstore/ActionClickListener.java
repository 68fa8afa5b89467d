/*
 * Click handler shared by two kinds of views, where an integer type decides what its two stored
 * objects mean. For type 0 it reads the store list adapter's listener and reports a refresh and
 * then the chosen store entry. For any other type it asks a card item's callback to complete, but
 * only when a history item is present. Each click is wrapped in a Dynatrace enter/exit pair, and
 * the exit is sent on both normal return and exception.
 */
package app.localstore;

import android.view.View;

import app.account4.CompletionCallback;
import app.cards.CardItem;
import app.store.list.StoreEntry;
import app.store.list.StoreListener;
import com.dynatrace.android.callback.Callback;
import com.eldenex.core.pharmacy.model.ElviVio;
import kotlin.jvm.internal.Intrinsics;

/**
 * The meaning of first and second depends on type. Type 0 expects (StoreListAdapter, StoreEntry);
 * any other type expects (ElviVio, ItemListAdapter).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * Nothing is cast or checked here. If first or second is the wrong class for the type, the
     * ClassCastException only comes when the view is clicked.
     */
    public ActionClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    // Type 0 selects a store entry, any other type completes an Rx history item.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                {
                    StoreListAdapter adapter = (StoreListAdapter) first;
                    StoreEntry entry = (StoreEntry) second;
                    Callback.onClick_ENTER(view);
                    try {
                        Intrinsics.checkNotNullParameter(adapter, "this$0");
                        // The adapter's secondary field is read once, so both calls below go to
                        // the same listener. If it is null, the click does nothing besides the
                        // enter/exit pair.
                        Object listener = adapter.secondary;
                        StoreListener storeListener = (StoreListener) listener;
                        if (storeListener != null) {
                            // onRefresh is told before the new entry is selected (the refill
                            // review logs its change-store event there).
                            storeListener.onRefresh();
                        }
                        StoreListener selectionListener = (StoreListener) listener;
                        if (selectionListener != null) {
                            selectionListener.onStoreChanged(entry);
                        }
                        Callback.onClick_EXIT();
                        return;
                    } catch (Throwable e) {
                        // The exit is sent before the original throwable is rethrown, which keeps
                        // each enter matched by one exit.
                        Callback.onClick_EXIT();
                        throw e;
                    }
                }
            default:
                {
                    ElviVio history = (ElviVio) first;
                    CardItem adapter = (CardItem) second;
                    Callback.onClick_ENTER(view);
                    try {
                        Intrinsics.checkNotNullParameter(adapter, "this$0");
                        // The history item is only tested for null, not passed on. Secondary must
                        // hold a non-null CompletionCallback, or the cast or the call throws.
                        if (history != null) {
                            ((CompletionCallback) adapter.secondary).onComplete();
                        }
                        Callback.onClick_EXIT();
                        return;
                    } catch (Throwable e) {
                        Callback.onClick_EXIT();
                        throw e;
                    }
                }
        }
    }
}
