/*
 * Click listener that dispatches on kind to one of eight actions spread over several fragments and
 * an adapter. Kind 0 sets a fingerprint-setup result, 1 calls navigateAfterAccess, 2 opens address
 * search, 3 toggles clinic hours, 4 notifies an item-selection listener, 5 shows the Rx-number
 * dialog, 6 forwards the view to password recovery, and any other value dismisses a registration
 * tooltip. Each branch casts target to its expected type and wraps the action between Dynatrace's
 * Callback.onClick_ENTER(view) and onClick_EXIT(). The exit call sits in a finally block, so it
 * runs even when the action throws.
 */
package ui.fingerprint;

import android.app.Dialog;
import android.view.View;

import app.account4.ItemSelectionListener;
import app.pharmacy.ui.ElviVioAdapter2;
import com.eldenex.android.fingerprint.FingerprintSetupFragment;
import com.eldenex.android.home.LocationAccessFragment;
import com.eldenex.android.localriteaid.LocalStoreFragment;
import com.eldenex.android.localriteaid.StoreDetailsFragment;
import com.eldenex.android.refill.RxByNumberFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

import java.util.Objects;
import com.dynatrace.android.callback.Callback;

import pharmacy.ElviVioState;

public final class ScanRetryClickListener implements View.OnClickListener
{
    /**
     * kind picks the branch in onClick and so fixes the type target must have; case 4 expects an
     * ElviVioAdapter2, and the others expect fragments.
     */
    public final int kind;
    public final Object target;

    public ScanRetryClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // kind selects the target's action; each branch first reads a static field of the target class
        switch (this.kind) {
            default: {
                // Reached for any kind outside 0 to 6; the target must be a
                // RAPharmacyFamilyRegistrationFragment.
                final RAPharmacyFamilyRegistrationFragment raPharmacyFamilyRegistrationFragment = (RAPharmacyFamilyRegistrationFragment)this.target;
                final Object lazyLogger = RAPharmacyFamilyRegistrationFragment.lazyLogger;
                Callback.onClick_ENTER(view);
                try {
                    final Dialog toolTipDialog = raPharmacyFamilyRegistrationFragment.toolTipDialog;
                    // A null tooltip dialog is skipped rather than dismissed.
                    if (toolTipDialog != null) {
                        toolTipDialog.dismiss();
                    }
                    return;
                }
                finally {
                    Callback.onClick_EXIT();
                }
            }
            case 6: {
                final RAPasswordRecoveryFragment raPasswordRecoveryFragment = (RAPasswordRecoveryFragment)this.target;
                final int defaultState = RAPasswordRecoveryFragment.DEFAULT_STATE;
                Callback.onClick_ENTER(view);
                try {
                    // A null view fails here with a NullPointerException before the fragment is
                    // called.
                    Objects.requireNonNull(view);
                    raPasswordRecoveryFragment.handleViewClick(view);
                    return;
                }
                finally {
                    Callback.onClick_EXIT();
                }
            }
            case 5: {
                final RxByNumberFragment rxByNumberFragment = (RxByNumberFragment)this.target;
                final int defaultFlags = RxByNumberFragment.DEFAULT_FLAGS;
                Callback.onClick_ENTER(view);
                try {
                    RxByNumberFragment.showRxNumberDialog(rxByNumberFragment);
                    return;
                }
                finally {
                    Callback.onClick_EXIT();
                }
            }
            case 4: {
                final ElviVioAdapter2 elviVioAdapter2 = (ElviVioAdapter2)this.target;
                Callback.onClick_ENTER(view);
                try {
                    // The adapter's listener must be an ItemSelectionListener and its item an
                    // ElviVioState, or these casts throw.
                    final ItemSelectionListener listener = (ItemSelectionListener)elviVioAdapter2.secondary;
                    // onDismissed is called before onItemSelected, so the listener sees the
                    // dismissal first and then receives the adapter's primary item.
                    listener.onDismissed();
                    listener.onItemSelected((ElviVioState)elviVioAdapter2.primary);
                    return;
                }
                finally {
                    Callback.onClick_EXIT();
                }
            }
            case 3: {
                final StoreDetailsFragment storeDetailsFragment = (StoreDetailsFragment)this.target;
                final int defaultMode = StoreDetailsFragment.DEFAULT_MODE;
                Callback.onClick_ENTER(view);
                try {
                    StoreDetailsFragment.toggleClinicHours(storeDetailsFragment);
                    return;
                }
                finally {
                    Callback.onClick_EXIT();
                }
            }
            case 2: {
                final LocalStoreFragment localStoreFragment = (LocalStoreFragment)this.target;
                final int defaultTabIndex = LocalStoreFragment.defaultTabIndex;
                Callback.onClick_ENTER(view);
                try {
                    LocalStoreFragment.openAddressSearch(localStoreFragment);
                    return;
                }
                finally {
                    Callback.onClick_EXIT();
                }
            }
            case 1: {
                final LocationAccessFragment locationAccessFragment = (LocationAccessFragment)this.target;
                final int defaultCode = LocationAccessFragment.DEFAULT_CODE;
                Callback.onClick_ENTER(view);
                try {
                    locationAccessFragment.navigateAfterAccess();
                    return;
                }
                finally {
                    Callback.onClick_EXIT();
                }
            }
            case 0: {
                final FingerprintSetupFragment fingerprintSetupFragment = (FingerprintSetupFragment)this.target;
                final int defaultResult = FingerprintSetupFragment.DEFAULT_RESULT;
                Callback.onClick_ENTER(view);
                try {
                    // Passes -1 as the result. No return follows because this is the last case, so
                    // control leaves the switch after the finally block.
                    fingerprintSetupFragment.setResultAndDismiss(-1);
                }
                finally {
                    Callback.onClick_EXIT();
                }
            }
        }
    }
}
