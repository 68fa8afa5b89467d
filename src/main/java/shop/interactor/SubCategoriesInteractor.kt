/*
 * Fetches the shop product list for the given input string from RewardsApi. Any failure is logged
 * to the reporter under a fixed key, and the Result is returned unchanged.
 */
package shop.interactor

import api.RewardsApi
import app.logging.Reporter
import app.product.ShopProduct
import core.usecase.SuspendableAction
class SubCategoriesInteractor(
    private val shopRepository: RewardsApi,
    private val analyticsManager: Reporter
) : SuspendableAction<String, List<ShopProduct>> {

    override suspend fun invoke(input: String): Result<List<ShopProduct>> {
        return shopRepository
            .fetchList(input)
            .onFailure {
                analyticsManager.logThrowable("graphql_get_shop_sub_categories", it)
            }
    }
}
