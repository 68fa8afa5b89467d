/*
 * Fragment whose Compose content only calls addCategoryDestination, passing the navController it
 * inherits from BaseFragment.
 */
package com.eldenex.feature.shop.app.fragment

import androidx.compose.runtime.Composable
import app.navigation.shop.addCategoryDestination
import shop.BaseFragment

class CatalogSearchResultFragment : BaseFragment() {
    @Composable
    override fun Content() {
        addCategoryDestination(navController = navController)
    }
}
