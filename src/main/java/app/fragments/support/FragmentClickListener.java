/*
 * Handles three fragment clicks chosen by the constructor position: going from home to manage
 * prescriptions, leaving the linked family accounts screen, and submitting the password recovery
 * username form. Calls to enterClick and exitClick are paired in try/finally, so exitClick runs on
 * both return and throw.
 */
package app.fragments.support;

import android.app.Dialog;
import android.view.View;

import com.eldenex.android.R;
import com.eldenex.android.home.HomeFragment;
import com.eldenex.android.pharmacy.RxLinkedFamilyAcountsFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;

import activity.HostActivity;
import app.di.BaseFragment;
import lz.l_2;
import navigation.ContextStrings;
import tracing.ClickTracer;
import ui.SizeUtils;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * 0 and 1 select explicit cases; any other value runs the username submit branch.
     */
    public final int position;
    public final BaseFragment fragment;

    public FragmentClickListener(BaseFragment fragment, int i) {
        this.position = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                HomeFragment fragment = (HomeFragment) baseFragment;
                int i2 = HomeFragment.REQUEST_NONE;
                ClickTracer.enterClick(view);
                try {
                    l_2.f(fragment, "this$0");
                    // Builds a deep link from the manage-prescriptions string resource and
                    // navigates to it with the fragment's nav controller.
                    ContextStrings.findNavController(fragment).navigate(SizeUtils.deepLinkFor(R.string.dl_manage_prescriptions, fragment));
                    return;
                } finally {
                    ClickTracer.exitClick();
                }
            case 1:
                RxLinkedFamilyAcountsFragment fragment2 = (RxLinkedFamilyAcountsFragment) baseFragment;
                int i3 = RxLinkedFamilyAcountsFragment.defaultState;
                ClickTracer.enterClick(view);
                try {
                    l_2.f(fragment2, "this$0");
                    Dialog dialog = fragment2.activeDialog;
                    // Any showing dialog is dismissed before back is triggered; a missing dialog
                    // is skipped.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    HostActivity hostActivity = fragment2.T();
                    // Back is only triggered when a HostActivity is returned.
                    if (hostActivity != null) {
                        hostActivity.onBackPressed();
                    }
                    return;
                } finally {
                    ClickTracer.exitClick();
                }
            default:
                RAPasswordRecoveryFragment fragment3 = (RAPasswordRecoveryFragment) baseFragment;
                int i4 = RAPasswordRecoveryFragment.defaultState;
                ClickTracer.enterClick(view);
                try {
                    // Static submit helper given the fragment; the position must point at a
                    // RAPasswordRecoveryFragment or the cast above throws.
                    RAPasswordRecoveryFragment.submitUsernameForm(fragment3);
                    return;
                } finally {
                    ClickTracer.exitClick();
                }
        }
    }
}
