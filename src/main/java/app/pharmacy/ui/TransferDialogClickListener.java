package app.pharmacy.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.eldenex.android.pharmacy.RxTransferFragment;
import kotlin.jvm.internal.Intrinsics;
import app.core.DebugLog;

// Logs the chosen item and shows the matching state name in the state field.
public final class TransferDialogClickListener implements DialogInterface.OnClickListener {
    public final RxTransferFragment fragment;

    public TransferDialogClickListener(RxTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = RxTransferFragment.DEFAULT_VALUE;
        RxTransferFragment self = fragment;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // The index is logged before the array lookup, so it is recorded even when the lookup
        // fails.
        String message = "Item clicked " + which;
        self.transferLogger.getClass();
        DebugLog.println(message);
        TextView view = self.stateField;
        // Throws if the state field or names were never set; the dialog must open only after both
        // exist.
        Intrinsics.checkNotNull(view);
        String[] states = self.stateNames;
        Intrinsics.checkNotNull(states);
        // The list item index maps directly onto stateNames, so the dialog items must use that
        // same array in that same order.
        view.setText(states[which]);
    }
}
