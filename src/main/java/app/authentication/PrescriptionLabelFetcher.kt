/*
 * Checks a prescription label for the current session and can upgrade the session. It sends the
 * label fields with the session's username and casToken through accountService.prescriptionLabel.
 * When the reply has both a service token and an expiration, that token, the expiration and the
 * wellness, pharmacy and UBA flags are copied onto the current user.
 */
package app.authentication

import account.auth.Session2
import api.response.ApiException
import app.passwordreset.PrescriptionLabelRequest

class PrescriptionLabelFetcher(
    private val repository: AccountRepository,
    private val firstNameOnLabel: String,
    private val lastNameOnLabel: String,
    private val dateOfBirth: String,
    private val dateFilled: String,
    private val scriptNumber: String
) : suspend (Session2) -> Unit {

    override suspend fun invoke(session: Session2) {
        val authenticationRepository = repository.authenticationRepository
        val request = PrescriptionLabelRequest(
            firstNameOnLabel, lastNameOnLabel, dateOfBirth, dateFilled, session.username, scriptNumber,
            session.casToken
        )
        // The whole result is kept, not only its data, so that isSuccess can be checked after the
        // session update below.
        val result = repository.accountService.prescriptionLabel("v1", request)
        val response = result.dataOrThrow
        val serviceToken = response.serviceToken
        // Both checks must pass: a reply with a token but no expiration, or with no token, leaves
        // the current user unchanged.
        if (serviceToken != null) {
            val expiration = response.expiration
            if (expiration != null) {
                // A null current user makes the copy skip, so setCurrentUser is then called with
                // null.
                val user = authenticationRepository.getCurrentUser()?.copy(
                    casToken = serviceToken,
                    isEnrolledInWellness = response.wellness,
                    isEnrolledInPharmacy = response.pharmacy,
                    isUBA = response.uba,
                    expiration = SessionExpiration(expiration))
                authenticationRepository.setCurrentUser(user)
            }
        }
        // The outcome is built here but not handed back to the caller
        if (result.isSuccess) {
            Result.success(Unit)
        } else {
            Result.failure<Unit>(ApiException(errorMessage = "Connect pharmacy failed"))
        }
    }
}
