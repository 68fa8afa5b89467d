/*
 * A shared no-op zero-argument action, used as a default callback.
 */
package verification.callbacks

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
