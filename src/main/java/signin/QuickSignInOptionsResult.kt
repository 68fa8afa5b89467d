/*
 * Sealed events for the quick sign-in options lookup, sent as idle and then either success or
 * failure.
 */
package signin

import app.ui2.Destination

sealed class QuickSignInOptionsResult : Destination() {
    object QuickSignInOptionsIdle: QuickSignInOptionsResult()
    data class QuickSignInOptionsSuccess(val options: Unit) : QuickSignInOptionsResult()
    data class QuickSignInOptionsFailure(val throwable: Throwable) : QuickSignInOptionsResult()
}
