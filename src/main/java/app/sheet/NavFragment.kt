/*
 * Fragment base that renders subclass Compose content in BrandProvider and relays destination
 * changes of its own NavHostController to the host activity. The controller is created during
 * composition. A DisposableEffect then registers a NavDestinationListener and returns a
 * NavListenerDisposable, which removes the listener when the effect leaves composition.
 */
package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import theme.BrandProvider
import app.ui2.Brand

abstract class NavFragment : Fragment() {

    lateinit var navController: NavHostController

    lateinit var brand: Brand

    lateinit var imageLoader: coil.ImageLoader

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext()).apply {
            setContent {
                // Assigned before renderContent runs so subclasses can read navController. It is
                // not available before the view first composes.
                navController = rememberNavController()

                BrandProvider(
                    brand = brand,
                    imageLoader = imageLoader,
                ) {
                    renderContent()
                }

                // With a Unit key, the listener is registered once per time the effect enters
                // composition, not on every recomposition.
                DisposableEffect(Unit) {
                    val listener = NavDestinationListener(this@NavFragment)

                    navController.addOnDestinationChangedListener(listener)

                    NavListenerDisposable(this@NavFragment, listener)
                }
            }
        }

        return view
    }

    @Composable
    abstract fun renderContent()

}
