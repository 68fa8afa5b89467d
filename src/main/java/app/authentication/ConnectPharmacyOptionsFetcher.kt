/*
 * Fetches verification choices for connecting a pharmacy account. It is itself a suspend function
 * of the session, so it can be passed wherever a (Session2) -> PasswordResetOptions is expected.
 * It sends the stored name, phone and birth date together with the session token, then builds
 * text, voice and email options from the reply.
 */
package app.authentication

import account.auth.PasswordResetOptions
import account.auth.Session2
import account.auth.VerificationOption
import app.passwordreset.GetVerificationOptionsRequest

class ConnectPharmacyOptionsFetcher(
    private val repository: AccountRepository,
    private val firstName: String,
    private val lastName: String,
    private val phoneNumber: String,
    private val dateOfBirth: String
) : suspend (Session2) -> PasswordResetOptions {

    override suspend fun invoke(session: Session2): PasswordResetOptions {
        val request = GetVerificationOptionsRequest(session.casToken, firstName, lastName, phoneNumber, dateOfBirth)
        val response = repository.accountService.getConnectPharmacyVerificationOptions(request, "Y").dataOrThrow

        // The reply's guid becomes the request id of the returned options, tying later
        // verification steps to this lookup.
        val requestId = response.guid.toString()
        val options = mutableListOf<VerificationOption>()

        // With a phone number and one email the list is text message, voice call, email in that
        // order; with neither, the list is empty but the request id is still returned.
        response.phoneNumber?.let {
            options.add(VerificationOption(VerificationOption.VerificationType.TEXT_MESSAGE, it))
            options.add(VerificationOption(VerificationOption.VerificationType.VOICE_CALL, it))
        }

        response.emailAddress?.forEach { options.add(VerificationOption(VerificationOption.VerificationType.EMAIL, it)) }

        return PasswordResetOptions(requestId, null, options)
    }
}
