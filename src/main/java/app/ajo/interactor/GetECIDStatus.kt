/*
 * Checks the ECID status by calling AuthService.login with the ECID, user name and user id, and
 * passes any failure to DialogUtils.invokeWith as an EcidVerificationError.
 */
package app.ajo.interactor

import app.analytics.bridge.AnalyticsEventForwarder
import app.dialog.DialogUtils
import app.errors.EcidVerificationError
import app.push.GetEcidResponse
import auth.session.AuthService
import core.usecase.SuspendableAction

class GetECIDStatus(
    private val ajoRepository: AuthService,
    private val reporter: AnalyticsEventForwarder
) :
    SuspendableAction<GetECIDStatus.Param, GetEcidResponse> {
    /**
     * ecid may be null; it goes to login as is, with no check here.
     */
    data class Param(
        val ecid: String?,
        val userName: String,
        val userID: String
    )

    override suspend fun invoke(input: Param): Result<GetEcidResponse> {
        /**
         * login's Result is returned as is; onFailure only adds the report.
         */
        return ajoRepository.login(
            input.ecid,
            userName = input.userName,
            userId = input.userID
        ).onFailure {
            DialogUtils.invokeWith(
                reporter,
                EcidVerificationError(it)
            )
        }
    }
}
