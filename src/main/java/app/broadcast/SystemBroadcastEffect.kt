/*
 * Registers a broadcast receiver for one system action while the calling composable is in the
 * composition. It unregisters the receiver when the composable leaves or when its keys change. The
 * caller's callback is wrapped in updated state, so the receiver always invokes the newest lambda.
 */
package app.broadcast

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

@Composable
fun SystemBroadcastEffect(
    systemAction: String,
    onSystemEvent: (intent: Intent?) -> Unit
) {
    val context = LocalContext.current

    val currentOnSystemEvent = rememberUpdatedState(onSystemEvent)

    /**
     * The effect restarts whenever the context or the action changes,
     * unregistering from the previous context and registering in the current one.
     */
    DisposableEffect(context, systemAction) {
        val intentFilter = IntentFilter(systemAction)
        val receiver = SystemActionReceiver(currentOnSystemEvent)
        // From TIRAMISU onward the export flag can be passed when registering; RECEIVER_EXPORTED
        // lets broadcasts sent from other apps reach this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, intentFilter)
        }

        ReceiverDisposable(
            context = context,
            receiver = receiver,
        )
    }
}
