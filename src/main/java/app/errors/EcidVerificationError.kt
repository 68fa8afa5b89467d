/*
 * Wraps the throwable from a failed ecid verification call in an ErrorEvent with a fixed message.
 */
package app.errors

import analytics2.ErrorEvent

data class EcidVerificationError(val throwable: Throwable) :
    ErrorEvent("ecid verifation api failed", throwable)
