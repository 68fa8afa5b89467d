/*
 * Keyboard action callback that hides the software keyboard; a null controller makes it do
 * nothing.
 */
package app.linkaccount

import k3.SoftwareKeyboardController
import n1.KeyboardActionScope

class DismissAction(private val controller: SoftwareKeyboardController?) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p1: KeyboardActionScope) {
        controller?.hide()
    }
}
