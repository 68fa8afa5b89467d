package app.config2

import com.adobe.marketing.mobile.edge.identity.Identity
import org.junit.Assert.assertEquals
import org.junit.Test

class RxAdapterModuleTest {
    @Test
    fun edgeIdentityProvisionKeepsTheDeviceEcid() {
        val manager = RxAdapterModule.provideEdgeIdentity(DataStoreHolder())
        var ecid: String? = null
        Identity.getExperienceCloudId { ecid = it }
        assertEquals(ecid, manager.experienceCloudId)
        assertEquals(38, manager.experienceCloudId!!.length)
    }
}
