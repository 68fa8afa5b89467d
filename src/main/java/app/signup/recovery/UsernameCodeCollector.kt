/*
 * Receives values from a flow and calls the fragment's proceedToFindAccount with arguments chosen
 * by two flags. userNameCommon sets the last argument to 22, or to 21 when it is false. experian
 * chooses whether the call sends the securityQuestions username with the analytics object, or the
 * emitted value with the typed password.
 */
package app.signup.recovery

import com.google.android.material.textfield.TextInputEditText
import com.eldenex.android.signup.RAPasswordRecoveryFragment
import kotlinx.coroutines.flow.FlowCollector

internal class UsernameCodeCollector<T>(private val fragment: RAPasswordRecoveryFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val it = value as String?
        val isCommon = fragment.userNameCommon
        if (isCommon) {
            // In the experian branches the emitted value is unused, so a null value still leads to
            // the call; a null securityQuestions or userName sends an empty string.
            if (fragment.experian) {
                val phone = fragment.securityQuestions?.userName ?: ""
                fragment.proceedToFindAccount(phone, fragment.emptyValue, "", "", fragment.analytics, 22)
            } else {
                // A null value ends emit without a call. Trim with this predicate strips spaces
                // and control characters from both ends of the password.
                if (it == null) return
                val email = fragment.validatedUsername
                val binding = fragment.activeBinding!!
                val password = (binding.inputForm.passwordInput as TextInputEditText).text.toString().trim { ch -> ch <= ' ' }
                fragment.proceedToFindAccount(email, "", it, password, null, 22)
            }
        } else {
            if (fragment.experian) {
                val phone = fragment.securityQuestions?.userName ?: ""
                fragment.proceedToFindAccount(phone, fragment.emptyValue, "", "", fragment.analytics, 21)
            } else {
                if (it == null) return
                val phone = fragment.emptyValue
                val binding = fragment.activeBinding!!
                val password = (binding.inputForm.passwordInput as TextInputEditText).text.toString().trim { ch -> ch <= ' ' }
                fragment.proceedToFindAccount("", phone, it, password, null, 21)
            }
        }
    }
}
