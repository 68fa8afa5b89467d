/*
 * Turns a tap on a More-menu row into an action chosen by the row's title string resource: in-app
 * navigation from the hosting fragment, an external web page, or a prompt to sign in. The listener
 * is called as a function with the tapped item. It holds no state of its own and reads the
 * fragment's nav controller, context, account manager and view model at the moment of the tap.
 */
package com.eldenex.android.more

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import deeplink.deepLinkRequestFor
import com.eldenex.android.R
import app.preferences.UtmLinks.utmSuffixBuilder
import web.WebTask
import app.settings.model.MoreOptionsItem

internal class MoreMenuClickListener(private val fragment: MoreFragment) : (MoreOptionsItem) -> Unit {

    override fun invoke(item: MoreOptionsItem) {
        // Matches on the title string resource, and a title not listed here does nothing.
        when (item.title) {
            // Opens the store graph with fromToolbar set to 1 in its arguments.
            R.string.find_store -> fragment.findNavController().navigate(R.id.store_graph, Bundle().apply { putInt("fromToolbar", 1) })
            R.string.photo -> fragment.context?.let { WebTask.openUrl(it, "https://photo.pharmacy.example") }
            // The More-screen actions are defined only on that destination, so the check skips the
            // navigate call once the controller has left it.
            R.string.info -> if (fragment.isOnMoreDestination()) fragment.findNavController().navigate(R.id.action_MoreFragment_to_InfoFragment)
            R.string.setting -> {
                // Logged-in users go to the app-settings deep link, and everyone else is shown the
                // auth screen with request code 51.
                if (fragment.accountManager.isLoggedIn()) {
                    fragment.findNavController().navigate(deepLinkRequestFor(R.string.dl_appSettings, fragment))
                } else {
                    fragment.viewModel.showAuthScreen(51, true)
                }
            }
            R.string.setting_txt -> {
                if (fragment.accountManager.isLoggedIn()) {
                    if (fragment.isOnMoreDestination()) {
                        fragment.findNavController().navigate(R.id.action_MoreFragment_to_SettingsViewFragment)
                    }
                } else {
                    fragment.viewModel.showAuthScreen(55, true)
                }
            }

            R.string.terms_conditions -> {
                val args = Bundle()
                if (fragment.isOnMoreDestination()) fragment.findNavController().navigate(R.id.action_MoreFragment_to_PrivacyFragment, args)
            }

            R.string.communication_preference -> {
                // Communication preferences start the fragment's sign-in flow directly, with no
                // login check at this point.
                fragment.startSignInFlow()
            }

            R.string.schedule_vaccine -> {
                // Appends the UTM suffix built for the more_tab source to the scheduler page
                // before opening it.
                val url = "https://www.pharmacy.example/pharmacy/scheduler" + utmSuffixBuilder("more_tab")
                fragment.context?.let { WebTask.openUrl(it, url) }

            }

            R.string.contact_eldenex -> fragment.context?.let { WebTask.openUrl(it, "https://www.pharmacy.example/customer-support/contact-us") }
        }
    }
}
