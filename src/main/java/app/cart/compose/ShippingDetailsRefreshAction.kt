/*
 * A no-argument callback that asks the view model to load the shipping details.
 */
package app.cart.compose

import com.eldenex.feature.cart.viewmodel.ShippingDetailsViewModel

class ShippingDetailsRefreshAction(
    private val viewModel: ShippingDetailsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.getShippingDetails()
    }
}
