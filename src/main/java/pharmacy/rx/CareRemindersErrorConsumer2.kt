package pharmacy.rx

import com.eldenex.logic.pharmacy.CareRemindersViewModel
import wx.g_2

class CareRemindersErrorConsumer2<T> (
    val viewModel: CareRemindersViewModel
) : g_2<T>{
    override fun accept(it: T) {
        // The value must be a Throwable or the cast throws.
        viewModel.errorLive.i(it as Throwable)
    }
}
