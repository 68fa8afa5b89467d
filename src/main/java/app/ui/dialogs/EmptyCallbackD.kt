/*
 * Does-nothing callback that PositiveButton uses as its default click.
 */
package app.ui.dialogs

object EmptyCallbackD : () -> Unit {
    override fun invoke() {

    }

}
