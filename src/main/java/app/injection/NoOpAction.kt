/*
 * A no-argument action that does nothing; PushNotificationsContent passes it where a settings
 * navigation callback is required but none should run.
 */
package app.injection

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
