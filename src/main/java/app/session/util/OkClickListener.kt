package app.session.util

import android.content.DialogInterface

/** OK on the action sheet's alert: closes it and tells the screen that set [ActionSheet.dialogCallback]. */
class OkClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        ActionSheet.dialogCallback?.onConfirm()
    }
}
