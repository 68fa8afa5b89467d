/*
 * Forwards each RxJava error to the More view model's sessionError value.
 */
package app.settings.coroutines

import com.eldenex.logic.more.MoreViewModel
import io.reactivex.rxjava3.functions.Consumer

class MoreErrorConsumer(private val viewModel: MoreViewModel) : Consumer<Throwable> {

    override fun accept(value: Throwable) {
        value?.let { viewModel.sessionError.value = it }
    }
}
