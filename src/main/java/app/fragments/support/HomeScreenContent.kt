/*
 * Composable root of the home screen: it places HomeBannerContent, passed through g2.b_2.c with
 * the composer, inside a BrandProvider set up with the fragment's brand and image loader. It uses
 * the same flags test as HomeBannerContent, with composer.y() on the other branch.
 */
package app.fragments.support

import androidx.navigation.NavController
import com.eldenex.android.home.MainFragment
import theme.BrandProvider

class HomeScreenContent(val navController: NavController, val fragment: MainFragment) : Function2<y1.k_2, Int, Unit> {

    override fun invoke(composer: y1.k_2, flags: Int) {
        if (flags and 0b1011 != 0b0010 || !composer.u()) {
            BrandProvider(
                fragment.brand,
                fragment.imageLoader,
                null,
                false,
                g2.b_2.c(1671900259, HomeBannerContent(navController, fragment), composer),
                composer,
                24640,
                12
            )
        } else {
            composer.y()
        }
    }
}
