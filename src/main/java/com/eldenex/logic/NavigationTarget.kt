package com.eldenex.logic

/**
 * Navigation targets.
 */
sealed class NavigationTarget {
    /**
     * Closes the current destination, unlike BackDestination, which goes back one step.
     */
    object CloseDestination : NavigationTarget()

    object BackDestination : NavigationTarget()

    /**
     * Back to the start of the current tab.
     */
    object Reset : NavigationTarget()

    /**
     * Navigate to a URL path.
     */
    data class UrlNavigator(val path: String) : NavigationTarget()
}
