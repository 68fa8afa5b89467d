/*
 * Shows a one-button, non-cancelable alert built from a MessageState, and decides whether a
 * notification is needed given the app's process state. showAlert builds a dialog only for the
 * ALERT type and keeps it in the shared dialog field.
 */
package app.session.util

import android.app.ActivityManager
import android.content.Context
import app.core.MessageState
import androidx.appcompat.app.AlertDialog

object ActionSheet {
    var dialog: AlertDialog? = null

    var dialogCallback:ActionSheetListener? = null

    fun showAlert(content: MessageState, contextWrapper: Context) {
        var message = ""

        var alert: AlertDialog.Builder? = null

        try {
            // A positive progress value is used as a string resource id; otherwise the title is
            // used, or an empty string when the title is null.
            if (content.progress > 0) {
                message = contextWrapper.getString(content.progress)
            } else {
                message = content.title ?: ""
            }

            when (content.type) {
                MessageState.MessageType.ALERT ->{
                    alert = AlertDialog.Builder(contextWrapper)
                    alert.setMessage(message)
                }
                else -> {}
            }
        }catch (ie:Exception){
            ie.printStackTrace()
            return
        }

        // Only the alert type builds a dialog
        if (alert != null) {
            try {
                alert.setCancelable(false)
                alert.setPositiveButton(android.R.string.ok, OkClickListener())
                if (content.iconRes > 0) {
                    alert.setTitle(content.iconRes)
                }

                // A new call replaces the stored reference without dismissing any dialog shown
                // earlier.
                dialog = alert.create()
                dialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }

        try {
            dialog!!
        }catch (ie:Exception){
            ie.printStackTrace()
        }

    }


    /**
     * Returns false when the process is in the foreground and lists this app's package; otherwise
     * the passed value comes back unchanged. For example, a background process with true gives
     * true.
     */
    fun shouldNotify(
        process: ActivityManager.RunningAppProcessInfo,
        shouldNotify: Boolean,
        contextWrapper: Context
    ): Boolean {
        var shouldNotify1 = shouldNotify
        if (process.importance ==
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            for (d in process.pkgList) {
                if (d == contextWrapper.packageName) {
                    shouldNotify1 = false
                }
            }
        }
        return shouldNotify1
    }

    interface ActionSheetListener{
        fun onConfirm()
    }
}
