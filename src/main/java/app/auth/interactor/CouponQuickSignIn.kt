/*
 * Saves the incoming string as the smartZip address through AppSessionManager and returns the
 * call's Result unchanged.
 */
package app.auth.interactor

import account.auth.CouponQuickSignInError
import app.analytics.bridge.AnalyticsEventForwarder
import app.remote.AppSessionManager
import core.usecase.SuspendableAction

class CouponQuickSignIn(
    private val authRepository: AppSessionManager,
    private val errorReporter: AnalyticsEventForwarder
) : SuspendableAction<String, Unit> {
    override suspend operator fun invoke(
        param: String
    ): Result<Unit> =
        authRepository.saveAddress(
            smartZip = param
        ).onFailure {
            errorReporter.map(CouponQuickSignInError(it))
        }
}
