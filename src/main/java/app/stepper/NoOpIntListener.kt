/*
 * Callback that ignores every value, the stepper's default change listener.
 */
package app.stepper

object NoOpIntListener : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
