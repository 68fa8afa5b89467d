package biometric

import android.app.Activity
import android.widget.Toast
import com.eldenex.android.R

/**
 * Tells a first-time user that biometric sign-in will be set up after this sign-in.
 */
fun showBiometricSignInPrompt(activity: Activity) {
    Toast.makeText(activity, R.string.biometric_sign_in_offer, Toast.LENGTH_LONG).show()
}
