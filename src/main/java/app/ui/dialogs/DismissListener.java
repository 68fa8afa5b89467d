package app.ui.dialogs;

import android.content.DialogInterface;

/**
 * Runs the stored callback on every dismissal, whatever caused it; the dialog argument is unused.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {

    public final kz.a_2 onDismiss;

    public DismissListener(kz.a_2 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        kz.a_2 onDismiss = this.onDismiss;
        lz.l_2.f(onDismiss, "$onDismiss");
        onDismiss.invoke();
    }
}
