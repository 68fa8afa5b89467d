/*
 * Casts z to MainFragment, which throws if it is anything else. It registers resultListener under
 * "6" to match fragmentRequestKey 6, opens the password deep link, then sets the view model's
 * active flag that PharmacyReminderCheck reads.
 */
package app.fragments.support

import androidx.core.os.bundleOf
import app.navigation.deepLinkFor
import app.navigation.registerResultListener
import com.eldenex.android.R
import com.eldenex.android.home.MainFragment

class PasswordResetNavigator(
    fragment: Any, name: String, arity: Int, signature: String, flags: Int, owner: Class<*>
) : lz.k_2(fragment, name, arity, signature, flags, owner), Function0<Unit> {

    override fun invoke() = with(z as MainFragment) {
        registerResultListener(this, "6", resultListener)
        navController?.navigate(deepLinkFor(R.string.dl_password, bundleOf("fragmentRequestKey" to 6)))
        getViewModel().active = true
    }
}
