/*
 * Wraps a Boolean callback in a named class that forwards each value unchanged.
 */
package app.more.ui

class BooleanCallbackAdapter(
    val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback(value)
    }
}
