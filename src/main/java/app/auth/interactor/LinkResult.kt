/*
 * Outcome of a minor link: Unavailable, or PatientInformation carrying options.
 */
package app.auth.interactor

import account.auth.PasswordResetOptions

sealed class LinkResult {

    object Unavailable : LinkResult()

    data class PatientInformation(val data: PasswordResetOptions) : LinkResult()
}
