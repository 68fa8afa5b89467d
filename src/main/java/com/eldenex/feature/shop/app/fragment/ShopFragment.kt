/*
 * Shop fragment whose Compose content calls addShopDestination with the navController inherited
 * from BaseShopFragment.
 */
package com.eldenex.feature.shop.app.fragment

import androidx.compose.runtime.Composable
import app.navigation.shop.addShopDestination
import shop.BaseShopFragment

class ShopFragment : BaseShopFragment() {

    @Composable
    override fun Content() {
        addShopDestination(navController = navController)
    }
}
