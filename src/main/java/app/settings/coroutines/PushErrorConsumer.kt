package app.settings.coroutines

import com.eldenex.logic.more.PushNotificationsViewModel
import wx.g_2

class PushErrorConsumer(private val viewModel: PushNotificationsViewModel) :
    g_2<Throwable> {

    override fun accept(value: Throwable) {
        // Errors without a message are silently dropped; nothing is shown to the user.
        value.message?.let { viewModel.logger.d("AppUtils", it) }
    }
}
