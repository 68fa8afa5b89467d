/*
 * RxJava error consumer that turns a throwable into view model state, clearing loading before
 * publishing the error through errorEvent.
 */
package app.rewards.bonuscash

import com.eldenex.logic.bonuscash.RewardsViewModel
import io.reactivex.rxjava3.functions.Consumer

class ErrorHandler(private val viewModel: RewardsViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.loading.value = false
        viewModel.errorEvent.value = throwable
    }
}
