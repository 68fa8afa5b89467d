package app.pharmacy.rx

import app.store.list.StoreEntry
import app.store.list.StoreListener

/**
 * UI model for the "Transfer Prescription" screen.
 * Holds the store details and the listener to handle user interactions.
 */
data class RxTransferShowStores(
    val storeCardData: StoreEntry,
    val storeCardListener: StoreListener
)
