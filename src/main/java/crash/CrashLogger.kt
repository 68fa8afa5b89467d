package crash

import android.util.Log

/**
 * The app's error log: every caught failure is written with the name of the call that failed.
 */
object CrashLogger {

    private const val TAG = "EldeNexError"

    @JvmStatic
    fun logError(name: String, error: Throwable?) {
        Log.e(TAG, name, error)
    }
}
