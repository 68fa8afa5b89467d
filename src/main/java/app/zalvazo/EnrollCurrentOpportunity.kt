/*
 * When invoked, reads the pending deleteOpportunity from the observed CareOpportunitiesList state.
 * If one is set, it launches viewModel.deleteOpportunity for it in viewModelScope; if it is null,
 * nothing happens.
 */
package app.zalvazo

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.pharmacy2.CareOpportunitiesList
import app.pharmacy2.CareOpportunity
import com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel
import kotlinx.coroutines.launch

internal class EnrollCurrentOpportunity(
    private val state: State<CareOpportunitiesList>,
    private val viewModel: CareReminderViewModel
) : (CareOpportunity) -> Unit {
    override fun invoke(it: CareOpportunity) {
        val deleteOpportunity = state.value.deleteOpportunity
        when {
            deleteOpportunity != null -> {
                viewModel.viewModelScope.launch {
                    viewModel.deleteOpportunity(deleteOpportunity)
                }
            }
        }
    }
}
