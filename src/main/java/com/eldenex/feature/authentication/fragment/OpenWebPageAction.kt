/*
 * Shows a web page in a WebViewFragment dialog on the authentication fragment's parent fragment
 * manager, with the URL and title passed as arguments.
 */
package com.eldenex.feature.authentication.fragment

import androidx.core.os.bundleOf
import app.sheet.WebViewFragment

internal class OpenWebPageAction(private val fragment: AuthenticationFragment) :
    (String, String) -> Unit {
    override fun invoke(url: String, title: String) {
        val args = bundleOf(
            "KEY_URL" to url,
            "KEY_TITLE" to title
        )
        WebViewFragment().apply { arguments = args }
            .show(fragment.parentFragmentManager, WebViewFragment::class.java.simpleName)
    }
}
