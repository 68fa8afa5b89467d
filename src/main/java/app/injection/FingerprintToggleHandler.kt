/*
 * Handles the fingerprint switch on the app settings screen. Turning it on logs an analytics event
 * and sends the user to the password screen through a deep link, listening for that screen's
 * result. Turning it off writes the disabled setting straight to the view model.
 */
package app.injection

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.eldenex.android.R
import com.eldenex.android.more.AppSettingsFragment
import deeplink.deepLinkRequest

class FingerprintToggleHandler(private val fragment: AppSettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        if (isEnabled) {
            fragment.trackSettingsEvent("app settings:fingerprint authentication")
        }
        if (isEnabled) {
            val bundle = Bundle().apply {
                putBoolean("fingerPrintAuthInPassword", true)
                putInt("fragmentRequestKey", 6)
            }
            // Registered before navigating so that a result posted under key "6" (the same number
            // put in the bundle as fragmentRequestKey) reaches the fragment's resultListener.
            fragment.setFragmentResultListener("6", fragment.resultListener)
            fragment.findNavController().navigate(
                fragment.deepLinkRequest(R.string.dl_password, bundle)
            )
        } else {
            fragment.viewModel.setFingerprintEnabled(isEnabled)
        }
    }
}
