/*
 * Publishes refill pickup data only when the wrapped response's status is exactly "SUCCESS" and
 * its data is non-null. Otherwise refillPickup keeps its value, and a non-wrapper item throws a
 * cast exception.
 */
package app.auth.session

import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.refillPickupCount.RefillPickupData
import com.eldenex.logic.home.MainFragmentViewModel
import io.reactivex.rxjava3.functions.Consumer

class RefillPickupCountConsumer<T : Any>(val viewModel: MainFragmentViewModel) : Consumer<T> {
    override fun accept(item: T) {
        val response = item as RAResponseWrapper<*>
        if (response.status == "SUCCESS") {
            response.data?.let { viewModel.refillPickup.value = it as RefillPickupData }
        }
    }
}
