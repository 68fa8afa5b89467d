/*
 * Builds one Adobe Edge XDM event of type "advertising.clicks" from an AnalyticsEvent and sends
 * it. log assembles a nested map. Under _experience.analytics it places custom dimensions (eVars
 * and props) and the event counters grouped by number range. It then adds application,
 * environment, optional commerce and device nodes to the root. buildEventVars supplies eVars
 * derived from the profile and reads account and preference state on each call. The finished root
 * goes through ExperienceEvent.Builder to Edge.sendEvent, and nothing is returned to the caller.
 */
package app.analytics.edge

import android.os.Build
import app.account2.AccountManager
import app.core.AppInfo
import app.core.DebugLog
import app.logging.EventSink
import app.preferences.PreferenceManager
import app.profile.accountTypeOf
import app.profile.hashEmail
import analytics2.AnalyticsEvent
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.ExperienceEvent
import app.interop.LogMessageBuilder

/**
 * Each log call reads the current state of accountManager, profileService and appInfo, so the
 * event reflects the values at send time.
 */
class AdvertisingClickEventSender(
    val analyticsVersion: String,
    val accountManager: AccountManager,
    val profileService: PreferenceManager,
    val appInfo: AppInfo
) : EventSink {
    private val helper = DebugLog()


    override fun log(aepEventData: AnalyticsEvent) {
        val root = mutableMapOf<String, Any?>()
        root["eventType"] = "advertising.clicks"

        val experience = ExperienceMap()

        val analytics = AnalyticsMap()

        val customDimensions = CustomDimensionsMap()
        val eVars = EVarsMap()
        for (key in buildEventVars().keys) {
            eVars.put(key, buildEventVars()[key])
        }
        // The event's own eVars are copied after the profile ones and overwrite matching keys, so
        // an event-supplied eVar76 replaces analyticsVersion.
        for (key in aepEventData.evarsMap.keys) {
            eVars.put(key, aepEventData.evarsMap[key])
        }
        customDimensions["eVars"] = eVars

        val props = PropsMap()
        for (key in aepEventData.propsMap.keys) {
            props.put(key, aepEventData.propsMap[key])
        }
        customDimensions["props"] = props
        analytics["customDimensions"] = customDimensions

        // Event keys look like "eventN"; they are grouped by their number range
        val groups = aepEventData.eventsMap.keys.groupBy {
            // substring(5) drops the "event" prefix: "event150" gives 150, so it lands in
            // event101to200 as analytics.event101to200.event150.value. A suffix that is not an
            // integer makes toInt throw NumberFormatException, and the event is not sent.
            val eventNumber = it.substring(5).toInt()
            when {
                eventNumber in 1..100 -> "event1to100"
                eventNumber in 101..200 -> "event101to200"
                eventNumber in 201..300 -> "event201to300"
                eventNumber in 301..400 -> "event301to400"
                else -> Unit
            }
        }

        for ((groupName, events) in groups) {
            val groupObj = EventGroupMap()
            events.forEach { eventKey ->
                val value = aepEventData.eventsMap[eventKey]
                val valueObj = ValueMap()
                valueObj["value"] = value
                groupObj[eventKey] = valueObj
            }
            // The group keys are typed Any because the when branches do not all yield strings, so
            // toString is needed here.
            analytics[groupName.toString()] = groupObj
        }
        experience["analytics"] = analytics
        root["_experience"] = experience
        val application = ApplicationMap()
        // For example, label "Shop", version "2.1" and versionCode 40 give "Shop 2.1 (40)".
        application["name"] =
            "${appInfo.appLabel} ${appInfo.version} (${appInfo.versionCode})"
        root["application"] = application

        val environment = EnvironmentMap()
        environment["operatingSystem"] = "Android"
        environment["operatingSystemVersion"] = Build.VERSION.SDK_INT.toString()
        root["environment"] = environment


        val extras = aepEventData.extras
        // When extras is null, no commerce node is written; otherwise each extra becomes
        // commerce.<key>.value.
        if (extras != null) {
            val commerce = CommerceMap()
            for (key in extras.keys) {
                val commerceValue = CommerceValueMap()
                commerceValue["value"] = extras[key]
                commerce[key] = commerceValue
            }
            root["commerce"] = commerce
        }

        val dM = DeviceMap()
        dM["model"] = Build.MODEL
        // Screen sizes come from the account credentials, not from the display.
        dM["screenHeight"] = accountManager.credentials.screenHeight
        dM["screenWidth"] = accountManager.credentials.screenWidth

        root["device"] = dM

        val eventBuilder = ExperienceEvent.Builder()
        eventBuilder.setXdmSchema(root, null)
        val experienceEvent = eventBuilder.build()

        // Edge drops an event without XDM data; the response handles are not read.
        if (experienceEvent == null) {
            return
        }
        Edge.sendEvent(experienceEvent) { }
    }

    /**
     * Returns a mutable copy of the profile eVars. eVar76 is always present, while eVar213 and
     * eVar110 appear only when their conditions hold.
     */
    private fun buildEventVars(): HashMap<String, String> {
        val profile = buildMap<String,String>{
            put("eVar76", analyticsVersion)

            // Only the hashed email is sent, and only for users enrolled in loyalty who have a
            // loyalty email; otherwise eVar213 is omitted.
            val customerId: String? =
                if (!profileService.getUser().enrolledInLoyalty) null else profileService.loyaltyProfile?.email?.let { email ->
                    email.hashEmail()
                }

            if (customerId != null) {
                put("eVar213", customerId)
            }

            // Requires a logged-in session whose stored user isUba; the account type itself is
            // read from accountManager.getUser().
            if (accountManager.isLoggedIn() && accountManager.sessionStorage.getUser().isUba) {
                put("eVar110", accountManager.getUser().accountTypeOf().accountType)
            }
        }

        return HashMap(profile)
    }

    /**
     * These node types are plain HashMaps with no added members.
     */
    internal class ApplicationMap : HashMap<String, String>()

    internal class EnvironmentMap : HashMap<String, String>()

    internal class CommerceMap : HashMap<String, Any>()

    internal class DeviceMap : HashMap<String, String>()

    internal class ExperienceMap : HashMap<String?, Any?>()
}
