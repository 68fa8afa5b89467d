/*
 * Reacts to the first rationale dialog's button. POSITIVE goes on to the system permission
 * request. NEGATIVE, or any other action, runs the request's decline listener, which
 * PermissionManager wires to emit DENIED.
 */
package permission

import android.app.Activity
import io.reactivex.rxjava3.functions.Consumer
import app.functional.ValueConsumer

internal class DialogResultConsumer(
    private val request: PermissionRequest2,
    private val activity: Activity
) : Consumer<PermissionDialog.DialogAction> {

    override fun accept(event: PermissionDialog.DialogAction) {
        when (event)  {
            PermissionDialog.DialogAction.POSITIVE -> request.request(activity)
            PermissionDialog.DialogAction.NEGATIVE -> request.declineListener.invoke()
            else -> request.declineListener.invoke()
        }
    }
}
