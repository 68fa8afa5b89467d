/*
 * Handles a password submitted on the fingerprint setup screen by saving a LoginCred with
 * biometric use enabled through the fragment's fingerprint manager. It then calls
 * setResultAndDismiss on the fragment.
 */
package ui.fingerprint

import app.auth2.AuthenticationState
import com.eldenex.android.fingerprint.FingerprintSetupFragment
import com.eldenex.core.fingerprint.LoginCred

class PasswordSubmitHandler(private val fragment: FingerprintSetupFragment) : Function1<String, Unit> {
  override fun invoke(password: String) {
    // A null user name is stored as an empty string.
    val username = fragment.accountManager.getUser().getUserName() ?: ""
    val keepMeLogin = fragment.keepMeSignedIn
    val cred = LoginCred().apply {
      this.username = username
      this.password = password
      this.isKeepMeLogin = keepMeLogin
      this.shouldUseBiometric = true
    }
    fragment.fingerprintManager.saveCredential(cred)

    AuthenticationState.AUTHENTICATED
    fragment.setResultAndDismiss(1)
  }
}
