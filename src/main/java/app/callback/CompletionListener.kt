/*
 * Single-method callback interface, so a Kotlin lambda can be passed wherever a completion
 * callback is expected.
 */
package app.callback

fun interface CompletionListener {
    fun onComplete()
}
