/*
 * On each emitted Session, launches a push preference fetch in the view model's scope for the
 * current profile's user id.
 */
package app.settings.coroutines

import androidx.lifecycle.viewModelScope
import com.eldenex.core.signup.Session
import com.eldenex.logic.more.SettingsViewModel
import kotlinx.coroutines.launch
import wx.g_2

class SettingsUserConsumer(private val viewModel: SettingsViewModel) : g_2<Session> {

    override fun accept(value: Session) {
        val userId = viewModel.accountManager.getProfile().userID
        // If the profile user id is null, no fetch is launched and loading stays unchanged.
        userId?.let { id ->
            viewModel.viewModelScope.launch {
                FetchPushPreferenceCoroutine(viewModel, id).run()
            }
        }
    }
}
