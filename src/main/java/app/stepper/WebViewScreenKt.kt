/*
 * Hosts the web flow inside Compose; the factory is remembered per URL, so a new one is built only
 * when the URL changes.
 */
package app.stepper

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView

@SuppressLint("JavascriptInterface")
@Composable
fun onchangeTest(url: String) {
    val factory = remember(url) { WebViewFactory(url) }
    AndroidView(factory = factory)
}
