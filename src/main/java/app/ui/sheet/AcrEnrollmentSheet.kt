/*
 * Shows the auto-refill enrollment bottom sheet for an AcrEnrollmentContent and turns each of its
 * three buttons into an analytics event followed by dismiss(). The content's acrStatus picks which
 * AcrEventFactory builder runs, and the button pressed picks the action passed to it. The primary
 * button reports a confirm to ChangedFlags, while the secondary and close buttons report a
 * dismiss.
 */
package app.ui.sheet

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import analytics.logEvent
import app.analytics.bridge.AcrEventFactory
import app.pharmacy.carebottomsheet.Content
import com.eldenex.android.R
import com.eldenex.feature.pharmacy.viewmodel.ACRViewModel
import enrollment.AcrEnrollmentContent
import refill.AutoRefillAction
import util.ChangedFlags

class AcrEnrollmentSheet(private val acrContent: AcrEnrollmentContent) :
    ComposeBottomSheet() {

    @Composable
    override fun renderContent(navHostController: NavHostController) {
        // The view model comes from Hilt inside composition, and only its analytics object is used
        // here, as the target of every logEvent call.
        val acrViewModel: ACRViewModel = hiltViewModel()

        Content(
            model = acrViewModel,
            content = acrContent,
            onPrimary = {
                ChangedFlags.onSheetConfirm(this, "a")
                when (acrContent.acrStatus) {
                    // For the primary button the event carries the same action as the status. For
                    // example, EnrollOnlyMyRx logs enrollMyRxEvent(EnrollOnlyMyRx).
                    AutoRefillAction.EnrollACRProgramAndMyRx -> {
                        logEvent(acrViewModel.analytics, AcrEventFactory.enrollProgramEvent(AutoRefillAction.EnrollACRProgramAndMyRx))
                    }

                    AutoRefillAction.EnrollOnlyMyRx -> {
                        logEvent(acrViewModel.analytics, AcrEventFactory.enrollMyRxEvent(AutoRefillAction.EnrollOnlyMyRx))
                    }

                    AutoRefillAction.UnEnrollMyRx -> {
                        logEvent(acrViewModel.analytics, AcrEventFactory.unEnrollEvent(AutoRefillAction.UnEnrollMyRx))
                    }

                    AutoRefillAction.ContactPharmacist -> {
                        logEvent(acrViewModel.analytics, AcrEventFactory.contactPharmacistEvent(AutoRefillAction.ContactPharmacist))
                    }

                    else -> {

                    }
                }
                dismiss()
            },
            onSecondary = {
                when (acrContent.acrStatus) {
                    // Declining an enrollment logs Cancel, while declining an unenrollment logs
                    // KeepAutoRefill. A ContactPharmacist status has no branch here, so its
                    // secondary button logs nothing before dismissing.
                    AutoRefillAction.EnrollACRProgramAndMyRx -> {
                        logEvent(acrViewModel.analytics, AcrEventFactory.enrollProgramEvent(AutoRefillAction.Cancel))
                    }

                    AutoRefillAction.EnrollOnlyMyRx -> {
                        logEvent(acrViewModel.analytics, AcrEventFactory.enrollMyRxEvent(AutoRefillAction.Cancel))
                    }

                    AutoRefillAction.UnEnrollMyRx -> {
                        logEvent(acrViewModel.analytics, AcrEventFactory.unEnrollEvent(AutoRefillAction.KeepAutoRefill))
                    }

                    else -> {

                    }
                }
                ChangedFlags.onSheetDismiss(this, "a")
                dismiss()
            },
            onClose = {
                when (acrContent.acrStatus) {
                    AutoRefillAction.EnrollACRProgramAndMyRx -> {
                        logEvent(acrViewModel.analytics, AcrEventFactory.enrollProgramEvent(AutoRefillAction.Close))
                    }

                    AutoRefillAction.EnrollOnlyMyRx -> {
                        logEvent(acrViewModel.analytics, AcrEventFactory.enrollMyRxEvent(AutoRefillAction.Close))
                    }

                    AutoRefillAction.UnEnrollMyRx -> {
                        logEvent(acrViewModel.analytics, AcrEventFactory.unEnrollEvent(AutoRefillAction.Close))
                    }

                    // Only the ContactPharmacist status closes with its own CloseContactPharmacist
                    // action, and the other listed statuses pass plain Close.
                    AutoRefillAction.ContactPharmacist -> {
                        logEvent(acrViewModel.analytics, AcrEventFactory.contactPharmacistEvent(AutoRefillAction.CloseContactPharmacist))
                    }

                    else -> {

                    }
                }
                ChangedFlags.onSheetDismiss(this, "a")
                dismiss()
            }
        )
    }

    companion object {
        private const val ZERO = 0
    }

    @Override
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // setStyle takes a style and then a theme, and 0 is DialogFragment's normal style, so only
        // the bottom-sheet theme changes the look.
        setStyle(ZERO, R.style.BottomSheetDialogStyle)
    }
}
