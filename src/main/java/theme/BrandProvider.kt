/*
 * Gives a Compose subtree brand theming by publishing colours, dims, the brand and a Coil image
 * loader through composition locals. It then wraps the content in AppTheme and MaterialTheme. The
 * colour set is taken from the brand's dark or light palette, depending on the system night mode.
 * Outside any provider, the locals fall back to the BrandColors palette, default dims, and a null
 * brand and null loader.
 */
package theme

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import app.ui2.Brand
import androidx.compose.ui.graphics.Color
import coil.ImageLoader
import util.SizeUtils

object BrandProvider {
    /**
     * Lets callers write BrandProvider(brand, loader) { ... } and forwards to Provide with its
     * defaults.
     */
    @Composable
    operator fun invoke(brand: Brand, imageLoader: ImageLoader, content: @Composable () -> Unit) =
        Provide(brand, imageLoader, content = content)

    /**
     * darkTheme is true only when the night bits of uiMode equal UI_MODE_NIGHT_YES, so an
     * undefined night mode uses the light palette.
     */
    @Composable
    fun Provide(
        brand: Brand,
        imageLoader: ImageLoader,
        dims: Dims = SizeUtils.defaultDims(),
        darkTheme: Boolean = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES,
        content: @Composable () -> Unit,
    ) {
        CompositionLocalProvider(
            LocalColors provides if (darkTheme) brand.darkColors else brand.lightColors,
            LocalDims provides dims,
            LocalBrand provides brand,
            LocalImageLoader provides imageLoader,
        ) {
            // MaterialTheme takes the colours of the theme around it: AppTheme's.
            AppTheme {
            MaterialTheme(content = content)
            }
        }
    }

    /**
     * Static locals: a new value recomposes the whole subtree, not just the composables that read
     * it.
     */
    val LocalColors = staticCompositionLocalOf(defaultFactory = DefaultColors)
    val LocalDims = staticCompositionLocalOf(defaultFactory = DefaultDims)
    /**
     * Dynamic locals that recompose only their readers; outside a provider they yield null.
     */
    val LocalBrand = compositionLocalOf(defaultFactory = NullBrandFactory)
    val LocalImageLoader = compositionLocalOf(defaultFactory = NullImageLoaderFactory)

    private object NullImageLoaderFactory : () -> ImageLoader? {
        override fun invoke(): ImageLoader? = null
    }

    // Palette used when no brand colors have been provided
    private object DefaultColors : () -> ButtonColors {
        override fun invoke(): ButtonColors {
            val accent = BrandColors.accent
            val background = BrandColors.background
            val primary = BrandColors.primary
            val error = BrandColors.error

            // The arguments are positional, so their order must follow the parameter order of the
            // ButtonColors constructor.
            return ButtonColors(
                accent,
                background,
                background,
                background,
                Color.White,
                Color.White,
                Color.White,
                background,
                primary,
                background,
                error,
                Color.White,
                background,
                BrandColors.onBackground,
                background,
                Color.Black,
                background,
                MessageColors(primary, BrandColors.warning, error, accent),
            )
        }
    }

    /**
     * Returns fresh SizeUtils default dims, the same value as Provide's dims default.
     */
    private object DefaultDims : () -> Dims {
        override fun invoke() = SizeUtils.defaultDims()
    }

    private object NullBrandFactory : () -> Brand? {
        override fun invoke(): Brand? = null
    }
}
