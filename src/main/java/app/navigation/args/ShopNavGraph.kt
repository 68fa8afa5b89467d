/*
 * Registers the nested "shop/{UrlKey}" graph of product destinations: details, description, review
 * form and reviews list. It wires each details-screen callback to navController, so a product
 * leads to its reviews, the review form, another product, or back up. Values cross routes as path
 * segments, either plain strings or ProductReviewInfoNav serialized to JSON and Uri-encoded. The
 * review destinations read that value back as ProductReviewInfoNav from the entry's arguments. The
 * object also holds JVM-static members: serializeVariables writes ViewCartQuery's cart_id to an
 * Apollo JsonWriter, and unsupported throws on every call.
 */
package app.navigation.args

import android.os.Build
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.cart.mutation.ViewCartQuery
import app.productdetails2.ProductDetailsScreen
import app.productdetails2.ReviewFormScreen
import json.toJson
import c1.RouteHelper
import android.net.Uri
import app.fragments.support.getParcelableByKey
import com.eldenex.feature.shop.app.navigation.navtype.ProductReviewInfoNav
import java.io.IOException
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object ShopNavGraph {
    @JvmField
    var text: String? = null

    /**
     * Mutable static field, initially 5 * 1000 = 5000.
     */
    @JvmField
    var TIMEOUT_MILLIS: Int = 5 * 1000

    @JvmStatic
    fun NavGraphBuilder.addShopRoutes(navController: NavController) {
        // The nested graph's route is "shop/{UrlKey}", and opening it lands on the details
        // destination.
        navigation(
            startDestination = "shop/{UrlKey}/details/{CATEGORY_PATH_PART}",
            route = "shop/{UrlKey}"
        ) {
            composable(
                "shop/{UrlKey}/details/{CATEGORY_PATH_PART}",
                arguments = listOf(
                    navArgument("UrlKey", SkuArg),
                    navArgument("CATEGORY_PATH_PART", OptionalSearchArg)
                )
            ) {
                // Review links carry ProductReviewInfoNav as Uri-encoded JSON in a single segment,
                // and the suffix built in onReviewsClick mirrors the tail of the reviews-list
                // pattern below. The category path is encoded too, so "men/shirts" becomes
                // "men%2Fshirts" and stays one segment.
                ProductDetailsScreen(
                    onReviewsClick = { productReviewInfo ->
                        val rvInfo = Uri.encode(ProductReviewInfoNav(productReviewInfo).toJson())
                        navController.navigate(
                            RouteHelper.prefixedRoute(
                                productReviewInfo.urlKey,
                                "reviews/${productReviewInfo.sku}/${rvInfo}"
                            )
                        )
                    },
                    onProductReviewClick = { productReviewInfo ->
                        navController.navigate(
                            RouteHelper.reviewRoute(
                                productUrlKey = productReviewInfo.urlKey,
                                sku = productReviewInfo.sku,
                                productReviewInfo = ProductReviewInfoNav(productReviewInfo)
                            )
                        )
                    },
                    onProductDetailsClick = { productDetails ->
                        val categoryPathPart = Uri.encode(productDetails.categoryPath)
                        navController.navigate(
                            RouteHelper.prefixedRoute(
                                productDetails.urlKey,
                                categoryPathPart
                            )
                        )
                    },
                    navigateUp = { navController.navigateUp() }
                )
            }
            // The content comes from ProductDescriptionRoute, which throws if ProductDescription
            // is missing.
            composable(
                "shop/{UrlKey}/{ProductDescription}",
                arguments = listOf(navArgument("ProductDescription", ProductUrlKeyArg)),
                content = ProductDescriptionRoute.productDescriptionContent
            )
            composable(
                "shop/{UrlKey}/review/{SKU}/{ProductReviewInfo}",
                arguments = listOf(navArgument("SKU", ProductReviewInfoArg), navArgument(
                    "ProductReviewInfo", DefaultFalseArg
                ))
            ) { navBackStackEntry ->
                val productReviewInfo =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 (TIRAMISU) the value is read through getParcelableByKey;
                        // older releases use Bundle.getParcelable(String), which is deprecated in
                        // API 33.
                        navBackStackEntry.arguments?.getParcelableByKey<ProductReviewInfoNav>("ProductReviewInfo")
                    } else {
                        navBackStackEntry.arguments?.getParcelable<ProductReviewInfoNav>("ProductReviewInfo")
                    }
                // The !! throws if neither branch found the argument; a successful submit pops
                // back with navigateUp.
                ReviewFormScreen(productReviewInfo!!, onSuccess = { navController.navigateUp() })
            }
            // The content comes from ReviewListScreen, whose write-review action reads UrlKey and
            // SKU from this entry's arguments.
            composable(
                "shop/{UrlKey}/reviews/{SKU}/{ProductReviewInfo}", arguments = listOf(
                    navArgument("SKU", ReviewInfoArg),
                    navArgument("ProductReviewInfo", SkuDefaultArg)
                ), content = ReviewListScreen(navController)
            )
        }
    }

    // Writes the cart id variable.
    @JvmStatic
    @Throws(IOException::class)
    fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ViewCartQuery
    ) {
        // The caller must already have begun a JSON object on writer, and the field name has to be
        // written before its value.
        writer.name("cart_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.cart_id)
    }

    @JvmStatic
    fun unsupported() {
        throw UnsupportedOperationException()
    }

    // Always yields no value.
    fun resolve(first: String, second: String): String? = null
}
