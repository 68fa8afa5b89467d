/*
 * Provides the body of the care reminders screen as a plain function that takes a Composer and
 * change flags. Each call reads the user's name, card number and member id from the fragment's
 * view model, with empty text standing in for null. It passes them to CareReminderScreen along
 * with the fragment's delete and button handlers and a new opportunity click handler.
 */
package app.pharmacy.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import app.zalvazo.CareReminderScreen
import com.eldenex.android.pharmacy.CareRemindersFragment

class CareRemindersContent(
    private val fragment: CareRemindersFragment,
    private val composeView: ComposeView,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the flags match the unchanged pattern and the composer allows skipping, the whole
        // group is skipped and nothing is rebuilt.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A new handler is made on every run that is not skipped, bound to this fragment and view.
        val opportunityClickHandler = OpportunityClickHandler(fragment, composeView)
        val deleteCardHandler = fragment.deleteHandler
        val buttonClickHandler = fragment.buttonClickHandler
        val fullName = fragment.viewModel.userProfile.profile.userName.orEmpty()
        val cardNumber = fragment.viewModel.userProfile.session.userID.orEmpty()
        val memberId = fragment.viewModel.userProfile.memberId.orEmpty()
        CareReminderScreen(
            fullName = fullName,
            cardNumber = cardNumber,
            memberId = memberId,
            opportunityClickHandler = opportunityClickHandler,
            deleteCardHandler = deleteCardHandler,
            buttonClickListener = buttonClickHandler,
            composer = composer,
        )
    }
}
