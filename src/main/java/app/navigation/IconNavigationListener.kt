package app.navigation

import com.eldenex.entity.homehero.IconNavigationItem

/**
 * Called when an icon navigation item is selected.
 */
interface IconNavigationListener {
    /**
     * Receives the single item the user selected.
     */
    fun onItemSelected(item: IconNavigationItem)
}
