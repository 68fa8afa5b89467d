package app.android.ui.navigation

/**
 * Names of the screens a notification asks MainActivity to open (its "navigation_fragment" extra,
 * which MainFragment.handleIntent reads as a push's link).
 */
object NavigationConstants {
    /** The weekly-ad push's link (@string/push_weekly_ad), which opens the weekly ad. */
    const val WEEKLY_AD = "weekly_ad_push"
}
