/*
 * Renders the place-order screen as a composable lambda object. It draws the bonus cash sheet
 * bound to message first, then a column with a top spacer and, when the order state is a success,
 * the place-order content, and last the effect handler. All screen state arrives as Compose states
 * and callbacks held in fields, which the class only reads or forwards. The scope and several
 * states are shared with the action bundle it builds.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.checkout.PlaceOrderScreen
import app.cart2.Cart
import app.ui2.Destination
import app.ui2.Marker
import app.ui2.Route2
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel
import kotlinx.coroutines.CoroutineScope
import t1.e4_2

/**
 * snackbarHostState goes to the bonus cash sheet as its scaffold state, while errorSnackbarState
 * goes only to the place-order actions.
 */
class PlaceOrderContent(
    private val context: Context,
    private val snackbarHostState: e4_2,
    private val errorSnackbarState: e4_2,
    private val message: MutableState<String>,
    private val isVisible: MutableState<Boolean>,
    private val couponText: MutableState<String>,
    private val emailText: MutableState<String>,
    private val orderState: State<Marker>,
    private val effect: State<Route2>,
    private val viewModel: PlaceOrderViewModel,
    private val cartId: String,
    private val onPlaceOrder: () -> Unit,
    private val onCancel: () -> Unit,
    private val onShowDetails: () -> Unit,
    private val onEdit: () -> Unit,
    private val onRemove: () -> Unit,
    private val onAction: (String, Cart) -> Unit,
    private val scope: CoroutineScope,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        Invoke(
            p1 = p1,
        )
    }

    private fun Invoke(p1: Composer) {
        // Drawn before the column, with the current message value as its text.
        BonusCashInfoBottomSheet(
            scaffoldState = snackbarHostState,
            message = message.value,
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top gap is sized by the dp_16 dimension resource.
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(id = R.dimen.dp_16)
                )
            )
            val marker = orderState.value
            // For any other order state the column holds only the spacer.
            if (marker is PlaceOrderViewModel.PlaceOrderState.Success) {
                // The bundle renames the callbacks: onShowDetails becomes onAddPayment, onEdit
                // becomes onEditPayment, onRemove becomes onClosePayment and onCancel becomes
                // onPlaceOrderClosed, so the screen's payment buttons reach these fields.
                PlaceOrderScreen.placeOrderContent(
                    placeOrderData = marker,
                    placeOrderActions = PlaceOrderActions2(
                        onPlaceOrder = onPlaceOrder,
                        onPlaceOrderClosed = onCancel,
                        coroutineScope = scope,
                        couponState = couponText,
                        cartId = cartId,
                        emailState = emailText,
                        context = context,
                        errorSnackbarState = errorSnackbarState,
                        onAddPayment = onShowDetails,
                        onEditPayment = onEdit,
                        onClosePayment = onRemove,
                        cartViewModel = viewModel,
                    )
                )
            }
        }
        // Runs after the content on every recomposition with the latest effect; isVisible is
        // handed over as the overlay flag that PlaceOrderEffects sets from each result.
        PlaceOrderEffects(
            effect = effect.value as Destination,
            isPlacingOrder = isVisible,
            viewOrderConfirmation = onAction
        )
    }
}
