/*
 * Routes a click to a sheet, fragment or list adapter, depending on action, after casting the
 * shared target to match. Each branch brackets its work with Callback.onClick_ENTER and
 * onClick_EXIT, with the exit in a finally block so it runs after break or an exception. Actions 0
 * to 5 each have a branch. Any other value treats target as a registration fragment and closes its
 * tooltip dialog. Branches 2 and 3 forward the item's primary value to its secondary listener.
 */
package app.rewards.conversion;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.eldenex.android.R;
import com.eldenex.android.RAApplication;
import com.eldenex.android.localriteaid.StoreDetailsFragment;
import com.eldenex.android.refill.RxByNumberFragment;
import com.eldenex.android.refill.RxTransferReviewFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

import app.account4.ItemSelectionListener;

import app.cards.CardItem;

import app.pharmacy.ui.ElviVioAdapter;
import app.pharmacy.ui.RxRefillAdapter;

import kotlin.jvm.internal.Intrinsics;

import pharmacy.ElviVioState;

import com.dynatrace.android.callback.Callback;

import kotlin.Lazy;

/**
 * Click handler whose behaviour is selected by {@code action}.
 */
public final class NavClickListener implements View.OnClickListener {

    /**
     * Cast in each branch to the type that action requires. A mismatch throws ClassCastException
     * before onClick_ENTER.
     */
    public final Object target;
    public final int action;

    /**
     * Both fields are final, so each listener instance keeps a single behaviour for its whole
     * life.
     */
    public NavClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ConversionPointsSheet sheet = (ConversionPointsSheet) target;
                int i = ConversionPointsSheet.DEFAULT_REQUEST_CODE;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(sheet, "this$0");
                    // Closes the points sheet itself.
                    sheet.dismiss();
                    break;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 1: {
                StoreDetailsFragment fragment = (StoreDetailsFragment) target;
                int i = StoreDetailsFragment.REQUEST_CODE;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // This is wall-clock time, so if the clock moves backwards the difference is
                    // negative, and that tap is also dropped as a repeat.
                    long currentTime = System.currentTimeMillis();
                    // Ignores repeated taps within 300 ms.
                    if (currentTime - fragment.lastClickTime >= 300) {
                        // Only accepted taps move lastClickTime. With it at 1000, a tap at 1250 is
                        // dropped (250 < 300) and a tap at 1310 passes (310 ≥ 300).
                        fragment.lastClickTime = currentTime;
                        new Bundle().putString("zipcode", fragment.zipcode);
                        RAApplication.initialized = true;
                        // Navigation uses null arguments and null NavOptions. It throws
                        // IllegalStateException if the fragment has no NavController.
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_storeDetailsFragment_to_storeSelectorFragment, null, null);
                        break;
                    } else {
                        break;
                    }
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 2: {
                // Cases 2 and 3 do the same thing for different item types. Primary and secondary
                // must hold an ElviVioState and an ItemSelectionListener.
                CardItem item = (ElviVioAdapter) target;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(item, "this$0");
                    ((ItemSelectionListener) item.secondary).onItemSelected((ElviVioState) item.primary);
                    break;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 3: {
                CardItem cardItem = (RxRefillAdapter) target;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(cardItem, "this$0");
                    ((ItemSelectionListener) cardItem.secondary).onItemSelected((ElviVioState) cardItem.primary);
                    break;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 4: {
                RxByNumberFragment fragment = (RxByNumberFragment) target;
                int i = RxByNumberFragment.REQUEST_CODE;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Hands the work entirely to the fragment; no view data is read here.
                    fragment.submitPhoneNumber();
                    break;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 5: {
                RxTransferReviewFragment fragment = (RxTransferReviewFragment) target;
                int i = RxTransferReviewFragment.REQUEST_CODE;
                Callback.onClick_ENTER(view);
                try {
                    fragment.submitTransfer();
                    break;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            default: {
                RAPharmacyFamilyRegistrationFragment fragment = (RAPharmacyFamilyRegistrationFragment) target;
                Lazy<String> fragmentTag = RAPharmacyFamilyRegistrationFragment.lazyLogger;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A null toolTipDialog leaves the click with no effect beyond the callback
                    // bracket. Both paths break out to the finally block.
                    Dialog dialog = fragment.toolTipDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        break;
                    }
                    break;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        }
    }
}
