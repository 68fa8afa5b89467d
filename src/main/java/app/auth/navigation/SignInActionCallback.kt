/*
 * Pops the back stack through the shared navigation actions when invoked.
 */
package app.auth.navigation

import app.auth.nav.NavActions

class SignInActionCallback(private val authActions: NavActions) : () -> Unit {
    override fun invoke() {
        authActions.popBack()
    }

}
