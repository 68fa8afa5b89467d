/*
 * Maps a tapped row on the info screen to its destination by the row's string resource. The about
 * and FAQ rows open external web pages through ExternalLinkHandler, and the app info row navigates
 * inside the app. Any other item does nothing.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.eldenex.android.R
import com.eldenex.android.more.InfoFragment
import app.settings.model.InfoItem
import links.ExternalLinkHandler

class InfoNavigationHandler(private val fragment: InfoFragment) : (InfoItem) -> Unit {
    override fun invoke(item: InfoItem) {
        when (item.itemName) {
            R.string.about_eldenex -> {
                ExternalLinkHandler.open(fragment.requireActivity(), "https://www.pharmacy.example/about-us/our-story")
            }

            // Passes layout_view set to "about_app" as the only argument; navigation options are
            // null.
            R.string.app_info -> {
                fragment.findNavController().navigate(
                    R.id.action_InfoFragment_to_SettingViewMoreFragment,
                    Bundle().apply { putString("layout_view", "about_app") },
                    null
                )
            }

            R.string.faqs -> {
                ExternalLinkHandler.open(fragment.requireActivity(), "https://www.pharmacy.example/faq/general")
            }

            else -> {}
        }
    }
}
