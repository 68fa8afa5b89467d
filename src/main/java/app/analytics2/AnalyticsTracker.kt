/*
 * Turns link-tracking events into generic track events dispatched through Adobe MobileCore, with
 * context data built from the preference manager's user and profile state. logEvent fills a string
 * map with the SDK version, the hashed loyalty email, the cloud ID and the account type when each
 * is available. It then merges the event's own data over that map and wraps it with the action
 * name. reportError does nothing here.
 */
package app.analytics2

import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import app.profile.accountTypeOf
import app.profile.hashEmail
import app.logging.Reporter
import app.measurement.TrackerBase
import app.preferences.PreferenceManager
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore
import java.util.HashMap

class AnalyticsTracker(experienceSdkVersion: String, preferenceManager: PreferenceManager) :
    TrackerBase(experienceSdkVersion, preferenceManager), Reporter {
    override fun reportError(error: ErrorEvent) {
    }

    override fun logEvent(event: LinkTrackingEvent) {
        val data = HashMap<String, String?>()
        data.put("riteapp.experienceSDKVersion", experienceSdkVersion as String?)
        val email =
            if (preferenceManager!!.getUser().enrolledInLoyalty)
                // Only users enrolled in loyalty who have a profile email add an email, and the
                // map receives the hashed value.
                preferenceManager!!.loyaltyProfile?.email?.hashEmail()
            else null

        if (email != null) {
            data.put("riteapp.emailID", email)
        }

        val cloudId = experienceCloudId as String?
        if (cloudId != null) {
            data.put("riteapp.experienceCloudID", cloudId)
        }

        if (preferenceManager!!.getUserSettings("").isLoggedIn && preferenceManager!!.getUser().isUba) {
            data.put("riteapp.userAccountType", preferenceManager!!.getUser().accountTypeOf().accountType)
        }

        // toMap(data) writes the event's entries into data with their values turned into strings,
        // so an event key that matches one set above overwrites it; a null data map adds nothing.
        event.data?.let { it.entries.map { entry -> entry.key to entry.value.toString() }.toMap(data) }

        // Dispatches a generic track event carrying the action name and the context data
        val eventData = HashMap<String, Any>()
        eventData.put("action", event.type.orEmpty())
        eventData.put("contextdata", data)
        val builder = Event.Builder(
            "Analytics Track",
            "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent",
            null,
        )
        builder.setEventData(eventData)
        MobileCore.dispatchEvent(builder.build())
    }
}
