/*
 * Pages through shop products without any input. executePage passes the page index to
 * fetchCategories, which asks fetchHistory for a page of ten, logs any failure and then returns
 * the Result.
 */
package shop.interactor

import api.RewardsApi
import app.logging.Reporter
import app.product.ShopProduct
import core.usecase.PagingUseCase
import paging.Page
class GetShopCategories(
    private val shopRepository: RewardsApi,
    private val analyticsManager: Reporter
) : PagingUseCase<Unit, ShopProduct> {
    override suspend fun executePage(pageIndex: Int, input: Unit): Result<Page<ShopProduct>> {
        return fetchCategories(pageIndex)
    }

    /**
     * Empty because no state is kept between page requests.
     */
    override fun reset() {

    }

    suspend fun fetchCategories(page: Int): Result<Page<ShopProduct>> {
        val result = shopRepository.fetchHistory(10, page)

        result.exceptionOrNull()?.also {
            analyticsManager.logThrowable("graphql_get_shop_categories", it)
        }

        return result
    }
}
