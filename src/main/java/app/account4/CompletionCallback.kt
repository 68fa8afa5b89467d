/*
 * Functional interface, so a no-argument lambda can act as a completion callback.
 */
package app.account4

fun interface CompletionCallback {
	fun onComplete()
}
