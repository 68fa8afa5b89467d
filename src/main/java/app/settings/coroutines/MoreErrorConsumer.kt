package app.settings.coroutines

import com.eldenex.logic.more.MoreViewModel
import wx.g_2

class MoreErrorConsumer(private val viewModel: MoreViewModel) : g_2<Throwable?> {

    /**
     * A null throwable is dropped so sessionError never receives null.
     */
    override fun accept(value: Throwable?) {
        value?.let { viewModel.sessionError.value = it }
    }
}
