/*
 * Pages product search results from RewardsApi ten items at a time, for a query, a sort and an
 * optional category. Each request goes through a helper that keeps moving forward past empty
 * pages. Failures are logged to the reporter and returned as a failed Result.
 */
package shop.interactor

import api.RewardsApi
import app.logging.Reporter
import app.product.ProductListing
import app.product.ProductSort
import core.usecase.PagingUseCase
import paging.Page
class SearchProductsInteractor(
    private val shopRepository: RewardsApi,
    private val analyticsManager: Reporter
) : PagingUseCase<SearchProductsInteractor.SearchParams, ProductListing> {

    override suspend fun executePage(page: Int, input: SearchParams): Result<Page<ProductListing>> {
        return getProductsFromPage(input, page)
    }

    override fun reset() {
        //No-Op
    }

    // An empty page with more pages left is skipped in favour of the next one
    private suspend fun getProductsFromPage(input: SearchParams, page: Int): Result<Page<ProductListing>> {
        return searchProducts(input, page)
            .mapCatching {
                // With totalPages 3, an empty page 2 leads to page 3. That page is returned even
                // if it is empty, since 3 > 3 is false. A null data list is returned as it is.
                if (it.data?.isEmpty() == true && it.totalPages > page) {
                    // getOrThrow inside mapCatching turns a failure on a later page into a failure
                    // of this result.
                    getProductsFromPage(input, page + 1).getOrThrow()
                } else {
                    it
                }
            }
    }

    private suspend fun searchProducts(input: SearchParams, page: Int): Result<Page<ProductListing>> {
        return shopRepository
            .searchItems(
                input.query,
                10,
                page,
                input.sort,
                input.categoryUID
            )
            .onFailure {
                analyticsManager.logThrowable("graphql_search_Products", it)
            }
    }

    data class SearchParams(val query: String?, val sort: ProductSort, val categoryUID: String?) {
        override fun toString(): String = "Params(query=$query, sort=$sort, categoryUID=$categoryUID)"
    }
}
