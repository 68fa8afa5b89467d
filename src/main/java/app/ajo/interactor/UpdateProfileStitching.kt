package app.ajo.interactor

import app.analytics.bridge.AnalyticsEventForwarder
import app.dialog.DialogUtils
import app.errors.ProfileStitchingError
import auth.session.AuthService
import core.usecase.SuspendableAction

class UpdateProfileStitching(
    private val ajoRepository: AuthService,
    private val reporter: AnalyticsEventForwarder
) :
    SuspendableAction<UpdateProfileStitching.Param, Any?> {
    data class Param(
        val ecid: String?,
        val pushToken: String,
        val userName: String,
        val userId: String,
        val optInConsentValue: Boolean,
    )

    /**
     * optInConsentValue is passed last, after the identity values. ecid may be null.
     */
    override suspend fun invoke(input: Param): Result<Any?> {
        return ajoRepository.updateAccountFlagged(
            input.ecid,
            input.pushToken,
            input.userName,
            input.userId,
            input.optInConsentValue
        ).onFailure {
            // This uses the same ProfileStitchingError as ProfileStitching, so reports from both
            // actions share one error type.
            DialogUtils.invokeWith(reporter, ProfileStitchingError(it))
        }
    }
}
