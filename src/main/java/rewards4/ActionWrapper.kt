/*
 * Wraps a no-argument callback in a class; invoking it runs that callback.
 */
package rewards4

class ActionWrapper(
    val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
