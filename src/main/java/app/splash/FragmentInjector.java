/*
 * Callback through which the generated Dagger component injects a SplashFragment.
 */
package app.splash;

import com.eldenex.android.onboarding.splash.SplashFragment;

public interface FragmentInjector {
  void injectFragment(final SplashFragment fragment);
}
