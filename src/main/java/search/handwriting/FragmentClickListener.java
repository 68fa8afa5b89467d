/*
 * One click listener class shared by several fragments. The kind number chosen at construction
 * picks which fragment type the target is cast to and which of its handlers runs. Every branch
 * wraps its handler in ClickTracer.enter and exit inside try/finally, so tracing is closed even
 * when the handler throws. Only kind 4 does the work here itself, registering a result listener
 * and navigating to the family registration screen. The other kinds delegate to a method on the
 * fragment.
 */
package search.handwriting;

import android.view.View;

import androidx.navigation.e_2;

import base.FragmentTag;
import base.KeyValue;

import bundles.BundleBuilder;

import com.eldenex.android.R;
import com.eldenex.android.home.FeatureCatPageFragment;
import com.eldenex.android.onboarding.OnboardingPageFragment;
import com.eldenex.android.pharmacy.PasswordFragment;
import com.eldenex.android.pharmacy.RxLinkedFamilyAcountsFragment;
import com.eldenex.android.shop.ValreZoFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

import navigation.ContextStrings;

import results.DimenLookup;

import runtime.Intrinsics;

import tracing.ClickTracer;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * A value that does not match the target's real type makes onClick throw ClassCastException.
     */
    public final int kind;
    /**
     * Held strongly, so the listener keeps its fragment reachable for as long as a view holds the
     * listener.
     */
    public final Object target;

    /**
     * Kind 1 is FeatureCatPageFragment, 2 OnboardingPageFragment, 3 PasswordFragment, 4
     * RxLinkedFamilyAcountsFragment, 5 ValreZoFragment and 6 RAPasswordRecoveryFragment. Any
     * other kind expects RAPharmacyFamilyRegistrationFragment.
     */
    public FragmentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1: {
                // The cast happens before ClickTracer.enter, so a mismatched target fails without
                // opening a trace; the same order holds in every branch.
                FeatureCatPageFragment featureCatPageFragment = (FeatureCatPageFragment) target;
                int sceneIndex = FeatureCatPageFragment.sceneIndex;
                ClickTracer.enter(view);
                try {
                    FeatureCatPageFragment.onPageItemClick(featureCatPageFragment, view);
                } finally {
                    ClickTracer.exit();
                }
                return;
            }
            case 2: {
                OnboardingPageFragment onboardingPageFragment = (OnboardingPageFragment) target;
                int initialPage = OnboardingPageFragment.INITIAL_PAGE;
                ClickTracer.enter(view);
                try {
                    OnboardingPageFragment.handleNextClick(onboardingPageFragment);
                } finally {
                    ClickTracer.exit();
                }
                return;
            }
            case 3: {
                PasswordFragment passwordFragment = (PasswordFragment) target;
                int defaultRequestCode = PasswordFragment.DEFAULT_REQUEST_CODE;
                ClickTracer.enter(view);
                try {
                    PasswordFragment.handleSubmit(passwordFragment);
                } finally {
                    ClickTracer.exit();
                }
                return;
            }
            case 4: {
                RxLinkedFamilyAcountsFragment rxLinkedFamilyAcountsFragment = (RxLinkedFamilyAcountsFragment) target;
                int requestCode = RxLinkedFamilyAcountsFragment.requestCode;
                ClickTracer.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(rxLinkedFamilyAcountsFragment, "this$0");
                    // The listener is registered under key "3" before navigating, so it is already
                    // in place when the registration screen sends a result. The same number 3 is
                    // sent as fragmentRequestKey in the navigation arguments.
                    DimenLookup.setResultListener(rxLinkedFamilyAcountsFragment, "3", rxLinkedFamilyAcountsFragment.resultListener);
                    e_2 navController = ContextStrings.findNavController(rxLinkedFamilyAcountsFragment);
                    // Navigates by action id from RxLinkedFamilyAccountsFragment to
                    // RAPharmacyFamilyRegistrationFragment, passing a bundle built from the single
                    // key-value pair and no navigation options.
                    navController.p(R.id.action_RxLinkedFamilyAccountsFragment_to_RAPharmacyFamilyRegistrationFragment, BundleBuilder.build(new KeyValue[]{new KeyValue<>("fragmentRequestKey", 3)}), null);
                } finally {
                    ClickTracer.exit();
                }
                return;
            }
            case 5: {
                ValreZoFragment valreZoFragment = (ValreZoFragment) target;
                int loadRequestCode = ValreZoFragment.REQUEST_CODE;
                ClickTracer.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(valreZoFragment, "this$0");
                    valreZoFragment.onSubmit();
                } finally {
                    ClickTracer.exit();
                }
                return;
            }
            case 6: {
                RAPasswordRecoveryFragment rAPasswordRecoveryFragment = (RAPasswordRecoveryFragment) target;
                int defaultState = RAPasswordRecoveryFragment.defaultState;
                ClickTracer.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(rAPasswordRecoveryFragment, "this$0");
                    // Ensures the view is non-null before it is handed to the tracking method.
                    Intrinsics.checkNotNull(view);
                    rAPasswordRecoveryFragment.trackSecondQuestionSelection(view);
                } finally {
                    ClickTracer.exit();
                }
                return;
            }
            default: {
                RAPharmacyFamilyRegistrationFragment rAPharmacyFamilyRegistrationFragment = (RAPharmacyFamilyRegistrationFragment) target;
                FragmentTag fragmentTag = RAPharmacyFamilyRegistrationFragment.lazyLogger;
                ClickTracer.enter(view);
                try {
                    RAPharmacyFamilyRegistrationFragment.showPrescriptionNumberTip(rAPharmacyFamilyRegistrationFragment);
                } finally {
                    ClickTracer.exit();
                }
                return;
            }
        }
    }
}
