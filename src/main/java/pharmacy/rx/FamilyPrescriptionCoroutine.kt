/*
 * Takes the first family member record with a non-empty first name from the view model's family
 * service flow. It then publishes a navigation bundle: the member's first and last name when the
 * link status equals the approved value, otherwise Bundle.EMPTY. savingState goes true and back to
 * false before bundleLive is set.
 */
package pharmacy.rx

import android.os.Bundle
import com.eldenex.core.pharmacy.linkedaccounts.model.LinkStatus
import com.eldenex.logic.pharmacy.ZalvaZoMembersViewModel
import kotlinx.coroutines.flow.firstOrNull

suspend fun showPrescriptionScreen(viewModel: ZalvaZoMembersViewModel) {
    // firstOrNull suspends until a matching item arrives or the flow completes; if the flow
    // completes with no match the result is null, nothing below runs, and savingState is left
    // untouched.
    val result = viewModel.familyService.map(Unit)
        .firstOrNull { !it.firstName.isNullOrEmpty() }
    result?.let { details ->
        viewModel.savingState.value = true
        val linkStatus = LinkStatus.APPROVED.value

        if (details.linkStatus == linkStatus) {
            val bundle = Bundle().apply {
                putBoolean("from_link_family_flow", true)
                putString("linked_user_first_name", details.firstName)
                putString("linked_user_last_name", details.lastName)
            }
            viewModel.savingState.value = false
            viewModel.bundleLive.value = bundle
        } else {
            viewModel.savingState.value = false
            viewModel.bundleLive.value = Bundle.EMPTY
        }
    }
}
