package valrezo

import android.os.Bundle
import app.valrezo.RefreshAfterLoginAction
import com.eldenex.android.shop.ValreZoFragment

/**
 * The guest sign-in sheet reported back to the coupons screen: the offers are reloaded for the
 * signed-in user.
 */
class SignInResultListener(val fragment: ValreZoFragment) : (String, Bundle) -> Unit {

    override fun invoke(key: String, result: Bundle) {
        RefreshAfterLoginAction(fragment).refreshAfterLogin()
    }
}
