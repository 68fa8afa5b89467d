/*
 * Does-nothing callback that showDialog uses as the default onCancel.
 */
package app.ui.dialogs

object EmptyCallbackE : () -> Unit {
    override fun invoke() {

    }

}
