/*
 * Click listener that runs one of two actions chosen by a fixed id, using a target and a second
 * extra object. Both branches surround their work with ClickTracer.onClickEnter and onClickExit,
 * calling exit on both the return path and the rethrow path so each enter is matched.
 */
package app.ui.dialogs;

import android.view.View;

import com.eldenex.android.shop.ValreZoFragment;

import tracing.ClickTracer;

/**
 * Id 0 expects an androidx.appcompat.app.b_2 dialog with a kz.a_2 negative callback. Any other id
 * expects a ValreZoFragment.CategoryAdapter with a CategoryViewHolder. Mismatches fail only on
 * click.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * 0 picks the dialog branch; every other value, negative ones included, picks the adapter
     * branch.
     */
    public final int id;
    public final Object target;
    /**
     * Second object passed to the chosen action; like target, the type it must have is set by id.
     */
    public final Object extra;

    public DialogActionClickListener(int id, Object target, Object extra) {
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
                androidx.appcompat.app.b_2 dialog = (androidx.appcompat.app.b_2) target;
                kz.a_2 negativeBtnClickListener = (kz.a_2) extra;
                ClickTracer.onClickEnter(view);
                try {
                    lz.l_2.f(dialog, "$dialog");
                    lz.l_2.f(negativeBtnClickListener, "$negativeBtnClickListener");
                    // Dismissal comes first, so the dialog is already closed when the callback
                    // runs and stays closed even if the callback throws.
                    dialog.dismiss();
                    negativeBtnClickListener.invoke();
                    ClickTracer.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTracer.onClickExit();
                    throw e;
                }
            default:
                ValreZoFragment.CategoryAdapter adapter = (ValreZoFragment.CategoryAdapter) target;
                ValreZoFragment.CategoryViewHolder viewHolder = (ValreZoFragment.CategoryViewHolder) extra;
                ClickTracer.onClickEnter(view);
                try {
                    ValreZoFragment.CategoryAdapter.onItemClick(adapter, viewHolder);
                    ClickTracer.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTracer.onClickExit();
                    throw e;
                }
        }
    }
}
