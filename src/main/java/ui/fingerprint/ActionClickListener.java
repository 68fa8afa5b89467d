/*
 * Click listener that dispatches on kind to one of three fragment actions. Kind 0 calls
 * FingerprintSetupFragment.onUseFingerprintClick, kind 1 calls
 * StoreDetailsFragment.toggleStoreHours, and any other value calls clearFieldErrors on a
 * RxByNumberFragment. Each action runs after wc.a_2.e(view), and wc.a_2.f() is called in a finally
 * block, so f runs even when the action throws.
 */
package ui.fingerprint;

import android.view.View;

import app.di.BaseFragment;
import com.eldenex.android.fingerprint.FingerprintSetupFragment;
import com.eldenex.android.localriteaid.StoreDetailsFragment;
import com.eldenex.android.refill.RxByNumberFragment;

public final class ActionClickListener implements View.OnClickListener
{
    public final int kind;
    public final BaseFragment target;

    public ActionClickListener(final BaseFragment target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // kind selects the target's action; each branch first reads a static field of the target class
        switch (this.kind) {
            default: {
                // Any kind other than 0 or 1 lands here; the target must be a RxByNumberFragment,
                // or the cast throws ClassCastException.
                final RxByNumberFragment rxByNumberFragment = (RxByNumberFragment)this.target;
                final int defaultFlags = RxByNumberFragment.DEFAULT_FLAGS;
                wc.a_2.e(view);
                try {
                    rxByNumberFragment.clearFieldErrors();
                    return;
                }
                finally {
                    wc.a_2.f();
                }
            }
            case 1: {
                final StoreDetailsFragment storeDetailsFragment = (StoreDetailsFragment)this.target;
                final int defaultMode = StoreDetailsFragment.DEFAULT_MODE;
                wc.a_2.e(view);
                try {
                    StoreDetailsFragment.toggleStoreHours(storeDetailsFragment);
                    return;
                }
                finally {
                    wc.a_2.f();
                }
            }
            // This is the last case, so it needs no return: control leaves the switch after the
            // finally block.
            case 0: {
                final FingerprintSetupFragment fingerprintSetupFragment = (FingerprintSetupFragment)this.target;
                final int defaultResult = FingerprintSetupFragment.DEFAULT_RESULT;
                wc.a_2.e(view);
                try {
                    FingerprintSetupFragment.onUseFingerprintClick(fingerprintSetupFragment);
                }
                finally {
                    wc.a_2.f();
                }
            }
        }
    }
}
