package store.repository

import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import app.analytics.bridge.AnalyticsEventForwarder
import app.logging.Reporter
import app.store.error.GetStoresError
import com.eldenex.feature.store.data.rest.service.StoreService
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import store.interactor.GetStores
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RemoteStoreRepositoryTest {

    private fun repository(client: OkHttpClient = OkHttpClient()): RemoteStoreRepository {
        StubServer.start(0)
        val retrofit = Retrofit.Builder().baseUrl(StubServer.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        return RemoteStoreRepository(retrofit.create(StoreService::class.java))
    }

    @Test
    fun searchByZipFindsTheNearbyStoresNearestFirst() = runBlocking {
        val stores = repository().getStores(null, null, null, 25, 10, null, null, "10001").getOrThrow()

        assertEquals(listOf(101, 102, 103), stores.map { it.storeNumber })
        assertEquals("New York", stores[0].city)
        assertTrue(stores.map { it.milesFromCenter!! }.zipWithNext().all { (a, b) -> a <= b })
    }

    @Test
    fun searchByStoreNumberAndPharmacyOnlyFilter() = runBlocking {
        val repo = repository()
        assertEquals(listOf(201), repo.getStores(null, "201", null, 10, 10, null, null, null).getOrThrow().map { it.storeNumber })
        val pharmacies = repo.getStores(null, null, true, 25, 10, null, null, "10001").getOrThrow()
        assertEquals(listOf(101, 102), pharmacies.map { it.storeNumber })
    }

    @Test
    fun failedSearchComesBackAsFailureAndIsReported() = runBlocking {
        val failing = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(500).message("")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val reported = mutableListOf<ErrorEvent>()
        val reporter = object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) {}
            override fun reportError(error: ErrorEvent) { reported += error }
        }
        val getStores = GetStores(repository(failing), AnalyticsEventForwarder(reporter))

        assertTrue(getStores(GetStores.Params(latitude = 40.75, longitude = -73.99, streetAddress = null)).isFailure)
        assertTrue(reported.single() is GetStoresError)
    }
}
