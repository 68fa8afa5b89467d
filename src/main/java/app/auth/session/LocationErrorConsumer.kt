package app.auth.session

import com.eldenex.logic.home.LocationAccessViewModel
import wx.g_2

/**
 * Only logs location errors; nothing is shown to the user.
 */
class LocationErrorConsumer<T>(val viewModel: LocationAccessViewModel) : g_2<T> {
    override fun accept(throwable: T) {
        viewModel.logger.log("From Location aceess ${throwable.toString()}")
    }
}
