package app.core

/**
 * Defines the different ways the user can authenticate.
 */
enum class AuthMethod {
    PASSWORD,
    BIOMETRIC
}
