package app.session.util

import android.app.ActivityManager
import android.content.Context
import app.core.MessageState

object ActionSheet {
    /**
     * Holds the last dialog shown; each ALERT call replaces it.
     */
    var dialog: androidx.appcompat.app.b_2? = null

    var dialogCallback:ActionSheetListener? = null

    fun showAlert(content: MessageState, contextWrapper: Context) {
        var message = ""

        var alert: androidx.appcompat.app.b_2.a_2? = null

        try {
            // A positive progress is read as a string resource id; zero or negative falls back to
            // title.
            if (content.progress > 0) {
                message = contextWrapper.getString(content.progress)
            } else {
                message = content.title
            }

            // Only ALERT creates a builder. Other types leave alert null and show nothing.
            when (content.type) {
                MessageState.MessageType.ALERT ->{
                    alert = androidx.appcompat.app.b_2.a_2(contextWrapper)
                    alert.a.f = message
                }
                else -> {}
            }
        }catch (ie:Exception){
            ie.printStackTrace()
            return
        }

        // Only the alert type builds a dialog
        if (alert != null) {
            val controller = alert.a
            try {
                controller.k = false
                controller.h = OkClickListener()
                controller.g = controller.a.getText(android.R.string.ok)
                if (content.iconRes > 0) {
                    controller.d = controller.a.getText(content.iconRes)
                }

                dialog = alert.a()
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
     * Returns false when the process is foreground and lists this app's package; otherwise returns
     * the given value unchanged.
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
