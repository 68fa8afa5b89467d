/*
 * Stitches a profile by giving the ECID, push token, user name and user id, in that order, to
 * AuthService.changePassword, and reports any failure as a ProfileStitchingError through
 * DialogUtils.invokeWith.
 */
package app.ajo.interactor

import app.analytics.bridge.AnalyticsEventForwarder
import app.dialog.DialogUtils
import app.errors.ProfileStitchingError
import auth.session.AuthService
import core.usecase.SuspendableAction

class ProfileStitching(
    private val ajoRepository: AuthService,
    private val reporter: AnalyticsEventForwarder
) :
    SuspendableAction<ProfileStitching.Param, Any?> {
    data class Param(
        val ecid: String,
        val pushToken: String,
        val userName: String,
        val userId: String
    )

    override suspend fun invoke(input: Param): Result<Any?> {
        /**
         * The arguments are positional, so their order must match changePassword's parameters.
         */
        return ajoRepository.changePassword(
            input.ecid,
            input.pushToken,
            input.userName,
            input.userId
        ).onFailure {
            DialogUtils.invokeWith(reporter, ProfileStitchingError(it))
        }
    }
}
