/*
 * Unstitches a profile by forwarding the ECID, push token, nullable user name, user id and
 * deleted-user flag to AuthService.updateAccount, and reports any failure as a
 * ProfileUnstitchingError through DialogUtils.invokeWith.
 */
package app.ajo.interactor

import app.analytics.bridge.AnalyticsEventForwarder
import app.dialog.DialogUtils
import app.errors.ProfileUnstitchingError
import auth.session.AuthService
import core.usecase.SuspendableAction

class ProfileUnStitching(
    private val ajoRepository: AuthService,
    private val reporter: AnalyticsEventForwarder
) :
    SuspendableAction<ProfileUnStitching.Param, Any?> {
    data class Param(
        val ecid: String,
        val pushToken: String,
        val userName: String?,
        val userId: String,
        val isDeletedUser: Boolean
    )

    override suspend fun invoke(input: Param): Result<Any?> {
        /**
         * The caller gets the repository's own Result; onFailure reports an error without changing
         * it.
         */
        return ajoRepository.updateAccount(
            input.ecid, input.pushToken, input.userName, input.userId, input.isDeletedUser
        ).onFailure {
            DialogUtils.invokeWith(reporter, ProfileUnstitchingError(it))
        }
    }
}
