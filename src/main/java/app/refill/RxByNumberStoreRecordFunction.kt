/*
 * Records the received store as the pickup store and continues the stream with the refill data
 * that was fixed at construction.
 */
package app.refill

import com.eldenex.core.localriteaid.Store
import com.eldenex.core.refill.RefillData
import com.eldenex.logic.refill.RxByNumberViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class RxByNumberStoreRecordFunction(private val byNumberViewModel: RxByNumberViewModel, private val refillData: RefillData) : Function<Store, Observable<RefillData>> {
    override fun apply(store: Store): Observable<RefillData> {
        // save store and return refill data
        byNumberViewModel.storeManager.savePickupStore(store)
        // Saving comes first, so downstream steps run only after savePickupStore has returned.
        return Observable.just(refillData)
    }
}
