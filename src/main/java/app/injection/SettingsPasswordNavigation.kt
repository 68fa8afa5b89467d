/*
 * A reusable action that opens the password screen by deep link and passes fragmentRequestKey in
 * the navigation arguments.
 */
package app.injection

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.eldenex.android.R
import com.eldenex.android.more.SettingsViewFragment
import deeplink.deepLinkRequest

class SettingsPasswordNavigation(
    private val fragment: SettingsViewFragment,
    private val fragmentRequestKey: String
) : () -> Unit {
    override fun invoke() {
        // The listener is registered under the same key before navigating, so a result posted with
        // that key is delivered to the fragment's resultListener.
        fragment.setFragmentResultListener(fragmentRequestKey, fragment.resultListener)
        fragment.findNavController().navigate(
            fragment.deepLinkRequest(
                R.string.dl_password,
                bundleOf("fragmentRequestKey" to fragmentRequestKey)
            )
        )
    }
}
