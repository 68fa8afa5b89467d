package reward.interactor

import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import app.analytics.bridge.AnalyticsEventForwarder
import app.logging.Reporter
import app.reward.repository.EldeNexCouponRepository
import com.eldenex.feature.reward.data.rest.CouponService
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rewards.history.FetchClippedOffersError

/** Clip a coupon to the loyalty card and list the clipped ones (jobs 53, 54, 57). */
@RunWith(RobolectricTestRunner::class)
class CouponClipTest {
    private val clipped = mutableListOf<String>()
    private var offline = false

    /** Answers the digital-offer calls the way the coupon server does. */
    private val coupons = Interceptor { chain ->
        val request = chain.request()
        if (offline) throw java.io.IOException("no route")
        val json = when (request.url.encodedPath) {
            "/loyalty/digital-offers/user/offers/clip" -> {
                val id = Regex("\"id\":\"(\\w+)\"").find(Buffer().also { request.body!!.writeTo(it) }.readUtf8())!!.groupValues[1]
                clipped += id
                """{"Status":"SUCCESS","Data":{"clipped":true}}"""
            }
            else -> """{"Status":"SUCCESS","Data":[""" +
                (clipped.map { """{"mdid":"$it","clipped":true}""" } + """{"mdid":"OLD1","clipped":false}""").joinToString(",") + "]}"
        }
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("")
            .body(json.toResponseBody("application/json".toMediaType())).build()
    }

    private val service = Retrofit.Builder().baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor(coupons).build())
        .addConverterFactory(GsonConverterFactory.create()).build()
        .create(CouponService::class.java)

    private val reported = mutableListOf<ErrorEvent>()
    private val reporter = object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) {}
        override fun reportError(error: ErrorEvent) { reported += error }
    }

    private val repository = EldeNexCouponRepository(service)

    @Test
    fun clippedCouponIsListedAndAFailedListIsReported() = runBlocking {
        assertTrue(ClipProductCoupon(repository)("CPN42").getOrThrow())
        val list = GetClippedCoupons(repository, AnalyticsEventForwarder(reporter))
        assertEquals(listOf("CPN42"), list.fetchClippedCoupons().getOrThrow())

        offline = true
        assertTrue(list.fetchClippedCoupons().isFailure)
        assertTrue(reported.single() is FetchClippedOffersError)
    }
}
