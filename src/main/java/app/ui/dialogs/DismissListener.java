/*
 * Adapts a Kotlin Function0 to a dialog dismiss listener: every dismissal runs the callback. The
 * callback is null-checked when the dismissal happens, not when the listener is built.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final kotlin.jvm.functions.Function0 onDismiss;

    public DismissListener(kotlin.jvm.functions.Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        onDismiss.invoke();
    }
}
