/*
 * No-op default for ConnectPharmacyScreen's onDismiss; calling it does nothing.
 */
package app.biometric

object ScreenDismissDefault: () -> Unit {
    override fun invoke() {}
}
