/*
 * Handles errors from an account stream. An HTTP 500 signs the user out: it posts the user name as
 * a message, writes null over the saved account card JSON, clears the account manager and starts a
 * sync.
 */
package app.auth.session

import app.datastore.putJson
import com.eldenex.logic.home.MainFragmentViewModel
import retrofit2.HttpException
import wx.g_2

class AccountErrorConsumer<T>(val viewModel: MainFragmentViewModel) : g_2<T> {
    override fun accept(item: T) {
        // Any other non-null throwable goes to the error state, and a null item changes nothing.
        val error = item as Throwable?
        if (error is HttpException && error.code() == 500) {
            val user = viewModel.accountManager.user
            viewModel._message.value = user.userName

            viewModel.storage.prefs.putJson(
                viewModel.storage.gson,
                "MY_ACCOUNT_CARD_DETAILS",
                null
            )

            viewModel.accountManager.clear()
            viewModel.syncManager.sync()
        } else if (error is HttpException) {
            viewModel._errors.value = error
        } else if (error != null) {
            viewModel._errors.value = error
        }
    }
}
