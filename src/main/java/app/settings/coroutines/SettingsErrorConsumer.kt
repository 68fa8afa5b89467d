package app.settings.coroutines

import com.eldenex.logic.more.SettingsViewModel
import wx.g_2

class SettingsErrorConsumer(private val viewModel: SettingsViewModel) : g_2<Throwable?> {
    override fun accept(value: Throwable?) {
        // A null throwable is ignored so sessionError never receives null.
        value?.let { viewModel.sessionError.value = it }
    }
}
