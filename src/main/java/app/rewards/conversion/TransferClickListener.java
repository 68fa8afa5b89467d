/*
 * Dispatches clicks for the conversion sheet, the linked-accounts screen and the transfer screens,
 * choosing by action and casting the shared target to match. Actions 0 and 2 hand off to static
 * helpers that take the target as an argument. Action 1 dismisses the active dialog, and any other
 * value opens the review fragment's picker. A target of the wrong type fails with
 * ClassCastException before Callback.onClick_ENTER is reached.
 */
package app.rewards.conversion;

import android.app.Dialog;
import android.view.View;

import com.eldenex.android.pharmacy.RxLinkedAccountsFragment;
import com.eldenex.android.pharmacy.RxTransferFragment;
import com.eldenex.android.refill.RxTransferReviewFragment;

import app.di.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import com.dynatrace.android.callback.Callback;

/**
 * Click handler whose behaviour is selected by {@code action}.
 */
public final class TransferClickListener implements View.OnClickListener {

    public final Object target;
    public final int action;

    public TransferClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Every branch returns from inside try, so the finally block always calls
        // Callback.onClick_EXIT.
        switch (this.action) {
            case 0:
                ConversionPointsSheet sheet = (ConversionPointsSheet) this.target;
                int i = ConversionPointsSheet.DEFAULT_REQUEST_CODE;
                Callback.onClick_ENTER(view);
                try {
                    // The static helper receives the sheet explicitly; this listener reads nothing
                    // from it.
                    ConversionPointsSheet.refreshConversionState(sheet);
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            case 1:
                RxLinkedAccountsFragment linkedAccountsFragment = (RxLinkedAccountsFragment) this.target;
                boolean z = RxLinkedAccountsFragment.isFeatureEnabled;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(linkedAccountsFragment, "this$0");
                    Dialog dialog = linkedAccountsFragment.activeDialog;
                    // activeDialog is null-checked, so a click with no dialog set does nothing.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            case 2:
                RxTransferFragment transferFragment = (RxTransferFragment) this.target;
                int i2 = RxTransferFragment.INITIAL_INDEX3;
                Callback.onClick_ENTER(view);
                try {
                    // Retry logic runs in a static helper that is given the transfer fragment.
                    RxTransferFragment.onRetryClicked(transferFragment);
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            default:
                RxTransferReviewFragment reviewFragment = (RxTransferReviewFragment) this.target;
                int i3 = RxTransferReviewFragment.REQUEST_CODE;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(reviewFragment, "this$0");
                    int i4 = DateRangePickerFragment.DEFAULT_VALUE;
                    // Passes "j" and false. The "m" and true pairing for the same method is used
                    // in RefillClickListener action 5.
                    reviewFragment.showPickerDialog("j", false);
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
        }
    }
}
