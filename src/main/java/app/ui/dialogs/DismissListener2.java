/*
 * Dismiss-to-callback adapter: each dismissal invokes the stored Function0 after a null check,
 * which throws if it is null.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class DismissListener2 implements DialogInterface.OnDismissListener {

    public final kotlin.jvm.functions.Function0 onDismiss;

    public DismissListener2(kotlin.jvm.functions.Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        onDismiss.invoke();
    }
}
