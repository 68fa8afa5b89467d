package prompt

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import authentication.biometric.BiometricHelper

/**
 * The biometric prompt that stores the password: after a match the password is encrypted with the
 * biometric-bound key and handed to onEncrypted.
 */
object BiometricDialogs {
    @JvmStatic
    fun showPrompt(
        activity: FragmentActivity,
        brandName: String,
        password: String,
        onEncrypted: (String) -> Unit
    ) {
        BiometricHelper.authenticateAndEncrypt(activity as AppCompatActivity, brandName, password, onEncrypted)
    }
}
