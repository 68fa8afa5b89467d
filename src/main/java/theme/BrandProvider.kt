package theme

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import app.ui2.Brand
import m7.f_2
import s2.e0_2
import util.SizeUtils

/**
 * Supplies brand colors, dimensions, the brand and an image loader to everything composed inside
 * content.
 */
object BrandProvider {
    @Composable
    fun Provide(
        brand: Brand,
        imageLoader: f_2,
        dims: Dims = SizeUtils.defaultDims(),
        darkTheme: Boolean = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES,
        content: @Composable () -> Unit,
    ) {
        // The locals must be set before MaterialTheme runs so its content already reads the
        // branded values.
        CompositionLocalProvider(
            LocalColors provides if (darkTheme) brand.darkColors else brand.lightColors,
            LocalDims provides dims,
            LocalBrand provides brand,
            LocalImageLoader provides imageLoader,
        ) {
            MaterialTheme(content = content)
        }
    }

    /**
     * Static locals suit values that rarely change, since a change recomposes the whole provided
     * subtree.
     */
    val LocalColors = staticCompositionLocalOf(defaultFactory = DefaultColors)
    val LocalDims = staticCompositionLocalOf(defaultFactory = DefaultDims)
    /**
     * Outside Provide these read null, so callers must handle a missing brand or image loader.
     */
    val LocalBrand = compositionLocalOf(defaultFactory = NullBrandFactory)
    val LocalImageLoader = compositionLocalOf(defaultFactory = NullImageLoaderFactory)

    private object NullImageLoaderFactory : () -> f_2? {
        override fun invoke(): f_2? = null
    }

    // Palette used when no brand colors have been provided
    private object DefaultColors : () -> Colors {
        /**
         * Built fresh on each read, so the fallback palette needs no Provide call around it.
         */
        override fun invoke(): Colors {
            val accent = BrandColors.accent
            val background = BrandColors.background
            val primary = BrandColors.primary
            val error = BrandColors.error

            return Colors(
                accent,
                background,
                background,
                background,
                e0_2.f,
                e0_2.f,
                e0_2.f,
                background,
                primary,
                background,
                error,
                e0_2.f,
                background,
                BrandColors.onBackground,
                background,
                e0_2.b,
                background,
                ColorSet(primary, BrandColors.warning, error, accent),
            )
        }
    }

    /**
     * Same sizes as the dims parameter default, so the fallback and Provide agree.
     */
    private object DefaultDims : () -> Dims {
        override fun invoke() = SizeUtils.defaultDims()
    }

    private object NullBrandFactory : () -> Brand? {
        override fun invoke(): Brand? = null
    }
}
