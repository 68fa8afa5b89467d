package app.network3

import com.eldenex.logic.rest.service.RAService
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class EnvironmentTest {

    @After
    fun clearSettings() {
        System.clearProperty("eldenex.baseUrl")
        System.clearProperty("eldenex.webUrl")
    }

    @Test
    fun storesAreFetchedFromTheServerTheSettingNames() {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        var requested = ""
        server.createContext("/") { exchange ->
            requested = exchange.requestURI.toString()
            val body = """{"Status":"SUCCESS","ErrCde":"","Data":{"stores":[{"storeNumber":123,"city":"Camp Hill"}]}}"""
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            System.setProperty("eldenex.baseUrl", "http://localhost:${server.address.port}")
            val environment = Environment.fromSettings()
            val service = RetrofitFactory
                .createRetrofit(environment.baseUrl, OkHttpClient(), GsonConverterFactory.create())
                .create(RAService::class.java)

            val response = service.getStores("123").blockingFirst()

            assertEquals("/ext/v2/stores/getStores?storeNumbers=123", requested)
            assertEquals("SUCCESS", response.status)
            assertEquals(123, response.data!!.stores!![0].storeNumber)
            assertEquals("Camp Hill", response.data!!.stores!![0].city)
        } finally {
            server.stop(0)
        }
    }
}
