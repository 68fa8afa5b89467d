/*
 * Turns a no-argument callback into a keyboard action by dropping the KeyboardActionScope and
 * running the callback.
 */
package app.productdetails2

import androidx.compose.foundation.text.KeyboardActionScope

internal class InvokeCallbackAction(
    val callback: Function0<Unit>,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        callback.invoke()
    }
}
