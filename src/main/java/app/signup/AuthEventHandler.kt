/*
 * Turns an AuthParams request into a call on the AuthEventInteractor. map reads the request's
 * intent and, for six listed AuthIntent values, sends an AuthEventInteractor.Params through
 * invokeWith, built from that intent and the request's other fields. Any other intent does
 * nothing. AuthParams defines value equality by hand, so equal requests compare and hash alike.
 */
package app.signup

import account.auth.AuthIntent
import app.auth.interactor.AuthEventInteractor
import app.analytics.bridge.invokeWith
import core.usecase.Mapper

class AuthEventHandler(private val navigator: AuthEventInteractor):
    Mapper<AuthEventHandler.AuthParams, Unit> {

    /**
     * The defaults mean AuthParams(AuthIntent.SHOW_LOGIN) forwards showBiometric false and
     * userIntentions "unknown".
     */
    class AuthParams(
        val authEvent: AuthIntent,
        val showBiometric: Boolean = false,
        val userIntentions: String = "unknown") {
        /**
         * This is not a constructor parameter, so it is false on every instance, and the
         * updateProfile that map forwards is always false.
         */
        val updateProfile = false

        /**
         * Compares all four fields. updateProfile is false on both sides, so equality in effect
         * rests on the other three.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthParams) return false

            if (authEvent != other.authEvent) return false
            if (showBiometric != other.showBiometric) return false
            if (updateProfile != other.updateProfile) return false
            if (userIntentions != other.userIntentions) return false

            return true
        }

        /**
         * Combines the same four fields as equals with the usual 31 multiplier, so equal requests
         * get equal hash codes.
         */
        override fun hashCode(): Int {
            var result = authEvent.hashCode()
            result = 31 * result + showBiometric.hashCode()
            result = 31 * result + updateProfile.hashCode()
            result = 31 * result + userIntentions.hashCode()
            return result
        }

        override fun toString(): String {
            return "Params(authEvent=$authEvent, showBiometric=$showBiometric, " +
                "updateProfile=$updateProfile, userIntentions=$userIntentions)"
        }
    }

    override fun map(params: AuthParams) {
        with(params){
            // Each listed branch forwards the matched intent itself. Intents that are not listed
            // fall to the empty else branch and are dropped with no call and no error.
            when(authEvent) {
                AuthIntent.SHOW_LOGIN -> navigator.invokeWith(AuthEventInteractor.Params(
                        AuthIntent.SHOW_LOGIN, showBiometric, updateProfile, userIntentions
                ))
                AuthIntent.SHOW_CREATE_ACCOUNT -> navigator.invokeWith(AuthEventInteractor.Params(
                        AuthIntent.SHOW_CREATE_ACCOUNT, showBiometric, updateProfile, userIntentions
                ))
                AuthIntent.SHOW_PHARMACY_SIGNUP -> navigator.invokeWith(AuthEventInteractor.Params(
                        AuthIntent.SHOW_PHARMACY_SIGNUP, showBiometric, updateProfile, userIntentions
                ))
                AuthIntent.SHOW_WELLNESS_SIGNUP -> navigator.invokeWith(AuthEventInteractor.Params(
                        AuthIntent.SHOW_WELLNESS_SIGNUP, showBiometric, updateProfile, userIntentions
                ))
                AuthIntent.SHOW_SIGN_IN_OPTIONS -> navigator.invokeWith(AuthEventInteractor.Params(
                        AuthIntent.SHOW_SIGN_IN_OPTIONS, showBiometric, updateProfile, userIntentions
                ))
                AuthIntent.LINK_FAMILY_MEMBER -> navigator.invokeWith(AuthEventInteractor.Params(
                        AuthIntent.LINK_FAMILY_MEMBER, showBiometric, updateProfile, userIntentions
                ))
                else -> {}
            }
        }
    }
}
