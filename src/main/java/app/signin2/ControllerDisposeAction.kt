/*
 * Hides the software keyboard when invoked as a keyboard action; with a null controller it does
 * nothing.
 */
package app.signin2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ControllerDisposeAction(
    private val controller: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {
    override fun invoke(disposableEffectScope: KeyboardActionScope) {
        controller?.hide()
    }
}
