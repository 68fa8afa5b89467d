/*
 * Runs runtime permission requests as Flowables and routes the Activity callbacks back to them.
 * request stores a PermissionRequest2 under a bitmask code; its listeners emit GRANTED or DENIED,
 * and a rationale dialog may show first. The Activity must forward onRequestPermissionsResult and
 * onActivityResult here so that pending entries get answered, their dialog subscriptions disposed
 * and their entries removed. A denial can lead to the settings dialog and then to the settings
 * screen, whose code is the request code times 101.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import io.reactivex.rxjava3.core.Flowable

class PermissionManager {

    private val dialogFactory: DialogFactory = DefaultDialogFactory()
    /**
     * Keyed by request code, so a new request for the same permission set replaces the older
     * entry.
     */
    private val pendingRequests = HashMap<Int, PermissionRequest2>()

    /**
     * A result settles the request unless a denial can still go on to the settings dialog; in that
     * case the entry stays for onActivityResult.
     */
    fun onRequestPermissionsResult(requestCode: Int, permission: Array<String>, grantResult: IntArray) {
        val isCompleted = pendingRequests[requestCode]?.run {
            fun tryRequestSettingsAccess(): Boolean {
                val settingsDialog = settingsDialog

                // With no settings dialog (showRationale was false) or a negative code, the denial
                // is final. Otherwise the settings dialog shows, and false keeps the entry
                // pending.
                return if (requestCode >= 0 && settingsDialog != null) {
                    settingsDialog.dialog.show()
                    false
                } else {
                    declineListener.invoke()
                    true
                }
            }

            (if (grantResult.isEmpty()) {
                declineListener.invoke()
                true
            } else {
                var isGranted = true

                // Every entry must be PERMISSION_GRANTED. For example, one denial within
                // LOCATION's fine and coarse pair fails the whole request.
                for (result in grantResult) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false
                        break
                    }
                }
                if (isGranted) {
                    acceptListener.invoke()
                    true
                } else {
                    tryRequestSettingsAccess()
                }
            }).also { if (it) disposables.dispose() }
        }

        // Settled requests had their dialog subscriptions disposed just above and now leave the
        // map. A false result, or null when no entry matched, leaves the map unchanged.
        if (isCompleted == true) pendingRequests.remove(requestCode)
    }

    /**
     * Handles the return from the details screen opened by SettingsResultConsumer. Any code that
     * is not a positive multiple of 101 is ignored.
     */
    fun onActivityResult(context: Context, resultCode: Int) {
        // results from the settings screen arrive as requestCode * 101
        if (resultCode < 101 || resultCode % 101 != 0) {
            return
        }

        // For example, 505 gives 5, which has bits 0 and 2 set, so CAMERA and NOTIFICATION are
        // checked.
        val requestCode = resultCode / 101
        val request = pendingRequests[requestCode]
        if (request != null) {
            val results = ArrayList<PermissionType>()
            PermissionType.values().forEach {
                // Skips each type whose bit is clear, so the permission list is rebuilt from the
                // code alone.
                if ((requestCode and (1 shl it.ordinal)) == 0) {
                    return@forEach
                }

                results.add(it)
            }

            // Rechecks the live grant state rather than any result data; an empty list counts as
            // not granted.
            if (PermissionType.areAllGranted(context, results.toTypedArray())) {
                request.acceptListener.invoke()
            } else {
                request.declineListener.invoke()
            }

            request.disposables.dispose()
        }
        // Removed whether or not an entry was found.
        pendingRequests.remove(requestCode)
    }

    fun request(activity: Activity, permissions: Array<PermissionType>, showRationale: Boolean): Flowable<GrantStatus> {

        // Nothing runs until subscription. Each subscriber starts its own request and receives one
        // GrantStatus, then completion.
        return Flowable.fromPublisher { emitter ->
            val builder = PermissionRequest2.Builder(*permissions).apply {
                this.acceptListener = GrantedAction(emitter)
                this.declineListener = DeniedAction(emitter)
            }
            // one bit per requested permission type
            val requestCode = permissions.fold(0) { code, permission -> code or (1 shl permission.ordinal) }
            // For example, CAMERA plus NOTIFICATION gives 1 or 4 = 5; duplicate types set the same
            // bit.
            val request = PermissionRequest2(requestCode, builder.permissions, builder.acceptListener, builder.declineListener)
            // Stored before any dialog or system request, so the later callbacks can find it.
            pendingRequests[requestCode] = request

            if (showRationale) {
                // Both dialogs take their text from the first permission only, so an empty array
                // throws here. Their result subscriptions go into request.disposables.
                request.rationaleDialog = dialogFactory.createDialog(activity, permissions[0], DialogFactory.DialogType.RATIONALE_DIALOG).apply {
                    request.disposables.add(
                        complete.subscribe(DialogResultConsumer(request, activity), ErrorLogger.instance::accept)
                    )
                }

                request.settingsDialog = dialogFactory.createDialog(activity, permissions[0], DialogFactory.DialogType.RATIONALE_TO_SETTINGS_DIALOG).apply {
                    request.disposables.add(
                        complete.subscribe(SettingsResultConsumer(request, activity), ErrorLogger.instance::accept)
                    )
                }

                // Only the rationale dialog shows now; the system request waits for its positive
                // button.
                request.rationaleDialog?.dialog?.show()
            } else {
                request.request(activity)
            }
        }
    }
}
