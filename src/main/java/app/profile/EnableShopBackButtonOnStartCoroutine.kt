package app.profile

import com.eldenex.android.profile.CustomWebView
import com.eldenex.android.profile.WebviewCacheFragment
import kotlinx.coroutines.delay
class EnableShopBackButtonOnStartCoroutine(private val fragment: WebviewCacheFragment) {
    // Waits briefly, then tells the loaded page to show its back button.
    suspend fun enableShopBackButton(){
        // Waits 2 seconds after the call before calling the page script.
        delay(2000)
        // Does nothing if the binding was cleared during the delay.
        fragment.binding?.let{ binding ->
            (binding.webView as CustomWebView?)?.evaluateJavascript("window.EldeNex.enableShopBackButton()", null)
        }
    }
}
