/*
 * Builds a NavHost that starts at "shop/{UrlKey}" and declares UrlKey on the graph with the
 * caller's urlKey as its default value.
 */
package app.navigation.shop

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.args.ShopNavGraph
@Composable
fun addProductDestination(
    navController: NavHostController,
    urlKey: String
) {
    "shop/{UrlKey}".let { route ->
        NavHost(
            navController = navController,
            startDestination = route
        ) {
            argument(
                "UrlKey",
                UrlKeyArgument(urlKey = urlKey)
            )
            // ShopNavGraph is the receiver here, so addShopRoutes adds its routes to this same
            // graph.
            with(ShopNavGraph) { addShopRoutes(navController) }
        }
    }
}
