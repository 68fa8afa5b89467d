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
}
