package deeplink

import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import com.eldenex.android.R

/**
 * The app's deep link for a path resource: dl_scheme + dl_host + path, each argument of the
 * bundle added as a query parameter so the graph's deep link can read it.
 */
fun Fragment.deepLinkRequest(@StringRes path: Int, args: Bundle?): NavDeepLinkRequest {
    val builder = Uri.parse(getString(R.string.dl_scheme) + getString(R.string.dl_host) + getString(path)).buildUpon()
    args?.keySet()?.forEach { key ->
        @Suppress("DEPRECATION")
        args.get(key)?.let { builder.appendQueryParameter(key, it.toString()) }
    }
    return NavDeepLinkRequest.Builder.fromUri(builder.build()).build()
}

/** The deep link for a path resource, without arguments. */
fun deepLinkRequestFor(@StringRes path: Int, fragment: Fragment): NavDeepLinkRequest =
    fragment.deepLinkRequest(path, null)

/**
 * Navigates to a deep link given as text, as it came in from outside the app. A link that is not the app's own
 * (a bare path, as home tiles carry them, or a web link) goes to dl_scheme + dl_host + its path, its query kept.
 */
fun NavController.deepLinkToNavController(deepLink: String) {
    val link = Uri.parse(deepLink)
    val app = Uri.parse(context.getString(R.string.dl_scheme) + context.getString(R.string.dl_host))
    val uri = if (link.scheme == app.scheme && link.host == app.host) link
    else app.buildUpon().encodedPath(link.encodedPath).encodedQuery(link.encodedQuery).build()
    navigate(NavDeepLinkRequest.Builder.fromUri(uri).build())
}
