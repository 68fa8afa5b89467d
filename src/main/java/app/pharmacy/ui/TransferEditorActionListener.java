package app.pharmacy.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.eldenex.android.pharmacy.RxTransferFragment;
import kotlin.jvm.internal.Intrinsics;

// Runs the add action from the keyboard while the add button is enabled; always consumes the event.
public final class TransferEditorActionListener implements TextView.OnEditorActionListener {
    public final RxTransferFragment fragment;

    public TransferEditorActionListener(RxTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int i = RxTransferFragment.DEFAULT_VALUE;
        RxTransferFragment self = fragment;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // Unlike the switch listener, this reads the binding without null checks, so it expects
        // the fragment's view to exist.
        if (self.getBinding().rxFormContent.addButton.isEnabled()) {
            self.addMedicineEntry();
        }
        // Returning true even when the button is disabled keeps the default editor action from
        // running.
        return true;
    }
}
