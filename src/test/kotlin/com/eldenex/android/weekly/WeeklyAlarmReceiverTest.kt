package com.eldenex.android.weekly

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.eldenex.android.MainActivity
import com.eldenex.android.R
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The weekly-ad reminder: the alarm's broadcast posts the notification; a reboot reschedules it. */
@RunWith(RobolectricTestRunner::class)
class WeeklyAlarmReceiverTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    private fun repeatAction(at: Calendar) = Intent("com.eldenex.android.weekly.repeat_action")
        .putExtra("DAY_OF_WEEK", at.get(Calendar.DAY_OF_WEEK))
        .putExtra("HOUR_OF_DAY", at.get(Calendar.HOUR_OF_DAY))
        .putExtra("MINUTE", at.get(Calendar.MINUTE))

    @Test
    fun theAlarmOnTimePostsTheWeeklyAdNotificationThatOpensTheApp() {
        // Matched to the minute: a broadcast sent as the minute turns is sent again in the new one.
        do { val at = Calendar.getInstance(); WeeklyAlarmReceiver().onReceive(context, repeatAction(at)) }
        while (notifications.getNotification(111) == null && Calendar.getInstance()[Calendar.MINUTE] != at[Calendar.MINUTE])

        val shown = notifications.getNotification(111)
        assertNotNull(shown)
        assertEquals(context.getString(R.string.weekly_ad_notify_title), shown.extras.getCharSequence("android.title").toString())
        assertTrue(shadowOf(shown.contentIntent).isImmutable)
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("weekly_ad_push", opened.getStringExtra("navigation_fragment"))
        // The post is remembered in the app's DataStore (written after onReceive returns). Each read takes a fresh
        // snapshot: a data flow collected while the write lands may miss it (seen with datastore 1.1.1).
        runBlocking { withTimeout(20_000) { while (getData(CAMPAIGN_OPENED, "DATA_STORE", context) != true) delay(20) } }
        assertEquals(true, runBlocking { getData(CAMPAIGN_OPENED, "DATA_STORE", context) })
    }

    @Test
    fun aLateAlarmPostsNothing() {
        val aMinuteAgo = Calendar.getInstance().apply { add(Calendar.MINUTE, -1) }
        WeeklyAlarmReceiver().onReceive(context, repeatAction(aMinuteAgo))
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun pushOnSchedulesTheReminderWhereTheBootReceiverReadsItAndOffCancelsIt() {
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        context.setPushEnabled(true)
        assertNotNull(alarms.nextScheduledAlarm)
        runBlocking { withTimeout(20_000) { while (getData(booleanPreferencesKey("push_enabled"), "BACKGROUND_PREFERENCES", context) != true) delay(20) } }
        context.setPushEnabled(false)
        assertNull(alarms.nextScheduledAlarm)
        runBlocking { withTimeout(20_000) { while (getData(booleanPreferencesKey("push_enabled"), "BACKGROUND_PREFERENCES", context) != false) delay(20) } }
    }

    @Test
    fun aRebootReschedulesTheAlarmOnlyWhenPushIsOn() {
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        fun reboot(millis: Long) {
            WeeklyAlarmReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
            val deadline = System.currentTimeMillis() + millis
            while (alarms.scheduledAlarms.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        reboot(2_000)
        assertNull(alarms.nextScheduledAlarm)

        runBlocking { context.datastore("BACKGROUND_PREFERENCES").write(booleanPreferencesKey("push_enabled"), true) }
        reboot(20_000)
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval)
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals("com.eldenex.android.weekly.repeat_action", fired.action)
    }
}
