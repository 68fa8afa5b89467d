/*
 * Shared zero-argument callback that does nothing when invoked.
 */
package app.pharmacy.ui

object NoOpLambda : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
