/*
 * Singleton no-argument callback whose invoke does nothing at all.
 */
package app.pharmacy.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
