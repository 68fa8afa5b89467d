package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of a screen (the one of its NavHostFragment). */
object NavControllers {
    @JvmStatic
    fun find(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}

/** Navigates to a deep-link request (a screen reached by its deep link). */
fun NavController.navigateToRequest(request: NavDeepLinkRequest) = navigate(request)

/** Navigates along a generated action. */
fun NavController.navigateTo(directions: NavDirections) = navigate(directions)
