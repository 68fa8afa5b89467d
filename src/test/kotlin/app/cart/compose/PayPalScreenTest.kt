package app.cart.compose

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.SavedStateHandle
import app.billing.CardServerTest
import app.cart.interactor.CreatePayPalExpressToken
import app.cart.interactor.PayPalRepository
import app.cart2.ShippingMethod
import com.eldenex.feature.cart.viewmodel.PayPalViewModel
import com.eldenex.settle
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Job 75: the `paypal/{PayPalUrl}` route's screen. PayPal's return to the app (its web page redirects to
 * paypal/action/return with the token and the payer) puts PayPal on the guest's cart at the stand-in server and
 * moves on to place the order; a cancel hands back to the checkout.
 */
@RunWith(RobolectricTestRunner::class)
class PayPalScreenTest : CardServerTest() {
    @get:Rule
    val compose = createComposeRule()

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
        compose.settle { placed + failed != 0 }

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
