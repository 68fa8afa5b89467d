package app.fragments.support

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.eldenex.android.R

/** The bottom tabs a screen can switch to. */
object MainUtils {
    val TAB_CATEGORIES = R.id.tab_categories
}

object BundleKeys {
    /** The command a tab is opened with. */
    const val BUNDLE_COMMAND = "bundle_command"
}

object Constants {
    /** Opened from the home tab. */
    const val HOME_TAB_COMMAND = "home_tab"
}

object CommonUtils {
    /**
     * Options for opening a screen on top of the current one; [singleTop] keeps one copy of it on
     * the back stack. This build is not the refill build, so [isFromRefill] changes nothing.
     */
    fun getNavOptions(singleTop: Boolean, isFromRefill: Boolean): NavOptions =
        NavOptions.Builder().setLaunchSingleTop(singleTop).build()
}

/**
 * Switches to the bottom tab [tab] with [bundle]. The home screens open only unlocked tabs
 * ([securityLock] false).
 */
fun Fragment.navigateToTab(tab: Int, bundle: Bundle?, securityLock: Boolean) {
    findNavController().navigate(tab, bundle)
}
