/*
 * A dialog button listener that only dismisses its dialog.
 */
package com.eldenex.android.signup

import android.content.DialogInterface

object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
