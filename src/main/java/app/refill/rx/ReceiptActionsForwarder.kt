/*
 * Forwards receipt cell actions to the item's RefillStatusListener: status details go to
 * onRefillStatusChanged, which is skipped for a null status, and store taps go to
 * onPrescriptionSelected.
 */
package app.refill.rx

import app.store.list.StoreEntry
import com.eldenex.core.refill.RefillStatus

// Wrapper to forward actions from cells to the container
class ReceiptActionsForwarder(private val receipt: RxReceiptItem)
    : RxReceiptItem.ReceiptViewHolder.ReceiptActions {

    override fun showStatusDetails(status: RefillStatus?) {
        if (status != null) {
            receipt.secondary.onRefillStatusChanged(status)
        }
    }

    override fun openStoreDetails(entry: StoreEntry) {
        receipt.secondary.onPrescriptionSelected(entry)
    }

}
