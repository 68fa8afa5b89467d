/*
 * Loads product details by URL key and returns the Result untouched. On success it first builds a
 * productview analytics event from the product and the category path; failures are only logged.
 */
package shop.interactor

import analytics2.AnalyticsEvent
import analytics2.formatEvars
import api.RewardsApi
import app.analytics.bridge.AepEventForwarder
import app.dialog.launchWith
import app.logging.Reporter
import app.product.ProductDetails
import core.usecase.SuspendableAction
import tracking.productEvars
class GetProductDetails(
    private val shopRepository: RewardsApi,
    private val analyticsManager: Reporter,
    private val eventBus: AepEventForwarder
) : SuspendableAction<GetProductDetails.Params, ProductDetails> {

    data class Params(
        val urlKey: String,
        val categoryPath: String
    )

    override suspend fun invoke(params: Params): Result<ProductDetails> {
        val result = shopRepository.fetchStatus(params.urlKey)

        result.onSuccess { product ->

            val eventContext = params.categoryPath
            // These event counters go out with the eVar map. productViews travels separately
            // through the named extras parameter.
            val events = hashMapOf<String, Any?>("event222" to 1)
            val productViews = hashMapOf<String, Any?>("productViews" to 1)
            // The numbered eVars are merged over productEvars(product), and for a duplicate key
            // the right-hand map wins. Key 20 is "search" only when categoryPath equals "search",
            // and "browse" for any other path.
            val evars = productEvars(product) + mapOf(
                21 to product.name,
                69 to eventContext,
                20 to if (eventContext == "search") "search" else "browse",
                143 to if (product.isAvailable) "Yes" else "No",
                238 to product.priceRange.minimum.regular.amount,
                239 to (product.specialPrice ?: product.priceRange.minimum.regular).amount
            )
            // Builds the product string as product;SKU;;price;;formatted eVars. The price is the
            // special price when present and the regular minimum otherwise. For example, a product
            // with no special price and a regular minimum of 10 yields product;SKU;;10 followed by
            // ;; and the eVars.
            val value = "product;" +
                    product.sku + ";;" +
                    ((product.specialPrice ?: product.priceRange.minimum.regular).amount).toString() + ";;" +
                    formatEvars(evars)
            val extras = hashMapOf(
                "eVar216" to value,
                "eVar39" to "product",
                "eVar1" to "app:shop:product detail",
                "eVar238" to product.priceRange.minimum.regular.amount.toString(),
                "eVar239" to ((product.specialPrice ?: product.priceRange.minimum.regular).amount.toString()),
                "eVar24" to product.sku
            )

            eventBus launchWith AnalyticsEvent(
                "productview",
                extras,
                events,
                extras = productViews
            )
        }

        result.exceptionOrNull()?.also {
            analyticsManager.logThrowable("graphql_get_product_details", it)
        }

        return result
    }
}
