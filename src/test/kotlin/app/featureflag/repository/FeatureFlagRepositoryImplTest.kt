package app.featureflag.repository

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.sun.net.httpserver.HttpServer
import featureflag.datastore.DataStoreManagerImpl
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class FeatureFlagRepositoryImplTest {

    @Test
    fun startupDetailsSetTheFlagsExceptTheNewRxApiAndTheShopSimulation() = runBlocking {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        var query = ""
        server.createContext("/digital/mobile/startup-details") { exchange ->
            query = exchange.requestURI.query
            val data = app.startup2.StartupDetailsResponse("Y", "chat", "off-hours", listOf(), mapOf("nativeShop" to false,
                "instore_pickup" to true, "mobile_enable_new_rx_api" to true, "shop_simulate" to false))
            val body = """{"Status":"SUCCESS","Data":${com.google.gson.Gson().toJson(data)}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val file = File.createTempFile("flags", ".preferences_pb").apply { delete() }
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        try {
            val service = Retrofit.Builder().baseUrl("http://localhost:${server.address.port}/")
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(FeatureFlagService::class.java)
            val store = DataStoreManagerImpl(PreferenceDataStoreFactory.create(scope = scope) { file })
            val ldClient = LDClient.init(
                RuntimeEnvironment.getApplication(), LDConfig.Builder().mobileKey("").build(),
                LDContext.create("test"), 0
            )
            val repository = FeatureFlagRepositoryImpl("app-id", "12.9.0", service, store, ldClient)

            val details = repository.fetchFlags().getOrThrow()

            assertEquals("identifier=app-id&versionNumber=12.9.0&platformIdentifier=android", query)
            assertTrue(details.isAppDisabled)
            assertEquals("off-hours", details.chatWithPharmacistOffHoursUrl)
            assertFalse(repository.updateFlag(FeatureFlag.SHOP))
            assertTrue(repository.updateFlag(FeatureFlag.SHOW_IN_STORE_PICKUP))
            assertFalse(repository.updateFlag(FeatureFlag.MOBILE_NEW_RX_API))
            assertTrue(repository.updateFlag(FeatureFlag.PHARMACY))
            assertTrue(store.getBooleanValue(booleanPreferencesKey(FeatureFlag.SIMULATE_SHOP.id), true))
        } finally {
            scope.cancel()
            server.stop(0)
            file.delete()
        }
    }
}
