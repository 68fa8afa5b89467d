package app.sheet

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Below Android 13 notifications need no runtime permission; the opt-in goes on only while the app's
 * notifications are turned on in the system settings.
 */
object BottomSheetSupport {
    fun isAvailable(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
