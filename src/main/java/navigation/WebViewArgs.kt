package navigation

import android.os.Bundle
import androidx.annotation.StringRes

/**
 * Arguments of the cached web view: the page title, the page URL and the local page shown when the
 * URL cannot be loaded, under the keys that app.injection.WebViewNavigationAction also writes.
 */
object WebViewArgs {
    @JvmStatic
    fun build(@StringRes titleRes: Int, url: String, localUrl: String): Bundle = Bundle().apply {
        putString("url_key", url)
        putString("local_url_key", localUrl)
        putInt("title_key", titleRes)
    }
}
