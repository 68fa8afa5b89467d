/*
 * Activity base that wraps Compose content in AppTheme and BrandProvider. Subclasses must assign
 * brand and imageLoader before calling setSheetContent, because both lateinit fields are read
 * during composition and throw if they are still unset.
 */
package app.sheet

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import theme.AppTheme
import theme.BrandProvider
import app.ui2.Brand
import coil.ImageLoader

abstract class BaseSheetFragment : ComponentActivity() {

    lateinit var brand: Brand

    lateinit var imageLoader: ImageLoader

    fun setSheetContent(content: @Composable () -> Unit) {
        setContent {
            AppTheme {
                BrandProvider(
                    brand = brand,
                    imageLoader = imageLoader,
                ) {
                    content()
                }
            }
        }
    }

}
