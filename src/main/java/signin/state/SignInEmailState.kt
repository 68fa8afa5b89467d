package signin.state

/**
 * Username shown alongside whether biometric sign-in is switched on.
 */
data class SignInEmailState(
    val isBiometricEnabled: Boolean,
    val username: String
)
