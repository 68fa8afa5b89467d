package app.client.ui.signup

import androidx.lifecycle.ViewModel
import cartdata.CartRepositoryImpl
import com.eldenex.logic.rest.service.RANSignup

/** The legacy sign-up screens' view model: their sign-up service, and the stored cart a new wellness account drops. */
class SignupViewModel(val ranSignup: RANSignup, private val cartRepository: CartRepositoryImpl) : ViewModel() {

    fun clearCartData() {
        cartRepository.storeCartId(null)
    }
}
