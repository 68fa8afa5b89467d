/*
 * Supplies the description destination's content: it reads the "ProductDescription" string
 * argument and shows it in DescriptionSection, and the !! throws if that argument is absent.
 */
package app.navigation.args

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.productdetails2.DescriptionSection
internal object ProductDescriptionRoute {
    val productDescriptionContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry: NavBackStackEntry ->
            val description = navBackStackEntry.arguments?.getString("ProductDescription")
            DescriptionSection(description!!)
        }
}
