/*
 * Maps each emitted refill slot to the result of RefillViewModel.addScannedRefill, passing
 * refillDate as both date arguments. Input that is not a RefillSlot throws ClassCastException.
 */
package app.refill

import com.eldenex.logic.refill.RefillSlot
import com.eldenex.logic.refill.RefillViewModel
import io.reactivex.rxjava3.functions.Function

class PickupRefillMapper<T : Any, R : Any>(private val viewModel: RefillViewModel,
                               private val storeId: String,
                               private val refillDate: String
) : Function<T, R> {
    override fun apply(slot: T): R {
        slot as RefillSlot
        return RefillViewModel.addScannedRefill(viewModel, slot, storeId, refillDate, refillDate) as R
    }

}
