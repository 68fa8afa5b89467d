package app.client.ui.signup

import androidx.lifecycle.ViewModel
import app.account2.AccountManager
import app.preferences.PreferenceManager
import cartdata.CartRepositoryImpl
import com.eldenex.logic.rest.service.RAMobileServices
import com.eldenex.logic.rest.service.RANSignup
import io.reactivex.rxjava3.core.Scheduler

/**
 * The legacy sign-up screens' view model: their sign-up service, the stored cart a new wellness account drops, and for
 * the prescription-label screen the security questions' service, the account's session and stored user, and the
 * schedulers its requests run and answer on.
 */
class SignupViewModel(
    val ranSignup: RANSignup,
    private val cartRepository: CartRepositoryImpl,
    val raMobileService: RAMobileServices,
    val sessionManager: AccountManager,
    val userRepository: PreferenceManager,
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler
) : ViewModel() {

    fun clearCartData() {
        cartRepository.storeCartId(null)
    }
}
