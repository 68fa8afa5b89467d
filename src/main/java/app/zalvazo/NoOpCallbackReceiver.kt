/*
 * Does nothing with the given string callback, which is never invoked.
 */
package app.zalvazo

internal object NoOpCallbackReceiver : ((String) -> Unit) -> Unit {
    override fun invoke(it: (String) -> Unit) {
    }
}
