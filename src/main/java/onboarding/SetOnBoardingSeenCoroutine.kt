/*
 * Suspending action that stores true under the onboarding-seen preference key in the view model's
 * data store.
 */
package onboarding

import app.datastore.setValue
import app.preferences.PreferenceKeys
import com.eldenex.logic.onboarding.OnBoardingPageViewModel

class SetOnBoardingSeenCoroutine (val viewModel: OnBoardingPageViewModel) {
    suspend fun execute() {
        viewModel.dataStore.setValue(PreferenceKeys.isOnboardingSeen, true)
    }
}
