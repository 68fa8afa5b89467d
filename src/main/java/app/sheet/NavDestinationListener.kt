/*
 * Forwards destination changes from a NavFragment's controller to the fragment's host activity.
 */
package app.sheet

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavDestinationListener(
    val fragment: NavFragment,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Forwarding happens only when the activity implements the listener interface. A null
        // activity, as for a detached fragment, fails the is-check, so nothing is sent.
        if (fragment.activity is NavController.OnDestinationChangedListener) {
            (fragment.activity as NavController.OnDestinationChangedListener).onDestinationChanged(controller, destination, arguments)
        }
    }

}
