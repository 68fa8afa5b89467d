/*
 * Adapts a Kotlin Function0 to a dialog cancel listener: each cancel runs the stored callback. The
 * callback is null-checked at cancel time, not when the listener is built.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {

    public final kotlin.jvm.functions.Function0 onCancel;

    public CancelListener(kotlin.jvm.functions.Function0 onCancel) {
        this.onCancel = onCancel;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        kotlin.jvm.functions.Function0 onCancel = this.onCancel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCancel, "$onCancel");
        onCancel.invoke();
    }
}
