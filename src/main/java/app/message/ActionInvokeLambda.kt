/*
 * Wraps a no-argument action as a function object that runs the action on each call.
 */
package app.message

class ActionInvokeLambda(val action: () -> Unit) : (() -> Unit) {
    override fun invoke() {
        action()
    }
}
