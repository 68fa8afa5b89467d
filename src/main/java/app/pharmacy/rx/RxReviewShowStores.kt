package app.pharmacy.rx

import app.store.list.StoreEntry
import app.store.list.StoreListener

/**
 * UI model for displaying pharmacy store information within the Rx Review flow.
 * Combines a store card entry with a listener for user interactions.
 */
data class RxReviewShowStores(
    val storeCard: StoreEntry,
    val storeCardListener: StoreListener
)
