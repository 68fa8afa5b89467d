package app.ui.dialogs;

import android.content.DialogInterface;

/**
 * Behaves like DismissListener: each dismissal runs the stored callback once.
 */
public final class DismissListener2 implements DialogInterface.OnDismissListener {

    public final kz.a_2 onDismiss;

    public DismissListener2(kz.a_2 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        kz.a_2 onDismiss = this.onDismiss;
        lz.l_2.f(onDismiss, "$onDismiss");
        onDismiss.invoke();
    }
}
