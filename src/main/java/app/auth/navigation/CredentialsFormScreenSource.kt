package app.auth.navigation

import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import app.auth.nav.NavActions
import authentication.biometric.BiometricHelper
import app.biometric.SignInPasswordScreen
import com.eldenex.feature.authentication.activity.PasswordResetActivity

/*
 * Source form of the Compose-compiler output in CredentialsFormScreen.kt, which the build leaves out.
 */

/**
 * Password entry destination. The flag gates whether fingerprint setup may be offered after
 * submitting.
 */
class CredentialsFormScreen(private val state: NavActions, private val flag: Boolean, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Captured during composition because the click callbacks below cannot read composition
        // locals themselves.
        val context = LocalContext.current
        // Fingerprint setup runs only when the form is not busy, biometrics are available, the
        // flag is set and remember-me is chosen. If any of these is false, onClick runs instead.
        // The extra keys used for the password-reset intent must match the names
        // PasswordResetActivity reads. The options are copied into an ArrayList because
        // putParcelableArrayListExtra accepts only that type.
        SignInPasswordScreen(
            onSignInClick = { username, password, isBusy, rememberMe ->
                if (!isBusy && BiometricHelper.isBiometricAvailable(context) && flag && rememberMe)
                    state.fingerPrintSetup(username, password, rememberMe)
                else
                    onClick()
            },
            onBackClick = state.popBack,
            onForgotPasswordClick = { requestId, username, verificationFlow, verificationOptions, userDetails ->
                val intent = Intent(context, PasswordResetActivity::class.java)
                intent.putExtra("USERNAME", username)
                intent.putExtra("PASSWORD_RESET_REQUEST_ID", requestId)
                intent.putExtra("VERIFICATION_FLOW", verificationFlow)
                intent.putExtra("USER_DETAILS", userDetails)
                intent.putParcelableArrayListExtra(
                    "PASSWORD_RESET_OPTIONS",
                    ArrayList(verificationOptions)
                )
                context.startActivity(intent)
            })
    }
}
