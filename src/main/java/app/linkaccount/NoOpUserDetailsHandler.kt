/*
 * Accepts a string, two nullable strings, a list of any element type and UserDetails, then ignores
 * them.
 */
package app.linkaccount

import com.eldenex.feature.authentication.model.UserDetails

object NoOpUserDetailsHandler : (String, String?, String?, List<*>, UserDetails) -> Unit {
    override fun invoke(arg1: String, arg2: String?, arg3: String?, arg4: List<*>, arg5: UserDetails) {}
}
