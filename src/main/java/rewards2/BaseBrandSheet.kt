/*
 * Base for bottom sheets whose body is a Compose Content supplied by subclasses and wrapped in
 * BrandProvider. The lateinit brand and imageLoader are read when the composition first runs, so
 * they must be assigned before the view is created, or access throws. The sheet is also forced
 * open fully expanded, with a peek height equal to the display height.
 */
package rewards2

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui2.Brand
import coil.ImageLoader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eldenex.android.R
import theme.BrandProvider

abstract class BaseBrandSheet : BottomSheetDialogFragment() {
    /**
     * Pixel height read once at construction from system resources rather than from the fragment's
     * context.
     */
    protected val displayHeight: Int = Resources.getSystem()
        .displayMetrics.heightPixels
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
        return ComposeView(requireContext()).apply {
            setContent {
                BrandProvider(
                    brand = brand,
                    imageLoader = imageLoader
                ) {
                    this@BaseBrandSheet.Content()
                }
            }
            // Open fully expanded, peeking at the full screen height.
            with(dialog as BottomSheetDialog) {
                // dialog is already built when onCreateView runs, and the cast throws if it is not
                // a BottomSheetDialog.
                val sheetBehavior: BottomSheetBehavior<*> = behavior
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheetBehavior.peekHeight = displayHeight
                // Set to false, the bottom gesture inset is not ignored by the sheet behavior.
                sheetBehavior.isGestureInsetBottomIgnored = false
            }
        }
    }

    @Composable
    abstract fun Content()
}
