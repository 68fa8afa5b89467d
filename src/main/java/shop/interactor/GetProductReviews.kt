/*
 * Pages through reviews for a SKU. executePage forwards the page index to fetchReviews, which
 * requests ten reviews per page, logs any failure and returns the Result as is.
 */
package shop.interactor

import api.RewardsApi
import app.logging.Reporter
import app.product.Review
import core.usecase.PagingUseCase
import paging.Page
class GetProductReviews(
    private val shopRepository: RewardsApi,
    private val analyticsManager: Reporter
) : PagingUseCase<String, Review> {

    override suspend fun executePage(pageIndex: Int, input: String): Result<Page<Review>> {
        return fetchReviews(input, pageIndex)
    }

    /**
     * The class holds no paging state, so there is nothing to clear.
     */
    override fun reset() {

    }

    suspend fun fetchReviews(sku: String, page: Int): Result<Page<Review>> {
        val result = shopRepository.fetchOffers(sku, 10, page)

        result.exceptionOrNull()?.also {
            analyticsManager.logThrowable("graphql_get_product_reviews", it)
        }

        return result
    }
}
