/*
 * Click listener with two id branches. 0 dismisses an AlertDialog and then runs the
 * NegativeButton's onClick2 callback. Any other id forwards to StoreListAdapter.onFavoriteClick
 * with the view holder and clicked view. Target and extra are cast at click time, and
 * ClickTracer.onClickExit runs on both the normal and the exception path to match onClickEnter.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.localstore.StoreListAdapter;
import tracing.ClickTracer;

public final class DialogButtonClickListener2 implements View.OnClickListener {
    /**
     * 0 selects the dialog branch; any other value selects the favorite branch.
     */
    public final int id;
    public final Object target;
    public final Object extra;

    public DialogButtonClickListener2(int id, Object target, Object extra) {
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
                NegativeButton button = (NegativeButton) extra;
                ClickTracer.onClickEnter(view);
                try {
                    lz.l_2.f(button, "$button");
                    // Dismissing first means onClick2 runs after the dialog is closed, even when
                    // the callback then throws.
                    dialog.dismiss();
                    button.onClick2.invoke();
                    ClickTracer.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTracer.onClickExit();
                    throw e;
                }
            default:
                StoreListAdapter storeAdapter = (StoreListAdapter) target;
                StoreListAdapter.StoreViewHolder viewHolder = (StoreListAdapter.StoreViewHolder) extra;
                ClickTracer.onClickEnter(view);
                try {
                    StoreListAdapter.onFavoriteClick(storeAdapter, viewHolder, view);
                    ClickTracer.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTracer.onClickExit();
                    throw e;
                }
        }
    }
}
