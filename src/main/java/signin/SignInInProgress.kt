/*
 * Singleton destination sent once the login request has succeeded.
 */
package signin

import app.ui2.Destination

object SignInInProgress : Destination()
