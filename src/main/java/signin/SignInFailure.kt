/*
 * Destination holding the throwable and optional message details from a failed login.
 */
package signin

import app.ui2.Destination

data class SignInFailure(
    val throwable: Throwable,
    val errorMessageDetails: List<String>?
) : Destination()
