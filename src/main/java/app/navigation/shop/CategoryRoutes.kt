package app.navigation.shop

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.navigation.args.RootNavGraph

/**
 * The shop's category and search destinations (with the product graph nested after them), added
 * to the graph being built: the shop tab's and the category screen's NavHosts start on them.
 */
fun NavGraphBuilder.categoryRoutes(navController: NavHostController) {
    RootNavGraph(navController).invoke(this)
}
