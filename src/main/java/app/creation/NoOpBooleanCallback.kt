/*
 * Singleton Boolean callback that ignores its value and does nothing.
 */
package app.creation

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // no-op
    }
}
