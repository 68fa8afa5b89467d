/*
 * Stores each received Session as the settings view model's currentSession value, replacing the
 * previous one.
 */
package app.settings.coroutines

import com.eldenex.core.signup.Session
import com.eldenex.logic.more.SettingsViewModel
import wx.g_2

class SettingsSessionStore(private val viewModel: SettingsViewModel) : g_2<Session> {
    override fun accept(value: Session) {
        viewModel.currentSession.value = value
    }
}
