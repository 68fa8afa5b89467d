/*
 * Finishes a refill once the statuses arrive. When acrEnabled is true and the view model's flag is
 * set, it gathers rx details from the care opportunities list and matches them against the
 * refill's prescriptions to collect opportunity ids. With no ids, or with either flag off, it
 * calls onRefillComplete directly. Otherwise it first updates those opportunities and completes
 * only if that update succeeds; on failure it clears booleanEvents2 and publishes the error
 * instead.
 */
package app.refill

import app.dialog.DialogUtils
import app.pharmacy.care.UpdateCareOpportunityAction
import app.pharmacy2.RxDetails2
import com.eldenex.core.refill.RefillStatus
import com.eldenex.logic.refill.RxReviewViewModel
import usecase.invokeWithInput
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableSharedFlow
import app.pharmacy2.CareOpportunitiesList

suspend fun refillCallCoroutine(
    viewModel: RxReviewViewModel,
    acrEnabled: Boolean?,
    storeNumber: String,
    storeId: Int,
    refillStatusList: ArrayList<RefillStatus>,
    pickupDate: String,
    hourOfDay: Int,
    minute: Int,
) {

    // Suspends until the flag flow emits, then uses that single value.
    val isUserRxEnabled: Boolean = viewModel.riteCareFlag.first()

    // Null prescriptions give null, which the check below treats like an empty list.
    val opportunityIds: List<Int>? = if (acrEnabled == true && isUserRxEnabled) {
        val prescriptions = viewModel.refillData?.prescriptions
        if (prescriptions == null) {
            null
        } else {
            val rxDetailList = mutableListOf<RxDetails2>()
            (viewModel.webHelper.map(Unit) as MutableSharedFlow<CareOpportunitiesList>?)?.let { flow ->
                flow.first()?.let { opportunityList ->
                    opportunityList.opportunities?.forEach {
                        it.rxDetails?.let { rxDetails ->
                            rxDetailList.addAll(rxDetails)
                        }
                    }
                }
            }

            // match each prescription to its care opportunity, ignoring leading zeros
            prescriptions
                .map { details ->
                    rxDetailList.find {
                        // A detail matches when its rxNumber text equals drugName with leading
                        // zeros removed (for example 00456 and 456) and its location text equals
                        // the prescription's rxNumber. Prescriptions with no match, and matches
                        // with a null opportunity id, are dropped.
                        it.rxNumber.toString() == details.drugName?.trimStart('0') &&
                                it.location.toString() == details.rxNumber
                    }
                }
                .mapNotNull { it?.opportunityId }
        }
    } else {
        emptyList()
    }

    if (acrEnabled != true || !isUserRxEnabled || opportunityIds.isNullOrEmpty()) {
        RxReviewViewModel.onRefillComplete(
            viewModel,
            storeNumber,
            storeId,
            refillStatusList,
            pickupDate,
            hourOfDay,
            minute
        )
        return
    }

    viewModel.updateCareOpportunityAction!!.invokeWithInput(UpdateCareOpportunityAction.Params(opportunityIds)).also { result ->
        result.exceptionOrNull()?.let { th ->
            viewModel.booleanEvents2.value = false
            viewModel.errorEvents2.value = th
            // Returning here skips onRefillComplete, so a failed update never completes the
            // refill.
            return
        }
        RxReviewViewModel.onRefillComplete(
            viewModel,
            storeNumber,
            storeId,
            refillStatusList,
            pickupDate,
            hourOfDay,
            minute
        )
    }
}
