/*
 * Hosts the care opportunity bottom sheet for the index read from the fragment's arguments. Its
 * primary and close clicks map to a ChangedFlags confirm or dismiss, and each is followed by
 * dismiss().
 */
package app.ui.sheet

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.pharmacy.carebottomsheet.RiteCareBottomSheetContainer
import com.eldenex.android.R
import util.ChangedFlags

class OpportunitySheet : OpportunityBase() {

    companion object {

        private const val ZERO = 0
    }

    @Composable
    override fun renderContent(navHostController: NavHostController) {
        // requireArguments throws if the sheet was created without a Bundle, and a missing
        // OPPORTUNITY_ID key reads as 0.
        val opportunityId = requireArguments().getInt("OPPORTUNITY_ID")

        val ROOT_EXTENDS_ZERO = {
            ChangedFlags.onSheetConfirm(this, "h")
            dismiss()
        }

        val ROOT_EXTENDS_ZERO2 = {
            ChangedFlags.onSheetDismiss(this, "h")
            dismiss()
        }
        RiteCareBottomSheetContainer(
            reminderIndex = opportunityId,
            onCloseClick = ROOT_EXTENDS_ZERO2,
            onPrimaryClick = ROOT_EXTENDS_ZERO
        )
    }

    @Override
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(ZERO ,R.style.BottomSheetDialogStyle)
    }

}
