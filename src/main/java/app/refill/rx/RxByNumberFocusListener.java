/*
 * Focus listener for RxByNumberFragment. It reports manual entry to the view model on every focus
 * gain. On the first gain before any focus loss, it also scrolls the form with fullScroll and
 * moves focus to input2; hasPendingRefill records that this has happened.
 */
package app.refill.rx;

import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import app.binding.CheckoutFormBinding;
import com.eldenex.android.refill.RxByNumberFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RxByNumberFocusListener implements View.OnFocusChangeListener {
    public final RxByNumberFragment fragment;

    public RxByNumberFocusListener(RxByNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        RxByNumberFragment f = this.fragment;
        Intrinsics.checkNotNullParameter(f, "this$0");
        if (hasFocus) {
            f.getViewModel().onManualEntryClicked();
            // Once hasPendingRefill is true, whether set here or by an earlier focus loss, later
            // gains skip the scroll and the refocus.
            if (f.hasPendingRefill) {
            } else {
                f.hasPendingRefill = true;
                CheckoutFormBinding lCheckoutFormBinding = f.binding;
                // The scroll and the refocus are each skipped if the binding or the view it holds
                // is null.
                if (lCheckoutFormBinding != null) {
                    NestedScrollView lNestedScrollView = lCheckoutFormBinding.scrollView;
                    if (lNestedScrollView != null) {
                        lNestedScrollView.fullScroll(130);
                    }
                }
                CheckoutFormBinding currentBinding = f.binding;
                if (currentBinding != null) {
                    EditText lEditText = currentBinding.input2;
                    if (lEditText != null) {
                        lEditText.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            }
        } else {
            // Losing focus sets the flag as well, so a later gain no longer triggers the scroll
            // and refocus.
            f.hasPendingRefill = true;
        }
    }
}
