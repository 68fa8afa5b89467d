/*
 * Maps the SessionStore operations onto Adobe Mobile SDK calls. Saving and clearing go out as
 * generic identity events through MobileCore, the remember-me flag becomes an Edge consent update,
 * and fetching suspends on an asynchronous Identity lookup.
 */
package analytics.edge

import auth.session.SessionStore
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.edge.consent.Consent
import com.adobe.marketing.mobile.edge.identity.Identity
import kotlinx.coroutines.suspendCancellableCoroutine
import java.time.Instant

class AdobeEdgeManager : SessionStore {
    /** This device's ECID as the SDK reported it to the [EdgeIdentityListener] registered at provision; null until then. */
    @Volatile
    var experienceCloudId: String? = null

    override fun saveToken(pushToken: String?) {
        // The token goes into the event data as given, so a null pushToken travels as a null
        // pushidentifier value.
        MobileCore.dispatchEvent(Event.Builder("SetPushIdentifier", "com.adobe.eventType.generic.identity", "com.adobe.eventSource.requestContent", null).setEventData(hashMapOf<String, Any?>("pushidentifier" to pushToken)).build())
    }

    override fun clear() {
        MobileCore.dispatchEvent(Event.Builder("Reset Identities Request", "com.adobe.eventType.generic.identity", "com.adobe.eventSource.requestReset", null).build())
    }

    override fun setRememberMe(isRemember: Boolean) {
        // For example, true sends push val "y" and false sends "n", each stamped with the current
        // Instant.
        Consent.update(
            mapOf(
                "consents" to mapOf(
                    "marketing" to mapOf(
                        "push" to mapOf("val" to if (isRemember) "y" else "n", "time" to Instant.now()),
                        "preferred" to "none"
                    )
                )
            )
        )
    }

    /**
     * Suspends until IdentityCallback resumes the continuation with the first ECID id, or with
     * null when there is none.
     */
    override suspend fun fetchToken(): String? =
        suspendCancellableCoroutine { continuation ->
            Identity.getIdentities(IdentityCallback(continuation))
        }
}
