/*
 * Builds a NavHost that starts at the plain "shop" route showing CategoryScreen, then hands the
 * graph builder to RootNavGraph's result for further entries.
 */
package app.navigation.shop

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.args.RootNavGraph
import androidx.navigation.compose.composable
import app.navigation.args.CategoryScreen

@Composable
fun addShopDestination(
    navController: NavHostController
) {
    NavHost(
        navController = navController,
        startDestination = "shop",
    ) {
        composable(route = "shop") {
            // CategoryScreen's result is invoked with this composable's scope and its back stack
            // entry.
            CategoryScreen(navController = navController)(this, it)
        }
        RootNavGraph(navController)(this)
    }
}
