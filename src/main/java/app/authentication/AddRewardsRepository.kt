/*
 * Adds a rewards account for the signed-in user and maps the service reply to
 * RewardsAccountDetails, running inside call on Dispatchers.IO. withSessionAsync supplies the
 * session whose casToken goes into the request. If the reply carries a new service token and an
 * expiration, these are copied onto the current user. When verification is required and no email
 * was sent, contact-based verification options are attached to the details before they are
 * returned.
 */
package app.authentication

import account.auth.PasswordResetOptions
import account.auth.RewardsAccountDetails
import account.auth.VerificationOption
import app.network2.call
import app.passwordreset.AddRewardsRequest
import app.passwordreset.AddRewardsResponse
import app.remote.AppSessionManager
import app.remote.OptInRemoteSource
import com.eldenex.feature.authentication.data.service.AuthenticationService
import kotlinx.coroutines.Dispatchers

/**
 * authenticationRepository is an AppSessionManager here: it supplies the session for the request
 * and also stores the updated current user.
 */
class AddRewardsRepository(
    private val authenticationService: AuthenticationService,
    private val authenticationRepository: AppSessionManager
): OptInRemoteSource {
    override suspend fun addRewardsAccount(
        phoneNumber: String,
        optIn: Boolean
    ): Result<RewardsAccountDetails> = call(Dispatchers.IO) {
        val details: RewardsAccountDetails = authenticationRepository.withSessionAsync { session ->
            val response: AddRewardsResponse =
                authenticationService.addRewardsAccount(AddRewardsRequest(session.casToken, phoneNumber, optIndicator = optIn)).dataOrThrow
            // Yes/no fields arrive as strings, and only "Y" in any case counts as true, so "y"
            // gives true while "N" or null gives false; isEmailSent is taken as is.
            RewardsAccountDetails(
                serviceToken = response.serviceToken,
                isPharmacyEnrolled = response.pharmacy,
                isWellnessEnrolled = response.wellness,
                isUBAEnrolled = response.uba,
                expiration = response.expiration?.let { SessionExpiration(it) },
                isVerificationRequired = "Y".equals(response.verificationRequired, ignoreCase = true),
                emailAddress = response.emailAddress,
                phoneNumber = response.phoneNumber,
                isEmailMatched = "Y".equals(response.emailMatched, ignoreCase = true),
                isEmailSent = response.emailSent,
                isPhoneMatched = "Y".equals(response.phoneMatched, ignoreCase = true),
                isRewardsIdMatched = "Y".equals(response.rewardsIdMatched, ignoreCase = true),
                guid = response.guid,
                passwordUpdateDate = response.passwordUpdateDate,
                passwordReminderTimestamp = response.passwordReminderTimestamp,
                passwordReminderCounter = response.passwordReminderCounter
            )
        }
        //update session
        if (details.serviceToken != null) {
            // The user is updated only when the reply has both a token and an expiration; if
            // getCurrentUser() returns null, the copy is skipped and setCurrentUser receives null.
            details.expiration?.let { expiration ->
                authenticationRepository.setCurrentUser(authenticationRepository.getCurrentUser()?.copy(
                    casToken = details.serviceToken,
                    isEnrolledInWellness = details.isWellnessEnrolled,
                    isEnrolledInPharmacy = details.isPharmacyEnrolled,
                    isUBA = details.isUBAEnrolled,
                    expiration = expiration
                ))
            }
        }
        //set up verification options if verification required
        if (details.isVerificationRequired && !details.isEmailSent) {
            val requestId = details.guid.toString()
            // A phone number adds two options on the same number, text message then voice call,
            // and each email address adds one email option, so one phone and two emails give four
            // options.
            val options = ArrayList<VerificationOption>()
            details.phoneNumber?.let {
                options.add(VerificationOption(VerificationOption.VerificationType.TEXT_MESSAGE, it))
                options.add(VerificationOption(VerificationOption.VerificationType.VOICE_CALL, it))
            }
            details.emailAddress?.forEach { options.add(VerificationOption(VerificationOption.VerificationType.EMAIL, it)) }
            // The options are stored on details.option, so the caller reads them from the returned
            // details rather than from a separate result.
            details.option = PasswordResetOptions(requestId, null, options)
        }
        // Returns the details from the call block, so they become the success value of the Result.
        return@call details
    }
}
