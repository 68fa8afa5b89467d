package app.startup

import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.auth.interactor.SubmitRecordInteractor
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.logging.Reporter
import app.preferences.PreferenceManager
import app.remote.AppSessionManager
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.google.gson.Gson
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import featureflag.datastore.DataStoreManagerImpl
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** Start-up details come from the server once, are kept, and stand in when the server is gone. */
@RunWith(RobolectricTestRunner::class)
class DefaultStartUpRepositoryTest {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val file = File.createTempFile("startup", ".preferences_pb").apply { delete() }
    private val errors = mutableListOf<ErrorEvent>()

    @After
    fun tearDown() {
        scope.cancel()
        file.delete()
        StubServer.stop()
    }

    private fun repository(): DefaultStartUpRepository {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("startup_test", Context.MODE_PRIVATE)
        val sessions = Proxy.newProxyInstance(
            AppSessionManager::class.java.classLoader, arrayOf(AppSessionManager::class.java)
        ) { _, method, _ -> throw AssertionError("unexpected call ${method.name}") } as AppSessionManager
        val service = Retrofit.Builder().baseUrl(StubServer.baseUrl())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(FeatureFlagService::class.java)
        val ldClient = LDClient.init(app, LDConfig.Builder().mobileKey("").build(), LDContext.create("test"), 0)
        val flags = FeatureFlagRepositoryImpl(
            "app-id", "12.9.0", service,
            DataStoreManagerImpl(PreferenceDataStoreFactory.create(scope = scope) { file }), ldClient
        )
        val reporter = object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) = Unit
            override fun reportError(error: ErrorEvent) {
                errors += error
            }
        }
        return DefaultStartUpRepository(
            flags, PreferenceManager(prefs, Gson(), SubmitRecordInteractor(sessions), sessions), reporter
        )
    }

    @Test
    fun detailsAreFetchedKeptAndServedFromTheCacheWhenTheServerIsGone() = runBlocking {
        StubServer.start(0)
        val repository = repository()

        val fetched = repository.fetchStartUpDetails(forceRefresh = true).getOrThrow()
        assertEquals("http://127.0.0.1/chat/off-hours", fetched.chatWithPharmacistOffHoursUrl)
        StubServer.stop()

        // Not forced: the kept copy answers without the server.
        assertEquals(fetched.chatWithPharmacistUrl, repository.fetchStartUpDetails(false).getOrThrow().chatWithPharmacistUrl)
        assertTrue(errors.isEmpty())

        // Forced with the server gone: the failure is reported and the kept copy is returned.
        val fallback = repository.fetchStartUpDetails(forceRefresh = true).getOrThrow()
        assertEquals(fetched.chatWithPharmacistOffHoursUrl, fallback.chatWithPharmacistOffHoursUrl)
        assertEquals(listOf("startup_details"), errors.map { it.name })
        assertTrue(errors[0].error is IOException)
    }
}
