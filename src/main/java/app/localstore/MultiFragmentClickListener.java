/*
 * Routes a click to one of six fragment actions chosen by an integer type: 0 local store radio
 * row, 1 store details favorite, 2 prescription select-all, 3 refill review time picker, 4
 * password recovery option. Any other value dismisses the family registration bottom sheet. The
 * target is stored as a BaseFragment and cast to the class its type expects only inside onClick,
 * so a mismatched pair fails at click time. Each branch wraps its call in a Dynatrace enter/exit
 * pair and sends the exit even when the call throws.
 */
package app.localstore;

import android.view.View;

import app.di.BaseFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dynatrace.android.callback.Callback;
import com.eldenex.android.localriteaid.LocalStoreFragment;
import com.eldenex.android.localriteaid.StoreDetailsFragment;
import com.eldenex.android.pharmacy.RxMyPrescriptionsFragment;
import com.eldenex.android.refill.RxReviewFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MultiFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final BaseFragment target;

    /**
     * The argument order (target, type) is the reverse of ActionClickListener, which takes type
     * first.
     */
    public MultiFragmentClickListener(BaseFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    // The type selects which fragment the click belongs to.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        BaseFragment target = this.target;
        switch (type) {
            case 0:
                {
                    LocalStoreFragment fragment = (LocalStoreFragment) target;
                    Callback.onClick_ENTER(view);
                    try {
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        // The clicked view is passed on to the fragment, so a null view fails here
                        // with a Kotlin null error.
                        Intrinsics.checkNotNull(view);
                        fragment.onRadioButtonClicked(view);
                        Callback.onClick_EXIT();
                        return;
                    } catch (Throwable e) {
                        Callback.onClick_EXIT();
                        throw e;
                    }
                }
            case 1:
                {
                    StoreDetailsFragment fragment = (StoreDetailsFragment) target;
                    Callback.onClick_ENTER(view);
                    try {
                        // This branch and case 2 call static handlers without a null-parameter
                        // check on the fragment here.
                        StoreDetailsFragment.Companion.onFavoriteClick(fragment);
                        Callback.onClick_EXIT();
                        return;
                    } catch (Throwable e) {
                        Callback.onClick_EXIT();
                        throw e;
                    }
                }
            case 2:
                {
                    RxMyPrescriptionsFragment fragment = (RxMyPrescriptionsFragment) target;
                    Callback.onClick_ENTER(view);
                    try {
                        RxMyPrescriptionsFragment.toggleSelectAll(fragment);
                        Callback.onClick_EXIT();
                        return;
                    } catch (Throwable e) {
                        Callback.onClick_EXIT();
                        throw e;
                    }
                }
            case 3:
                {
                    RxReviewFragment fragment = (RxReviewFragment) target;
                    Callback.onClick_ENTER(view);
                    try {
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        // The view model's option is set to "time" before the picker opens, so the
                        // choice is recorded even if showing the dialog throws.
                        fragment.getViewModel().selectOption("time");
                        fragment.showPickerDialog("m", true);
                        Callback.onClick_EXIT();
                        return;
                    } catch (Throwable e) {
                        Callback.onClick_EXIT();
                        throw e;
                    }
                }
            case 4:
                {
                    RAPasswordRecoveryFragment fragment = (RAPasswordRecoveryFragment) (Object) target;
                    Callback.onClick_ENTER(view);
                    try {
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        Intrinsics.checkNotNull(view);
                        fragment.onOptionClick(view);
                        Callback.onClick_EXIT();
                        return;
                    } catch (Throwable e) {
                        Callback.onClick_EXIT();
                        throw e;
                    }
                }
            // Every type other than 0 to 4, negatives included, lands here.
            default:
                {
                    RAPharmacyFamilyRegistrationFragment fragment = (RAPharmacyFamilyRegistrationFragment) (Object) target;
                    Callback.onClick_ENTER(view);
                    try {
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        BottomSheetDialog dialog = fragment.dialog;
                        // If the fragment's dialog field is null, the click fails here with a
                        // NullPointerException rather than being ignored.
                        Intrinsics.checkNotNull(dialog);
                        dialog.dismiss();
                        Callback.onClick_EXIT();
                        return;
                    } catch (Throwable e) {
                        Callback.onClick_EXIT();
                        throw e;
                    }
                }
        }
    }
}
