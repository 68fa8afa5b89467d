package app.remote

import account.auth.PasswordResetOptions
import account.auth.Session2
import account.auth.VerificationOption

interface ServiceApi {
    /**
     * Each call returns a Result rather than throwing, so callers handle failure through the
     * Result.
     */
    suspend fun fetchToken(
        token: String,
        method: VerificationOption,
        userName: String,
        password: String
    ): Result<String>
    suspend fun fetchCart(
        token: String,
        cartId: String,
        groupId: String,
        userName: String
    ): Result<PasswordResetOptions>
    suspend fun submitFeedback(
        token: String,
        userName: String,
        email: String,
        rating: String,
        feedback: String
    ): Result<Unit>
    /**
     * The order id is nullable, so an implementation must handle a call with no order.
     */
    suspend fun isEligible(orderId: String?): Result<Boolean>

    suspend fun fetchCartSummary(
        token: String,
        cartId: String,
        groupId: String,
        userName: String
    ): Result<Session2>

    /**
     * Unlike fetchCart, this takes only the user name, with no token, cart id or group id.
     */
    suspend fun fetchCartForUser(userName: String): Result<PasswordResetOptions>

    suspend fun updateAddress(
        token: String,
        verificationOption: VerificationOption,
        newEmail: String
    ): Result<Unit>

    /**
     * The date of birth travels as a plain String, so its format is agreed with the receiver, not
     * checked here.
     */
    suspend fun submitRegistration(
        firstName: String,
        lastName: String,
        dob: String,
        idType: String,
        idNumber: String
    ): Result<Unit>
}
