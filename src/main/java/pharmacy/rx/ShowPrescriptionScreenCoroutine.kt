/*
 * Waits for the first linked account that has a first name. It then posts a bundle to
 * linkAccountBundleEvent telling the screen whether that account came from an approved family
 * link.
 */
package pharmacy.rx

import android.os.Bundle
import com.eldenex.core.pharmacy.linkedaccounts.model.LinkStatus
import app.auth.interactor.GetPharmacyAuthState
import com.eldenex.logic.pharmacy.PharmacyViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import account.auth.LinkedAccountDetails

class ShowPrescriptionScreenCoroutine(private val viewModel: PharmacyViewModel) {
    suspend fun execute() {
        val sourceFlow: Flow<LinkedAccountDetails> = viewModel.getPharmacyAuthState.map(Unit)

        // firstOrNull stops collecting at the first match. If the flow ends with no match, nothing
        // is posted.
        val firstFounduser = sourceFlow.firstOrNull {
            it.firstName.isNullOrEmpty().not()
        }

        firstFounduser?.let {
            if (it.linkStatus == LinkStatus.APPROVED.value) {
                val bundle = Bundle().apply {
                    putBoolean("from_link_family_flow", true)
                    putString("linked_user_first_name", it.firstName)
                    putString("linked_user_last_name", it.lastName)
                }
                viewModel.linkAccountBundleEvent.value = bundle
            } else {
                // Any status other than approved posts Bundle.EMPTY, so observers still get an
                // event but receive no names.
                viewModel.linkAccountBundleEvent.value = Bundle.EMPTY
            }
        }
    }
}
