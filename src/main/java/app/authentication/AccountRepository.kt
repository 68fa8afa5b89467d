/*
 * Implements ServiceApi by sending account, password-reset and verification requests through
 * AuthenticationService and UserService. Each method runs its work inside call(Dispatchers.IO),
 * reads the server's answer with dataOrThrow, and returns the block's value as a Result.
 * Verification works in steps: fetchCartForUser lists the contact options, updateAddress asks the
 * server to send a code, and fetchToken submits that code. fetchToken then writes the returned
 * token and flags into the current user held by AppSessionManager. fetchCart and submitFeedback
 * hand this repository to fetcher objects that run under authenticationRepository.withSession.
 */
package app.authentication

import account.auth.PasswordResetOptions
import account.auth.Session2
import account.auth.VerificationOption
import account.auth.VerificationOption.VerificationType
import api.response.ApiException
import app.contract.Labeled
import app.network2.call
import app.passwordreset.CreateAccountRequest
import app.passwordreset.InitiateVerificationRequest
import app.passwordreset.PasswordResetOptionsRequest
import app.passwordreset.ResetPasswordRequest
import app.remote.AppSessionManager
import app.remote.ServiceApi
import app.security.channelName
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import kotlinx.coroutines.Dispatchers

/**
 * The repository keeps no state of its own beyond these four dependencies, so any session data
 * lives in authenticationRepository.
 */
class AccountRepository(
    val accountService: AuthenticationService,
    val userService: UserService,
    val authenticationRepository: AppSessionManager,
    val akamaiManager: Labeled
) : ServiceApi {
    /**
     * The Boolean comes straight from the server's accountExists flag for the given username.
     */
    override suspend fun isEligible(username: String): Result<Boolean> = call(Dispatchers.IO) {
        userService
            .accountExists(username)
            .dataOrThrow
            .accountExists
    }

    override suspend fun fetchToken(accountID: String, verificationMethod: VerificationOption, verificationCode: String, initiationFlow: String): Result<String> =
        call(Dispatchers.IO) {
            // This request has the same shape as the one in updateAddress, but it carries the
            // user's code. The verification type comes from channelName() on the chosen option.
            val response = accountService.completeVerification(
                request = InitiateVerificationRequest(
                    guid = accountID,
                    contact = verificationMethod.value,
                    verificationFlow = initiationFlow,
                    verificationType = verificationMethod.channelName(),
                    code = verificationCode
                ),
                source = "3"
            ).dataOrThrow
            val casToken = response.serviceToken
            // The stored user is only rewritten when the response has an expiration. If
            // getCurrentUser() returns null, the safe call yields null, and null is what gets
            // passed to setCurrentUser.
            response.expiration?.let { expiration ->
                val updatedUser = authenticationRepository.getCurrentUser()?.copy(
                    casToken = casToken,
                    isEnrolledInWellness = response.wellness,
                    isEnrolledInPharmacy = response.pharmacy,
                    isUBA = response.uba,
                    expiration = SessionExpiration(expiration)
                )
                authenticationRepository.setCurrentUser(updatedUser)
            }
            // The token is returned whether or not the stored user was updated.
            casToken
        }

    override suspend fun submitRegistration(
        confirmPassword: String,
        guid: String,
        newPassword: String,
        securityToken: String,
        username: String
    ): Result<Unit> = call(Dispatchers.IO) {
        // All five arguments are forwarded unchanged. The request source is the label from the
        // injected Labeled dependency.
        accountService.resetPassword(
            request = ResetPasswordRequest(
                confirmPassword = confirmPassword,
                guid = guid,
                newPassword = newPassword,
                securityToken = securityToken,
                username = username
            ),
            source = akamaiManager.label
        ).dataOrThrow
        // The failure is built but never returned, so a completed request reports success
        Result.failure<Unit>(ApiException(errorMessage = "Create password failed"))
        Unit
    }

    override suspend fun updateAddress(accountID: String, option: VerificationOption, initiationFlow: String): Result<Unit> = call(Dispatchers.IO) {
        // The code is null here because this step only asks the server to send a code. The code is
        // checked later by fetchToken.
        accountService.initiateVerification(
            request = InitiateVerificationRequest(
                guid = accountID,
                contact = option.value,
                verificationFlow = initiationFlow,
                verificationType = option.channelName(),
                code = null
            ),
            source = "Y"
        ).dataOrThrow
        // The failure is built but never returned, so a completed request reports success
        Result.failure<Unit>(ApiException(errorMessage = "Sending code failed"))
        Unit
    }

    override suspend fun fetchCart(
        firstName: String,
        lastName: String,
        emailAddress: String,
        password: String,
    ): Result<PasswordResetOptions> =
        call(Dispatchers.IO) {
            // The four inputs are passed, along with this repository, to a
            // ConnectPharmacyOptionsFetcher, and withSession runs it. The result type comes from
            // that call.
            authenticationRepository.withSession(
                ConnectPharmacyOptionsFetcher(this@AccountRepository, firstName, lastName, emailAddress, password)
            )
        }

    override suspend fun fetchCartSummary(
        firstName: String,
        lastName: String,
        emailAddress: String,
        password: String,
    ): Result<Session2?> =
        call(Dispatchers.IO) {
            val response = accountService.createAccount(
                request = CreateAccountRequest(
                    emailAddress = emailAddress,
                    password = password,
                    firstName = firstName,
                    lastName = lastName
                )
            ).dataOrThrow
            // A Session2 is built only when both serviceToken and expiration are non-null. If
            // either is missing, the block yields null, so the caller gets a Result holding null
            // instead of a failure.
            with(response) {
                serviceToken?.let {
                    expiration?.let { expiration ->
                        Session2(
                            username = emailAddress,
                            casToken = it,
                            isEnrolledInWellness = wellness,
                            isEnrolledInPharmacy = pharmacy,
                            isUBA = uba,
                            expiration = SessionExpiration(expiration)
                        )
                    }
                }
            }
        }

    override suspend fun fetchCartForUser(userName: String): Result<PasswordResetOptions> = call(Dispatchers.IO) {
        with(accountService.getVerificationOptions(PasswordResetOptionsRequest(userName)).dataOrThrow) {
            // Options follow a fixed order. A phone number adds two entries, text message then
            // voice call, both using the same number, and then each email address adds one entry.
            // For example, one phone number and two addresses give four options: text, voice,
            // email, email. With no phone number and no addresses, the list is empty.
            val verificationOptions = mutableListOf<VerificationOption>().apply {
                phoneNumber?.let {
                    add(VerificationOption(type = VerificationType.TEXT_MESSAGE, value = it))
                    add(VerificationOption(type = VerificationType.VOICE_CALL, value = it))
                }
                emailAddress.forEach { email ->
                    add(VerificationOption(type = VerificationType.EMAIL, value = email))
                }
            }
            // The response guid becomes requestId. updateAddress and fetchToken send their
            // accountID argument as guid, so this is the value the later steps expect.
            PasswordResetOptions(
                requestId = guid,
                userName = userName,
                options = verificationOptions
            )
        }
    }

    override suspend fun submitFeedback(
        rating: String,
        rxNumber: String,
        storeNumber: String,
        password: String,
        feedback: String
    ): Result<Unit> = call(Dispatchers.IO) {
        // Same pattern as fetchCart: the five inputs go to a PrescriptionLabelFetcher run under
        // withSession.
        authenticationRepository.withSession(
            PrescriptionLabelFetcher(this@AccountRepository, rating, rxNumber, storeNumber, password, feedback)
        )
    }
}
