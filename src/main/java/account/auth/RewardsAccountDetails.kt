package account.auth

/**
 * The answer to adding a rewards account: the new service token and programs, and whether the
 * phone number or email already belongs to an account that must be verified first.
 */
class RewardsAccountDetails(
    val serviceToken: String?,
    val isPharmacyEnrolled: Boolean,
    val isWellnessEnrolled: Boolean,
    val isUBAEnrolled: Boolean,
    val expiration: Expiration2?,
    val isVerificationRequired: Boolean,
    val emailAddress: List<String>?,
    val phoneNumber: String?,
    val isEmailMatched: Boolean,
    val isEmailSent: Boolean,
    val isPhoneMatched: Boolean,
    val isRewardsIdMatched: Boolean,
    val guid: String?,
    val passwordUpdateDate: String?,
    val passwordReminderTimestamp: String?,
    val passwordReminderCounter: Int,
) {
    /** The ways to verify the existing account, set when verification is required. */
    var option: PasswordResetOptions? = null
}
