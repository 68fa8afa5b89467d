package app.measurement

import app.preferences.PreferenceManager
import com.adobe.marketing.mobile.edge.identity.Identity

/**
 * What every analytics tracker keeps: the Experience SDK version it reports, the preferences it reads the user from,
 * and this device's Experience Cloud ID once the Edge Identity extension has handed it over (null until then).
 */
open class TrackerBase(val experienceSdkVersion: String, val preferenceManager: PreferenceManager?) {
    @Volatile
    var experienceCloudId: String? = null

    init {
        Identity.getExperienceCloudId { ecid -> if (!ecid.isNullOrEmpty()) experienceCloudId = ecid }
    }
}
