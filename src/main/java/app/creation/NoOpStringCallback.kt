/*
 * Singleton String callback that ignores its text and does nothing.
 */
package app.creation

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(text: String) {
        // no-op
    }
}
