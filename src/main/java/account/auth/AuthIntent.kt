/*
 * Lists the login, signup, family-linking and session-expiry cases an auth flow can start from.
 */
package account.auth

/**
 * Each constant is a single shared object, so setting these vars on one constant changes it for
 * every holder.
 */
enum class AuthIntent(var isBiometric: Boolean = false,var updateUserProfile: Boolean = false,  var userIntention: String = "unknown") {
    SHOW_LOGIN,
    SHOW_WELLNESS_SIGNUP,
    SHOW_PHARMACY_SIGNUP,
    SHOW_SIGN_IN_OPTIONS,
    LINK_FAMILY_MEMBER,
    SHOW_CREATE_ACCOUNT,

    ELEVATED_SESSION_TOKEN_EXPIRY,
    STANDARD_SESSION_TOKEN_EXPIRY
}
