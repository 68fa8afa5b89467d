package logging

import crash.CrashLogger

/**
 * Logs a page error that comes as a message, a category and the error's code (the shop web view's
 * load errors) to the app's error log.
 */
object ErrorLogger {
    @JvmStatic
    fun logError(message: String, category: Int, code: String) {
        CrashLogger.logError("$message (category $category, code $code)", null)
    }
}
