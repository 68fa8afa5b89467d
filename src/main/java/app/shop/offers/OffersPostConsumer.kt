/*
 * Takes a list of offer models from the stream and posts it to the view model as an offer list.
 * The list carries the shared offer listener and an empty category id.
 */
package app.shop.offers

import app.offers.model.OfferList
import com.eldenex.core.shop.Offer
import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList

class OffersPostConsumer<T : Any>(private val viewModel: ValreZoViewModel) : Consumer<Any> {

    override fun accept(o: Any) {
        val offerModels: ArrayList<Offer> = o as ArrayList<Offer>;
        viewModel.postOffersState(
            OfferList(
                offerModels,
                viewModel.offerListener,
                ""
            )
        );
    }
}
