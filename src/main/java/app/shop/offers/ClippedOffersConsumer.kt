package app.shop.offers

import app.offers.model.OfferList
import app.offers.model.OfferListener
import com.eldenex.core.shop.Offer
import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer that receives the clipped offers list and wraps it into an OfferList for downstream observers.
 */
class ClippedOffersConsumer(
    val viewModel: ValreZoViewModel,
    val fragmentListener: OfferListener
) : Consumer<ArrayList<*>> {

    override fun accept(list: ArrayList<*>) {
        // The empty category id marks this list as clipped offers rather than one category.
        val offerList = OfferList(list as ArrayList<Offer>, fragmentListener, "")
        viewModel.offersListState.value = offerList
    }
}
