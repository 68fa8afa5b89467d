/*
 * Carries a nullable Session2 as a LoadState subtype, compared by value.
 */
package app.user

import app.ui2.LoadState
import account.auth.Session2

data class AuthenticatedUser(val session: Session2?): LoadState()
