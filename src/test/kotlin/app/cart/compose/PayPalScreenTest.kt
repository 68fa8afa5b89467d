package app.cart.compose

import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.SavedStateHandle
import app.authentication.EldeNexAuthenticationRepository
import app.cart.interactor.CreatePayPalExpressToken
import app.cart.interactor.PayPalRepository
import app.cart2.ShippingMethod
import app.contract.Labeled
import app.featureflag.FeatureFlagRepository
import app.logging.Reporter
import app.model.address.Address
import app.model.address.StateRegion
import app.network3.Environment
import cartdata.CartRepositoryImpl
import com.apollographql.apollo3.ApolloClient
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.eldenex.feature.cart.viewmodel.PayPalViewModel
import java.lang.reflect.Proxy
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * Job 75: the `paypal/{PayPalUrl}` route's screen. PayPal's return to the app (its web page redirects to
 * paypal/action/return with the token and the payer) puts PayPal on the guest's cart at the stand-in server and
 * moves on to place the order; a cancel hands back to the checkout.
 */
@RunWith(RobolectricTestRunner::class)
class PayPalScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val reporter = object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) {}
        override fun reportError(error: ErrorEvent) {}
    }
    private lateinit var repository: CartRepositoryImpl
    private val home = Address(0, "Jane", "Doe", null, listOf("1 Main St"), "Albany", StateRegion(0, "NY", "New York"), "12207", "5185550100")

    @Before
    fun setUp() {
        StubServer.start(0)
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        val environment = Environment.fromSettings()
        val retrofit = Retrofit.Builder().baseUrl(environment.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val sessions = EldeNexAuthenticationRepository(
            RuntimeEnvironment.getApplication(),
            retrofit.create(AuthenticationService::class.java),
            retrofit.create(UserService::class.java),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, _ ->
                error("no flag is read")
            } as FeatureFlagRepository,
            object : Labeled { override val label = "" }
        )
        val apollo = ApolloClient.Builder().serverUrl("${environment.baseUrl}graphql").build()
        repository = CartRepositoryImpl(apollo, RuntimeEnvironment.getApplication(), reporter, sessions)
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty("eldenex.baseUrl")
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** Shows the screen for a guest's cart ready for PayPal and returns its web view and the express token. */
    private fun showScreen(placeOrder: () -> Unit, onFailure: () -> Unit): Pair<WebView, String> {
        val token = runBlocking {
            repository.addProducts(mapOf("GLOW-CREAM-50" to 1)).getOrThrow()
            repository.setGuestShippingAddress(home, "jane@example.com").getOrThrow()
            repository.setShippingMethod(ShippingMethod.BEST_WAY).getOrThrow()
            repository.setBillingAddress(home, true).getOrThrow()
            CreatePayPalExpressToken(repository, reporter)(CreatePayPalExpressToken.Params()).getOrThrow()
        }
        val model = PayPalViewModel(
            SavedStateHandle(mapOf("PayPalUrl" to URLEncoder.encode(token.startUrl, "UTF-8"))),
            PayPalRepository(repository),
        )
        var root: View? = null
        compose.setContent {
            root = androidx.compose.ui.platform.LocalView.current
            PayPalScreen(model, placeOrder, onFailure)
        }
        compose.waitForIdle()
        return webView(root!!.rootView)!! to token.token
    }

    private fun redirect(view: WebView, url: String) = compose.runOnUiThread {
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertEquals(true, view.webViewClient.shouldOverrideUrlLoading(view, request))
    }

    @Test
    fun payPalsReturnPutsPayPalOnTheCartAndGoesOnToPlaceTheOrder() {
        var placed = 0
        var failed = 0
        val (view, token) = showScreen({ placed++ }, { failed++ })

        redirect(view, "${StubServer.baseUrl()}paypal/action/return?token=$token&PayerID=PAYER-1")
        // The cart call runs off the main thread and its result comes back on the main looper
        val deadline = System.currentTimeMillis() + 10_000
        while (placed + failed == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            Thread.sleep(20)
        }

        assertEquals(listOf(1, 0), listOf(placed, failed))
        assertEquals("paypal_express", repository.getCurrentCart()!!.selectedPaymentMethod!!.code)
    }

    @Test
    fun cancellingOnPayPalsPageLeavesTheCartAsItWas() {
        var placed = 0
        var failed = 0
        val (view, _) = showScreen({ placed++ }, { failed++ })

        redirect(view, "${StubServer.baseUrl()}paypal/action/cancel?token=EC-1")
        compose.waitForIdle()

        assertEquals(1, failed)
        assertEquals(0, placed)
        assertEquals(null, repository.getCurrentCart()!!.selectedPaymentMethod?.code?.takeIf { it == "paypal_express" })
    }
}
