/*
 * For true, shows a non-dismissible progress dialog and stores it in passwordDialog, or stores
 * null if no main activity is found. For false, it dismisses that dialog when it is showing and
 * the activity is alive, then clears the field.
 */
package app.fragments.support

import app.core.MessageState
import app.dialog.DialogUtils
import app.ui.dialogs.showDialog
import com.eldenex.android.home.MainFragment

class ProgressDialogToggle(val fragment: MainFragment) : Function1<Boolean, Unit> {

    override fun invoke(progressState: Boolean) {
        fragment.passwordDialog = if (progressState) {
            DialogUtils.getMainActivity(fragment)?.run {
                val state = MessageState(MessageState.MessageType.PROGRESS).apply { dismissible = false }
                showDialog(this, state)
            }
        } else {
            if (fragment.passwordDialog?.isShowing == true && fragment.activity?.isDestroyed == false)
                fragment.passwordDialog?.dismiss()
            null
        }
    }
}
