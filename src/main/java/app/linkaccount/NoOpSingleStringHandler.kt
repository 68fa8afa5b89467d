/*
 * Accepts one string and does nothing with it, wherever (String) -> Unit fits.
 */
package app.linkaccount

object NoOpSingleStringHandler : (String) -> Unit {
    override fun invoke(arg1: String) {}
}
