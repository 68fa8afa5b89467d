package com.eldenex.android.weekly

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.datastore.getValue
import app.datastore.setValue
import app.di.EldeNexComponent
import app.di.InjectableApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar

/** Set once a weekly-ad notification has been posted. */
val CAMPAIGN_OPENED: Preferences.Key<Boolean> = booleanPreferencesKey("campaign_opened")

/**
 * The app's DataStore ("DATA_STORE", the one its graph holds: DataStore allows one a file), which
 * also holds the values of the older preference files it migrates; [name] is that store or one of
 * those files (BACKGROUND_PREFERENCES).
 */
fun Context.datastore(name: String): DataStore<Preferences> =
    ((applicationContext as InjectableApplication).generatedComponent() as EldeNexComponent).secondDataStoreProvider.get()

/** One value of the named store; null when it was never written. */
suspend fun <T> getData(key: Preferences.Key<T>, name: String, context: Context): T? =
    context.datastore(name).getValue(key)

suspend fun <T> DataStore<Preferences>.write(key: Preferences.Key<T>, value: T) = setValue(key, value)

/**
 * Schedules the weekly-ad reminder. No setting names a time for it; it fires on Sundays at 10:00,
 * and the broadcast carries that day and time so the receiver can drop a late delivery.
 */
object AlarmUtils {
    private const val DAY = Calendar.SUNDAY
    private const val HOUR = 10
    private const val MINUTE = 0

    fun setWeeklyAdAlarm(context: Context, receiver: Class<*>) {
        val next = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, DAY)
            set(Calendar.HOUR_OF_DAY, HOUR)
            set(Calendar.MINUTE, MINUTE)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            if (timeInMillis <= System.currentTimeMillis()) add(Calendar.WEEK_OF_YEAR, 1)
        }
        val intent = Intent(context, receiver).apply {
            action = REPEAT_ACTION
            putExtra("DAY_OF_WEEK", DAY)
            putExtra("HOUR_OF_DAY", HOUR)
            putExtra("MINUTE", MINUTE)
        }
        val pending = PendingIntent.getBroadcast(
            context, 55, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, next.timeInMillis, AlarmManager.INTERVAL_DAY * 7, pending)
    }

    /** Cancels the reminder that [setWeeklyAdAlarm] scheduled (its broadcast matches by receiver, action and code). */
    fun cancelWeeklyAdAlarm(context: Context, receiver: Class<*>) {
        val intent = Intent(context, receiver).setAction(REPEAT_ACTION)
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarms.cancel(PendingIntent.getBroadcast(context, 55, intent, PendingIntent.FLAG_IMMUTABLE))
    }

    private const val REPEAT_ACTION = "com.eldenex.android.weekly.repeat_action"
}

/**
 * Records the member's push choice under the name the boot receiver reads ("push_enabled") and
 * schedules the weekly-ad reminder when it is on, or cancels it when it is off.
 */
fun Context.setPushEnabled(on: Boolean) {
    GlobalScope.launch { datastore("BACKGROUND_PREFERENCES").write(booleanPreferencesKey("push_enabled"), on) }
    if (on) AlarmUtils.setWeeklyAdAlarm(this, WeeklyAlarmReceiver::class.java)
    else AlarmUtils.cancelWeeklyAdAlarm(this, WeeklyAlarmReceiver::class.java)
}
