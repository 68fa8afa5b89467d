/*
 * Result of an account check, carrying whether the account exists and the username, sign-in mode
 * and keep-logged-in choice needed to continue.
 */
package signin

import app.ui2.Destination
import signin.state.SignInMode

data class AccountExistStatus(
    val isAccountExist: Boolean,
    val userNameOrEmail: String,
    val authenticationType: SignInMode,
    val keepLoggedIn: Boolean
) : Destination()
