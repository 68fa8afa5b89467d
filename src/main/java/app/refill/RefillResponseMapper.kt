/*
 * Turns a refill response into a list of RefillStatus rows, one per refill response, and wraps the
 * list in an Observable. A status other than SUCCESS throws ApiException with the error message.
 * Each row is filled from its response and from the rx history entry whose number matches.
 */
package app.refill

import app.interop.LogMessageBuilder
import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.core.refill.RefillStatus
import com.eldenex.entity.response.RefillPrescriptionsResponse
import com.eldenex.logic.refill.RxReviewViewModel
import app.errors.ApiException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class RefillResponseMapper<T : Any, R : Any>(private val viewModel: RxReviewViewModel)
    : Function<T, R> {

    override fun apply(t: T): R {
        t as RefillPrescriptionsResponse
        val rxHistories = viewModel.rxHistories!!
        // The status compares ignoring case, and a null status passes.
        t.status?.takeIf { !it.equals("SUCCESS", true) }?.let {
            throw ApiException(t.errMsg)
        }
        val refillResponses = t.data!!.refillResponses
        if (refillResponses == null || refillResponses.size < 0) {
            throw ApiException(t.errMsg, t.errMsgDtl)
        }

        val refillStatusList: MutableList<RefillStatus> = ArrayList()
        t.data!!.refillResponses!!.forEach { response ->
            var currentElviVio: ElviVio? = null
            // The loop has no break, so the last matching history entry wins; numbers compare
            // ignoring case.
            rxHistories.forEach { elviVio ->
                if (response.prescriptionNumber.equals(elviVio.rxNumber.toString(), true)) {
                    currentElviVio = elviVio
                }
            }
            val refillStatus = RefillStatus()
            refillStatus.isAvailable = response.status != null && "SUCCESS".equals(response.status, ignoreCase = true)
            refillStatus.orderId = response.responseText
            refillStatus.patientName = response.prescriptionNumber
            refillStatus.storeName = LogMessageBuilder.build("Rx # ", response.prescriptionNumber)
            // Uses the matched history's medicine name unless it starts with "Rx"
            // (case-sensitive). With no match the field is empty, and a null name on a matched
            // entry throws.
            refillStatus.storePhone = currentElviVio?.takeIf { !it.medicineName!!.startsWith("Rx", false) }?.run {
                medicineName
            } ?: ""
            refillStatus.pickupDate = response.errorCode
            refillStatusList.add(refillStatus)
        }
        return Observable.just(refillStatusList) as R
    }
}
