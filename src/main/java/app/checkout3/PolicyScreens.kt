package app.checkout3

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui2.Brand

/** The store's shipping policy page, from the brand's URLs. */
@Composable
fun ShippingPolicyScreen() = BrandWebPage(Brand.Urls().shippingPolicy)

/** The online store's terms and conditions page, from the brand's URLs. */
@Composable
fun TermsAndConditionsScreen() = BrandWebPage(Brand.Urls().storeTermsAndConditions)

@Composable
private fun BrandWebPage(url: String) {
    AndroidView(factory = { context -> WebView(context).apply { loadUrl(url) } }, modifier = Modifier.fillMaxSize())
}
