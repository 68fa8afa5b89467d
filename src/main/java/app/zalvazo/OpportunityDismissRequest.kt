/*
 * Asks for confirmation through onRequest, which receives a callback that takes the chosen answer
 * as a string. Every answer is logged as a linktracking event. Only "yes dismiss" disables the
 * matching opportunity and records it as deleteOpportunity in the view model state, where
 * EnrollCurrentOpportunity reads it.
 */
package app.zalvazo

import androidx.compose.runtime.MutableState
import app.pharmacy2.CareOpportunity
import analytics2.AnalyticsEvent
import util.eventsOf
import app.dialog.DialogUtils
import com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel
import kotlinx.coroutines.flow.update

internal class OpportunityDismissRequest(
    private val onRequest: (((String) -> Unit) -> Unit),
    private val viewModel: CareReminderViewModel,
    private val isShowing: MutableState<Boolean>
) : (CareOpportunity) -> Unit {
    override fun invoke(careOpportunity: CareOpportunity) {
            onRequest {
                val analyticsTags = eventsOf("event64")
                val eVar7 = "$it|dismiss reminder|care reminders dismiss modal"
                val analyticsPayload = hashMapOf("eVar7" to eVar7)
                val analyticsEvent =
                    AnalyticsEvent(eventName = "linktracking", analyticsPayload, analyticsTags)
                DialogUtils.invokeWith(viewModel.acrRepository, analyticsEvent)
                // Any other answer stops after logging and leaves the list unchanged.
                if (it == "yes dismiss") {
                    isShowing.value = true
                    val stateFlow = viewModel.opportunitiesState
                    val opportunities = stateFlow.value.opportunities
                    // first throws NoSuchElementException when no entry equals careOpportunity;
                    // the flag is set on the shared object itself, so CareOpportunityList skips it
                    // when it next renders.
                    opportunities.first { opportunity -> opportunity == careOpportunity }.isEnabled = false
                    // The same list instance is written back with deleteOpportunity set, so
                    // collectors of opportunitiesState see the pending deletion.
                    stateFlow.update {
                        it.copy(
                            opportunities = opportunities,
                            deleteOpportunity = careOpportunity
                        )
                    }
                }
            }
    }
}
