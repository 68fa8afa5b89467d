package app.pharmacy.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.eldenex.android.pharmacy.RxTransferFragment;
import app.binding.RxFormBinding;
import app.binding.PharmacySectionBinding;
import app.ui.dialogs.DialogsKtKt;
import kotlin.jvm.internal.Intrinsics;

// Hides the keyboard, then hides the optional section while checked and shows it otherwise.
public final class TransferSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Held so the listener can reach the fragment's bindings and activity when the switch changes.
     */
    public final RxTransferFragment fragment;

    public TransferSwitchListener(RxTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int i = RxTransferFragment.DEFAULT_VALUE;
        RxTransferFragment self = fragment;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // The activity can be null once the fragment is detached, so the keyboard is hidden only
        // when one is present.
        androidx.fragment.app.FragmentActivity activity = self.getActivity();
        if (activity != null) {
            DialogsKtKt.hideSoftInput(activity, 0);
        }
        View view = null;
        // Either binding level may be null (for example after the view is destroyed); then the
        // switch change leaves visibility untouched.
        if (isChecked) {
            RxFormBinding binding = self.binding2;
            PharmacySectionBinding formContent = binding != null ? binding.rxFormContent : null;
            if (formContent != null) {
                view = formContent.optionalSection;
            }
            if (view != null) {
                // 8 is View.GONE, so the hidden section also gives up its layout space.
                view.setVisibility(8);
            }
        } else {
            RxFormBinding binding2 = self.binding2;
            PharmacySectionBinding formContent2 = binding2 != null ? binding2.rxFormContent : null;
            if (formContent2 != null) {
                view = formContent2.optionalSection;
            }
            if (view != null) {
                // 0 is View.VISIBLE.
                view.setVisibility(0);
            }
        }
    }
}
