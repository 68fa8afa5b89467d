/*
 * A do-nothing callback, used as the screen's default onClose.
 */
package app.auth.verification

public object DefaultVerificationCloseAction : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
