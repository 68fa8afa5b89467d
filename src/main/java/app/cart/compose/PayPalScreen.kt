/*
 * Runs PayPal checkout. While the load state is Idle it shows a full-screen WebView on the view
 * model's URL, with a client that reports approval through PayPalApprovalHandler and failure
 * through onFailure. Any other load state replaces the WebView with PayPalContent, which passes
 * the latest event to PayPalEffectsRunner together with placeOrder and onFailure.
 */
package app.cart.compose

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.flow.util.rememberFlowState
import app.flow.util.rememberUiState
import app.paypal.PayPalWebViewClient
import app.ui.components.OverlayContainer
import app.ui2.LoadState
import app.ui2.Route2
import com.eldenex.feature.cart.viewmodel.PayPalViewModel
import toast.ToastHost
import toast.rememberToastHostState

/**
 * PayPal WebView screen that loads checkout URL and handles callbacks.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PayPalScreen(
    model: PayPalViewModel = viewModel(),
    placeOrder: () -> Unit,
    onFailure: () -> Unit
) {
    val _loadState = rememberFlowState(model.uiState)
    val _uiState = rememberUiState(model.events)
    
    // Leaving Idle removes the WebView from composition; returning to Idle creates a new one and
    // loads the URL again.
    when (_loadState.value) {
        is LoadState.Idle -> AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // JavaScript is enabled on the next line, which is why the function suppresses
                    // that lint warning.
                    webViewClient = PayPalWebViewClient(PayPalApprovalHandler(model), onFailure)
                    settings.javaScriptEnabled = true

                    val cookies = CookieManager.getInstance()
                    cookies.acceptThirdPartyCookies(this)
                    // The URL is read once, when the view is created.
                    loadUrl(model.url)
                }
            }
        )

        else -> OverlayContainer.showOverlay(false) {
            PayPalContent(placeOrder, onFailure, _uiState.value)
        }
    }
}

@Composable
private fun PayPalContent(placeOrder: () -> Unit, onFailure: () -> Unit, uiState: Any?) {
    val toastState = rememberToastHostState()
    ToastHost(toastState)
    val context = LocalContext.current
    // Re-runs the effects runner whenever the event value changes.
    LaunchedEffect(uiState) {
        PayPalEffectsRunner(uiState, placeOrder, toastState, context, onFailure)
    }
}
