/*
 * Collects the link IDs of details whose status is approved, rejected or expired, then submits
 * them with statusId through the family member repository. Nothing is sent when the data or its
 * details are null, when no detail matches, or when statusId is null.
 */
package pharmacy.rx

import app.pharmacy.accounts.PharmacyLinkedAccountInfo
import com.eldenex.core.pharmacy.linkedaccounts.model.LinkStatus
import com.eldenex.logic.pharmacy.RxLinkedAccountsViewModel
import usecase.invokeWithInput

internal class NotificationStatusUpdateTask(private val notificationData: PharmacyLinkedAccountInfo?,private val  statusId :String?,
                                            private val viewModel: RxLinkedAccountsViewModel) {


       suspend operator fun invoke() {
        val transactionIds: MutableList<String?>? = notificationData?.details?.filter {
            val status: String? = it.status
                        when (status) {
                            LinkStatus.APPROVED.value -> true
                            LinkStatus.REJECTED.value -> true
                            LinkStatus.EXPIRED.value -> true
                            else -> false
                        }
                    }?.map { it.linkId }?.toMutableList()

        transactionIds?.let {
                        // The emptiness check runs before null IDs are dropped, so a list holding
                        // only null IDs still submits an empty list.
                        if (transactionIds.isNotEmpty() && statusId != null) {
                            viewModel.familyMemberRepository.invokeWithInput(
                                SubmitNotificationDisplayedStatus.Params(statusId, ArrayList(it.filterNotNull()))
                            )
                        }
                    }
    }
}
