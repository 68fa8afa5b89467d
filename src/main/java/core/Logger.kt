package core

import android.util.Log

/** A view model's log of what happened on its screen, written to the debug log under [tag]. */
class Logger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
