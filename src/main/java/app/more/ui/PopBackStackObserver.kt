package app.more.ui

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Leaves the push notifications screen when it resumes while notifications are turned off for the
 * app at the system level (e.g. on returning from the system settings without enabling them).
 */
class PopBackStackObserver(
    private val context: Context,
    private val popBackStack: () -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            popBackStack()
        }
    }
}
