/*
 * Click listener that uses kind to pick one of three actions and casts target and payload to the
 * types that action needs. The actions are calling trackAndExitToPharmacy on
 * RxTransferReviewFragment, handing an offer click to OfferAdapter, or dismissing a dialog and
 * then sending a fragment result and onEmailRequested for RAPasswordRecoveryFragment.
 */
package app.refill.rx;

import android.app.Dialog;
import android.view.View;

import app.valrezo.OfferAdapter;
import com.eldenex.android.refill.RxTransferReviewFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import helpers.ContextStrings;
import app.util.SheetFragmentResultsKt;
import kotlin.jvm.internal.Intrinsics;
import com.dynatrace.android.callback.Callback;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Kind 0 expects an RxTransferReviewFragment target with a Dialog payload. Kind 1 expects an
     * OfferAdapter with an OfferViewHolder. Any other kind expects a RAPasswordRecoveryFragment
     * with a Dialog. A mismatch fails with ClassCastException when the view is clicked.
     */
    public DialogClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind at 2, which reaches the default branch.
     */
    public DialogClickListener(Dialog dialog, RAPasswordRecoveryFragment fragment) {
        kind = 2;
        payload = dialog;
        target = fragment;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which of the shared click actions runs
        switch (kind) {
            case 0:
                // Every branch reports onClick_ENTER and puts onClick_EXIT in finally, so the exit
                // is reported even when the action throws.
                Callback.onClick_ENTER(view);
                try {
                    ((RxTransferReviewFragment) target).trackAndExitToPharmacy(
                            (Dialog) payload);
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
            case 1:
                Callback.onClick_ENTER(view);
                try {
                    OfferAdapter.Companion.onOfferClicked(
                            (OfferAdapter) target, (OfferAdapter.OfferViewHolder) payload);
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
            default:
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter((Dialog) payload,
                            "$this_showDialog");
                    Intrinsics.checkNotNullParameter((RAPasswordRecoveryFragment) target,
                            "this$0");
                    ((Dialog) payload).dismiss();
                    // The dialog is already dismissed at this point. If fragmentRequestKey is
                    // uninitialized, the code throws with the dialog closed, and no result is set
                    // and no listener is called.
                    String string = ((RAPasswordRecoveryFragment) target)
                            .fragmentRequestKey;
                    if (string == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentRequestKey");
                        throw null;
                    }
                    // The result is set under the request key before onEmailRequested is called on
                    // the listener found for the fragment.
                    SheetFragmentResultsKt.setFragmentResult(
                            (RAPasswordRecoveryFragment) target, string);
                    ContextStrings.findListener(
                                    (RAPasswordRecoveryFragment) target)
                            .onEmailRequested();
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
        }
    }
}
