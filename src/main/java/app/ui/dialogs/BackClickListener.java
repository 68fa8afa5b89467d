package app.ui.dialogs;

import android.view.View;

import com.eldenex.android.home.RefillFragment;
import com.eldenex.android.refill.RxReceiptFragment;
import com.eldenex.android.shop.ValreZoFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

import fragments.FragmentTag;
import tracing.ClickTracer;

/**
 * Routes a click to one of six screens by id, so one listener class serves them all. The target
 * must match its id: 0 a kz.a_2, 1 RefillFragment, 2 RxReceiptFragment, 3 ValreZoFragment, 4
 * RAPasswordRecoveryFragment, any other id RAPharmacyFamilyRegistrationFragment. A mismatched
 * target only fails with ClassCastException when clicked.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int id;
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
                kz.a_2 onCancel = (kz.a_2) target;
                // Each branch pairs onClickEnter with exactly one onClickExit, on return and on
                // throw alike, so the tracer never stays open. The throwable is rethrown
                // unchanged.
                ClickTracer.onClickEnter(view);
                try {
                    lz.l_2.f(onCancel, "$onCancel");
                    onCancel.invoke();
                    ClickTracer.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTracer.onClickExit();
                    throw e;
                }
            case 1:
                RefillFragment refillFragment = (RefillFragment) target;
                FragmentTag refillCompanion = RefillFragment.INSTANCE;
                ClickTracer.onClickEnter(view);
                try {
                    lz.l_2.f(refillFragment, "this$0");
                    // Turning refresh on is this button's whole effect.
                    refillFragment.getViewModel().setRefreshing(true);
                    ClickTracer.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTracer.onClickExit();
                    throw e;
                }
            case 2:
                RxReceiptFragment rxReceiptFragment = (RxReceiptFragment) target;
                int rxReceiptCode = RxReceiptFragment.REQUEST_CODE;
                ClickTracer.onClickEnter(view);
                try {
                    lz.l_2.f(rxReceiptFragment, "this$0");
                    ClickTracer.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTracer.onClickExit();
                    throw e;
                }
            case 3:
                ValreZoFragment valreZoFragment = (ValreZoFragment) target;
                int valreZoCode = ValreZoFragment.REQUEST_CODE;
                ClickTracer.onClickEnter(view);
                try {
                    lz.l_2.f(valreZoFragment, "this$0");
                    valreZoFragment.onActionClick();
                    ClickTracer.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTracer.onClickExit();
                    throw e;
                }
            case 4:
                RAPasswordRecoveryFragment recoveryFragment = (RAPasswordRecoveryFragment) target;
                int recoveryCode = RAPasswordRecoveryFragment.REQUEST_CODE;
                ClickTracer.onClickEnter(view);
                try {
                    lz.l_2.f(recoveryFragment, "this$0");
                    lz.l_2.c(view);
                    // Only this branch passes the clicked view on to the fragment.
                    recoveryFragment.onActionClick(view);
                    ClickTracer.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTracer.onClickExit();
                    throw e;
                }
            default:
                RAPharmacyFamilyRegistrationFragment registrationFragment = (RAPharmacyFamilyRegistrationFragment) target;
                FragmentTag registrationCompanion = RAPharmacyFamilyRegistrationFragment.INSTANCE;
                ClickTracer.onClickEnter(view);
                try {
                    lz.l_2.f(registrationFragment, "this$0");
                    registrationFragment.onActionClick();
                    ClickTracer.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTracer.onClickExit();
                    throw e;
                }
        }
    }
}
