/*
 * Ignores its argument and calls b() on the stored controller when one exists.
 */
package app.verification.ui

import k3.b4_2
import n1.w0_2

class HideKeyboardLambda(
    private val keyboardController: b4_2?
) : (w0_2) -> Unit {
    override fun invoke(controller: w0_2) {
        keyboardController?.b()
    }
}
