/*
 * Function object that does nothing, used as the default no-op click handler.
 */
package app.more.ui

object EmptyAction : () -> Unit {

    override fun invoke() {
        // do nothing
    }

}
