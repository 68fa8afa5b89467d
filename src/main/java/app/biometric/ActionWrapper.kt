/*
 * Wraps a lambda in an object whose invoke simply forwards to it.
 */
package app.biometric

class ActionWrapper(val action: () -> Unit): () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
