/*
 * Connects a pharmacy by mapping each linked-accounts flow state onto the view model: busy flags,
 * dismissal on success, and the error on failure.
 */
package app.auth.session

import com.eldenex.logic.home.MainFragmentViewModel
import com.eldenex.logic.pharmacy.PharmacyConnectState

suspend fun connectPharmacy(viewModel: MainFragmentViewModel, pharmacyId: String) {
    // collect suspends until the flow completes, and states not matched below are ignored.
    viewModel.rewards.linkedAccountsFlow(pharmacyId).collect {
        when (it) {
            is PharmacyConnectState.Loading -> {
                viewModel.busy.value = true
            }

            is PharmacyConnectState.PharmacyAddedState -> {
                viewModel.busy.value = false
                viewModel.dismissed.value = true
            }

            is PharmacyConnectState.ResultFailed -> {
                viewModel.busy.value = false
                viewModel.errors.value = it.throwable
            }

            else -> {}
        }
    }
}
