package app.auth

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Keyboard action that hides the software keyboard, if one is available. */
class ClearCallbackHandler(val callback: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        // A null controller makes this a no-op instead of failing.
        callback?.hide()
    }
}
