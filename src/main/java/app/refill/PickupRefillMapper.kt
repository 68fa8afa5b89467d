package app.refill

import com.eldenex.logic.refill.RefillSlot
import com.eldenex.logic.refill.RefillViewModel
import wx.o_2

/**
 * Adds the scanned refill for the given store and date from the emitted slot.
 */
class PickupRefillMapper<T, R>(private val viewModel: RefillViewModel,
                               private val storeId: String,
                               private val refillDate: String
) : o_2<T, R> {
    override fun apply(slot: T): R {
        slot as RefillSlot
        // refillDate is passed in both date positions.
        return RefillViewModel.addScannedRefill(viewModel, slot, storeId, refillDate, refillDate) as R
    }

}
