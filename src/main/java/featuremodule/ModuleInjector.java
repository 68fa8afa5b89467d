package featuremodule;

import com.eldenex.android.onboarding.OnboardingFragment;

/**
 * The fragment component's injector for OnboardingFragment (its Hilt base calls it as onboardinginjection.OnboardingFragment_GeneratedInjector).
 */
public interface ModuleInjector {
    void injectOnboardingFragment(OnboardingFragment fragment);
}
