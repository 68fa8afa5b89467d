package onboardinginjection;

import com.eldenex.android.onboarding.OnboardingFragment;

/**
 * Injection entry for OnboardingFragment: the fragment component implements it, and the fragment's Hilt base
 * calls it once, on the first attach.
 */
public interface OnboardingFragment_GeneratedInjector {
    void injectOnboardingFragment(OnboardingFragment fragment);
}
