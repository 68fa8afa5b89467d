/*
 * Renders the push notification screen for PushNotificationsFragment, filling its data from the
 * account store and the fragment's arguments. No view model is passed. The settings navigation
 * callback is NoOpAction, so that action does nothing here.
 */
package app.injection

import androidx.compose.runtime.Composer
import com.eldenex.android.more.PushNotificationsFragment
import com.eldenex.feature.more.viewmodel.PushNotificationViewModel
import app.more.ui.PushNotificationScreen

class PushNotificationsContent(private val fragment: PushNotificationsFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, params: Int) {
        if (((params and 0xb) != 2) || !composer.skipping) {
            // All three store values must be non-null, or the !! throws NullPointerException. This
            // content therefore needs an elevated session user name, a standard session user id
            // and a push token to be present.
            val userName = fragment.viewModel.accountStore.getElevatedSession().userName!!
            val userID = fragment.viewModel.accountStore.getStandardSession().userID!!
            val pushToken = fragment.viewModel.accountStore.getPushToken()!!
            // Missing arguments and a missing optInConsentValue key both give false as the
            // previous consent value.
            PushNotificationScreen(
                pushNotificationViewModel = null,
                notificationData = PushNotificationViewModel.PushNotificationData(
                    deviceId = pushToken,
                    userIdentifier = userName,
                    legacyId = userID,
                    previousOptInConsentValue = fragment.arguments?.getBoolean("optInConsentValue") ?: false
                ),
                navigateToSettings = NoOpAction,
                composer = composer,
                changed = 384, default = 1
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
