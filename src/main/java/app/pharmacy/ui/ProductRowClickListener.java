/*
 * Sends a tap on a linked-account card to LinkedAccountsAdapter's static handleCardClick, passing
 * the holder, adapter and item fixed at construction. The call runs between Dynatrace enter and
 * exit calls, with the exit in finally.
 */
package app.pharmacy.ui;

import android.view.View;

import com.eldenex.core.pharmacy.linkedaccounts.model.AdapterItem;
import com.dynatrace.android.callback.Callback;

/**
 * Forwards clicks to {@link ItemAdapter#handleCardClick}.
 */
public final class ProductRowClickListener implements View.OnClickListener {
    public final AdapterItem item;
    public final LinkedAccountsAdapter.LinkedAccountViewHolder holder;
    public final LinkedAccountsAdapter adapter;

    public ProductRowClickListener(
            LinkedAccountsAdapter.LinkedAccountViewHolder holder, LinkedAccountsAdapter adapter, AdapterItem item) {
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            // There is no null check here, so handleCardClick receives the item exactly as stored,
            // even when it is null.
            LinkedAccountsAdapter.handleCardClick(holder, adapter, item);
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
