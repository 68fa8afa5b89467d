package analytics.edge

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.edge.identity.IdentityMap
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] with the first ECID in the identity map, or null when there is none.
 */
class IdentityCallback(private val continuation: CancellableContinuation<String?>) : AdobeCallback<IdentityMap> {
    /**
     * Only the first identity in the ECID namespace is used. An empty namespace resumes the
     * continuation with null.
     */
    override fun call(data: IdentityMap) {
        val item = data.getIdentitiesForNamespace("ECID").firstOrNull()
        continuation.resume(item?.id)
    }
}
