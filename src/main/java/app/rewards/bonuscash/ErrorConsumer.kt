/*
 * Rx error consumer that stops loading and publishes the received value, cast to Throwable, as the
 * error event.
 */
package app.rewards.bonuscash

import com.eldenex.logic.bonuscash.RewardsViewModel
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer<T : Any>(
    private val viewModel: RewardsViewModel
) : Consumer<T> {

    override fun accept(t: T) {
        viewModel.loading.value = false
        viewModel.errorEvent.value = t as Throwable
    }
}
