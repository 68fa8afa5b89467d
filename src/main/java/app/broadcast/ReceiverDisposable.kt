/*
 * Unregisters a SystemActionReceiver from its context when Compose disposes the effect that
 * returned this object.
 */
package app.broadcast

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

class ReceiverDisposable(
    private val context: Context,
    private val receiver: SystemActionReceiver
) : DisposableEffectResult {
    override fun dispose() {
        context.unregisterReceiver(receiver)
    }
}
