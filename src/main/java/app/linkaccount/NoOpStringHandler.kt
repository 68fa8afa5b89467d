/*
 * Receives a single string and returns without doing anything with it.
 */
package app.linkaccount

object NoOpStringHandler : (String) -> Unit {
    override fun invoke(arg1: String) {}
}
