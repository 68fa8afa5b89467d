package com.eldenex.android

import androidx.test.core.app.ApplicationProvider
import app.network.NetworkStateHolder
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.dynatrace.android.agent.Dynatrace
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.Picasso
import android.content.pm.PackageManager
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

    @Test
    fun manifestProvidersGivePicassoAndFirebaseTheirStart() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A device creates the manifest's providers at process start; Robolectric on first resolve.
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        providers.forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        // the home tab's image loader and the activity's messaging-token request both start from these
        assertNotNull(Picasso.get())
        assertEquals("eldenex-local", FirebaseApp.getInstance().options.projectId)
        assertNotNull(FirebaseMessaging.getInstance())
    }
}
