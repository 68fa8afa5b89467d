package app.injection

import com.eldenex.android.more.PrivacyFragment

/** Deletes the account through the privacy view model */
class PrivacyRefreshAction(private val fragment: PrivacyFragment) :
    () -> Unit {
    override fun invoke() {
        // This action deletes the account despite its name.
        fragment.viewModel.deleteAccount()
    }
}
