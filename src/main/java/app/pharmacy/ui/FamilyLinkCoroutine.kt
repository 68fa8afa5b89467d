/*
 * Handles the family-members action on the pharmacy screen by branching on the first value of the
 * view model's zalvaZoFlag. When it is true, a link-click analytics event is sent and the members
 * screen may open. Otherwise the consent sheet is shown and the prescription-screen coroutine is
 * launched.
 */
package app.pharmacy.ui

import app.email.AnalyticsMapper
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.eldenex.android.R
import com.eldenex.android.pharmacy.PharmacyFragment
import app.auth.sheets.LinkPharmacyConsentFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pharmacy.rx.ShowPrescriptionScreenCoroutine
import app.dialog.DialogUtils

suspend fun familyLinkCoroutine(fragment: PharmacyFragment) {
    // first() suspends until the flow emits. Only true takes this branch, so false or null falls
    // through to the consent path.
    if (fragment.viewModel.zalvaZoFlag.first() == true) {
        DialogUtils.invokeWith(fragment.viewModel.linkTracker, AnalyticsMapper.linkClickEvent("Manage Family Members", "Pharmacy", null))
        // Navigation happens only while on the pharmacy screen and it is added; otherwise only the
        // tracking event is sent.
        if (fragment.isOnPharmacyScreen() && fragment.isAdded) {
            fragment.findNavController().navigate(R.id.action_PharmacyFragment_to_ZalvaZoMembersFragment, null, null)
            return
        }
        return
    }
    LinkPharmacyConsentFragment(false).show(fragment.parentFragmentManager, "m")
    val viewModel = fragment.viewModel
    // Runs in the view model's scope, so it is not cancelled with the fragment's lifecycle.
    viewModel.viewModelScope.launch { ShowPrescriptionScreenCoroutine(viewModel).execute() }
}
