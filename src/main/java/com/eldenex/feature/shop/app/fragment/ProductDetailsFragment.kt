/*
 * Shows product details as a full-screen, untitled dialog whose Compose content wraps
 * addProductDestination in ProductDetailsScreen, keyed by the product argument. Back-key releases
 * and navigate-up share one path: pop navController, else pop the enclosing nav controller looked
 * up in onCreate, which runs before the dialog and content are built.
 */
package com.eldenex.feature.shop.app.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.eldenex.android.R
import app.coupon.ui.ProductDetailsScreen
import app.navigation.shop.addProductDestination
import shop.BaseDialogFragment
import shop.ProductDetailsFragmentArgs

class ProductDetailsFragment : BaseDialogFragment() {

    /**
     * Arguments are read lazily from the fragment's arguments bundle on first access to product.
     */
    private val vm: ProductDetailsFragmentArgs by navArgs()

    /**
     * Nav controller of an enclosing nav host, used when [navController] can't pop any further.
     * **/
    private var fallbackNavController: NavController? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
                // A back press delivers both a down and an up event, so acting only on up keeps
                // one press from popping twice.
                if (event.action != KeyEvent.ACTION_UP) return@setOnKeyListener false
                if (!navController.popBackStack()) {
                    fallbackNavController?.popBackStack()
                }

                // Consumes the release even when nothing was popped, so the dialog's default back
                // handling does not also run.
                true
            }
        }
    }

    @Composable
    override fun Content() {
        // Pop the own back stack first, else the enclosing one.
        val onDismiss: () -> Unit = {
            if (!navController.popBackStack()) {
                fallbackNavController?.popBackStack()
            }
        }

        ProductDetailsScreen(
            navigateUp = onDismiss,
            content = {
                addProductDestination(
                    navController = navController,
                    urlKey = vm.product
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)

        // Nav controller of an enclosing nav host, if there is one.
        fallbackNavController = try {
            // Throws IllegalStateException when no nav controller is found, in which case the
            // fallback stays null and a failed pop does nothing.
            NavHostFragment.findNavController(this)
        } catch (e: IllegalStateException) {
            null
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
