/*
 * Function object that ignores its Boolean, used as the default no-op toggle handler.
 */
package app.more.ui

object IgnoreToggle : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // do nothing
    }

}
