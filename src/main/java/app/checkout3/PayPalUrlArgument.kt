package app.checkout3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * `navArgument` builder body that sets the argument's type.
 */
object PayPalUrlArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgument: NavArgumentBuilder) {
        // The argument type is set here and nowhere else, so the route's argument parsing depends
        // on this one line.
        navArgument.type = NavType.StringType
    }
}
