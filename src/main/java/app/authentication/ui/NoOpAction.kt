/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package app.authentication.ui

object NoOpAction : () -> Unit {
    override fun invoke() { /* No-op */
    }
}
