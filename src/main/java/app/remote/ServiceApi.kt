package app.remote

import account.auth.PasswordResetOptions
import account.auth.Session2
import account.auth.VerificationOption

/**
 * Account calls of the sign-up, verification and password-reset flows.
 * Each call returns a Result rather than throwing, so callers handle failure through the
 * Result.
 */
interface ServiceApi {
    /** Checks the code the user got; gives the new service token. */
    suspend fun fetchToken(
        accountID: String,
        verificationMethod: VerificationOption,
        verificationCode: String,
        initiationFlow: String
    ): Result<String>

    /** Verification options for connecting a pharmacy account. */
    suspend fun fetchCart(
        firstName: String,
        lastName: String,
        securityCheck: String,
        phoneNumber: String
    ): Result<PasswordResetOptions>

    /** Connects a pharmacy account from the details on a prescription label. */
    suspend fun submitFeedback(
        firstName: String,
        lastName: String,
        dateOfBirth: String,
        dateFilled: String,
        scriptNumber: String
    ): Result<Unit>

    /** Whether an account already exists for the user name. */
    suspend fun isEligible(username: String): Result<Boolean>

    /** Creates a digital account; the session is null when the server gives no token. */
    suspend fun fetchCartSummary(
        firstName: String,
        lastName: String,
        email: String,
        dateOfBirthOrPassword: String
    ): Result<Session2?>

    /** Ways to reach the user for a password reset. */
    suspend fun fetchCartForUser(userName: String): Result<PasswordResetOptions>

    /** Sends a verification code over the chosen option. */
    suspend fun updateAddress(
        accountID: String,
        option: VerificationOption,
        initiationFlow: String
    ): Result<Unit>

    /** Sets the new password once the code was verified. */
    suspend fun submitRegistration(
        confirmPassword: String,
        guid: String,
        newPassword: String,
        securityToken: String,
        username: String
    ): Result<Unit>
}
