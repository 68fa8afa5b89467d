/*
 * Lists the three kinds of destination a navigation action can point to.
 */
package app.pharmacy2

enum class NavigationTarget {
    BOTTOM_SHEET,
    WEB_LINK,
    FEATURE
}
