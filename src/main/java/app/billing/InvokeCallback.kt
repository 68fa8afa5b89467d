/*
 * Wraps a lambda as a function object that runs callback when invoked.
 */
package app.billing

class InvokeCallback(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }

}
