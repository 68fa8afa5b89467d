package app.shop.offers

import app.offers.model.OfferList
import com.eldenex.entity.inmart.TOffer
import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Processes the loaded offers list into domain models and posts it to the offers state.
 */
class OffersLoadedConsumer2(
    val viewModel: ValreZoViewModel,
    val categoryId: String?
) : Consumer<List<*>> {

    override fun accept(tOffers: List<*>) {
        // The category id stays attached so observers know which category the list belongs to.
        val offerList = viewModel.toOfferList(tOffers as List<TOffer>)
        viewModel.postOffersState(
            OfferList(offerList, viewModel.offerListener, categoryId)
        )
    }
}
