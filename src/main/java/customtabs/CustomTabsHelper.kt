package customtabs

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/**
 * Picks the browser package that a Custom Tab opens in: the default browser when it supports
 * Custom Tabs, else another that does, else null (the intent then stays implicit).
 */
object CustomTabsHelper {
    @JvmStatic
    fun getPreferredPackageName(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
