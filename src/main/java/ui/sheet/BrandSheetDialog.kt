/*
 * Base bottom sheet dialog whose view is a ComposeView. Subclasses draw the sheet body in
 * RenderContent, which runs inside a BrandProvider built from brand and imageLoader.
 */
package ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui2.Brand
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eldenex.android.R
import coil.ImageLoader
import theme.BrandProvider

abstract class BrandSheetDialog: BottomSheetDialogFragment() {
	/**
	 * Both lateinit fields must be set before onCreateView runs, or reading them throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var brand: Brand
	lateinit var imageLoader: ImageLoader

	final override fun getTheme() = R.style.SheetDialog

	final override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		val context = requireContext()
		val view = ComposeView(context)
		view.setContent {
			BrandProvider(brand, imageLoader) {
				RenderContent()
			}
		}
		return view
	}

	@Composable
	abstract fun RenderContent()
}
