/*
 * A function object that does nothing, with one shared instance for default callbacks.
 */
package app.compose.dialog

class NoOpAction : () -> Unit {
    override fun invoke() { }

    companion object {
        val NoOp = NoOpAction()
    }
}
