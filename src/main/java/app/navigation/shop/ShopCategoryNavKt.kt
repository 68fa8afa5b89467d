/*
 * Builds a NavHost whose start is the category route with its three placeholders unfilled, then
 * hands the graph builder to RootNavGraph's result.
 */
package app.navigation.shop

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.args.RootNavGraph

@Composable
fun addCategoryDestination(
    navController: NavHostController
) {
    NavHost(
        navController = navController,
        startDestination = "shop/category/{UrlKey}/{TITLE}/{category_info}",
    ){
        RootNavGraph(navController)(this)
    }
}
