// Source form of the lowered PlaceOrderContent in app/cart/compose/PlaceOrderContent.kt: same layout, strings,
// resources and callbacks. It takes the name and parameters its caller (PlaceOrderScreen in
// PlaceOrderScreenKt.kt) uses; the build leaves the lowered class out. Its bonus-cash info sheet is the
// explanation sheet (app.callenix.BottomSheetExplanation), and the actions host PlaceOrderActions2 is built with
// the screen's callbacks in the host's parameter order.
package app.cart.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.callenix.BottomSheetExplanation
import app.cart2.Cart
import app.checkout.PlaceOrderScreen
import app.ui2.Destination
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The place-order screen's body: the bonus-cash info sheet, then (once the order state is
 * loaded) the order's blocks and footer, and the handler of the place-order results.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlaceOrderContent(
    context: Context,
    sheetState: ModalBottomSheetState,
    explanationSheetState: ModalBottomSheetState,
    message: MutableState<String>,
    isPlacingOrder: MutableState<Boolean>,
    couponText: MutableState<String>,
    emailText: MutableState<String>,
    orderState: State<Any?>,
    effect: State<Any?>,
    model: PlaceOrderViewModel,
    cartId: String,
    login: () -> Unit,
    enrollInWellness: () -> Unit,
    editShipping: () -> Unit,
    changePayment: () -> Unit = {},
    updatePayment: () -> Unit,
    viewTermsAndConditions: () -> Unit,
    viewOrderConfirmation: (String, Cart) -> Unit,
    scope: CoroutineScope,
) {
    // Drawn before the column so the sheet reads the current message on every recomposition.
    BottomSheetExplanation(
        bottomSheetState = sheetState,
        message = message.value,
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))
        // Any state other than Success shows only the top spacer.
        val marker = orderState.value
        if (marker is PlaceOrderViewModel.PlaceOrderState.Success) {
            PlaceOrderScreen.placeOrderContent(
                data = marker,
                actions = PlaceOrderActions2(
                    viewTermsAndConditions,
                    enrollInWellness,
                    login,
                    scope,
                    couponText,
                    cartId,
                    emailText,
                    context,
                    explanationSheetState,
                    updatePayment,
                    changePayment,
                    editShipping,
                    model,
                )
            )
        }
    }
    // Runs after the content with the latest result; isPlacingOrder drives the overlay.
    (effect.value as? Destination)?.let { result ->
        PlaceOrderEffects(
            effect = result,
            isPlacingOrder = isPlacingOrder,
            viewOrderConfirmation = viewOrderConfirmation,
        )
    }
}
