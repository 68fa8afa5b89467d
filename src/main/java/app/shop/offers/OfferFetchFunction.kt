/*
 * Builds the request for offers sorted by one category and key, flattening the service response
 * through SortedOffersMapper. Each apply call ignores its string input and works out the
 * direction, mapped category and key from the view model's categoryFilter and the constructor
 * fields.
 */
package app.shop.offers

import com.eldenex.logic.rest.service.DigitalCouponService
import com.eldenex.logic.shop.ValreZoViewModel
import sort.SortKeyHelper
import io.reactivex.rxjava3.functions.Function
import com.eldenex.logic.rest.service.DigitalCouponService.SortedOfferQuery.fetchSortedOffers
import com.eldenex.entity.inmart.TData
import com.eldenex.entity.inmart.TOffer
import com.eldenex.entity.loadtocardquotient.ValreZoResponse
import io.reactivex.rxjava3.core.Observable

/**
 * Requests the offers sorted by the chosen key from the digital coupon service.
 */
class OfferFetchFunction(
    val viewModel: ValreZoViewModel,
    val categoryId: String?,
    val sortKey: String?,
    val clippedOfferId: Int,
    val latitude: String?
) : Function<String, Any> {

    override fun apply(it: String): Any {
        var direction = "desc"
        // The direction is "asc" only when categoryFilter equals "OfferExpiryDate" with exact
        // case; any other value keeps "desc".
        if (viewModel.categoryFilter.equals("OfferExpiryDate", ignoreCase = false)) {
            direction = "asc"
        }
        val categoryMap = SortKeyHelper.mapCategory(categoryId)
        // A sortKey of "Personalized" in any case, or a null sortKey, is sent as an empty key.
        val key = if (sortKey.equals("Personalized", ignoreCase = true)) {
            ""
        } else {
            sortKey ?: ""
        }
        // A null latitude makes apply throw a NullPointerException.
        return viewModel.digitalCouponService.fetchSortedOffers(
            key,
            clippedOfferId,
            categoryMap,
            direction
        ).flatMap(SortedOffersMapper<Any, Any>(viewModel, latitude!!) as Function<ValreZoResponse<TData>, Observable<List<TOffer>>>)
    }
}
