/*
 * Callbacks that updateState invokes on each move into FOREGROUND or BACKGROUND.
 */
package app.lifecycle

interface AppStateListener {
    fun onForeground()
    fun onBackground()
}
