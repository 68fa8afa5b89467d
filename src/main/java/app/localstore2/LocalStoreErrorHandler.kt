/*
 * Handles an error from a store request on the view model. Loading always ends first. HTTP
 * failures with one of six status codes are then passed to the view model's error throwable. Any
 * error that is not HTTP becomes an alert message built from string resources.
 */
package app.localstore2

import com.eldenex.android.R
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import retrofit2.HttpException
import io.reactivex.rxjava3.functions.Consumer
import app.core.MessageState

internal class LocalStoreErrorHandler(
    private val viewModel: LocalStoreViewModel,
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.loading.value = false
        if (throwable is HttpException) {
            try {
                // Other HTTP codes, such as 401 or 502, are dropped without changing any visible
                // state.
                if (throwable.code() == 404 ||
                    throwable.code() == 403 ||
                    throwable.code() == 400 ||
                    throwable.code() == 500 ||
                    throwable.code() == 410 ||
                    throwable.code() == 409
                ) {
                    viewModel.errorThrowable.value = throwable
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        } else {
            val message = MessageState(MessageState.MessageType.ALERT).apply {
                iconRes = R.string.error
                progress = R.string.error_store_locator
            }
            viewModel.messageEvent.value = message
        }
    }
}
