package app.sheet

import android.content.DialogInterface
import android.view.KeyEvent
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Back key handling of a [SheetDialogFragment]: a released back key first pops the sheet's own
 * navigation back stack, and dismisses the dialog when there is nothing left to pop. Other keys
 * are left to the dialog.
 */
class DialogKeyListener(
    private val fragment: SheetDialogFragment,
    private val dialog: BottomSheetDialog,
) : DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event?.action != KeyEvent.ACTION_UP) {
            return false
        }
        if (!fragment.navHostController.popBackStack() && fragment.cancelable) {
            dialog.dismiss()
        }
        return true
    }
}
