/*
 * Holds the username together with whether biometric sign-in is enabled.
 */
package signin.state

data class SignInEmailState(
    val username: String,
    val isBiometricEnabled: Boolean,
)
