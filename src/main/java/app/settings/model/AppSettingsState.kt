package app.settings.model

/**
 * Current app-wide toggle settings.
 * [keepMeLoggedInState] - whether "keep me logged in" is turned on.
 * [biometricAuthState] - whether biometric authentication is turned on.
 */
data class AppSettingsState(
    val keepMeLoggedInState: Boolean,
    val biometricAuthState: Boolean,
)
