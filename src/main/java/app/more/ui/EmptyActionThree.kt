/*
 * Singleton no-op callback; calling it has no effect at all.
 */
package app.more.ui

internal object EmptyActionThree : () -> Unit {
    override fun invoke() {}
}
