/*
 * Takes a string callback, ignores it and never calls it.
 */
package app.zalvazo

internal object NoOpCallbackInvoker : ((String) -> Unit) -> Unit {
    override fun invoke(p1: (String) -> Unit) {

    }

}
