/*
 * Wraps a no-argument callback as a function object that forwards each call.
 */
package app.biometric

class CallbackInvoker(private val onComplete: () -> Unit) : () -> Unit {
    override fun invoke() {
        onComplete()
    }
}
