package app.location2

import android.content.Context
import android.location.Location
import android.os.Looper
import app.auth.interactor.SubmitRecordInteractor
import app.location.LocationProvider.LocationListener
import app.preferences.PreferenceManager
import app.remote.AppSessionManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import locationhelper.LocationHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class LocationProviderTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun zipSource(storedZip: String? = null): ZipCodeProvider {
        val prefs = app.getSharedPreferences("location-test", Context.MODE_PRIVATE)
        prefs.edit().clear().apply { if (storedZip != null) putString("FLYER_ZIP_CODE", storedZip) }.commit()
        val sessions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppSessionManager::class.java)) { _, _, _ -> null } as AppSessionManager
        return ZipCodeProvider(app, PreferenceManager(prefs, Gson(), SubmitRecordInteractor(sessions), sessions))
    }

    private fun location(lat: Double, lng: Double) = Location("fused").apply { latitude = lat; longitude = lng }

    @Test
    fun storedZipCodeIsTheAddressAndLocationsDoNotReplaceIt() {
        val source = zipSource("10019")
        val zips = source.address.test()
        source.lastLocation.onNext(location(34.05, -118.24))
        zips.assertValues("10019")
    }

    @Test
    fun firstFixGoesToTheListenerAndZipSourceThenUpdatesStop() {
        val calls = mutableListOf<String>()
        val removed = mutableListOf<Any?>()
        val client = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, m, args ->
            calls += m.name
            if (m.name == "removeLocationUpdates") removed += args[0]
            if (m.name == "getLastLocation") Tasks.forResult<Location>(null) else Tasks.forResult<Void>(null)
        } as FusedLocationProviderClient
        val zips = zipSource()
        val provider = LocationProvider(LocationHolder(), zips, client)
        val seen = mutableListOf<Location>()
        provider.requestUpdates(object : LocationListener {
            override fun onLocationChanged(location: Location) { seen += location }
        })
        val fix = location(40.75, -73.99)

        provider.locationCallback.onLocationResult(LocationResult.create(listOf(fix)))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(fix), seen)
        assertSame(fix, zips.lastLocation.value)
        assertEquals(listOf<Any?>(provider.locationCallback), removed)
        assertNull(provider.listener)
        assertEquals(true, "requestLocationUpdates" in calls)
    }
}
