/*
 * Saves the keep-me-logged-in switch through the view model for both values, but logs an analytics
 * event only when it is turned on.
 */
package app.injection

import com.eldenex.android.more.AppSettingsFragment

class KeepLoggedInToggleHandler(private val fragment: AppSettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) {
        fragment.viewModel.toggleKeepMeLoggedIn(isOn)
        if (isOn) {
            fragment.trackSettingsEvent("app settings:keep me logged in")
        }
    }
}
