package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.session.util.LocationTracker

/**
 * Location permission and location updates for one screen. Whether the permission is held is read
 * on each call; updates go through [LocationTracker], whose status reports come back as
 * [Callback.onPermissionResult] (location on: whether the GPS is) or [Callback.onPermissionDenied]
 * (location off).
 */
class PermissionHelper(private val context: Context, fragment: Fragment, callback: Callback) {

    interface Callback {
        fun onPermissionResult(granted: Boolean)

        fun onPermissionDenied()
    }

    private val tracker = LocationTracker(context, fragment, object : LocationTracker.TrackingCallback {
        override fun onStatus(status: Boolean) = callback.onPermissionResult(status)

        override fun onError() = callback.onPermissionDenied()
    })

    fun isGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    fun startListening() = tracker.startUpdates()

    fun stopListening() = tracker.stopUpdates()

    fun refresh() = tracker.notifyStatus()
}
