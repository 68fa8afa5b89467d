/*
 * Shared click listener whose fixed id chooses among three actions. 0 dismisses an AlertDialog and
 * then runs the PositiveButton's onClick3 callback. 1 forwards to StoreListAdapter.onStoreSelected
 * with the view holder and view. Any other id forwards to PharmacyCardAdapter.handleCardClick with
 * a PharmacyCard. Target and extra are cast inside onClick, so their types must match the id or
 * the click throws ClassCastException. Each action runs between ClickTracer.onClickEnter and
 * onClickExit, and exit is also called before any exception is rethrown.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.pharmacy.ui.PharmacyCardAdapter;
import app.localstore.StoreListAdapter;
import pharmacy.PharmacyCard;
import tracing.ClickTracer;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches; all other values run the pharmacy card branch.
     */
    public final int id;
    public final Object target;
    public final Object extra;

    public DialogButtonClickListener(int id, Object target, Object extra) {
        this.id = id;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object extra = this.extra;
        Object target = this.target;
        switch (id) {
            case 0:
                Dialog dialog = (AlertDialog) target;
                PositiveButton button = (PositiveButton) extra;
                ClickTracer.onClickEnter(view);
                try {
                    lz.l_2.f(button, "$button");
                    // The dialog closes before onClick3 runs, so if the callback throws the dialog
                    // is already dismissed.
                    dialog.dismiss();
                    button.onClick3.invoke();
                    ClickTracer.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTracer.onClickExit();
                    throw e;
                }
            case 1:
                StoreListAdapter storeAdapter = (StoreListAdapter) target;
                StoreListAdapter.StoreViewHolder viewHolder = (StoreListAdapter.StoreViewHolder) extra;
                ClickTracer.onClickEnter(view);
                try {
                    StoreListAdapter.onStoreSelected(storeAdapter, viewHolder, view);
                    ClickTracer.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTracer.onClickExit();
                    throw e;
                }
            default:
                PharmacyCardAdapter cardAdapter = (PharmacyCardAdapter) target;
                PharmacyCard card = (PharmacyCard) extra;
                ClickTracer.onClickEnter(view);
                try {
                    PharmacyCardAdapter.handleCardClick(cardAdapter, card);
                    ClickTracer.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTracer.onClickExit();
                    throw e;
                }
        }
    }
}
