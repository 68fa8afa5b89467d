/*
 * Routes a click to one of three fragments, picked by an integer type fixed at construction: 0
 * shows the local store map view, 1 submits the prescription selection, and any other value runs
 * the password recovery fragment's primary action. The stored fragment is cast to the class its
 * type expects only inside onClick, so a mismatched pair fails at click time. Each branch brackets
 * its call with a Dynatrace enter/exit pair and sends the exit even when the call throws.
 */
package app.localstore;

import android.view.View;

import app.di.BaseFragment;
import com.dynatrace.android.callback.Callback;
import com.eldenex.android.localriteaid.LocalStoreFragment;
import com.eldenex.android.pharmacy.RxMyPrescriptionsFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final BaseFragment target;

    public FragmentClickListener(BaseFragment target, int type) {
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
                        // Fails with a Kotlin null-parameter error if no fragment was supplied,
                        // before showMapView is reached.
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        fragment.showMapView();
                        Callback.onClick_EXIT();
                        return;
                    } catch (Throwable e) {
                        // A throwable from the handler is rethrown after the exit call, not
                        // swallowed.
                        Callback.onClick_EXIT();
                        throw e;
                    }
                }
            case 1:
                {
                    RxMyPrescriptionsFragment fragment = (RxMyPrescriptionsFragment) target;
                    Callback.onClick_ENTER(view);
                    try {
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        fragment.submitSelection();
                        Callback.onClick_EXIT();
                        return;
                    } catch (Throwable e) {
                        Callback.onClick_EXIT();
                        throw e;
                    }
                }
            default:
                {
                    // Unlike the other branches, no null check runs here; the fragment goes
                    // straight to the static handler.
                    RAPasswordRecoveryFragment fragment = (RAPasswordRecoveryFragment) (Object) target;
                    Callback.onClick_ENTER(view);
                    try {
                        RAPasswordRecoveryFragment.onPrimaryActionClick(fragment);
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
