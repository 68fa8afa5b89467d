package app.settings.coroutines

import com.eldenex.core.signup.Session
import com.eldenex.logic.more.SettingsViewModel
import wx.g_2

class SettingsLogoutConsumer(private val viewModel: SettingsViewModel) : g_2<Session> {
    /**
     * The emitted session is unused; it only triggers a session sync.
     */
    override fun accept(value: Session) {
        viewModel.syncSession()
    }
}
