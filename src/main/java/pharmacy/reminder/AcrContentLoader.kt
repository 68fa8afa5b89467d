/*
 * Looks up, once, the care opportunity whose id list contains contentId and writes its content
 * into the view model's statusStateFlow. Only the first emission of the repository flow is read.
 * Ninety-day refill enrollment opportunities publish ninetyDayEnrollment, every other case
 * publishes acrContent, and a missing match or missing content publishes AcrContentDefaults.empty.
 */
package pharmacy.reminder

import com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel
import kotlinx.coroutines.flow.update
import app.pharmacy2.AcrContentDefaults
import app.pharmacy2.CareOpportunitiesList
import app.pharmacy2.CareOpportunityStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

internal class AcrContentLoader(
    private val viewModel: CareReminderViewModel,
    private val contentId: Int,
) {
    suspend fun load() {
        @Suppress("UNCHECKED_CAST") val result = viewModel.careOpportunityRepository.map(Unit) as Flow<CareOpportunitiesList>
        // An empty flow ends load here, leaving statusStateFlow unchanged.
        val response: CareOpportunitiesList = result.firstOrNull() ?: return
        val opportunities = response.opportunities
        val currentOpportunity = opportunities.find {
            contentId in it.opportunityIds
        }
        val paramsNew = viewModel.statusStateFlow
        if (currentOpportunity?.opportunityType == CareOpportunityStatus.NINETY_DAY_REFILL_ENROLLMENT) {
            paramsNew.update {
                opportunities.find {
                    contentId in it.opportunityIds
                }?.ninetyDayEnrollment ?: AcrContentDefaults.empty
            }
        } else {
            paramsNew.update {
                opportunities.find {
                    contentId in it.opportunityIds
                }?.acrContent ?: AcrContentDefaults.empty
            }
        }
    }
}
