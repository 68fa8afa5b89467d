package app.util

import android.util.Log

/** Writes the app's diagnostic messages (stack traces of failed background syncs) to the log. */
class AnalGeneratorUtil {
    fun log(message: String) {
        Log.w(TAG, message)
    }

    private companion object {
        const val TAG = "EldeNexSync"
    }
}
