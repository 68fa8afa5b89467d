package results

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkRequest
import deeplink.deepLinkRequest

/** Deep-link requests for screens that wait for a fragment result. */
object DeepLinks {
    /** The request for the deep link [path] (a string resource) carrying [args] as query parameters. */
    @JvmStatic
    fun request(fragment: Fragment, @StringRes path: Int, args: Bundle?): NavDeepLinkRequest =
        fragment.deepLinkRequest(path, args)
}
