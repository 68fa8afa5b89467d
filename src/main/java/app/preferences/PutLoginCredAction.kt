/*
 * Copies a LoginCred into the session manager as BiometricCredentials. A null cred writes nothing,
 * and a null username or password becomes an empty string.
 */
package app.preferences

import account.auth.BiometricCredentials
import com.eldenex.core.fingerprint.LoginCred

class PutLoginCredAction(private val cred: LoginCred?, private val manager: PreferenceManager) {

    operator fun invoke(): Unit? = cred?.let {
        manager.authenticationRepository.setLoginState(BiometricCredentials(
            it.username ?: "",
            it.password ?: "",
            it.shouldUseBiometric,
            it.isKeepMeLogin))
    }
}
