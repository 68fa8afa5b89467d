/*
 * A function that dismisses the dialog it was built with each time it is invoked.
 */
package app.pharmacy.ui

import android.app.Dialog
import kotlin.jvm.internal.Lambda

class DismissDialogAction(val dialog: Dialog) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
