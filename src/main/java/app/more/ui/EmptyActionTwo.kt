/*
 * Singleton no-op callback, shared wherever an ignored action is needed.
 */
package app.more.ui

internal object EmptyActionTwo : () -> Unit {
    override fun invoke() {}
}
