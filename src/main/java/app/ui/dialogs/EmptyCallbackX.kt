/*
 * Singleton callback that ignores its call and returns Unit immediately.
 */
package app.ui.dialogs

object EmptyCallbackX : () -> Unit {
    override fun invoke() {

    }

}
