/*
 * Reacts to the settings rationale dialog shown after a denial. POSITIVE opens this app's details
 * settings screen, and anything else runs the decline listener.
 */
package permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import io.reactivex.rxjava3.functions.Consumer
import app.functional.ValueConsumer

internal class SettingsResultConsumer(
    private val request: PermissionRequest2,
    private val activity: Activity
) : Consumer<PermissionDialog.DialogAction> {

    override fun accept(event: PermissionDialog.DialogAction) {
        when (event)  {
            PermissionDialog.DialogAction.POSITIVE -> {
                val data = Uri.fromParts("package", activity.packageName, null)
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    data
                )
                // The request code times 101 lets PermissionManager.onActivityResult find the
                // request; for example, code 4 becomes 404.
                activity.startActivityForResult(intent, request.requestCode * 101)
            }
            PermissionDialog.DialogAction.NEGATIVE -> request.declineListener.invoke()
            else -> request.declineListener.invoke()
        }
    }
}
