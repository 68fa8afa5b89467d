package app.injection

import androidx.lifecycle.lifecycleScope
import com.eldenex.android.more.PrivacyFragment
import kotlinx.coroutines.launch
import sheetutil.show
import ui.sheet.NavHostSheet

/**
 * For signed-in users with push enabled, runs a [PrivacyConfirmAction] once the view is resumed;
 * otherwise shows the [NavHostSheet] that runs a [PrivacyRefreshAction]
 */
class PrivacyEntryAction(private val fragment: PrivacyFragment) :
    () -> Unit {
    override fun invoke() {
        // Both push and sign-in are required; either missing leads to the delete-account sheet.
        if (fragment.viewModel.pushEnabled && fragment.viewModel.accountManager.isLoggedIn()) {
            val confirmAction = PrivacyConfirmAction(fragment)
            // Launched in the view lifecycle scope so the wait is cancelled if the view is
            // destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.launchWhenResumed(confirmAction)
            }
        } else {
            val refreshAction = PrivacyRefreshAction(fragment)
            // Deletion runs only after the sheet is confirmed.
            show(fragment, NavHostSheet(), SheetConfirmCallback(refreshAction))
        }
    }
}
