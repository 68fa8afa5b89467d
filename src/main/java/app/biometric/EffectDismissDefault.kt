/*
 * No-op default for ConnectPharmacyEffect's onDismiss, so dismissal is ignored.
 */
package app.biometric

object EffectDismissDefault: () -> Unit {
    override fun invoke() {
        //do nothing
    }

}
