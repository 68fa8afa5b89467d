package preferences

import account.auth.BiometricCredentials
import android.content.Context
import app.preferences.PreferenceManager

/** The signed-in user's saved choices that the sign-in screens read. */
class UserPreferences(
    context: Context,
    private val preferenceManager: PreferenceManager,
) {
    /** The credentials saved for biometric sign-in, or null when none are saved. */
    fun getBiometricCredentials(): BiometricCredentials? =
        preferenceManager.authenticationRepository.getCartState()
}
