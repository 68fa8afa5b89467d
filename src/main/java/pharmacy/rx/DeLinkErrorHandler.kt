/*
 * Turns a de-link failure into user-facing text on the linked-accounts view model after logging it
 * with CrashLogger. The text depends on the error type, and for HTTP errors also on the status
 * code and error body.
 */
package pharmacy.rx

import androidx.lifecycle.viewModelScope
import crash.CrashLogger
import com.google.gson.GsonBuilder
import com.eldenex.entity.response.TEldeNexResponse
import com.eldenex.logic.pharmacy.RxLinkedAccountsViewModel
import app.errors.ApiException
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import io.reactivex.rxjava3.functions.Consumer

class DeLinkErrorHandler(private val viewModel: RxLinkedAccountsViewModel): Consumer<Any> {
    override fun accept(t: Any){
        val err = t as Throwable
        CrashLogger.logError("de_link_account_observable", err)
        try {
            // The message is built and posted inside viewModelScope, whose main-thread dispatcher
            // lets pendingLiveData.value be set directly.
            viewModel.viewModelScope.launch {
                // Oops, something went wrong. Show error
                var errMessage: String? = null
                if (err is HttpException) {
                    try {
                        // The raw error body is kept as the message unless a later step replaces
                        // it. If reading or parsing throws, whatever was set so far is posted,
                        // possibly null.
                        val responseBody = err.response()!!.errorBody()!!.string()
                        errMessage = responseBody
                        // For 400, 409, 410 and 500, the body is parsed as TEldeNexResponse JSON
                        // and its message is used instead. A 404 gets fixed text.
                        if (err.code() == 500 || err.code() == 400 || err.code() == 409
                            || err.code() == 410
                        ) {
                            val eb = GsonBuilder().create().fromJson(
                                responseBody,
                                TEldeNexResponse::class.java
                            )
                            errMessage = eb.message
                        } else if (err.code() == 404) errMessage = "Resource not found on server"
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                } else if (err is UnknownHostException) {
                    errMessage = "No network connection."
                } else if (err is SocketTimeoutException) {
                    errMessage = "Request Timeout"
                } else if (err is ApiException) {
                    errMessage = err.message
                }
                // Any other error type leaves the message null, and that null is still posted.
                viewModel.pendingLiveData.value = errMessage
            }
        } catch (exe: Exception) {
            exe.printStackTrace()
        }
    }
}
