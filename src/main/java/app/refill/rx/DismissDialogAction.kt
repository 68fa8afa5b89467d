/*
 * Wraps a Dialog as a no-argument function that dismisses it when invoked.
 */
package app.refill.rx

import android.app.Dialog

class DismissDialogAction(
  val dialog: Dialog,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
