package app.menu

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * One tab of the bottom navigation: the graph it opens, its title and icons, and whether it is
 * enabled and which badge count it shows.
 */
class ComposeMenuItem(
    @IdRes val menuId: Int,
    @StringRes val menuTitle: Int,
    @DrawableRes val menuIcon: Int,
    @DrawableRes val unselectedIcon: Int,
) {
    val enabledState: MutableState<Boolean> = mutableStateOf(true)
    val badgeState: MutableState<Int> = mutableStateOf(0)
}
