package app.navigation.args

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.productdetails2.ShopHomeScreen
import b1.CollectionsUtil
import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.feature.shop.app.navigation.navtype.CategoryNav
/**
 * Composable content for the shop home; each click becomes a string route.
 */
private class CategoryScreen(navController: NavHostController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    private val navController: NavController = navController

    @Composable
    override fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {

        // Title and category JSON fill the path segments of the category route.
        ShopHomeScreen(onCategoryClick = { category ->
            val categoryTitle = k6_2.z(category.name)
            val navJson = CollectionsUtil.toJson(
                CategoryNav(category.id, category.name, category.urlKey, category.urlPath, category.children)
            )
            navController.navigate("shop/category/${category.urlKey}/${categoryTitle}/${navJson}")
        }, onSearchClick = {
            navController.navigate("shop/catalogsearch/result?query=${null}")
        })

    }

}
