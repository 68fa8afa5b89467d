/*
 * Default sign-in callback that ignores all four arguments and does nothing.
 */
package app.biometric

object NoOpStringBoolCallback : Function4<String, String, Boolean, Boolean, Unit> {
    override fun invoke(user: String, password: String, isRemember: Boolean, useFaceID: Boolean) {}
}
