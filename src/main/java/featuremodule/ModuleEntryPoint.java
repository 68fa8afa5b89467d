package featuremodule;

import com.eldenex.android.onboarding.OnboardingPageFragment;

/**
 * The fragment component's injector for OnboardingPageFragment (its Hilt base calls it as onboardinginjection.OnboardingPageFragment_GeneratedInjector).
 */
public interface ModuleEntryPoint {
    void injectOnboardingPageFragment(OnboardingPageFragment fragment);
}
