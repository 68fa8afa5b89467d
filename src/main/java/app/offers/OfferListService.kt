/*
 * Declares a suspending call that returns one page of offers for given sort, filters, paging,
 * location and search text.
 */
package app.offers

import app.offers.data.Offer

interface OfferListService {

    suspend fun fetchOffers(
            filterPersonalized: Boolean?,
            sortId: String,
            active: Boolean?,
            pageNumber: Int,
            pageSize: Int,
            latitude: Double?,
            longitude: Double?,
            searchString: String?
    ): Result<List<Offer>>
}
