/*
 * Intercepts WebView navigations that end a PayPal flow. A return path carrying both token and
 * PayerID calls onApproved with them. A return missing either one, or a cancel path, calls
 * onFailure. These URLs are consumed, and all others load normally.
 */
package app.paypal

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class PayPalWebViewClient(
    private val onApproved: (String, String) -> Unit,
    private val onFailure: () -> Unit
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri: Uri? = request?.url

        return when {
            // Paths are matched with contains, and this branch runs first, so a path holding both
            // fragments counts as a return.
            uri?.path?.contains("paypal/action/return") == true -> {
                val orderId = uri.getQueryParameter("token")
                val payerId = uri.getQueryParameter("PayerID")

                if (orderId != null && payerId != null) {
                    onApproved(orderId, payerId)
                } else {
                    onFailure()
                }
                true
            }

            uri?.path?.contains("paypal/action/cancel") == true -> {
                onFailure()
                true
            }

            else -> false
        }
    }
}
