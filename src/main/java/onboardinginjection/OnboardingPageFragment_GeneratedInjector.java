package onboardinginjection;

import com.eldenex.android.onboarding.OnboardingPageFragment;

/**
 * Injection entry for OnboardingPageFragment: the fragment component implements it, and the fragment's Hilt base
 * calls it once, on the first attach.
 */
public interface OnboardingPageFragment_GeneratedInjector {
    void injectOnboardingPageFragment(OnboardingPageFragment fragment);
}
