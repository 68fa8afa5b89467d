package passwordreset2

import android.os.Bundle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Follows the password reset graph: keeps the current destination's route, and shows a close icon
 * on the entry and final screens (where up leaves the flow) and a back arrow on the others.
 */
class DestinationChangedListener(
    private val route: MutableState<String>,
    private val navIcon: MutableState<ImageVector>
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        route.value = destination.route ?: ""
        navIcon.value = when (route.value) {
            "password_reset", "reset_success/{USERNAME}" -> Icons.Filled.Close
            else -> Icons.Filled.ArrowBack
        }
    }
}
