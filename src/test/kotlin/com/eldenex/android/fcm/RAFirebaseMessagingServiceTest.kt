package com.eldenex.android.fcm

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.eldenex.android.MainActivity
import com.eldenex.android.R
import com.eldenex.await
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A campaign push is shown as a notification whose tap opens MainActivity with the care-reminders
 * route that MainFragment.handleIntent reads. The service is not created (its Hilt base injects
 * from the app graph on create); the message arrives as Firebase hands it to onMessageReceived.
 */
@RunWith(RobolectricTestRunner::class)
class RAFirebaseMessagingServiceTest {

    private fun notifications(): NotificationManager =
        ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)

    @Test
    fun aPushIsShownAndItsTapOpensTheCareRemindersRoute() {
        val service = Robolectric.buildService(RAFirebaseMessagingService::class.java).get()
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("adb_title", "\\u0052efill ready")
            .addData("adb_body", "Your prescription is ready for pickup")
            .build()

        service.onMessageReceived(message)
        await { shadowOf(notifications()).allNotifications.isNotEmpty() }

        val shown = shadowOf(notifications()).allNotifications.single()
        val app = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(app.getString(R.string.notify_push_channel_id), shown.channelId)
        // The title's unicode escape is decoded before it is shown.
        assertEquals("Refill ready", shown.extras.getCharSequence("android.title").toString())
        assertEquals("Your prescription is ready for pickup", shown.extras.getCharSequence("android.text").toString())
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals(app.getString(R.string.push_care_reminders), opened.getStringExtra("customURL"))
    }

    @Test
    fun aMessageWithoutDataShowsNothing() {
        val service = Robolectric.buildService(RAFirebaseMessagingService::class.java).get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").build())
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shadowOf(notifications()).allNotifications.size)
    }
}
