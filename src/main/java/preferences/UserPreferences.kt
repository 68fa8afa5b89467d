package preferences

import account.auth.BiometricCredentials
import android.content.Context
import app.auth2.FingerprintCredentialStore
import app.preferences.PreferenceManager
import app.preferences.PutLoginCredAction
import authentication.biometric.BiometricHelper
import com.eldenex.core.fingerprint.LoginCred

/** The signed-in user's saved choices that the sign-in screens read. */
class UserPreferences(
    private val context: Context,
    private val preferenceManager: PreferenceManager,
) : FingerprintCredentialStore {
    /** The credentials saved for biometric sign-in, or null when none are saved. */
    fun getBiometricCredentials(): BiometricCredentials? =
        preferenceManager.authenticationRepository.getCartState()

    /** A credential is saved with biometric sign-in turned on. */
    override fun isEnrolled(): Boolean = getCredential()?.shouldUseBiometric == true

    /** The device can sign in with a strong biometric. */
    override fun isEnabled(): Boolean = BiometricHelper.isBiometricAvailable(context)

    override fun getCredential(): LoginCred? = preferenceManager.loginCred.takeIf { !it.username.isNullOrEmpty() }

    override fun saveCredential(cred: LoginCred) {
        PutLoginCredAction(cred, preferenceManager)()
    }

    /** Forgets the saved credential: an empty one with biometric sign-in off. */
    override fun clear() {
        preferenceManager.authenticationRepository.setLoginState(BiometricCredentials("", "", false, false))
    }
}
