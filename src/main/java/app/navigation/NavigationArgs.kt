package app.navigation

import android.os.Bundle

/**
 * Wraps a Bundle of arguments; version is always 1.
 */
class NavigationArgs(val arguments: Bundle) {
    /**
     * Fixed at 1 for every instance; it is not taken from the arguments.
     */
    val version: Int = 1
}
