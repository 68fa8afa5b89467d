/*
 * Supplies a dialog callback whose onDismiss does nothing.
 */
package app.signup.recovery

import dialog.DialogHelper.DialogCallback

internal class EmptyDialogCallback : DialogCallback {
    override fun onDismiss() {
    }
}
