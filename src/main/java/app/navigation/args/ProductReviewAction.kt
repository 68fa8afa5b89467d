package app.navigation.args

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import c1.RouteHelper
import com.eldenex.feature.shop.app.navigation.navtype.ProductReviewInfoNav

/**
 * Click action that opens the review form with the entry's UrlKey and SKU.
 */
private class ProductReviewAction(
    private val navController: NavController,
    private val navBackStackEntry: NavBackStackEntry,
    private val productReviewInfo: ProductReviewInfoNav
) : () -> Unit {
    override fun invoke() {
        // Throws if the entry has no arguments, or lacks UrlKey or SKU.
        val arguments = navBackStackEntry.arguments!!
        val urlKey = arguments.getString("UrlKey")!!
        val sku = arguments.getString("SKU")!!
        navController.navigate(
            RouteHelper.reviewRoute(
                productUrlKey = urlKey,
                sku = sku,
                productReviewInfo = productReviewInfo
            )
        )
    }
}
