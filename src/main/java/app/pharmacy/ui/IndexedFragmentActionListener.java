/*
 * Serves one click handler for several screens. The index given to the constructor picks a branch,
 * and target is cast to the type that branch expects. Each branch wraps its action in Dynatrace's
 * onClick_ENTER and onClick_EXIT, with the exit in finally so it runs even when the action throws.
 * A target whose type does not match its index fails with ClassCastException before tracing
 * starts, because each cast comes before onClick_ENTER.
 */
package app.pharmacy.ui;

import android.app.Dialog;
import android.view.View;

import com.eldenex.android.pharmacy.PasswordFragment;
import com.eldenex.android.pharmacy.RxLinkedAccountsFragment;
import com.eldenex.android.pharmacy.RxTransferFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

import app.binding.LinkedAccountsBinding;
import app.di.BaseFragment;
import app.session.util.DialogClickCallback;
import com.dynatrace.android.callback.Callback;

/**
 * {@code index} selects a fragment action for indices 0 to 4; any other index
 * notifies a {@link DialogClickCallback}.
 */
public final class IndexedFragmentActionListener implements View.OnClickListener {
    public final int index;
    /**
     * Held as Object because its real type depends on index; the caller must pair the two
     * correctly.
     */
    public final Object target;

    public IndexedFragmentActionListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (index) {
            case 0: {
                PasswordFragment fragment = (PasswordFragment) target;
                Callback.onClick_ENTER(view);
                try {
                    // The dialog is null when none was created, and then this branch does nothing
                    // beyond tracing.
                    Dialog dialog = fragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
            }
            case 1: {
                RxLinkedAccountsFragment fragment = (RxLinkedAccountsFragment) target;
                Callback.onClick_ENTER(view);
                try {
                    // Runs before the view updates; a null binding skips only those updates, not
                    // this refresh or the later toggleAccountsSelection(true).
                    fragment.getViewModel().refreshLinkedAccounts();
                    LinkedAccountsBinding binding = fragment.binding;
                    View child;
                    if (binding != null) {
                        child = binding.loadingView;
                    } else {
                        child = null;
                    }

                    if (child != null) {
                        // 8 is View.GONE, which hides the loading view, and the 0 below is
                        // View.VISIBLE, which shows the refill content.
                        child.setVisibility(8);
                    }

                    // The binding is read again rather than reused, so each view lookup handles a
                    // null binding on its own.
                    binding = fragment.binding;
                    if (binding != null) {
                        child = binding.refillContent;
                    } else {
                        child = null;
                    }

                    if (child != null) {
                        child.setVisibility(0);
                    }

                    fragment.toggleAccountsSelection(true);
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
            }
            case 2: {
                RxTransferFragment fragment = (RxTransferFragment) target;
                Callback.onClick_ENTER(view);
                try {
                    fragment.addMedicineEntry();
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
            }
            case 3: {
                RAPasswordRecoveryFragment fragment = (RAPasswordRecoveryFragment) target;
                Callback.onClick_ENTER(view);
                try {
                    fragment.onBackPressed();
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
            }
            case 4: {
                RAPharmacyFamilyRegistrationFragment fragment = (RAPharmacyFamilyRegistrationFragment) target;
                Callback.onClick_ENTER(view);
                try {
                    RAPharmacyFamilyRegistrationFragment.onSubmitClicked(fragment);
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
            }
            default: {
                // Reached by every index other than 0 to 4, including negative values, so such
                // listeners need a DialogClickCallback target.
                DialogClickCallback callback = (DialogClickCallback) target;
                Callback.onClick_ENTER(view);
                try {
                    callback.onPositive();
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
            }
        }
    }
}
