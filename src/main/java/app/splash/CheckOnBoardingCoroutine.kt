/*
 * Collects the isOnboardingSeen flow into a CheckOnBoardingCollector, so onSeen runs for each true
 * value received.
 */
package app.splash

import app.datastore.observeValue
import app.preferences.PreferenceKeys
import com.eldenex.android.onboarding.splash.SplashViewModel

suspend fun SplashViewModel.checkOnBoarding(onSeen: () -> Unit) {
    dataStore.observeValue(PreferenceKeys.isOnboardingSeen, false).collect(CheckOnBoardingCollector(this, onSeen))
}
