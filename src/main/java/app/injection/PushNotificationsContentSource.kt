package app.injection

import androidx.compose.runtime.Composable
import com.eldenex.android.more.PushNotificationsFragment
import com.eldenex.feature.more.viewmodel.PushNotificationViewModel
import app.more.ui.PushNotificationScreen

/*
 * Source form of the Compose-compiler output in PushNotificationsContent.kt, which the build leaves out.
 */

/**
 * Compose body for the push notifications screen, built from the account's sessions and token.
 */
class PushNotificationsContent(private val fragment: PushNotificationsFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        run {
            // Each non-null assertion throws if its session value or the push token is missing
            // when this composes.
            val userName = fragment.viewModel.accountManager.getUser().userName!!
            val userID = fragment.viewModel.accountManager.sessionStorage.tProfile.userID!!
            val pushToken = fragment.viewModel.analyticsContext.fcmToken!!
            PushNotificationScreen(
                pushNotificationData = PushNotificationViewModel.PushNotificationData(
                    pushToken = pushToken,
                    userName = userName,
                    userId = userID,
                    optInConsentValue = fragment.arguments?.getBoolean("optInConsentValue") ?: false
                ),
                popBackStack = NoOpAction
            )
        }
    }
}
