/*
 * Another shared no-op zero-argument function, used as a default callback.
 */
package verification.callbacks

internal object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
