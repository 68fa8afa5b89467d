/*
 * Singleton destination sent while an account check or login request runs.
 */
package signin

import app.ui2.Destination

object AccountExistChecking : Destination()
