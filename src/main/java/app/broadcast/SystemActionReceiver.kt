/*
 * Passes each received broadcast intent to a callback read from Compose State at delivery time, so
 * a new callback takes effect without registering the receiver again.
 */
package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State

class SystemActionReceiver(
    private val onIntent: State<(Intent) -> Unit>,
) : BroadcastReceiver() {
    @Override
    override fun onReceive(context: Context, intent: Intent) {
        onIntent.value.invoke(intent)
    }
}
