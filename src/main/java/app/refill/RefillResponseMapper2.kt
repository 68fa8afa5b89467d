/*
 * Checks a refill-prescriptions response and turns each of its refill responses into a
 * RefillStatus, then emits the whole list once. Failures are thrown as ApiException, so they reach
 * the stream's error handler instead of being emitted. Loading is cleared first, so it stops on
 * every path, including the ones that throw.
 */
package app.refill

import crash.CrashLogger
import com.eldenex.core.refill.RefillStatus
import com.eldenex.entity.response.RefillPrescriptionsResponse
import com.eldenex.logic.refill.RefillViewModel
import app.errors.ApiException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class RefillResponseMapper2(private val refillViewModel: RefillViewModel) : Function<RefillPrescriptionsResponse, Observable<List<RefillStatus?>>> {
    override fun apply(response: RefillPrescriptionsResponse): Observable<List<RefillStatus?>> {
        // stop loading
        refillViewModel.loading.postValue(false)

        // verify response and parse refill responses
        if (response.status != null && response.status!!.isNotEmpty()) {
            // The top-level check is case-sensitive: a status of "success" throws here, while a
            // missing or empty status goes to the else branch.
            if (response.status != "SUCCESS") {
                CrashLogger.logError(
                    "refill_prescriptions",
                    ApiException(response.errMsg)
                )
                throw ApiException(response.errMsg)
            }

            // no status responses given
            if (response.data!!.refillResponses == null) {
                CrashLogger.logError(
                    "refill_prescriptions",
                    ApiException(response.data!!.refillResponses?.get(0)?.responseText)
                )
                throw ApiException(response.data!!.refillResponses?.get(0)?.responseText)
            }

            // Example: prescriptionNumber "7788" with status "Success" gives isAvailable true and
            // "Rx # 7788" for both storePhone and storeName; a null status gives false.
            val refills: MutableList<RefillStatus?> = ArrayList()
            // The emitted list keeps the order of the refill responses, with one status for each
            // response.
            for (refillResponse in response.data!!.refillResponses!!) {
                val refillStatus = RefillStatus()
                refillStatus.isAvailable =
                    refillResponse.status != null && "SUCCESS".equals(
                        refillResponse!!.status,
                        ignoreCase = true
                    )
                refillStatus.orderId = refillResponse?.responseText
                refillStatus.patientName = refillResponse?.prescriptionNumber
                refillStatus.storePhone = "Rx # " + refillResponse?.prescriptionNumber
                refillStatus.storeName = refillStatus.storePhone
                refillStatus.pickupDate = refillResponse?.errorCode
                refills.add(refillStatus)
            }
            return Observable.just(refills)
        }
        // no status, show error message
        else {
            // store error message in event
            refillViewModel.scanMessageEvent.postValue(
                response.data?.refillResponses?.get(0)?.responseText
            )
            // An empty stream completes without emitting anything, so downstream item handlers
            // never run and the posted message is the only output.
            return Observable.empty()
        }
    }
}
