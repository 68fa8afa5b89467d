/*
 * No-op default for ConnectPharmacyScreen's onSecondaryDismiss, later wrapped in ActionWrapper.
 */
package app.biometric

object ScreenSecondaryDismissDefault: () -> Unit {
    override fun invoke() {}
}
