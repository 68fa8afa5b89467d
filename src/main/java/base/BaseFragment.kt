package base

import androidx.fragment.app.Fragment
import app.ui2.Brand
import coil.ImageLoader

/**
 * Base of the sign-up screens that inflate their own view (password recovery, pharmacy family
 * registration): the brand and image loader that the graph injects into each of them.
 */
abstract class BaseFragment : Fragment() {
    lateinit var brand: Brand

    lateinit var imageLoader: ImageLoader
}
