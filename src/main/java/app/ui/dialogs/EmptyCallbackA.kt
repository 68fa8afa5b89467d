/*
 * Singleton no-argument callback whose invocation does nothing at all.
 */
package app.ui.dialogs

object EmptyCallbackA : () -> Unit {
    override fun invoke() {

    }
}
