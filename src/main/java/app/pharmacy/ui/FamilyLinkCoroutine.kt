package app.pharmacy.ui

import analytics.AnalyticsMapper
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.eldenex.android.R
import com.eldenex.android.pharmacy.PharmacyFragment
import app.auth.sheets.LinkPharmacyConsentFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pharmacy.rx.ShowPrescriptionScreenCoroutine
import app.dialog.DialogUtils

/**
 * Routes the family action: with the manage-family flag set, it tracks the link and may open
 * family management; otherwise it shows the consent sheet.
 */
suspend fun familyLinkCoroutine(fragment: PharmacyFragment) {
    if (fragment.viewModel.zalvaZoFlag.first() == true) {
        DialogUtils.invokeWith(fragment.viewModel.linkTracker, AnalyticsMapper.createEvent())
        // Navigation happens only while on the pharmacy screen and i0() holds; otherwise only the
        // tracking event is sent.
        if (fragment.isOnPharmacyScreen() && fragment.i0()) {
            fragment.findNavController().navigate(R.id.action_PharmacyFragment_to_ZalvaZoMembersFragment, null, null)
            return
        }
        return
    }
    // Without the flag, the consent sheet is shown and the prescription screen work is launched on
    // the view model scope.
    LinkPharmacyConsentFragment(false).X0(fragment.U(), "m")
    val viewModel = fragment.viewModel
    viewModel.viewModelScope.launch { ShowPrescriptionScreenCoroutine(viewModel) }
}
