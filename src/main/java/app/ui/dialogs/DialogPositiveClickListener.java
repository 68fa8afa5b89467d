package app.ui.dialogs;

import android.view.View;

import tracing.ClickTracer;

/**
 * Closes the dialog first, then runs the positive callback, under click tracing.
 */
public final class DialogPositiveClickListener implements View.OnClickListener {

    public final androidx.appcompat.app.b_2 dialog;

    public final kz.a_2 positiveBtnClickListener;

    public DialogPositiveClickListener(androidx.appcompat.app.b_2 dialog, kz.a_2 positiveBtnClickListener) {
        this.dialog = dialog;
        this.positiveBtnClickListener = positiveBtnClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.appcompat.app.b_2 dialog = this.dialog;
        kz.a_2 positiveBtnClickListener = this.positiveBtnClickListener;
        ClickTracer.onClickEnter(view);
        try {
            lz.l_2.f(dialog, "$dialog");
            lz.l_2.f(positiveBtnClickListener, "$positiveBtnClickListener");
            dialog.dismiss();
            positiveBtnClickListener.invoke();
        } finally {
            ClickTracer.onClickExit();
        }
    }
}
