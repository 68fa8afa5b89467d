package app.checkout3

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.test.junit4.createComposeRule
import app.ui2.Brand
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 78: the checkout graph's `shipping_policy` and `terms_and_conditions` destinations (as CheckoutNavGraph
 * declares them) open the brand's shipping policy and online-store terms pages.
 */
@RunWith(RobolectricTestRunner::class)
class PolicyDestinationsTest {
    @get:Rule
    val compose = createComposeRule()

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theShippingPolicyAndTermsRoutesLoadTheBrandsPages() {
        lateinit var nav: NavHostController
        var root: View? = null
        compose.setContent {
            root = LocalView.current
            nav = rememberNavController()
            NavHost(nav, startDestination = "shipping_policy") {
                composable(route = "shipping_policy", content = { ShippingPolicyDestination(it) })
                composable(route = "terms_and_conditions", content = { TermsAndConditionsDestination(it) })
            }
        }
        compose.waitForIdle()
        assertEquals(Brand.Urls().shippingPolicy, shadowOf(webView(root!!.rootView)!!).lastLoadedUrl)

        compose.runOnUiThread { nav.navigate("terms_and_conditions") }
        compose.waitForIdle()
        assertEquals(Brand.Urls().storeTermsAndConditions, shadowOf(webView(root!!.rootView)!!).lastLoadedUrl)
    }
}
