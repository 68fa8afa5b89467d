/*
 * Builds the root navigation graph as a function over NavGraphBuilder. It adds a category
 * destination and a catalog search destination, both showing CatalogSearchResultScreen with
 * product clicks that navigate to RouteHelper.productRoute, and then adds the nested shop routes
 * from ShopNavGraph.
 */
package app.navigation.args

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.productdetails2.CatalogSearchResultScreen
import c1.RouteHelper

class RootNavGraph(navController: NavHostController) : (NavGraphBuilder) -> Unit {
    private val navController: NavController = navController

    override fun invoke(graphBuilder: NavGraphBuilder) {
        with(graphBuilder) {
            // TITLE has no navArgument entry, so Navigation treats it as a plain string argument.
            composable("shop/category/{UrlKey}/{TITLE}/{category_info}", arguments = listOf(
                navArgument(
                    "UrlKey",
                    StringArgBuilder
                ), navArgument(
                    "category_info",
                    NullableArgBuilder
                )
            )) { navBackStackEntry ->

                CatalogSearchResultScreen(onProductClick = { productUrlKey, categoryPath ->
                    navController.navigate(RouteHelper.productRoute(productUrlKey, categoryPath))
                })
            }
            composable("shop/catalogsearch/result?query={query}", arguments = listOf(
                navArgument(
                    "query",
                    SearchQueryArg
                )
            )) {
                CatalogSearchResultScreen(onProductClick = { productUrlKey, categoryPath ->
                    navController.navigate(RouteHelper.productRoute(productUrlKey, categoryPath))
                })
            }

            // addShopRoutes is an extension declared inside ShopNavGraph, so with(ShopNavGraph)
            // supplies that object as dispatch receiver while graphBuilder stays the extension
            // receiver.
            with(ShopNavGraph) { addShopRoutes(navController) }
        }
    }
}
