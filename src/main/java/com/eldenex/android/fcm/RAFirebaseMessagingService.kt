/*
 * Receives Firebase Cloud Messaging events. Data messages become high-priority notifications that
 * open the main activity. New tokens are saved to preferences and, once an Experience Cloud ID is
 * known, registered with Campaign through MobileCore. The ID is fetched asynchronously when the
 * service is constructed, so a token arriving before that callback is only saved. Message handling
 * runs in coroutines parented to a SupervisorJob that onDestroy cancels.
 */
package com.eldenex.android.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.edge.identity.Identity
import com.adobe.marketing.mobile.services.Log
import com.google.firebase.messaging.RemoteMessage
import com.eldenex.android.MainActivity
import com.eldenex.android.R
import app.datastore.putString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.preferences.PreferenceManager
import xl.BaseMessagingService
import app.featureflag.FeatureFlagRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implementation for handling FCM notification messages.
 */
class RAFirebaseMessagingService : BaseMessagingService() {
    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var campaignHelper: FeatureFlagRepository

    private var notificationManager: NotificationManager? = null

    var marketingCloudId: String? = null

    init {
        // The callback fills marketingCloudId later; until it runs the field stays null and
        // onNewToken skips registration.
        Identity.getExperienceCloudId { marketingCloudId = it }
    }

    /**
     * Parent job for the message-handling coroutines; as a SupervisorJob, one failed launch does
     * not cancel the others.
     */
    private val serviceScope = SupervisorJob()


    /**
     * Intake onMessageReceived FCM service event.
     *
     * Consumes and displays the payload received from FCM for the application if the contained within the message content.
     *
     * @param messageReceived A RemoteMessage instance containing metadata for the FCM event received.
     */

    override
    fun onMessageReceived(messageReceived: RemoteMessage) {
        // The scope has no dispatcher of its own, so the launch runs on the default dispatcher.
        CoroutineScope(serviceScope).launch {
            val pushMessageData = if (messageReceived != null && !messageReceived.data
                    .isEmpty()
            ) {
                // The ID comes from day, hour, minute and second: on the 7th at 14:30:05 the text
                // is "07143005", giving 7143005, which fits in an Int because the largest possible
                // value is 31235959. Messages in different seconds within the same month get
                // distinct IDs.
                val current = SimpleDateFormat("ddHHmmss", Locale.US).format(Date())
                // Only the adb_title and adb_body keys are read; other payload entries are
                // ignored.
                messageReceived.data.let { data ->
                    PushMessageData(data["adb_title"], data["adb_body"], current.toInt())
                }
            } else {
                null
            }
            if (pushMessageData != null) {
                val intent = Intent(this@RAFirebaseMessagingService, MainActivity::class.java)
                intent.action = "riteaidmobile"
                // CLEAR_TOP with SINGLE_TOP lets an existing MainActivity receive the intent
                // instead of stacking a new copy; the customURL extra carries the destination
                // string.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra(
                    "customURL",
                    getString(R.string.push_care_reminders)
                )
                // The notification ID also serves as the request code, so each notification keeps
                // its own PendingIntent; UPDATE_CURRENT refreshes extras on a match and IMMUTABLE
                // supplies the mutability flag newer Android versions demand.
                val pendingIntent = PendingIntent.getActivity(
                    this@RAFirebaseMessagingService,
                    pushMessageData.notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val defaultSoundUri: Uri =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val channelId: String = getString(R.string.notify_push_channel_id)
                val channelName: String = getString(R.string.notify_push_channel_description)

                var title: String? = null
                // If decoding throws, for example on a malformed escape, the error is printed and
                // title stays null, so the notification shows no title.
                try {
                    val titleText = pushMessageData.title ?: getString(R.string.app_name)
                    title = UnicodeUtils.decodeUnicodeEscapes(titleText)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A missing body becomes an empty string both here and in the collapsed content
                // text.
                val bigText = NotificationCompat.BigTextStyle().bigText(pushMessageData.message ?: "")

                val notificationBuilder: Notification =
                    NotificationCompat.Builder(
                        this@RAFirebaseMessagingService,
                        channelId
                    )
                        .setContentTitle(title)
                        .setContentText(pushMessageData.message ?: "")
                        .setStyle(bigText)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_MAX)// Set highest priority
                        .setSmallIcon(R.drawable.ic_notification_ra)
                        .setLargeIcon(
                            BitmapFactory.decodeResource(
                                resources,
                                R.mipmap.ic_launcher
                            )
                        )
                        .build()

                notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Creating a channel with an ID that already exists does not duplicate it, so
                // repeating this for every message adds no channels.
                val mChannel = NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )

                notificationManager?.createNotificationChannel(mChannel)

                // Uses the same ID as the PendingIntent; a later message with an equal ID replaces
                // this notification.
                notificationManager?.notify(pushMessageData.notificationId, notificationBuilder)

            }
        }

    }

    /**
     * Intake onNewToken service event generated by FCM.
     *
     * @param newToken The new token generated by FCM.
     */

    override fun onNewToken(newToken: String) {

        // The token is stored first, so it is kept even when the registration below is skipped.
        preferenceManager.prefs.putString("fcm_token", newToken)

        marketingCloudId?.let { marketingCloudId ->
            val addParams: MutableMap<String, Any> = HashMap()
            // The additional parameters always hold the cloud ID and add the wellness card number
            // only when the profile has one.
            addParams["Marketingcloudid"] = marketingCloudId
            val wellnessOriginalCardNumber =
                preferenceManager.tProfile.wellnessOriginalCardNumber
            if (wellnessOriginalCardNumber != null) {
                addParams["wellnessCardNumber"] = wellnessOriginalCardNumber
            }
            val email = preferenceManager.tProfile.emailAddress

            if (!newToken.isNullOrEmpty()) {

                val data: MutableMap<String, Any?> = HashMap()
                data["registerdevice"] = true
                data["devicetoken"] = newToken
                data["userkey"] = email
                data["additionalparameters"] = addParams

                val event: Event = Event.Builder("CampaignClassic Register Device", "com.adobe.eventType.campaign",
                    "com.adobe.eventSource.requestContent", null
                )
                    .setEventData(data)
                    .build()
                MobileCore.dispatchEvent(event)
            } else {
                Log.warning(
                    "CampaignClassic", "RAFirebaseMessagingService",
                    "Failed to register device for CampaignClassic (%s)",
                    "The provided token is null or empty"
                )
            }
        }


    }

    override fun onDestroy() {
        // Cancelling the job stops any notification still being built when the service is
        // destroyed.
        if (serviceScope.isActive) serviceScope.cancel()
        super.onDestroy()
    }

    object UnicodeUtils {
        // Replaces \uXXXX escape sequences with the characters they stand for
        fun decodeUnicodeEscapes(input: String): String {
            val unicodePrefix = "\\u"
            if (!input.startsWith(unicodePrefix)) {
                return input
            }

            var result = ""
            var remaining = input
            var index = remaining.indexOf(unicodePrefix)

            while (index != -1) {
                if (index != 0) {
                    result += remaining.substring(0, index)
                }
                val unicodeValue = remaining.substring(index + 2, index + 6)
                remaining = remaining.substring(index + 6)
                result += unicodeValue.toInt(16).toChar()
                index = remaining.indexOf(unicodePrefix)
            }

            result += remaining
            return result
        }
    }

    companion object {
        private const val ZERO = 0
    }

    /**
     * Carries the title, the body and the generated notification ID from the payload to the
     * notification builder.
     */
    private data class PushMessageData(val title: String?, val message: String?, val notificationId: Int)
}
