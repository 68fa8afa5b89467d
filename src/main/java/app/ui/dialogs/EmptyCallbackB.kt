/*
 * Does-nothing callback that NegativeButton uses as its default click.
 */
package app.ui.dialogs

object EmptyCallbackB : () -> Unit {
    override fun invoke() {

    }

}
