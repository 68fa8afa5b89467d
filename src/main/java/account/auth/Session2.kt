package account.auth

/**
 * The signed-in user's session: the CAS token sent with authenticated calls, the programs the user
 * is enrolled in and when the session expires.
 */
data class Session2(
    val username: String,
    val casToken: String,
    val isEnrolledInWellness: Boolean,
    val isEnrolledInPharmacy: Boolean,
    val isUBA: Boolean,
    val expiration: Expiration2
)
