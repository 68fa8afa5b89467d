package permissions

import android.app.Activity
import permission.PermissionType

/** Location permission checks of the location-access screen. */
object LocationPermissions {

    /**
     * True when location access is not granted and the user has already turned the request down
     * (Android then asks for a rationale), the same reading as the app's notification permission
     * status. A missing activity counts as not denied.
     */
    @JvmStatic
    fun isPermissionDenied(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        return !PermissionType.LOCATION.isGranted(activity) &&
            PermissionType.LOCATION.shouldShowRequestPermissionRationale(activity)
    }
}
