/*
 * Handles a tap on a reminder card. It first sends a linktracking event whose eVar7 reads
 * "reminder tap|<reminderSubject>|care reminders". It then passes the item to onEnroll along with
 * a completion block, and that block branches on the opportunity type: ENROLL_ALL shows a success
 * alert, logs a second event and removes the item, ENROLL_90_DAYS_REFILL launches the ninety-day
 * enrollment, and other types do nothing.
 */
package app.zalvazo

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.dialog.DialogUtils
import app.helpers.CollectionsUtil
import app.pharmacy2.CareOpportunity
import app.pharmacy2.OpportunityType
import app.ui2.AlertType
import analytics2.AnalyticsEvent
import com.eldenex.android.R
import com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel
import kotlinx.coroutines.launch

internal class OnReminderTapped(
    private val viewModel: CareReminderViewModel,
    private val onEnroll: (CareOpportunity, () -> Unit) -> Unit,
    private val isShowing: MutableState<Boolean>,
    private val status: MutableState<AlertType>,
    private val context: Context
) : (CareOpportunity) -> Unit {
    override fun invoke(item: CareOpportunity) {
        val category = item.reminderSubject
        val analyticsTags = CollectionsUtil.createMap("event64")
        val eVar7 = "reminder tap|$category|care reminders"
        val analyticsPayload = hashMapOf("eVar7" to eVar7)
        val analyticsEvent =
            AnalyticsEvent(eventName = "linktracking", analyticsPayload, analyticsTags)
        DialogUtils.invokeWith(viewModel.acrRepository, analyticsEvent)
       // The block runs only if onEnroll calls it; with NoOpOpportunityBiAction as onEnroll,
       // nothing happens after the first analytics event.
       onEnroll(item) {
            when (item.opportunityType) {
                // Marks the alert visible with SUCCESS status, then removes the item through the
                // view model with the successful_enrolled_refills text.
                OpportunityType.ENROLL_ALL -> {
                    isShowing.value = true
                    status.value = AlertType.SUCCESS
                    val friendlyEnrollAllName = "enroll all eligible prescriptions"
                    val analyticsTags2 = CollectionsUtil.createMap("event64")
                    val eVar72 =
                        "$friendlyEnrollAllName|enroll in automatic refills|care reminders acr modal"
                    val analyticsPayload2 = hashMapOf("eVar7" to eVar72)
                    val analyticsEvent2 = AnalyticsEvent(
                        eventName = "linktracking", analyticsPayload2, analyticsTags2
                    )
                    DialogUtils.invokeWith(viewModel.acrRepository, analyticsEvent2)
                    viewModel.removeOpportunity(
                        item, context.getString(R.string.successful_enrolled_refills)
                    )
                }

                // Enrollment runs in viewModelScope, so the block returns before it finishes.
                OpportunityType.ENROLL_90_DAYS_REFILL -> {
                    viewModel.viewModelScope.launch {
                        viewModel.enrollNinetyDaysRefill(item)
                    }
                }

                else -> {
                }
            }
        }
    }
}
