/*
 * Supplies the auto-refill section for the prescription details screen, reading the store's city,
 * state and phone from the fragment's view model. It builds two callbacks. The enroll callback
 * opens an enrollment sheet, and the sheet's result launches a status update. The learn-more
 * callback logs an analytics event and then deep-links to the predictive refill page.
 */
package app.pharmacy.ui

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsEvent
import enrollment.AcrEnrollmentContent
import app.dialog.DialogUtils
import app.medication.EnrollmentAction
import app.medication.EnrollmentStatus
import app.pharmacy.carebottomsheet.AutoRefillSection
import app.session.util.DeepLinkNavigator
import app.sheets.ChangedFlags
import app.ui.sheet.AcrEnrollmentSheet
import app.util.CollectionsUtil
import com.eldenex.android.pharmacy.RxDetailsFragment
import kotlinx.coroutines.launch
import pharmacy.rx.AcrStatusUpdateCoroutine

class RxDetailsContentLambda(
    val fragment: RxDetailsFragment,
    val enrollment: EnrollmentStatus,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        val markerFlag = 11
        // Content is skipped only when the flags masked with 11 equal exactly 2 and the composer
        // is skipping. For example, flags of 2 give 2 and may skip, while flags of 3 give 3 and
        // always compose.
        val needsRecomposition = (changedFlags and markerFlag) == 2
        if (!needsRecomposition || !composer.skipping) {
            val viewModel = fragment.viewModel

            // A missing city or phone becomes an empty string; state is passed on unchanged.
            val city = viewModel.storeCity ?: ""
            val state = viewModel.storeState
            val phone = viewModel.storePhone ?: ""

            // The action string is fixed from the status name when the sheet opens, and the result
            // callback captures it. Both enroll variants map to the same enroll action, and any
            // unrecognized status sends an empty action.
            val onEnroll: (AcrEnrollmentContent) -> Unit =
                { acrEnrollmentContent: AcrEnrollmentContent ->
                    val actionStr: String = when (acrEnrollmentContent.acrStatus.name) {
                        "EnrollOnlyMyRx", "EnrollACRProgramAndMyRx" -> EnrollmentAction.ENROLL_MEDICATION.value
                        "UnEnrollMyRx" -> EnrollmentAction.UNENROLL_MEDICATION.value
                        else -> ""
                    }

                    val sheet = AcrEnrollmentSheet(acrEnrollmentContent)
                    // Sends the enrollment update once the sheet returns its result
                    val onResult: (Bundle) -> Unit = {
                        val autoRefillAction = actionStr
                        val viewModelScope = viewModel.viewModelScope
                        val block = AcrStatusUpdateCoroutine(viewModel, autoRefillAction)
                        viewModelScope.launch(block = block)
                    }
                    ChangedFlags.showSheet(fragment, sheet, onResult, NoOpLambda)
                }

            // Tracking, tagged with event64 and an eVar7 label, is sent before navigating.
            val onLearnMore: Function0<Unit> = {
                val analyticsTracker = viewModel.analyticsTracker
                val linktrackingEvent = "linktracking"
                val event64Key = "event64"
                val eVars = CollectionsUtil.singleEventMap(event64Key)

                val eVar7ValuePairs = Pair(
                    "eVar7",
                    "Learn More|Auto Refill|Prescription Details"
                )
                val eVarMap = hashMapOf(eVar7ValuePairs)

                val analyticsEvent =
                    AnalyticsEvent(type = linktrackingEvent, eVars = eVars, eVar = eVarMap)
                DialogUtils.invokeWith(analyticsTracker, analyticsEvent)

                val requireActivity = fragment.requireActivity()
                val bookRxPath = "pharmacy/services/my-pharmacy/predictive-refill"
                DeepLinkNavigator.navigateTo(requireActivity, bookRxPath)
            }

            AutoRefillSection(enrollment, city, null, phone, state, onEnroll, onLearnMore, composer, 0, 4)
        } else {
            // Skipping keeps the previously composed section as it was.
            composer.skipToGroupEnd()
        }
    }
}
