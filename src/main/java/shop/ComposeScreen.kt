package shop

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.ui2.Brand
import coil.ImageLoader
import com.eldenex.feature.shop.app.fragment.CatalogSearchResultFragment
import com.eldenex.feature.shop.app.fragment.ProductDetailsFragment
import com.eldenex.feature.shop.app.fragment.ShopFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import theme.BrandProvider

/**
 * A shop screen's view: [content] under the brand, with a nav controller of its own that is
 * handed to [setNavController] before the content is composed.
 */
internal fun composeScreen(
    fragment: Fragment,
    brand: Brand,
    imageLoader: ImageLoader,
    setNavController: (NavHostController) -> Unit,
    content: @Composable () -> Unit,
): View = ComposeView(fragment.requireContext()).apply {
    setContent {
        setNavController(rememberNavController())
        BrandProvider(brand, imageLoader) { content() }
    }
}

/** Injects a shop screen once, through the fragment component, when it is first attached. */
internal fun injectShopScreen(fragment: Fragment) {
    val injector = FragmentComponentManager(fragment).generatedComponent() as ShopFragmentInjector
    when (fragment) {
        is ShopFragment -> injector.injectShopFragment(fragment)
        is CatalogSearchResultFragment -> injector.injectCatalogSearchResultFragment(fragment)
        is ProductDetailsFragment -> injector.injectProductDetailsFragment(fragment)
    }
}

/** Base of the shop's Compose screens shown in place (the catalog search results). */
abstract class BaseFragment : Fragment() {
    lateinit var brand: Brand
    lateinit var imageLoader: ImageLoader
    lateinit var navController: NavHostController
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            injectShopScreen(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeScreen(this, brand, imageLoader, { navController = it }) { Content() }

    @Composable
    abstract fun Content()
}

/** Base of the shop tab's start screen. */
abstract class BaseShopFragment : BaseFragment()

/** Base of the shop's Compose screens shown as a dialog over the current one (product details). */
abstract class BaseDialogFragment : DialogFragment() {
    lateinit var brand: Brand
    lateinit var imageLoader: ImageLoader
    lateinit var navController: NavHostController
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            injectShopScreen(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeScreen(this, brand, imageLoader, { navController = it }) { Content() }

    @Composable
    abstract fun Content()
}
