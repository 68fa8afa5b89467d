/*
 * Requests password reset verification options for a pharmacy connection by forwarding the four
 * Param strings to ServiceApi.fetchCart. The Result comes back unchanged. On failure the error is
 * also wrapped in GetVerificationOptionForConnectPharmacyError and passed to invokeWith on the
 * analytics forwarder.
 */
package app.auth.interactor

import account.auth.GetVerificationOptionForConnectPharmacyError
import account.auth.PasswordResetOptions
import app.analytics.bridge.AnalyticsEventForwarder
import app.analytics.bridge.invokeWith
import app.remote.ServiceApi
import core.usecase.SuspendableAction

class GetConnectPharmacyVerificationOptions(
    private val accountRepository: ServiceApi,
    private val errorReporter: AnalyticsEventForwarder
) : SuspendableAction<GetConnectPharmacyVerificationOptions.Param, PasswordResetOptions> {

    /**
     * All four values are plain strings, and no formatting or validation happens here.
     */
    data class Param(
        val firstName: String,
        val lastName: String,
        val phoneNumber: String,
        val dateOfBirth: String
    )

    override suspend fun invoke(param: Param) = accountRepository.fetchCart(
        firstName = param.firstName,
        lastName = param.lastName,
        securityCheck = param.phoneNumber,
        phoneNumber = param.dateOfBirth,
    ).onFailure { errorReporter.invokeWith(GetVerificationOptionForConnectPharmacyError(it)) }
}
