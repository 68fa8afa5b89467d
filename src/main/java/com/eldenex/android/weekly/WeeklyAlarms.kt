package com.eldenex.android.weekly

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.datastore.getValue
import app.datastore.setValue
import java.util.Calendar

/** Set once a weekly-ad notification has been posted. */
val CAMPAIGN_OPENED: Preferences.Key<Boolean> = booleanPreferencesKey("campaign_opened")

private val dataStores = HashMap<String, DataStore<Preferences>>()

/**
 * The preferences DataStore kept in the file of this name; one instance a file for the whole
 * process, as DataStore requires (kept by the file's path: an application with another files
 * directory, as each Robolectric test has, gets the store of its own file).
 */
fun Context.datastore(name: String): DataStore<Preferences> = synchronized(dataStores) {
    val file = applicationContext.preferencesDataStoreFile(name)
    dataStores.getOrPut(file.absolutePath) {
        PreferenceDataStoreFactory.create { file }
    }
}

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
            action = "com.eldenex.android.weekly.repeat_action"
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
}
