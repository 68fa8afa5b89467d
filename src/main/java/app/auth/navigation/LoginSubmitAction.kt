/*
 * Decides what follows a successful sign-in. Fingerprint setup is offered only when the user did
 * not pick biometrics, the device reports them available, and rememberUser is true; otherwise the
 * flow completes.
 */
package app.auth.navigation

import app.auth.nav.NavActions
import authentication.biometric.BiometricHelper
import android.content.Context

class LoginSubmitAction(
    private val context: Context,
    private val rememberUser: Boolean,
    private val authActions: NavActions,
    private val onAuthenticationCompleted: () -> Unit
) : (String, String, Boolean) -> Unit {
    override fun invoke(username: String, password: String, useBiometrics: Boolean) {
        // With useBiometrics false and biometrics available but rememberUser false, the flow
        // completes instead of opening fingerprint setup.
        if (useBiometrics.not() && BiometricHelper.isBiometricAvailable(context) && rememberUser) {
            authActions.fingerPrintSetup(username, password, false)
        } else {
            onAuthenticationCompleted.invoke()
        }
    }
}
