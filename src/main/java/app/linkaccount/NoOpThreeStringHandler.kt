/*
 * Despite its name, takes six arguments, three of them nullable, and ignores them.
 */
package app.linkaccount

object NoOpThreeStringHandler : (String, String, String, String?, String?, String?) -> Unit {
    override fun invoke(arg1: String, arg2: String, arg3: String, arg4: String?, arg5: String?, arg6: String?) {}
}
