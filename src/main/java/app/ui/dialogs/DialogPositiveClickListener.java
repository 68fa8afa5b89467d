/*
 * Positive-button click handler for an appcompat AlertDialog. It dismisses the dialog and then
 * runs the supplied callback, all between Callback.onClick_ENTER and onClick_EXIT.
 */
package app.ui.dialogs;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class DialogPositiveClickListener implements View.OnClickListener {

    public final androidx.appcompat.app.AlertDialog dialog;

    public final kotlin.jvm.functions.Function0 positiveBtnClickListener;

    public DialogPositiveClickListener(androidx.appcompat.app.AlertDialog dialog, kotlin.jvm.functions.Function0 positiveBtnClickListener) {
        this.dialog = dialog;
        this.positiveBtnClickListener = positiveBtnClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        kotlin.jvm.functions.Function0 positiveBtnClickListener = this.positiveBtnClickListener;
        Callback.onClick_ENTER(view);
        // The null checks sit inside try, so a null dialog or callback still reaches the finally
        // block, and onClick_EXIT runs before the exception propagates.
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positiveBtnClickListener, "$positiveBtnClickListener");
            // Dismiss comes before the callback; if dismiss throws, the callback is skipped.
            dialog.dismiss();
            positiveBtnClickListener.invoke();
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
