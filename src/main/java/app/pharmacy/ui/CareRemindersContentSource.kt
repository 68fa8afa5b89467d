package app.pharmacy.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.zalvazo.CareReminderScreen
import com.eldenex.android.pharmacy.CareRemindersFragment

/*
 * Source form of the Compose-compiler output in CareRemindersContent.kt, which the build leaves out.
 */

class CareRemindersContent(
    private val fragment: CareRemindersFragment,
    private val composeView: ComposeView,
) {

    @Composable
    fun Content() {
        // A new click handler is built on every recomposition; it holds only the fragment and the
        // view.
        val opportunityClickHandler = OpportunityClickHandler(fragment, composeView)
        val deleteCardHandler = fragment.deleteHandler
        val buttonClickHandler = fragment.buttonClickHandler
        // Missing profile values become empty strings, so the screen never receives null.
        val fullName = fragment.viewModel.userProfile.tProfile.userName.orEmpty()
        val cardNumber = fragment.viewModel.userProfile.tProfile.userID.orEmpty()
        val memberId = fragment.viewModel.userProfile.fcmToken.orEmpty()
        CareReminderScreen(
            userName = fullName,
            userID = cardNumber,
            pushToken = memberId,
            onOpportunityAction = opportunityClickHandler,
            onListAction = deleteCardHandler,
            notificationDialogData = buttonClickHandler,
        )
    }
}
