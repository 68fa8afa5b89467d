/*
 * Singleton callback that does nothing, passed where an action is required.
 */
package app.checkout3

/**
 * No-op callback.
 */
object EmptyLambda : (() -> Unit) {
    override fun invoke() {
    }
}
