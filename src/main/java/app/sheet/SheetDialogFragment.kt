/*
 * Bottom-sheet dialog base that renders subclass Compose content, with a NavHostController it
 * creates, inside BrandProvider. onCreateDialog attaches a DialogKeyListener to the
 * BottomSheetDialog. onCreateView then builds the ComposeView and configures the dialog's
 * BottomSheetBehavior: it opens expanded, uses a full-screen peek height, cannot be hidden and
 * follows cancelable. Subclasses must set brand and imageLoader before the view composes.
 */
package app.sheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil.ImageLoader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import theme.BrandProvider
import app.ui2.Brand

abstract class SheetDialogFragment : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var brand: Brand

    lateinit var imageLoader: ImageLoader

    // Passed to the dialog's setCancelable
    @JvmField
    var cancelable = true

    // Whether the bottom sheet should be expanded
    private val expanded = true

    lateinit var navHostController: NavHostController

    /**
     * Display height in pixels from system resources, read once when the fragment is constructed.
     * For example, a 2400-pixel-tall display gives a peek height of 2400.
     */
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
            setOnKeyListener(
                DialogKeyListener(
                    this@SheetDialogFragment,
                    this as BottomSheetDialog,
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext()).apply {
            setContent {
                BrandProvider(
                    brand = brand,
                    imageLoader = imageLoader,
                ) {
                    navHostController = rememberNavController()

                    renderContent(navHostController)
                }
            }
        }

        // DialogFragment creates the dialog in onCreateDialog before onCreateView runs, so dialog
        // is non-null at this point.
        val dialog = dialog as BottomSheetDialog
        val behavior = dialog.behavior

        // If expanded is true, sets the state of the bottom sheet to BottomSheetBehavior.STATE_EXPANDED
        if (expanded) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // With a peek height equal to the screen height, the collapsed state is as tall as the
        // expanded one, so the sheet has no partial resting position.
        behavior.peekHeight = screenHeight

        // Because the sheet cannot be hidden, dragging it down does not dismiss it. Closing
        // depends on the dialog's cancelable setting.
        behavior.isHideable = false
        // The field's value is copied here when the view is created. Later assignments to
        // cancelable are not applied to this dialog.
        dialog.setCancelable(cancelable)

        return view
    }

    @Composable
    abstract fun renderContent(
        navHostController: NavHostController
    )

}
