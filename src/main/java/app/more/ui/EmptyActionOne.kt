/*
 * Singleton no-op callback, usable as a default for empty actions.
 */
package app.more.ui

internal object EmptyActionOne : () -> Unit {
    override fun invoke() {}
}
