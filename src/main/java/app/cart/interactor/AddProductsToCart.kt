/*
 * Adds one product to the cart through the repository and, when that succeeds, forwards an
 * add-to-cart analytics event built from the returned cart. A repository failure is logged and
 * handed back unchanged in the Result. A failure while building or sending the analytics event is
 * caught and logged on its own, so it never turns a successful add into a failed one.
 */
package app.cart.interactor

import app.analytics.bridge.AepEventForwarder
import app.cart2.Cart
import app.logging.Reporter
import app.analytics.bridge.invoke
import core.usecase.SuspendableAction
import data.repository.ApiService
import model.Product
class AddProductsToCart(
    private val repository: ApiService,
    private val analyticsManager: Reporter,
    private val tracker: AepEventForwarder
) : SuspendableAction<AddProductsToCart.Params, Cart> {

    override suspend fun invoke(params: Params): Result<Cart> {
        val productSku = params.product.sku
        val quantity = params.quantity
        // The repository takes a map from SKU to quantity, so one product becomes a one-entry map,
        // e.g. {"ABC" to 2}.
        val quantities = mapOf(productSku to quantity)
        val result = repository.addProducts(quantities)
        if (result.isSuccess) {
            val cart = result.getOrThrow()
            try {
                val analyticsEvent = addToCartEvent(cart, params.product.sku, params.quantity, params.categoryPath)
                tracker.invoke(analyticsEvent)
            } catch (ex: Exception) {
                // The price fields are read only to add detail to the log message; the cart Result
                // is returned either way.
                val specialPrice = params.product.price
                val priceRange = params.product.priceRange.minimum.regular.amount
                analyticsManager.logThrowable("add_product_to_card_analytics_call_fail_due_to_amount_in_string Product SKU${params.product.sku} Product special amount${specialPrice} Product price range$priceRange", ex)
            }
        }
        result.exceptionOrNull()?.also { exception ->
            analyticsManager.logThrowable("graphql_add_product_to_cart", exception)
        }
        return result
    }

    data class Params(
        val product: Product,
        val quantity: Int,
        val categoryPath: String
    )
}
