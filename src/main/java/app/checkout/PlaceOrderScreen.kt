/*
 * Lays out the successful place-order state as one vertically scrolling column: the order details
 * first, then a footer with a total label, the cart's grand total formatted by
 * BonusCashReward.format, and a place-order button that calls actions.placeOrder. Only the Success
 * state type is accepted, so other states must be handled before this is called.
 */
package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cart.compose.PlaceOrderActions
import app.ui.showFooterButton
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel
import androidx.compose.ui.res.stringResource
import pricing.BonusCashReward

object PlaceOrderScreen {
    @Composable
    fun placeOrderContent(
        data: PlaceOrderViewModel.PlaceOrderState.Success,
        actions: PlaceOrderActions
    ) {
        // The footer is a child of this scrolling column, so it scrolls along with the order
        // details.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            PlaceOrderContent(data = data, actions = actions)

            showFooterButton(
                title = stringResource(R.string.total),
                subtitle = BonusCashReward.format(data.cart.price.grandTotal),
                buttonTextRes = R.string.place_order,
                onClick = actions::placeOrder)
        }
    }



}
