package app.sheet

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import style.AppTheme
import theme.BrandProvider
import app.ui2.Brand

abstract class BaseSheetFragment : h.d_2() {

    lateinit var brand: Brand

    lateinit var imageLoader: m7.f_2

    /**
     * Wraps content in AppTheme then BrandProvider; brand and imageLoader must be assigned before
     * this runs, or lateinit access throws.
     */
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
