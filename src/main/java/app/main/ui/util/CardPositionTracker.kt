package app.main.ui.util

import android.app.Activity

/**
 * Stand-in for the legacy card list's position tracker (in no file): it holds the index the
 * screen reads and resets; configure keeps nothing.
 */
class CardPositionTracker {
    var index: Int = 0

    fun configure(count: Int, activity: Activity, flag: Boolean, start: Int) {}
}
