package pharmacy

import com.eldenex.core.pharmacy.model.ElviVio

class ElviVioState(
    val history: ElviVio
) {
    /**
     * All three flags start false and are independent, so several can be set at once.
     */
    var isLoading = false
    var isError = false
    var isEmpty = false

    /** The refill tab's choice: [isError], which the refill row's checkbox sets. */
    var isFilterActive by this::isError

    /** The history tab's choice: [isEmpty], which the history row's checkbox sets. */
    var isSelected by this::isEmpty

    /** The refill tab shows the card's checkbox: [isLoading], which the refill row reads. */
    var isRefillEnabled by this::isLoading
}
