package app.settings.coroutines

import com.eldenex.core.signup.Session
import com.eldenex.logic.more.PrivacyViewModel
import wx.g_2

class PrivacySessionConsumer(private val viewModel: PrivacyViewModel) : g_2<Session?> {

    override fun accept(value: Session?) {
        // A null session posts null, clearing the setting value; postValue allows calls off the
        // main thread.
        viewModel.settingValue.postValue(value?.sessionId)
    }
}
