/*
 * Runs a script in each page once its content becomes visible, so the page can adjust itself for
 * display inside the app.
 */
package app.stepper

import android.webkit.WebView
import android.webkit.WebViewClient

internal class MobileWebViewClient : WebViewClient() {

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)

        // Ask the loaded page to hide the parts not meant for the app
        view?.evaluateJavascript("window.EldeNex.hideForMobileApp()", null)

    }
}
