package app.pharmacy.rx

import app.store.list.StoreEntry
import com.eldenex.core.refill.RefillStatus

/**
 * Listener for user actions related to refill status.
 */
interface RefillStatusListener {
    fun onRefillStatusChanged(refillStatus: RefillStatus)
    /**
     * Passes only whether auto refill changed, not its new value.
     */
    fun onAutoRefillChanged(isChanged: Boolean)
    /**
     * Passes only whether the reminder changed.
     */
    fun onReminderChanged(isChanged: Boolean)
    fun onPrescriptionSelected(prescription: StoreEntry)
}
