/*
 * Does-nothing callback that showDialog uses as the default onOk.
 */
package app.ui.dialogs

object EmptyCallbackF : () -> Unit {
    override fun invoke() {

    }

}
