package app.cart.compose

import androidx.lifecycle.viewModelScope
import app.model.address.Address
import com.eldenex.feature.cart.viewmodel.ShippingDetailsViewModel
import com.eldenex.feature.cart.viewmodel.submitShippingDetails
import kotlinx.coroutines.launch

class ShippingAddressSelector(
    private val viewModel: ShippingDetailsViewModel,
) : Function2<Address, String?, Unit> {
    /**
     * p2 is the email the cart is sent to. The submit runs in viewModelScope, so it ends when the view model is
     * cleared.
     */
    override fun invoke(p1: Address, p2: String?) {
        viewModel.viewModelScope.launch {
            viewModel.submitShippingDetails(
                address = p1,
                email = p2,
            )
        }
    }
}
