/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package app.creation

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
