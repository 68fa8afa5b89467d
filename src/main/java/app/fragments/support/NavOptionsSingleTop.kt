/*
 * Sets launchSingleTop, so navigating to the destination already on top reuses it instead of
 * stacking a copy.
 */
package app.fragments.support

import androidx.navigation.NavOptionsBuilder

object NavOptionsSingleTop : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(navOptions: NavOptionsBuilder) = with(navOptions) {
        launchSingleTop = true
    }
}
