package pharmacy.rx

import com.eldenex.logic.pharmacy.ZalvaZoMembersViewModel
import wx.g_2

class FamilyMembersErrorConsumer<T>(
    val viewModel: ZalvaZoMembersViewModel
): g_2<T> {
    override fun accept(t: T) {
        val error = (t as Throwable).message
        error?.let {
            viewModel.apply {
                // Errors without a message are not logged.
                logger.logFormatted("Manage Family Members", "Manage Family Members $error")
            }
        }
    }
}
