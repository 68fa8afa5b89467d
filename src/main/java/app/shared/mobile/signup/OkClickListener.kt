package app.shared.mobile.signup

import android.content.DialogInterface

/** OK on the sign-up screen's age-restriction alert: closes it. */
object OkClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
