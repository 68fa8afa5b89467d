/*
 * Attaches refill data to the by-number model and returns the lookup for the store numbered by
 * pharmacyName, so that store flows on to the next stage.
 */
package app.refill

import com.eldenex.core.localriteaid.Store
import com.eldenex.core.refill.RefillData
import com.eldenex.logic.refill.RxByNumberViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class RxByNumberRefillFunction(private val byNumberViewModel: RxByNumberViewModel) : Function<RefillData, Observable<Store>> {
    override fun apply(refillDataDetails: RefillData): Observable<Store> {

        // attach refill data without pending prescriptions
        val pendingPrescriptions: List<RefillData.Prescription?>? =
            RxByNumberViewModel.pendingPrescriptions
        // This runs before the lookup, so the data stays attached even when a null pharmacyName
        // makes the lookup throw.
        byNumberViewModel.attachPrescriptions(refillDataDetails, null)

        // get store record for prescription
        return byNumberViewModel.storeManager.getStoreByNumber(refillDataDetails.pharmacyName!!)
    }
}
