package app.navigation.args

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.fragments.support.getParcelableByKey
import app.productdetails2.ProductReviewsScreen
import com.eldenex.feature.shop.app.navigation.navtype.ProductReviewInfoNav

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
