/*
 * Wraps the throwable from a failed push preference fetch in an ErrorEvent with a fixed message.
 */
package app.errors

import analytics2.ErrorEvent

data class FetchPushPreferenceError(val throwable: Throwable) :
    ErrorEvent("fetch preference api failed", throwable)
