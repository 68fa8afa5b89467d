package pq

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import authentication.biometric.BiometricHelper
import com.eldenex.android.fingerprint.FingerprintCallback

/** Whether this device can sign in with a fingerprint (or another strong biometric) now. */
fun Context.isFingerprintAvailable(): Boolean = BiometricHelper.isBiometricAvailable(this)

/**
 * Asks for the fingerprint under [title] and keeps [password] encrypted with the biometric key;
 * [callback] is told once the password is stored.
 */
fun showPasswordPrompt(
    activity: AppCompatActivity,
    title: String,
    password: String,
    callback: FingerprintCallback
) {
    BiometricHelper.authenticateAndEncrypt(activity, title, password) { callback.ready() }
}
