/*
 * Wraps a dialog as a no-argument action that dismisses it when invoked.
 */
package app.fragments.support

import android.app.Dialog

class DismissDialogAction(val dialog: Dialog): Function0<Unit> {

  override operator fun invoke() {
    dialog.dismiss()
  }
}
