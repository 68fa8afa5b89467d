/*
 * Does-nothing callback that showDialog uses as the default onDismiss.
 */
package app.ui.dialogs

object EmptyCallbackG : () -> Unit {
    override fun invoke() {

    }

}
