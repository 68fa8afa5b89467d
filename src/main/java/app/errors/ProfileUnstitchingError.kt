/*
 * Wraps the throwable from a failed profile unstitching call in an ErrorEvent with a fixed
 * message.
 */
package app.errors

import analytics2.ErrorEvent

data class ProfileUnstitchingError(val throwable: Throwable) :
    ErrorEvent("Profile Un Stitching api failed", throwable)
