package app.settings.coroutines

import com.eldenex.core.signup.Session
import com.eldenex.logic.more.MoreViewModel
import wx.g_2

class MoreSessionConsumer(private val viewModel: MoreViewModel) : g_2<Session> {

    /**
     * The session value is ignored; any emission only triggers a fresh session load.
     */
    override fun accept(value: Session) {
        viewModel.loadSession()
    }
}
