/*
 * Immutable pair of the isFingerPrint and isKeepLoggedIn flags, compared by value.
 */
package app.loyalty

data class OnPreferenceFetched(val isFingerPrint: Boolean, val isKeepLoggedIn: Boolean)
