/*
 * Turns one listener class into seven click handlers. The constructor stores a target and an
 * action index, and onClick switches on that index, casts the target to the type the case expects
 * and calls one method on it. Each case wraps its call between Callback.onClick_ENTER and
 * onClick_EXIT in try/finally, so the exit call runs even when the handler throws. The caller must
 * pair the index with the right target type; a mismatch fails with ClassCastException only when
 * the view is clicked, not at construction.
 */
package app.fragments.support;

import android.app.Dialog;
import android.view.View;

import app.pharmacy.rx.PrescriptionData2;
import app.pharmacy.rx.RxNumListener;
import app.cards.CardItem;
import com.eldenex.android.home.Just4UPageFragment;
import com.eldenex.android.localriteaid.StoreDetailsFragment;
import com.eldenex.android.pharmacy.RxDetailsFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;
import com.dynatrace.android.callback.Callback;

// Shared click listener: the action index selects which target handles the click.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the case in onClick: 0 to 5 have their own branches, and any other value, such as 6
     * or -1, takes the default branch.
     */
    public final int action;
    /**
     * Held as Object so fragments, a Dialog and a CardItem can share one field; each case casts it
     * back.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Example: new ActionClickListener(dialog, 3) reaches case 3 and only dismisses that
        // dialog.
        switch (this.action) {
            case 0: {
                Just4UPageFragment fragment = (Just4UPageFragment) this.target;
                Callback.onClick_ENTER(view);
                try {
                    Just4UPageFragment.onPagerClick(fragment, view);
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
            case 1: {
                StoreDetailsFragment fragment = (StoreDetailsFragment) this.target;
                Callback.onClick_ENTER(view);
                try {
                    StoreDetailsFragment.Companion.onFavoriteClick(fragment);
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
            case 2: {
                RxDetailsFragment fragment = (RxDetailsFragment) this.target;
                Callback.onClick_ENTER(view);
                try {
                    fragment.checkStoreAndRefill();
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
            case 3: {
                Dialog dialog = (Dialog) this.target;
                Callback.onClick_ENTER(view);
                try {
                    dialog.dismiss();
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
            case 4: {
                CardItem item = (CardItem) this.target;
                Callback.onClick_ENTER(view);
                // The card holds the listener in secondary and the prescription in primary; both
                // are cast, and the card's own index is passed along with the prescription.
                try {
                    ((RxNumListener) item.secondary).onRxNumSelected((PrescriptionData2) item.primary, item.index);
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
            case 5: {
                RAPasswordRecoveryFragment fragment = (RAPasswordRecoveryFragment) this.target;
                Callback.onClick_ENTER(view);
                try {
                    fragment.onViewClick(view);
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
            default: {
                // Every index not listed above lands here, so the target must be an
                // RAPharmacyFamilyRegistrationFragment whose loadingDialog is already set.
                RAPharmacyFamilyRegistrationFragment fragment = (RAPharmacyFamilyRegistrationFragment) this.target;
                Callback.onClick_ENTER(view);
                try {
                    fragment.loadingDialog.dismiss();
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
        }
    }
}
