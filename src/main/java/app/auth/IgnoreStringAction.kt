/*
 * Provides a string callback that ignores its argument and returns Unit.
 */
package app.auth

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
