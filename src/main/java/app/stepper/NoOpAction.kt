/*
 * A lambda that does nothing, shared through EMPTY as a default click handler.
 */
package app.stepper

internal class NoOpAction : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val EMPTY = NoOpAction()
    }
}
