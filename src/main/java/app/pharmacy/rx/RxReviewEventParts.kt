package app.pharmacy.rx

/** The store card entry of a "show stores" event, as the refill review reads it. */
val RxReviewShowStores.storeEntry get() = storeCard

/** The listener for the store card's buttons. */
val RxReviewShowStores.storeListener get() = storeCardListener

/** The prescription histories of a "show history" event. */
val RxReviewShowHistory.history get() = rxHistories
