package com.eldenex.android

import androidx.test.core.app.ApplicationProvider
import app.network.NetworkStateHolder
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.dynatrace.android.agent.Dynatrace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: the manifest's Application runs its onCreate in full before any activity. */
@RunWith(RobolectricTestRunner::class)
class RAApplicationTest {

    @Test
    fun onCreateStartsMonitoringMarketingAndNetworkState() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is RAApplication)
        // the agent got the beacon URL without its trailing parts changed
        assertEquals("https://beacon.example:443/mbeacon/YOUR_BEACON_ID", Dynatrace.configuration().beaconUrl)
        assertTrue(MobileCore.registeredExtensions().contains(LifecycleExtension::class.java))
        assertNotNull(NetworkStateHolder.state)
    }
}
