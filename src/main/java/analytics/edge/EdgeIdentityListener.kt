package analytics.edge

import com.adobe.marketing.mobile.AdobeCallback

/** Receives this device's ECID from the Edge Identity extension and keeps it on [manager]. */
class EdgeIdentityListener(private val manager: AdobeEdgeManager) : AdobeCallback<String> {
    override fun call(ecid: String?) {
        if (!ecid.isNullOrEmpty()) {
            manager.experienceCloudId = ecid
        }
    }
}
