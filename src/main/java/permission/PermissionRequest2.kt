/*
 * Holds one pending permission request: its bitmask code, its types, the listeners that settle it,
 * and the rationale and settings dialogs with their subscriptions. PermissionManager builds it
 * from the Builder's fields, and request asks the system for every Android permission name of its
 * types.
 */
package permission

import android.app.Activity
import androidx.core.app.ActivityCompat
import io.reactivex.rxjava3.disposables.CompositeDisposable

class PermissionRequest2(
    val requestCode: Int,
    val permissions: List<PermissionType>,
    val acceptListener: () -> Unit,
    val declineListener: () -> Unit
) {
    /**
     * Holds the dialog result subscriptions; PermissionManager disposes it once the request
     * settles.
     */
    val disposables = CompositeDisposable()
    var rationaleDialog: PermissionDialog<*>? = null
    var settingsDialog: PermissionDialog<*>? = null

    class Builder(vararg permissions: PermissionType) {
        val permissions: List<PermissionType> = permissions.toList()

        var showRationale: Boolean = false
        var acceptListener: () -> Unit = NoOpAccept.instance
        var declineListener: () -> Unit = NoOpDecline.instance

        class NoOpAccept private constructor(): () -> Unit {
            override fun invoke() {
            }

            companion object {
                val instance: NoOpAccept by lazy { NoOpAccept() }
            }
        }

        class NoOpDecline private constructor(): () -> Unit {
            override fun invoke() {
            }

            companion object {
                val instance: NoOpDecline by lazy { NoOpDecline() }
            }
        }
    }

    fun request(activity: Activity) {
        val permissions = mutableListOf<String>()
        // Flattens each type's names and drops duplicates; for example, LOCATION adds both fine
        // and coarse location.
        this.permissions.forEach { item -> permissions.addAll(item.names) }
        ActivityCompat.requestPermissions(activity, permissions.distinct().toTypedArray(), requestCode)
    }
}
