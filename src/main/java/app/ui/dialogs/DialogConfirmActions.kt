/*
 * Implements DialogClickCallback for one dialog: either button first dismisses the dialog, then
 * runs the matching caller action. The positive path needs the fragment to be attached, because
 * requireContext throws when the fragment has no context.
 */
package app.ui.dialogs

import android.app.Dialog
import app.fragments.support.UpdateNowAlertAction
import app.session.util.DialogClickCallback
import app.session.util.DialogClickHelper
import com.eldenex.android.home.MainFragment

class DialogConfirmActions(
    private val dialog: Dialog,
    private val onPositive: UpdateNowAlertAction,
    private val fragment: MainFragment,
    private val onNegative: () -> Unit
) : DialogClickCallback {
    override fun onNegative() {
        dialog.dismiss()
        onNegative.invoke()
    }

    override fun onPositive() {
        dialog.dismiss()
        onPositive.invoke()
        // Runs after onPositive, with the fragment's context passed to the helper.
        DialogClickHelper.handlePositiveClick(fragment.requireContext())
    }
}
