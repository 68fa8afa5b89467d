/*
 * Fetches one user's push preference details through AuthService.fetchProfile, passes any failure
 * to DialogUtils.invokeWith wrapped in a FetchPushPreferenceError, and returns the repository's
 * Result unchanged.
 */
package app.ajo.interactor

import app.analytics.bridge.AnalyticsEventForwarder
import app.dialog.DialogUtils
import app.errors.FetchPushPreferenceError
import app.push.FetchPushPreferenceDetails
import auth.session.AuthService
import core.usecase.SuspendableAction

internal class FetchPushPreference(
    private val ajoRepository: AuthService,
    private val reporter: AnalyticsEventForwarder
) :
    SuspendableAction<FetchPushPreference.Param, FetchPushPreferenceDetails> {
    data class Param(
        val userId: String
    )

    override suspend fun invoke(input: Param): Result<FetchPushPreferenceDetails> {
        val result = ajoRepository.fetchProfile(
            userId = input.userId
        )

        /**
         * onFailure runs only when the Result holds an error, so a success goes straight back to
         * the caller.
         */
        result.onFailure {
            DialogUtils.invokeWith(reporter, FetchPushPreferenceError(it))
        }
        return result
    }
}
