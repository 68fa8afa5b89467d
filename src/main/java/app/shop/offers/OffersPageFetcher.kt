/*
 * Rx step that fetches one page of 20 offers for the view model's current category filter. It
 * emits the offers from a successful response as a single list.
 */
package app.shop.offers

import com.eldenex.logic.shop.ValreZoViewModel
import com.eldenex.entity.inmart.TOffer
import com.eldenex.entity.inmart.TResponse
import io.reactivex.rxjava3.functions.Function

public class OffersPageFetcher<T : Any, R : Any>(
    private val viewModel: ValreZoViewModel,
    private val page: Int
) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        var category: String? = viewModel.categoryFilter;
        // Personalized or no filter becomes an empty category, which gives an empty sort.
        // OfferExpiryDate sorts ascending and any other named category sorts descending.
        if (category.equals("Personalized", true) || category == null) {
            category = "";
        }
        val sortType: String = if (category == "OfferExpiryDate") {
            "asc"
        } else if (category != "") {
            "desc"
        } else {
            "";
        }
        return viewModel.digitalCouponService.getOffers(20, "i", category, page, "", sortType)
            .flatMapIterable(TResponseOffersMapper<Any, Any>(viewModel) as Function<TResponse, Iterable<TOffer>>)
            .toList()
            .toObservable();
    }
}
