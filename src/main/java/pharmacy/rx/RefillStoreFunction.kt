/*
 * Saves each emitted store as the pickup store through the view model's storeManager, then emits
 * the refillData given at construction in its place.
 */
package pharmacy.rx

import com.eldenex.core.localriteaid.Store
import com.eldenex.core.refill.RefillData
import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class RefillStoreFunction(
    val viewModel: RxMyPrescriptionViewModel,
    val refillData: RefillData
) : Function<Store, Observable<RefillData>> {
    override fun apply(store: Store) : Observable<RefillData> {
        viewModel.storeManager.savePickupStore(store)
        return Observable.just(refillData)
    }
}
