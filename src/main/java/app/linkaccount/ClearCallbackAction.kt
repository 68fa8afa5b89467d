/*
 * Keyboard action callback that hides the software keyboard, doing nothing when the controller is
 * null.
 */
package app.linkaccount

import k3.SoftwareKeyboardController
import n1.KeyboardActionScope

class ClearCallbackAction(private val controller: SoftwareKeyboardController?) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p1: KeyboardActionScope) {
        controller?.hide()
    }
}
