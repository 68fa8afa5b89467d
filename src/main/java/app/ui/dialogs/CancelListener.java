package app.ui.dialogs;

import android.content.DialogInterface;

/**
 * Runs the stored callback each time the dialog is cancelled; the DialogInterface argument is
 * ignored.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {

    public final kz.a_2 onCancel;

    public CancelListener(kz.a_2 onCancel) {
        this.onCancel = onCancel;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        kz.a_2 onCancel = this.onCancel;
        lz.l_2.f(onCancel, "$onCancel");
        onCancel.invoke();
    }
}
