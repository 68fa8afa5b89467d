/*
 * Takes three strings and three nullable strings and ignores all of them.
 */
package app.linkaccount

object NoOpSixStringHandler : (String, String, String, String?, String?, String?) -> Unit {
    override fun invoke(arg1: String, arg2: String, arg3: String, arg4: String?, arg5: String?, arg6: String?) {}
}
