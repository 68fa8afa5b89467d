/*
 * Reports a tap on a linked-account row to the adapter's DeLinkSheetListener through onItemMoved,
 * pairing the item's model position with the holder's live adapter position. The holder, adapter
 * and item are fixed at construction. The listener field is read at click time, so a listener
 * assigned after binding still gets the call.
 */
package app.pharmacy.ui;

import android.view.View;

import com.eldenex.core.pharmacy.linkedaccounts.model.AdapterItem;
import app.delink.DeLinkSheetListener;
import com.dynatrace.android.callback.Callback;

/**
 * Passes the item's position and the holder's position to the adapter's listener.
 */
public final class SelectableItemClickListener implements View.OnClickListener {
    public final AdapterItem item;
    public final LinkedAccountsAdapter adapter;
    public final LinkedAccountsAdapter.LinkedAccountViewHolder holder;

    public SelectableItemClickListener(
            LinkedAccountsAdapter.LinkedAccountViewHolder holder, LinkedAccountsAdapter adapter, AdapterItem item) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            AdapterItem item = this.item;
            // A null item or an unset listener makes the tap do nothing beyond the tracing calls.
            if (item != null) {
                DeLinkSheetListener listener = adapter.secondary;
                if (listener != null) {
                    // getBindingAdapterPosition is read at click time and can be
                    // RecyclerView.NO_POSITION when the holder is no longer bound, while
                    // item.position is what the model held at binding.
                    listener.onItemMoved(item.position, holder.getBindingAdapterPosition());
                }
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
