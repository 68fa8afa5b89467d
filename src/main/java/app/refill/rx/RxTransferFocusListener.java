/*
 * Focus listener that acts on the first focus gain while hasShownErrors is still false: it sets
 * the flag, scrolls the form's content layout with fullScroll and moves focus to manIpRxNumber.
 */
package app.refill.rx;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RxTransferFocusListener implements View.OnFocusChangeListener {
    public final RxTransferBaseFragment fragment;

    public RxTransferFocusListener(RxTransferBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        RxTransferBaseFragment f = this.fragment;
        Intrinsics.checkNotNullParameter(f, "this$0");
        if (hasFocus) {
            if (f.hasShownErrors) {
            } else {
                f.hasShownErrors = true;
                f.rxTransBaseFragViewBinding.rxFormContent.contentLayout.fullScroll(130);
                f.rxTransBaseFragViewBinding.rxFormContent.manIpRxNumber.requestFocus();
            }
        } else {
            // Any focus loss also sets the flag, so later gains skip the scroll and the refocus.
            f.hasShownErrors = true;
        }
    }
}
