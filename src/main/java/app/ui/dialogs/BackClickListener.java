/*
 * One View.OnClickListener class serves several screens. A fixed integer id chooses the branch,
 * and the stored target is cast to the type that branch needs. Each branch wraps its work between
 * Callback.onClick_ENTER and onClick_EXIT. EXIT is called on both the normal and the throwing
 * path, so every enter gets exactly one exit before any exception is rethrown. The id and target
 * are set in the constructor and never change, so one instance runs the same branch on every
 * click.
 */
package app.ui.dialogs;

import android.view.View;

import com.eldenex.android.home.RefillFragment;
import com.eldenex.android.refill.RxReceiptFragment;
import com.eldenex.android.shop.ValreZoFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.dynatrace.android.callback.Callback;

/**
 * Routes a click to one of six screens by id, so one listener class serves them all. The target
 * must match its id: 0 a kz.a_2, 1 RefillFragment, 2 RxReceiptFragment, 3 ValreZoFragment, 4
 * RAPasswordRecoveryFragment, any other id RAPharmacyFamilyRegistrationFragment. A mismatched
 * target only fails with ClassCastException when clicked.
 */
public final class BackClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 select their own branches; every other value, negative ones included, falls to
     * the default branch.
     */
    public final int id;
    /**
     * Receiver of the click action; the type it must have is set by id.
     */
    public final Object target;

    public BackClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                // The cast runs before onClick_ENTER, so a ClassCastException here leaves the
                // enter and exit hooks uncalled.
                Function0<?> onCancel = (Function0<?>) target;
                Callback.onClick_ENTER(view);
                try {
                    // Throws before invoke if the callback is null; the catch still calls
                    // onClick_EXIT before rethrowing.
                    Intrinsics.checkNotNullParameter(onCancel, "$onCancel");
                    onCancel.invoke();
                    Callback.onClick_EXIT();
                    return;
                } catch (Throwable e) {
                    // Runs EXIT on the failure path, then rethrows the same Throwable so the
                    // caller still sees the original error.
                    Callback.onClick_EXIT();
                    throw e;
                }
            case 1:
                RefillFragment refillFragment = (RefillFragment) target;
                RefillFragment.Companion refillCompanion = RefillFragment.Companion;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(refillFragment, "this$0");
                    // Asks the fragment's view model to fetch stores again, passing true.
                    refillFragment.getViewModel().fetchStores(true);
                    Callback.onClick_EXIT();
                    return;
                } catch (Throwable e) {
                    Callback.onClick_EXIT();
                    throw e;
                }
            case 2:
                RxReceiptFragment rxReceiptFragment = (RxReceiptFragment) target;
                int rxReceiptCode = RxReceiptFragment.REQUEST_CODE;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(rxReceiptFragment, "this$0");
                    Callback.onClick_EXIT();
                    return;
                } catch (Throwable e) {
                    Callback.onClick_EXIT();
                    throw e;
                }
            case 3:
                ValreZoFragment valreZoFragment = (ValreZoFragment) target;
                int valreZoCode = ValreZoFragment.REQUEST_CODE;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(valreZoFragment, "this$0");
                    valreZoFragment.showScanFragment();
                    Callback.onClick_EXIT();
                    return;
                } catch (Throwable e) {
                    Callback.onClick_EXIT();
                    throw e;
                }
            case 4:
                RAPasswordRecoveryFragment recoveryFragment = (RAPasswordRecoveryFragment) target;
                int recoveryCode = RAPasswordRecoveryFragment.REQUEST_CODE;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(recoveryFragment, "this$0");
                    // The view is checked too because this fragment's onActionClick takes it as an
                    // argument; a null view throws before the fragment is reached.
                    Intrinsics.checkNotNull(view);
                    recoveryFragment.onActionClick(view);
                    Callback.onClick_EXIT();
                    return;
                } catch (Throwable e) {
                    Callback.onClick_EXIT();
                    throw e;
                }
            default:
                RAPharmacyFamilyRegistrationFragment registrationFragment = (RAPharmacyFamilyRegistrationFragment) target;
                RAPharmacyFamilyRegistrationFragment.Companion registrationCompanion = RAPharmacyFamilyRegistrationFragment.Companion;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
                    // Unlike the id 4 branch, this onActionClick takes no view, so only the
                    // fragment is checked.
                    registrationFragment.onActionClick();
                    Callback.onClick_EXIT();
                    return;
                } catch (Throwable e) {
                    Callback.onClick_EXIT();
                    throw e;
                }
        }
    }
}
