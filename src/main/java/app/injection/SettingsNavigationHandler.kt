/*
 * Dispatches a tapped row on the settings menu by its title resource. App settings opens through a
 * deep link built for this fragment, while the profile row and the push notification row delegate
 * to static navigation helpers on SettingsViewFragment. Unmatched titles do nothing.
 */
package app.injection

import androidx.navigation.fragment.findNavController
import com.eldenex.android.R
import com.eldenex.android.more.SettingsViewFragment
import deeplink.deepLinkRequestFor
import app.settings.model.MoreOptionsItem

class SettingsNavigationHandler(private val fragment: SettingsViewFragment) : (MoreOptionsItem) -> Unit {
    override fun invoke(item: MoreOptionsItem) {
        when (item.title) {
            R.string.app_settings_label -> {
                fragment.findNavController().navigate(
                    deepLinkRequestFor(R.string.dl_appSettings, fragment)
                )
            }

            R.string.profile_and_Preferences_label -> {
                SettingsViewFragment.navigateToSignIn(fragment)
            }

            R.string.push_notifications_label -> {
                SettingsViewFragment.navigateToSettings(fragment)
            }

            else -> {}
        }
    }
}
