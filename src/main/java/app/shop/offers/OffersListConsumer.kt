package app.shop.offers

import com.eldenex.logic.shop.ValreZoViewModel
import wx.g_2

/**
 * Stores the loaded offer category list on the view model.
 */
class OffersListConsumer(
    val viewModel: ValreZoViewModel
) : g_2<List<*>> {

    /**
     * This replaces the whole category list rather than merging with the previous one.
     */
    override fun accept(list: List<*>) {
        viewModel.categories = list
    }
}
