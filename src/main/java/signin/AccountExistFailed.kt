/*
 * Destination holding the throwable and optional message details from a failed account check.
 */
package signin

import app.ui2.Destination

data class AccountExistFailed(
    val throwable: Throwable,
    val errorMessageDetails: List<String>?
) : Destination()
