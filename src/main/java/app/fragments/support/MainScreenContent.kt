/*
 * Composable root that provides the fragment's brand and image loader through BrandProvider, then
 * renders the navigation host inside it.
 */
package app.fragments.support

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.eldenex.android.home.MainFragment
import theme.BrandProvider

@Composable
fun MainScreenContent(navController: NavController, fragment: MainFragment) {
  BrandProvider.Provide(fragment.brand, fragment.imageLoader) {
    NavHostContent(navController, fragment)
  }
}
