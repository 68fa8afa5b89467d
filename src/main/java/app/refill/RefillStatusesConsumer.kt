/*
 * On each status list, launches refillCallCoroutine in the view model's scope with the settings
 * given at construction. So accept returns at once, and the work is cancelled when that scope is
 * cleared. Input that is not an ArrayList throws ClassCastException.
 */
package app.refill

import androidx.lifecycle.viewModelScope
import com.eldenex.core.refill.RefillStatus
import com.eldenex.logic.refill.RxReviewViewModel
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.functions.Consumer

class RefillStatusesConsumer<T : Any>(
    val viewModel: RxReviewViewModel,
    val acrEnabled: Boolean?,
    val storeNumber: String,
    val storeId: Int,
    val pickupDate: String,
    val hourOfDay: Int,
    val minute: Int,
) : Consumer<T> {
    override fun accept(t: T) {
        t as ArrayList<RefillStatus>
        viewModel.viewModelScope.launch {
            refillCallCoroutine(
                viewModel,
                acrEnabled,
                storeNumber,
                storeId,
                t,
                pickupDate,
                hourOfDay,
                minute
            )
        }
    }
}
