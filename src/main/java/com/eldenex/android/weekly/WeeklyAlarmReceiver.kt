/*
 * Handles broadcasts for a weekly reminder. After a boot or a clock change it reads two flags from
 * the "BACKGROUND_PREFERENCES" store and, if either is true, calls AlarmUtils.setWeeklyAdAlarm
 * with this receiver class. On the repeat action it compares the day, hour and minute carried in
 * the intent with the current time and, on a match, posts a notification that opens MainActivity,
 * then writes true under CAMPAIGN_OPENED. Both store accesses run in GlobalScope coroutines, so
 * onReceive returns before they finish.
 */
package com.eldenex.android.weekly

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import app.android.ui.navigation.NavigationConstants

import com.eldenex.android.MainActivity
import com.eldenex.android.R

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.util.Calendar

class WeeklyAlarmReceiver : BroadcastReceiver() {

    var logTag = WeeklyAlarmReceiver::class.java.simpleName

    override fun onReceive(context: Context?, intent: Intent) {

        // Any other action does nothing.
        if (intent.action == null || context == null)
            return
        else if (intent.action!!.equals(Intent.ACTION_BOOT_COMPLETED, ignoreCase = true) ||
            intent.action!!.equals(Intent.ACTION_TIME_CHANGED, ignoreCase = true)
        ) {
            // Restore the weekly ad alarm after a reboot or a clock change
            GlobalScope.launch {
                // Both values are nullable; null fails the == true test below just as false does,
                // so the alarm is set only when at least one flag is stored as true.
                val localPushEnabled: Boolean? =
                    getData(booleanPreferencesKey("local_push_enabled"), "BACKGROUND_PREFERENCES", context)
                val pushEnabled: Boolean? =
                    getData(booleanPreferencesKey("push_enabled"), "BACKGROUND_PREFERENCES", context)

                if (localPushEnabled == true || pushEnabled == true) {
                    AlarmUtils.setWeeklyAdAlarm(context, WeeklyAlarmReceiver::class.java)
                }
            }
            return
        } else if (intent.action!!.equals("com.eldenex.android.weekly.repeat_action", ignoreCase = true)) {
            // Missing extras default to -1, which no Calendar field here can equal (day 1 to 7,
            // hour 0 to 23, minute 0 to 59), so such an intent never notifies.
            val dayOfWeek = intent.getIntExtra("DAY_OF_WEEK", -1)
            val hourOfDay = intent.getIntExtra("HOUR_OF_DAY", -1)
            val minute = intent.getIntExtra("MINUTE", -1)

            // Matching is to the minute: extras 2, 10, 0 pass on a Monday (Calendar.MONDAY is 2)
            // at 10:00 but return at 10:01, so an alarm delivered a minute late shows nothing.
            val thisCal = Calendar.getInstance()
            val day = thisCal.get(Calendar.DAY_OF_WEEK)
            val hour = thisCal.get(Calendar.HOUR_OF_DAY)
            val min = thisCal.get(Calendar.MINUTE)

            // Only notify when the alarm fires at the scheduled time
            if (dayOfWeek != day || hour != hourOfDay || minute != min) {
                return
            }

            val title = context.getString(R.string.weekly_ad_notify_title)
            val content = context.getString(R.string.weekly_ad_notify_subtitle)
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // Create an explicit intent for an Activity in your app
            val intent = Intent(context, MainActivity::class.java).apply {
                // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing MainActivity in the
                // task instead of stacking a new copy.
                putExtra("key_from", 6)
                putExtra("navigation_fragment", NavigationConstants.WEEKLY_AD)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // FLAG_ONE_SHOT lets the tap intent fire once; FLAG_IMMUTABLE keeps its extras fixed
            // after creation.
            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(context, 55, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            // This channel id must match the one created below; on Android 8 and later the channel
            // has to exist before notify.
            val mBuilder = NotificationCompat.Builder(context!!, "my_channel_id_01")
            mBuilder.setContentTitle(title)
            mBuilder.setContentText(content)
            val bigTextStyle: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(content)
            mBuilder.setStyle(bigTextStyle)
            mBuilder.setAutoCancel(true)      //Dismiss when tapped
            mBuilder.setSound(soundUri) //This sets the sound to play
            mBuilder.setVibrate(LongArray(0)) // No vibration

            mBuilder.setContentIntent(pendingIntent)
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX)               //Important for heads-up notification
            val icon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            mBuilder.setSmallIcon(R.drawable.ic_notification) // Required!
                .setLargeIcon(icon)
            val notification = mBuilder.build()
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                // Re-creating the channel with the same id on every alarm does not reset settings
                // the user has changed for it.
                val notificationChannel = NotificationChannel("my_channel_id_01", title, importance)
                notificationChannel.enableLights(true)
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                notificationManager.createNotificationChannel(notificationChannel)
            }
            // The fixed id 111 makes each weekly notification replace the previous one if it is
            // still showing.
            notificationManager.notify(111, notification)
            val dataStore: DataStore<Preferences> = context.datastore("DATA_STORE")
            GlobalScope.launch {
                dataStore.write(CAMPAIGN_OPENED, true)
            }
        }
    }

    companion object
}
