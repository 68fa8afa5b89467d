package app.android.ui.navigation

/**
 * Names of the screens a notification asks MainActivity to open (its "navigation_fragment" extra).
 */
object NavigationConstants {
    const val WEEKLY_AD = "weekly_ad"
}
