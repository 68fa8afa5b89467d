/*
 * Asks the user to confirm dismissing a reminder and reports the choice to the owner through
 * onDeleteClick as one of three strings: "yes dismiss", "nevermind" or "close". Each path invokes
 * the callback before calling dismiss(), and only the confirm path records
 * ChangedFlags.onSheetConfirm.
 */
package app.ui.sheet

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.callenix.showConfirmation
import com.eldenex.android.R
import util.ChangedFlags
import androidx.compose.ui.res.stringResource

class DeleteReminderSheet(private val onDeleteClick: (String) -> Unit) : DeleteReminderBase() {

    companion object {

        private const val ZERO = 0
    }

    @Composable
    override fun renderContent(navHostController: NavHostController) {
        val dismissTitle = stringResource(
            R.string.dismiss_reminder_txt
        )
        val dismissSubTitle = stringResource(
            R.string.dismiss_rite_care_opportunity_confirmation_msg
        )
        val neverMindTxt =
            stringResource(R.string.never_mind_txt)

        // The close and never-mind handlers are built as lambdas ahead of time and passed to
        // showConfirmation by reference, and neither of them touches ChangedFlags.
        val ROOT_EXTENDS_ZERO = sheetClose@{
            onDeleteClick.invoke("close")
            dismiss()
        }

        val ROOT_EXTENDS_ZERO2 = donotdismissOnDerction@{
            onDeleteClick.invoke("nevermind")
            dismiss()
        }
        showConfirmation(
            sheetTitle = dismissTitle,
            confirmationMessage = dismissSubTitle,
            buttonTextRes = R.string.yes_dismiss_txt,
            negativeBtnTitle = neverMindTxt,
            onPositiveBtnClick = { _ ->
                onDeleteClick.invoke("yes dismiss")
                ChangedFlags.onSheetConfirm(this, "c")
                dismiss()
            },
            onNegativeBtnClick = ROOT_EXTENDS_ZERO2,
            onCloseBtnClick = ROOT_EXTENDS_ZERO
        )
    }

    @Override
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(ZERO ,R.style.BottomSheetDialogStyle)
        // With isCancelable false, back presses and taps outside the sheet do not dismiss the
        // dialog, so its buttons are the only way out.
        isCancelable = false
    }
}
