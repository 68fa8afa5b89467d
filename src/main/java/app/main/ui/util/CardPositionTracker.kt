package app.main.ui.util

import android.app.Activity

/**
 * Hands out the positions of the legacy shop's cards: [configure] takes the number of cards and the
 * position before the first (-1: the top of the list), and each read of [index] gives the next card's
 * position. The activity and the flag change nothing here (no file says what they would).
 */
class CardPositionTracker {
    private var count = 0

    var index: Int = 0
        get() = if (field < count) field++ else field

    fun configure(count: Int, activity: Activity, flag: Boolean, start: Int) {
        this.count = count
        index = start + 1
    }
}
