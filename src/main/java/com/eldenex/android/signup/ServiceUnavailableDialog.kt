package com.eldenex.android.signup

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.eldenex.android.R

/** The legacy sign-up screens' alert when the identity check cannot be reached; OK closes it. */
fun showServiceUnavailableDialog(activity: Activity) {
    AlertDialog.Builder(activity)
        .setMessage(R.string.error_msg_service_unavailable)
        .setPositiveButton(R.string.startup_ok) { shown, _ -> shown.dismiss() }
        .show()
}
