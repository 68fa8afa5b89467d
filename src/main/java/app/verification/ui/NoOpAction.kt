/*
 * Shared callback that does nothing when invoked.
 */
package app.verification.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
