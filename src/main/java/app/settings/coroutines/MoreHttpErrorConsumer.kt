/*
 * Routes RxJava errors for the More screen. An HTTP 500 finishes sign-out with a false flag, while
 * any other HTTP code and every non-HTTP error go to sessionError.
 */
package app.settings.coroutines

import com.eldenex.logic.more.MoreViewModel
import retrofit2.HttpException
import io.reactivex.rxjava3.functions.Consumer

class MoreHttpErrorConsumer(private val viewModel: MoreViewModel) : Consumer<Throwable> {

    private val flag = false

    override fun accept(value: Throwable) {
        when (value) {
            is HttpException -> {
                // For example, a 404 response reaches sessionError instead of signing out.
                if (value.code() == 500) {
                    viewModel.onSignOutComplete(flag)
                } else {
                    viewModel.sessionError.value = value
                }
            }
            null -> {}
            else -> {
                viewModel.sessionError.value = value
            }
        }
    }
}
