/*
 * Copies the flags from Params onto the caller's AuthIntent, changing that object in place, and
 * then passes the same intent to the MultiActionInteractor delegate. Nothing is returned.
 */
package app.auth.interactor

import account.auth.AuthIntent
import core.usecase.Mapper

public class AuthEventInteractor(
    private val delegate: MultiActionInteractor,
) : Mapper<AuthEventInteractor.Params, Unit> {

    override public fun map(authEventParams: Params) {
        // Every field is assigned on each call, so any flag left at its Params default overwrites
        // the intent with false or "unknown".
        authEventParams.authEvent.apply {
                isBiometric = authEventParams.showBiometric
                updateUserProfile = authEventParams.updateUserProfile
                userIntention = authEventParams.userIntentionForAnalytics
            }
            .also { delegate.map(it) }
    }

    public data class Params(
        val authEvent: AuthIntent,
        val showBiometric: Boolean = false,
        val updateUserProfile: Boolean = false,
        val userIntentionForAnalytics: String = "unknown",
    )
}
