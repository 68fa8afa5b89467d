package app.pharmacy.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import analytics2.AnalyticsEvent
import app.email.AnalyticsMapper
import app.auth.sheets.LinkPharmacyConsentFragment
import app.dialog.DialogUtils
import app.zalvazo.ZalvaZoItemClick
import app.zalvazo.ZalvaZoContent
import app.network3.Environment
import links.ExternalLinkHandler
import com.eldenex.android.pharmacy.ZalvaZoMembersFragment
import kotlinx.coroutines.launch
import pharmacy.rx.showPrescriptionScreen
import util.eventsOf

/*
 * Source form of the Compose-compiler output in ZalvaZoMembersContentLambda.kt, which the build leaves out.
 */

@Composable
fun ZalvaZoMembersContent(
    fragment: ZalvaZoMembersFragment,
    isPrimary: Boolean,
) {

            // Three callbacks, in order: linked accounts, add a family member, and access to my
            // pharmacy.
            val itemClick = ZalvaZoItemClick(
                {
                    val analyticsEvent = AnalyticsMapper.familyMembersEvent()
                    val viewModel = fragment.viewModel
                    val preferenceStore = viewModel.preferenceStore
                    DialogUtils.invokeWith(preferenceStore, analyticsEvent)

                    // Opens linked accounts with an empty key and every flag false.
                    val args = ZalvaZoToLinkedAccountsAction("", false, false, false, false)
                    val navController = fragment.findNavController()
                    navController.navigate(args)
                },
                {
                    val viewModel = fragment.viewModel
                    val eVarMap = hashMapOf(
                        Pair(
                            "eVar7",
                            "add a family member|manage family members|pharmacy - manage family members"
                        )
                    )
                    val eVars = eventsOf("event64")
                    val analyticsEvent = AnalyticsEvent("linktracking", eVarMap, eVars)
                    DialogUtils.invokeWith(viewModel.preferenceStore, analyticsEvent)

                    // Shows the consent sheet, then starts loading family prescriptions at once
                    // without waiting for the sheet result.
                    LinkPharmacyConsentFragment(true).show(fragment.parentFragmentManager, "m")
                    viewModel.viewModelScope.launch {
                        showPrescriptionScreen(viewModel)
                    }
                },
                {
                    val viewModel = fragment.viewModel
                    val eVarMap = hashMapOf(
                        Pair(
                            "eVar7",
                            "access to my pharmacy|manage family members|pharmacy - manage family members"
                        )
                    )
                    val eVars = eventsOf("event64")
                    // Named arguments here; the add-member event above passes its maps by
                    // position, so their order must match the constructor.
                    val analyticsEvent = AnalyticsEvent(
                        eventName = "linktracking",
                        evarsMap = eVarMap,
                        eventsMap = eVars
                    )
                    val preferenceStore = viewModel.preferenceStore
                    DialogUtils.invokeWith(preferenceStore, analyticsEvent)

                    // Records the event before deep-linking to family management.
                    val requireActivity = fragment.requireActivity()
                    val bookRxPath = "pharmacy/services/my-pharmacy/family-management"
                    ExternalLinkHandler.open(requireActivity, Environment.fromSettings().eldeNexUrl + bookRxPath)
                }
            )

            ZalvaZoContent(isPrimary, itemClick)
}
