/*
 * Reacts to a change in a push-notification switch, given the subcategory and its new checked
 * state. Only the pharmacy services switch is acted on. For it, the handler first records a
 * link-tracking analytics event through the view model's profileStore. It then starts a coroutine
 * in the view model's scope to save the preference, using the user's push token, name and id.
 * Every other subcategory is ignored.
 */
package app.more.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsEvent
import app.settings.model.PushNotificationSubCategoryType
import com.eldenex.feature.more.viewmodel.PushNotificationViewModel
import helpers.CollectionsUtil
import kotlinx.coroutines.launch
import notifications.NotificationUtils
import tracking.setLinkCookies

internal class PushToggleHandler(
    private val viewModel: PushNotificationViewModel,
    private val userInfo: PushNotificationViewModel.UserInfo,
    private val context: Context
) : Function2<PushNotificationSubCategoryType, Boolean, Unit> {

    /**
     * Any subcategory other than PHARMACY_SERVICES falls through to Unit and does nothing.
     */
    override fun invoke(notificationType: PushNotificationSubCategoryType, isChecked: Boolean) {
        when (notificationType) {
            PushNotificationSubCategoryType.PHARMACY_SERVICES -> handlePharmacyServicesToggle(isChecked)
            else -> Unit
        }
    }

    private fun handlePharmacyServicesToggle(isChecked: Boolean) {
        val pushToken = userInfo.pushToken
        val notificationsEnabled = NotificationUtils.areNotificationsEnabled(context)
        val userName = userInfo.userName
        val userId = userInfo.userId
        // trackingState reflects whether the system currently allows notifications, not the switch
        // itself. eVar7 combines the two: for example, checked while notifications are off gives
        // "toggle on|pharmacy services|off".
        val trackingState = if (notificationsEnabled) "on" else "off"
        val eventName = if (isChecked) "toggle on" else "toggle off"
        
        viewModel.profileStore.setLinkCookies(
            AnalyticsEvent(
                eventName = "linktracking",
                evars = hashMapOf(
                    "eVar7" to "$eventName|pharmacy services|$trackingState",
                    " eVar92" to trackingState
                ),
                events = CollectionsUtil.createEventMap("event64")
            )
        )
        
        // The analytics call above runs first and synchronously. The preference update then runs
        // in viewModelScope, so its lifetime follows the view model rather than the caller.
        viewModel.viewModelScope.launch {
            viewModel.updateMorePushNotificationPreference(
                pushToken, userName, userId, isChecked
            )
        }
    }
}
