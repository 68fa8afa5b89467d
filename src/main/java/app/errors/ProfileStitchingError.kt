/*
 * Wraps the throwable from a failed profile stitching call in an ErrorEvent with a fixed message.
 */
package app.errors

import analytics2.ErrorEvent

data class ProfileStitchingError(val throwable: Throwable) :
    ErrorEvent("Profile Stitching api failed", throwable)
