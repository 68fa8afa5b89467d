/*
 * Keyboard action that ignores its scope and calls b() on the controller it was built with.
 */
package app.productdetails2

import androidx.compose.foundation.text.KeyboardActionScope
internal class ControllerResetAction(
    val controller: q2.a0_2,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        controller.b()
    }
}
