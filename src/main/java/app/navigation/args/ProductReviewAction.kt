package app.navigation.args

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import c1.RouteHelper
import com.eldenex.feature.shop.app.navigation.navtype.ProductReviewInfoNav
import app.fragments.support.getParcelableByKey
import app.productdetails2.ProductReviewsScreen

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

/**
 * Content of the reviews route "shop/{UrlKey}/reviews/{SKU}/{ProductReviewInfo}": the product's
 * reviews under the rating summary the route carries; "write a review" opens the review form for
 * the same product through [ProductReviewAction].
 */
fun ReviewListScreen(navController: NavController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { navBackStackEntry ->
        // Both route arguments are required, so a missing one throws here.
        val productReviewInfo = navBackStackEntry.arguments!!.getParcelableByKey<ProductReviewInfoNav>("ProductReviewInfo")!!
        ProductReviewsScreen(
            product = productReviewInfo,
            writeReview = remember(navBackStackEntry) {
                ProductReviewAction(navController, navBackStackEntry, productReviewInfo)
            },
        )
    }
