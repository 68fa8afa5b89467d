package app.pharmacy.rx

import com.eldenex.core.pharmacy.model.ElviVio

/**
 * UI model holding prescription histories and their card listener.
 */
data class RxReviewShowHistory(
    val rxHistories: List<ElviVio>,
    val cardListener: RxCardListener
)
