/*
 * For a refill slot, adds a scanned refill that uses the barcode given at construction, that
 * barcode's prefix section and the model's current store number.
 */
package app.refill

import com.eldenex.logic.refill.RefillSlot
import com.eldenex.logic.refill.RefillViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class RefillPickupFunction(private val refillViewModel: RefillViewModel, private val barcode: String) : Function<RefillSlot, Observable<String>> {
    override fun apply(pickupHelper: RefillSlot): Observable<String> {
        val prefix = BarcodeParser.getPrefixSection(barcode)
        // With no store set, Kotlin's nullable toString makes this the text "null".
        val storeId = refillViewModel.store?.storeNumber.toString()
        return RefillViewModel.addScannedRefill(refillViewModel, pickupHelper, barcode, prefix, storeId)
    }

}
