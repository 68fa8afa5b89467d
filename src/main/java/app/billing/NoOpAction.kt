/*
 * A shared do-nothing zero-argument callback, used as a default for optional handlers.
 */
package app.billing

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
