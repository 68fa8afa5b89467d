/*
 * Hides the message by clearing isShowing, then calls the view model's restoreOpportunity for the
 * item with a null second argument. It then builds a linktracking analytics event whose eVar7
 * reads "undo|<reminderSubject>|care reminders", tagged with "event64". Finally it hands that
 * event, together with the view model's acrRepository, to DialogUtils.invokeWith.
 */
package app.zalvazo

import androidx.compose.runtime.MutableState
import app.dialog.DialogUtils
import app.helpers.CollectionsUtil
import app.pharmacy2.CareOpportunity
import analytics2.AnalyticsEvent
import com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel

internal class OnReminderDismissTapped(
    private val isShowing: MutableState<Boolean>,
    private val viewModel: CareReminderViewModel
) : (CareOpportunity) -> Unit {
    override fun invoke(item: CareOpportunity) {
        isShowing.value = false
        viewModel.restoreOpportunity(item, null)
        val category = item.reminderSubject
        val analyticsTags = CollectionsUtil.createMap("event64")
        val eVar7 = "undo|$category|care reminders"
        val analyticsPayload = hashMapOf("eVar7" to eVar7)
        val analyticsEvent =
            AnalyticsEvent(eventName = "linktracking", analyticsPayload, analyticsTags)
        DialogUtils.invokeWith(viewModel.acrRepository, analyticsEvent)
    }
}
