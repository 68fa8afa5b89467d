package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.callenix.showConfirmation
import app.ui2.BottomSheetConfirmationData
import util.ChangedFlags

/**
 * The sheet that asks before a permission is requested (the notification prompt): [data]'s icon, title, message and
 * buttons. Confirming reports a result without the cancelled flag, closing or the negative button a cancelled one,
 * under the sheet's result key (the screen that showed it listens there); [onResult] is the caller's hand-on of the
 * request's outcome.
 */
class PromptSheetFragment(
    val data: BottomSheetConfirmationData,
    val onResult: (String) -> Unit,
) : HiltActivity() {

    @Composable
    override fun renderContent(navHostController: NavHostController) {
        showConfirmation(
            iconRes = data.image,
            sheetTitle = data.sheetTitle,
            confirmationMessage = data.confirmationMessage,
            buttonTextRes = data.positiveBtnTitle,
            negativeBtnTitle = stringResource(data.negativeBtnTitle),
            onPositiveBtnClick = {
                ChangedFlags.onSheetConfirm(this, "p")
                dismiss()
            },
            onNegativeBtnClick = {
                ChangedFlags.onSheetDismiss(this, "p")
                dismiss()
            },
            onCloseBtnClick = {
                ChangedFlags.onSheetDismiss(this, "p")
                dismiss()
            },
        )
    }
}
