/*
 * Posts the received session's id, or null when the session is null, to sessionLiveData through
 * postValue.
 */
package app.settings.coroutines

import com.eldenex.core.signup.Session
import com.eldenex.logic.more.SettingsViewModel
import wx.g_2

class SettingsSessionConsumer(private val viewModel: SettingsViewModel) : g_2<Session?> {
    override fun accept(value: Session?) {
        viewModel.sessionLiveData.postValue(value?.sessionId)
    }
}
