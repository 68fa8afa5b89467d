/*
 * Same Compose-in-bottom-sheet setup as BaseBrandSheet, without the expanded state and peek height
 * changes. Subclasses supply Content, which runs inside BrandProvider with the brand and image
 * loader. These must be assigned before the first composition.
 */
package rewards2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui2.Brand
import coil.ImageLoader
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eldenex.android.R
import theme.BrandProvider

abstract class ComposeBottomSheet : BottomSheetDialogFragment() {
    lateinit var brand: Brand
    lateinit var imageLoader: ImageLoader

    override fun getTheme(): Int {
        return R.style.SheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflater and container are unused; the ComposeView is built from the fragment's context.
        return ComposeView(requireContext()).apply {
            setContent {
                BrandProvider(
                    brand = brand,
                    imageLoader = imageLoader
                ) {
                    this@ComposeBottomSheet.Content()
                }
            }
        }
    }

    @Composable
    abstract fun Content()
}
