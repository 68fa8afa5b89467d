/*
 * Same five-argument function type as NoOpUserDetailsHandler; every argument is ignored.
 */
package app.linkaccount

import com.eldenex.feature.authentication.model.UserDetails

object NoOpUserSubmitHandler : (String, String?, String?, List<*>, UserDetails) -> Unit {
    override fun invoke(arg1: String, arg2: String?, arg3: String?, arg4: List<*>, arg5: UserDetails) {}
}
