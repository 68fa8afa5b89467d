/*
 * Another shared no-argument callback that does nothing when it is invoked.
 */
package app.authentication.ui

object NoOpCallback : () -> Unit {
    override fun invoke() { /* No-op */
    }
}
