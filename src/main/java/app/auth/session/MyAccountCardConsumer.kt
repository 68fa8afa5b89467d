/*
 * Signs the user out for any item: it posts the user name, nulls the saved account card JSON,
 * clears the account manager and syncs, the same steps as the HTTP 500 branch of
 * AccountErrorConsumer.
 */
package app.auth.session

import app.datastore.putJson
import com.eldenex.logic.home.MainFragmentViewModel
import wx.g_2

class MyAccountCardConsumer<T>(val viewModel: MainFragmentViewModel) : g_2<T> {
    override fun accept(item: T) {
        val user = viewModel.accountManager.user
        viewModel._message.value = user.userName

        viewModel.storage.prefs.putJson(
            viewModel.storage.gson, "MY_ACCOUNT_CARD_DETAILS", null
        )

        viewModel.accountManager.clear()
        viewModel.syncManager.sync()
    }

}
