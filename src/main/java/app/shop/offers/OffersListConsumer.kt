package app.shop.offers

import app.offers.model.OfferDetail
import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Stores the loaded offer category list on the view model.
 */
class OffersListConsumer(
    val viewModel: ValreZoViewModel
) : Consumer<List<*>> {

    /**
     * This replaces the whole category list rather than merging with the previous one.
     */
    override fun accept(list: List<*>) {
        viewModel.categories = list as List<OfferDetail>
    }
}
