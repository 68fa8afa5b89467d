/*
 * Builds the primary user's prescription list from the first enrollment value the repository emits
 * and wraps it in a response Observable. Scripts are filtered to ready, refillable or sold
 * statuses and mapped with toTElviVio. The wrapper always carries status SUCCESS, since no path
 * here builds an error wrapper.
 */
package pharmacy.rx

import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.PrimaryUserPrescriptions
import kotlinx.coroutines.flow.first
import io.reactivex.rxjava3.core.Observable

suspend fun RxApiDataManager.getPrimaryUserPrescriptions(): Observable<RAResponseWrapper<PrimaryUserPrescriptions>> {
    val data = pharmacyRepository.observeEnrollment().first()
    // Keeps scripts with a non-zero quantity whose status is ready, refillable or sold
    val scripts = data?.scripts?.filter { script ->
        val quantity = script.quantityDispensed
        // A null quantity does not exclude the script; only a quantity whose toInt() gives 0 drops
        // it.
        if (quantity != null && quantity.toInt() == 0) {
            false
        } else {
            // Statuses are matched ignoring case, and a script with no status is dropped.
            val status = script.status?.scriptStatus
            status != null && (status.equals(RxStatus.YOUR_PRESCRIPTION_IS_READY.status, true) ||
                status.equals(RxStatus.READY_FOR_REFILL.status, true) ||
                status.equals(RxStatus.REFILLABLE.status, true) ||
                status.equals(RxStatus.SOLD.status, true))
        }
    }?.map { it.toTElviVio() }
    // With no enrollment data, scripts stays null and the linked-account flag falls back to false.
    val linkedAccount = data?.linkedAccountExists ?: false
    val primaryUserPrescriptions =
        PrimaryUserPrescriptions(
            scripts, linkedAccount
        )
    return Observable.just(
        RAResponseWrapper(
            primaryUserPrescriptions,
            "SUCCESS"
        )
    )
}
