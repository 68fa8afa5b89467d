/*
 * Builds a confirmation dialog whose positive button runs MoreLogoutAction for the fragment and
 * whose negative button uses NegativeButton defaults.
 */
package com.eldenex.android.more

import app.injection.MoreLogoutAction
import app.ui.dialogs.NegativeButton
import app.ui.dialogs.PositiveButton
import com.eldenex.android.R
import app.dialog.DialogUtils

// Shows the sign-out confirmation dialog.
internal class LogoutPromptLambda(
    private val fragment: MoreFragment
) : () -> Unit {
    override fun invoke(): kotlin.Unit {
        val message = fragment.getString(R.string.profile_logout_message)
        // The logout runs only when the positive button is tapped, not when this lambda is
        // invoked.
        DialogUtils.showAlertDialog(
            fragment,
            message = message,
            positiveButton = PositiveButton(R.string.profile_sign_out, onClick = MoreLogoutAction(fragment)),
            negativeButton = NegativeButton()
        )
    }
}
