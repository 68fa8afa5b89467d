/*
 * Supplies the family-members screen content and its three actions, each of which records an
 * analytics event first. One action navigates to the linked-accounts screen. Another shows the
 * pharmacy-link consent sheet and starts a family prescription coroutine. The third deep-links to
 * family management. isPrimary is passed straight to the screen.
 */
package app.pharmacy.ui

import androidx.compose.runtime.Composer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import analytics2.AnalyticsEvent
import app.analytics.AnalyticsMapper
import app.auth.sheets.LinkPharmacyConsentFragment
import app.dialog.DialogUtils
import app.zalvazo.ZalvaZoItemClick
import app.zalvazo.ZalvaZoScreens
import app.session.util.DeepLinkNavigator
import com.eldenex.android.pharmacy.ZalvaZoMembersFragment
import kotlinx.coroutines.launch
import pharmacy.rx.FamilyPrescriptionCoroutine

class ZalvaZoMembersContentLambda(
    val fragment: ZalvaZoMembersFragment,
    val isPrimary: Boolean,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        val markerFlag = 11
        val needsRecomposition = (changedFlags and markerFlag) == 2
        // Only flags that equal 2 after masking with 11, while the composer is skipping, skip the
        // group. For example, 6 also masks to 2, while 3 masks to 3 and always composes.
        if (!needsRecomposition || !composer.skipping) {
            // Order matters here, because the three lambdas bind to ZalvaZoItemClick's parameters
            // by position.
            val itemClick = ZalvaZoItemClick(
                {
                    val analyticsEvent = AnalyticsMapper.defaultEvent()
                    val viewModel = fragment.viewModel
                    val preferenceStore = viewModel.preferenceStore
                    DialogUtils.invokeWith(preferenceStore, analyticsEvent)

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
                    val eVars = AnalyticsMapper.eventMap("event64")
                    val analyticsEvent = AnalyticsEvent("linktracking", eVarMap, eVars)
                    DialogUtils.invokeWith(viewModel.preferenceStore, analyticsEvent)

                    // The coroutine launches right after the sheet is shown and does not wait for
                    // anything from the sheet. "m" is the sheet's fragment tag.
                    LinkPharmacyConsentFragment(true).show(fragment.parentFragmentManager, "m")
                    viewModel.viewModelScope.launch(
                        block = FamilyPrescriptionCoroutine(viewModel)
                    )
                },
                {
                    val viewModel = fragment.viewModel
                    val eVarMap = hashMapOf(
                        Pair(
                            "eVar7",
                            "access to my pharmacy|manage family members|pharmacy - manage family members"
                        )
                    )
                    // This uses the same tracking shape as the add-member action, with a different
                    // eVar7 label.
                    val eVars = AnalyticsMapper.eventMap("event64")
                    val analyticsEvent = AnalyticsEvent(
                        type = "linktracking",
                        eVar = eVarMap,
                        eVars = eVars
                    )
                    val preferenceStore = viewModel.preferenceStore
                    DialogUtils.invokeWith(preferenceStore, analyticsEvent)

                    // requireActivity throws if the fragment has been detached by the time of the
                    // tap.
                    val requireActivity = fragment.requireActivity()
                    val bookRxPath = "pharmacy/services/my-pharmacy/family-management"
                    DeepLinkNavigator.navigateTo(requireActivity, bookRxPath)
                }
            )

            ZalvaZoScreens.ZalvaZoContent(isPrimary, itemClick, composer, 0, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
