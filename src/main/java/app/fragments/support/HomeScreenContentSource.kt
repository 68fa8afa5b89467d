package app.fragments.support

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.eldenex.android.home.MainFragment
import theme.BrandProvider

/*
 * Source form of the Compose-compiler output in HomeScreenContent.kt, which the build leaves out.
 */

/**
 * Wraps the home banner in the brand provider so the toolbar below reads the fragment's brand
 * and image loader.
 */
@Composable
fun HomeScreenContent(navController: NavController, fragment: MainFragment) {
    BrandProvider(fragment.brand, fragment.imageLoader) {
        // The title follows the current destination; top-level destinations have no up button.
        val icon = fragment.navigationIcon.value
        val navigateUp = fragment.navigateUpState.value
        TopAppBar(
            title = { Text(MainFragment.titleState.value ?: "") },
            navigationIcon = if (icon != null && navigateUp != null) {
                { IconButton(onClick = navigateUp) { Icon(icon, contentDescription = null) } }
            } else null,
        )
    }
}
