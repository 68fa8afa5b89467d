/*
 * Implements the product details screen's actions by forwarding each one to the view model, to a
 * click callback given the current product, or to the host context. Cart, coupon and wellness work
 * runs in the view model's scope, while the info sheet uses the passed scope. Product-based
 * actions use the Success state captured at construction, so they act on that snapshot rather than
 * on later states.
 */
package app.productdetails2

import account.auth.AuthIntent
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth.interactor.AuthEventInteractor
import model.Product
import app.product.SharingProduct
import com.eldenex.feature.shop.app.viewmodel.addProductToCart
import com.eldenex.feature.shop.app.viewmodel.clipCoupon
import com.eldenex.feature.shop.app.viewmodel.ProductDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState
import app.productdetails.EnrollInWellnessContinuation
class ProductDetailsScreenActions(
    private val viewModel: ProductDetailsViewModel,
    private val state: ProductDetailsViewModel.UiState.Success,
    private val context: Context,
    private val imageClickHandler: (Product) -> Unit,
    private val detailsClickHandler: (Product) -> Unit,
    private val recommendationClickHandler: (Product) -> Unit,
    private val scope: CoroutineScope,
    private val infoState: MutableState<String>,
    private val viewInfoSource: ModalBottomSheetState,
    private val onBack: () -> Unit
) : app.coupon.ui.ProductDetailsActions {

    override fun onEnrollInWellness() {
        // Launched in viewModelScope, so the work is tied to the view model's lifetime rather than
        // to this object's.
        viewModel.viewModelScope.launch {
            EnrollInWellnessContinuation(
                viewModel = viewModel
            )
        }
    }

    override fun onLoginClick() {
        val params = AuthEventInteractor.Params(
            authEvent = AuthIntent.SHOW_LOGIN,
            updateUserProfile = true
        )

        // Hands params asking to show login and refresh the user profile to cartRepository.map;
        // nothing here waits on its result.
        viewModel.cartRepository.map(params)
    }

    override fun onReviewsClick() = imageClickHandler(state.product)

    override fun onWriteReviewClick() = detailsClickHandler(state.product)

    override fun onShareClick() {
        // The product sku goes to shippingRepository.map before the share chooser is started.
        viewModel.shippingRepository.map(
            SharingProduct(
                productSku = state.product.sku
            )
        )

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, state.product.fullUrl)
            putExtra(Intent.EXTRA_TITLE, state.product.name)
            type = "text/plain"
        }

        // A null chooser title leaves the heading to the system.
        val chooser = Intent.createChooser(shareIntent, null)
        context.startActivity(chooser)
    }

    /**
     * quantity is passed through unchecked; any limits are left to addProductToCart.
     */
    override fun onAddToCart(quantity: Int) {
        viewModel.viewModelScope.launch {
            viewModel.addProductToCart(
                product = state.product,
                quantity = quantity
            )
        }
    }

    override fun onClipCoupon() {
        // The coupon is forced non-null, so this action throws NullPointerException unless the
        // Success state holds a coupon. Reading the id before launching makes it fail at the click
        // rather than inside the coroutine.
        val code = state.coupon!!.id
        viewModel.viewModelScope.launch {
            viewModel.clipCoupon(
                couponId = code
            )
        }
    }

    override fun onProductDetailsClick() = recommendationClickHandler(state.product)

    /** The cart: the checkout sheet at its cart, as the host activity opens it. */
    override fun onOpenCart() {
        (context as? com.eldenex.android.MainActivity)?.openCart()
    }

    override fun onViewInfo(info: String) {
        // ViewInfoUpdater sets infoState before suspending on show, so the sheet opens with the
        // new text.
        scope.launch {
            ViewInfoUpdater(
                infoState = infoState,
                info = info,
                viewInfoSource = viewInfoSource
            )
        }
    }
}
