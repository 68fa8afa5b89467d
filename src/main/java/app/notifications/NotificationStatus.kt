package app.notifications

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import permissions.PermissionStatus

/** Whether the user lets this app post notifications (the system's per-app switch). */
fun areNotificationsEnabled(context: Context): Boolean =
    NotificationManagerCompat.from(context).areNotificationsEnabled()

/**
 * The notification permission (Android 13 and later): GRANTED, DENIED once the system wants a
 * rationale (the user said no before), else REQUESTED (it can still be asked for).
 */
fun getNotificationPermissionStatus(activity: Activity): PermissionStatus = when {
    ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
        PackageManager.PERMISSION_GRANTED -> PermissionStatus.GRANTED
    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS) ->
        PermissionStatus.DENIED
    else -> PermissionStatus.REQUESTED
}
