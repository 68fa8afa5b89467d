/*
 * Shows the shop home screen as a navigation destination and turns its two callbacks into
 * navigation: picking a category opens the category destination that RootNavGraph registers, and
 * the search action opens the catalog search result route.
 */
package app.navigation.args

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.productdetails2.ShopHomeScreen
import json.toJson
import android.net.Uri
import com.eldenex.feature.shop.app.navigation.navtype.CategoryNav
class CategoryScreen(navController: NavHostController) {
    private val navController: NavController = navController

    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {

        // The title and the CategoryNav JSON are Uri-encoded because each fills one path segment
        // of "shop/category/{UrlKey}/{TITLE}/{category_info}"; a raw "/" in either would add
        // segments.
        ShopHomeScreen(onItemClick = { category ->
            val categoryTitle = Uri.encode(category.name)
            val navJson = (
                CategoryNav(category.uid, category.name, category.urlKey, category.urlPath, category.imageUrl)
            ).toJson().let(Uri::encode)
            navController.navigate("shop/category/${category.urlKey}/${categoryTitle}/${navJson}")
        }, onSearchClick = {
            navController.navigate("shop/catalogsearch/result?query=${null}")
        })

    }

}
