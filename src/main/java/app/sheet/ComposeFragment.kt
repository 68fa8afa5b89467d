/*
 * Fragment base whose view is a ComposeView that renders the subclass's renderContent inside
 * BrandProvider. brand and imageLoader must be set before the view first composes, or reading
 * those lateinit fields throws.
 */
package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import theme.BrandProvider
import app.ui2.Brand
import coil.ImageLoader

abstract class ComposeFragment : Fragment() {

    lateinit var brand: Brand

    lateinit var imageLoader: ImageLoader

    lateinit var navHostController: NavHostController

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
                    // This runs again on each recomposition of the block, but
                    // rememberNavController returns the same controller each time. renderContent
                    // can therefore read navHostController, but code outside composition cannot
                    // read it before the view first composes.
                    navHostController = rememberNavController()

                    renderContent()
                }
            }
        }

        return view
    }

    @Composable
    abstract fun renderContent()

}
