/*
 * A shared no-argument lambda that does nothing when invoked, usable as empty content.
 */
package app.injection

object EmptyContent : () -> Unit {
    override fun invoke() = Unit
}
