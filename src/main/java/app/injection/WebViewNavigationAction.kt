/*
 * Navigation directions from the privacy screen to the cached web view, carrying the page address,
 * a local address and a title resource as arguments.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eldenex.android.R

data class WebViewNavigationAction(
    val urlKey: String,
    val titleKey: Int,
    val localUrlKey: String
) : NavDirections {
    override val actionId: Int = R.id.action_PrivacyFragment_to_WebViewCacheFragment
    /**
     * Always true and declared outside the constructor, so the generated equals ignores it while
     * hashCode and arguments include it.
     */
    val enableBackInWeb = true

    /**
     * Builds a new Bundle on every read, holding the four values under fixed string keys.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url_key", this.urlKey)
            result.putString("local_url_key", this.localUrlKey)
            result.putInt("title_key", this.titleKey)
            result.putBoolean("enableBackInWeb", this.enableBackInWeb)
            return result
        }

    override fun hashCode(): Int {
        // Example: hash = ((titleKey * 31 + urlKey.hashCode()) * 31 + localUrlKey.hashCode()) * 31
        // + true.hashCode(), wrapping on Int overflow.
        var result = titleKey.hashCode()
        result = result * 31 + urlKey.hashCode()
        result = result * 31 + localUrlKey.hashCode()
        result = result * 31 + enableBackInWeb.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionPrivacyFragmentToWebViewCacheFragment(titleKey=$titleKey, urlKey=$urlKey, localUrlKey=$localUrlKey, enableBackInWeb=$enableBackInWeb)"
}
