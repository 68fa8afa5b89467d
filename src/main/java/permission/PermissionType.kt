/*
 * Maps each permission type to the Android permission names it covers. A type is granted only when
 * every one of its names is, and its ordinal sets its bit in request codes.
 */
package permission

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

enum class PermissionType(vararg val names: String) {
    CAMERA("android.permission.CAMERA"),
    LOCATION("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
    NOTIFICATION("android.permission.POST_NOTIFICATIONS");

    companion object {
        fun areAllGranted(context: Context, permissions: Array<PermissionType>): Boolean {
            // An empty array reports false, so a code with no known bits never counts as granted.
            return if (permissions.isNotEmpty()) {
                permissions.find { !it.isGranted(context) } == null
            } else {
                false
            }
        }
    }

    fun isGranted(context: Context): Boolean {
        // Any name whose check is not 0 (PERMISSION_GRANTED) makes the type ungranted.
        return this.names.find { ContextCompat.checkSelfPermission(context, it) != 0 } == null
    }

    internal fun shouldShowRequestPermissionRationale(activity: Activity): Boolean {
        // True when any one of the names should show a rationale.
        return names.find { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } != null
    }
}
