/*
 * Result listener for a sign-in option sheet: on any result it clears the listener on key
 * result_key_quest_sign_in and then dismisses that sheet, ignoring the bundle.
 */
package app.auth.sheets

import android.os.Bundle
import androidx.fragment.app.clearFragmentResultListener
import com.eldenex.feature.authentication.fragment.SignInOptionFragment

class SignInResultListener(val fragment : SignInOptionFragment) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle) {
        fragment.clearFragmentResultListener("result_key_quest_sign_in")
        fragment.dismiss()
    }
}
